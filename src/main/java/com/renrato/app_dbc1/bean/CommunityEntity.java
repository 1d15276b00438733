/*
 * Nests a list of Community blocks inside ResultBean under the result_code and result_msg status;
 * only the innermost Community is Serializable, and its id is the one field with a setter.
 */
package com.renrato.app_dbc1.bean;

import java.io.Serializable;
import java.util.List;

/** Response of getCommunityList: the residential blocks (小区) of one district. */
public class CommunityEntity {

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

    /**
     * Not Serializable, unlike Community, so Java serialization of this wrapper would fail; pass
     * the Community objects instead.
     */
    public static class ResultBean {

        private List<Community> menulist;

        public List<Community> getMenulist() {
            return menulist;
        }

        /** One block; passed between screens as a Serializable extra. */
        public static class Community implements Serializable {

            private String id;
            private String xqmc;
            private String dz;

            public String getId() {
                return id;
            }

            /**
             * The only mutator here, letting a caller create a Community and give it an id alone.
             */
            public void setId(String id) {
                this.id = id;
            }

            public String getXqmc() {
                return xqmc;
            }

            public String getDz() {
                return dz;
            }
        }
    }
}
