/*
 * Holds one floor plan's details, reached through result.bdcHousetype; either of those two levels
 * may be null when the response lacks it. Unlike most responses in this package there is no
 * result_msg, so result_code is the only status available.
 */
package com.renrato.app_dbc1.bean;

/** Response of housetype: one floor plan's details. */
public class HousetypeEntity {

    private String result_code;
    private ResultBean result;

    public String getResult_code() {
        return result_code;
    }

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {

        private BdcHousetypeBean bdcHousetype;

        public BdcHousetypeBean getBdcHousetype() {
            return bdcHousetype;
        }

        /** price is per ㎡ and acreage in ㎡, both as numeric text; content is HTML. */
        public static class BdcHousetypeBean {

            private String name;
            private String img;
            private String createDate;
            private String typeName;
            private String js;
            private String jt;
            private String jw;
            private String cxName;
            /**
             * Set as plain text, the markup in content shows its tags; it needs an HTML-aware
             * view.
             */
            private String content;
            /**
             * price and acreage must both be converted before any calculation: "12000" times "89"
             * gives 1068000 only as numbers, while joining the strings gives "1200089".
             */
            private String price;
            private String acreage;

            public String getName() {
                return name;
            }

            public String getImg() {
                return img;
            }

            public String getCreateDate() {
                return createDate;
            }

            public String getTypeName() {
                return typeName;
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

            public String getCxName() {
                return cxName;
            }

            public String getContent() {
                return content;
            }

            public String getPrice() {
                return price;
            }

            public String getAcreage() {
                return acreage;
            }
        }
    }
}
