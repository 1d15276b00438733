/*
 * Models one page of listings: ResultBean holds a lastPage flag and a list of DataBean rows, under
 * the result_code and result_msg status. Each row carries its own block, images and the status
 * strings sfsk, sffb and delete, of which only sffb has a setter, so sffb is the one row field
 * that can be changed in place after loading.
 */
package com.renrato.app_dbc1.bean;

import java.util.List;

/** Response of getHouseList (and of the houses record list): one page of second-hand listings. */
public class HouseListEntity {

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
         * An unset lastPage reads false, the same as more pages to come; data reads null if
         * unassigned, so check it before adding it to a list.
         */
        private boolean lastPage;
        private List<DataBean> data;

        public boolean isLastPage() {
            return lastPage;
        }

        public List<DataBean> getData() {
            return data;
        }

        /** One listing; sfsk is the review state, sffb the published flag, delete "1" when withdrawn. */
        public static class DataBean {

            private String id;
            private String title;
            private String createDate;
            private String district;
            /**
             * block is a nested object holding only xqmc, so getBlock().getXqmc() needs getBlock()
             * checked for null first.
             */
            private BlockBean block;
            private String addr;
            private String cx;
            private String js;
            private String jt;
            private String jw;
            private String area;
            private String price;
            /**
             * These status fields are Strings compared by value: use equals, since == on Strings
             * compares references, and a null value must not be dereferenced.
             */
            private String sfsk;
            private String sffb;
            private String delete;
            private List<ImgBean> img;

            public String getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getCreateDate() {
                return createDate;
            }

            public String getDistrict() {
                return district;
            }

            public BlockBean getBlock() {
                return block;
            }

            public String getAddr() {
                return addr;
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

            public String getArea() {
                return area;
            }

            public String getPrice() {
                return price;
            }

            public String getSfsk() {
                return sfsk;
            }

            public String getSffb() {
                return sffb;
            }

            /**
             * Writes only this row; because getData returns the stored list, the new sffb is seen
             * through the same response everywhere it is held.
             */
            public void setSffb(String sffb) {
                this.sffb = sffb;
            }

            public String getDelete() {
                return delete;
            }

            /**
             * Returns the live ImgBean list, possibly null or empty, so check its size before
             * reading getFilePath on element 0.
             */
            public List<ImgBean> getImg() {
                return img;
            }

            public static class BlockBean {

                private String xqmc;

                public String getXqmc() {
                    return xqmc;
                }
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
