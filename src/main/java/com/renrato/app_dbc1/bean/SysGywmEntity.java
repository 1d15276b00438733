/*
 * Holds a text reply: a code and message beside a nested result whose single string carries the
 * content. Reading it is getResult().getData(), and getResult() is null if the reply had none.
 */
package com.renrato.app_dbc1.bean;

/** Response of IService.sysGywm (关于我们); result.data is the about text. */
public class SysGywmEntity {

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

        private String data;

        public String getData() {
            return data;
        }
    }
}
