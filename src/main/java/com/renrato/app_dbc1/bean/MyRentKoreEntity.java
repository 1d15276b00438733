/*
 * Holds one page of favourite rentals: a status pair, a lastPage flag and DataBean items, each
 * with a local select flag and its own image list. As in MyNewsKoreEntity, select starts false on
 * every parsed item and only setSelect changes it. Selection therefore lives on these objects and
 * is lost when the page is parsed again.
 */
package com.renrato.app_dbc1.bean;

import java.util.List;

/** Response of IService.myKoreRentSave: one page of favourite rentals. */
public class MyRentKoreEntity {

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

        private boolean lastPage;
        private List<DataBean> data;

        public boolean isLastPage() {
            return lastPage;
        }

        public List<DataBean> getData() {
            return data;
        }

        /** select is local edit-mode state; delete "1" marks an expired listing. */
        public static class DataBean {

            private String id;
            private String title;
            private String address;
            private String cx;
            private String js;
            private String jt;
            private String jw;
            private String area;
            private String sj;
            /**
             * Held as text; "1".equals(getDelete()) tells an expired listing and is false for
             * null.
             */
            private String delete;
            /**
             * A primitive, so an item the reply gives no value for reads as unselected.
             */
            private boolean select;
            /**
             * May be null or empty; check the size before reading the first image path.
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

            public String getSj() {
                return sj;
            }

            public String getDelete() {
                return delete;
            }

            public boolean isSelect() {
                return select;
            }

            public void setSelect(boolean select) {
                this.select = select;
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
