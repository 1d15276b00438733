/*
 * Holds a weather reply as a list of entries, each with wendu, a high and low temperature, the
 * weather text and an image string, all kept as raw strings.
 */
package com.renrato.app_dbc1.bean;

import java.util.List;

/** Response of IService.getWeather: forecast entries, the last one is shown. */
public class WeatherEntity {

    private String result_code;
    private String result_msg;
    /**
     * To read the last entry, use get(size() - 1), e.g. index 2 for three entries; check for null
     * and empty first, or the call throws.
     */
    private List<ResultBean> result;

    public String getResult_code() {
        return result_code;
    }

    public String getResult_msg() {
        return result_msg;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    /** temperatureh/l come as "高温 30℃"/"低温 20℃"; codeone is the weather text. */
    public static class ResultBean {

        private String wendu;
        /**
         * The label and unit sit with the number, so numeric use needs the digits extracted first,
         * e.g. 30 from the high value.
         */
        private String temperatureh;
        private String temperaturel;
        private String codeone;
        private String img;

        public String getWendu() {
            return wendu;
        }

        public String getTemperatureh() {
            return temperatureh;
        }

        public String getTemperaturel() {
            return temperaturel;
        }

        public String getCodeone() {
            return codeone;
        }

        public String getImg() {
            return img;
        }
    }
}
