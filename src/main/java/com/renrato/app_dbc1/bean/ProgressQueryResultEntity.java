/*
 * Holds a progress reply as a list of steps, each carrying only its slmc string. Both the outer
 * type and ProgressBean implement Serializable, so the whole reply can go through Java
 * serialization. A field of any other type added later must be Serializable too, or writing fails
 * with NotSerializableException.
 */
package com.renrato.app_dbc1.bean;

import java.io.Serializable;
import java.util.List;

/** Response of IService.queryProgress(slbh, token); result lists the case's steps. */
public class ProgressQueryResultEntity implements Serializable {

    private String result_code;
    private String result_msg;
    private List<ProgressBean> result;

    public String getResult_code() {
        return result_code;
    }

    public String getResult_msg() {
        return result_msg;
    }

    public List<ProgressBean> getResult() {
        return result;
    }

    public static class ProgressBean implements Serializable {

        private String slmc;

        public String getSlmc() {
            return slmc;
        }
    }
}
