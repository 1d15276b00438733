/*
 * Unlike most replies here, result is a plain string rather than a nested object, so compare it
 * with "1".equals(getResult()), which also handles null.
 */
package com.renrato.app_dbc1.bean;

/** Response of IService.userAuthQuery; result "1" means verified. */
public class UserAuthQueryEntity {

    private String result_code;
    private String result_msg;
    private String result;

    public String getResult_code() {
        return result_code;
    }

    public String getResult_msg() {
        return result_msg;
    }

    public String getResult() {
        return result;
    }
}
