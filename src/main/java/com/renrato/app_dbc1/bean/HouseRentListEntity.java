/*
 * Holds one page of rental listings: a status pair plus a ResultBean with a paging flag and a list
 * of DataBean listings, each with its own list of image paths. Only the published flag can be
 * changed after parsing; every other value stays as received.
 */
package com.renrato.app_dbc1.bean;

import java.util.List;

/** Response of IService.houseRentList: one page of rental listings. */
public class HouseRentListEntity {

    private String result_code;
    private String result_msg;
    private ResultBean result;

    public String getResult_code() {
        return result_code;
    }

    public String getResult_msg() {
        return result_msg;
    }

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {

        /**
         * A missing lastPage key reads as false, which looks the same as "more pages remain".
         */
        private boolean lastPage;
        private List<DataBean> data;

        public boolean isLastPage() {
            return lastPage;
        }

        public List<DataBean> getData() {
            return data;
        }

        /** sfsh: review state, sffb: published ("1" = yes), delete "1": expired listing. */
        public static class DataBean {

            private String id;
            private String title;
            private String address;
            private String area;
            private String xqName;
            private String cx;
            private String js;
            private String jt;
            private String jw;
            private String mj;
            private String zxzk;
            private String sj;
            /**
             * sfsh, sffb and delete are codes held as strings. Test them as "1".equals(getSffb()),
             * which also returns false for a null field instead of throwing.
             */
            private String sfsh;
            private String sffb;
            private String time;
            private String delete;
            /**
             * May be null or empty; code showing the first picture must check the size before
             * get(0).
             */
            private List<ImgBean> img;

            public String getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getAddress() {
                return address;
            }

            public String getArea() {
                return area;
            }

            public String getXqName() {
                return xqName;
            }

            public String getCx() {
                return cx;
            }

            public String getJs() {
                return js;
            }

            public String getJt() {
                return jt;
            }

            public String getJw() {
                return jw;
            }

            public String getMj() {
                return mj;
            }

            public String getZxzk() {
                return zxzk;
            }

            public String getSj() {
                return sj;
            }

            public String getSfsh() {
                return sfsh;
            }

            public String getSffb() {
                return sffb;
            }

            /**
             * The only setter in this file. It lets the published flag be updated on an already
             * parsed listing.
             */
            public void setSffb(String sffb) {
                this.sffb = sffb;
            }

            public String getTime() {
                return time;
            }

            public String getDelete() {
                return delete;
            }

            public List<ImgBean> getImg() {
                return img;
            }

            public static class ImgBean {

                private String filePath;

                public String getFilePath() {
                    return filePath;
                }
            }
        }
    }
}
