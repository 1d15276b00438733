/*
 * Models one page of listings: result holds the lastPage flag and the samehomes list, each entry
 * with descriptive strings and an image list. Entries mirror RecommendEntity's shape but have no
 * block object and no unitPrice, so code shared between the two must not expect those. Area and
 * price stay strings.
 */
package com.renrato.app_dbc1.bean;

import java.util.List;

/** Response of sameHome: one page of listings in the same block. */
public class SameHomeEntity {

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
         * Primitive, so a missing flag reads as false.
         */
        private boolean lastPage;
        private List<SamehomesBean> samehomes;

        public boolean isLastPage() {
            return lastPage;
        }

        public List<SamehomesBean> getSamehomes() {
            return samehomes;
        }

        public static class SamehomesBean {

            private String id;
            private String title;
            private String district;
            private String addr;
            private String cx;
            private String js;
            private String jt;
            private String jw;
            private String area;
            private String price;
            /**
             * Null when absent; check the size before get(0).getFilePath().
             */
            private List<ImgBean> img;

            public String getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getDistrict() {
                return district;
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

            public List<ImgBean> getImg() {
                return img;
            }

            /**
             * A separate ImgBean from RecommendEntity's, so the two replies' image lists are
             * different types even though their fields are identical.
             */
            public static class ImgBean {

                private String filePath;

                public String getFilePath() {
                    return filePath;
                }
            }
        }
    }
}
