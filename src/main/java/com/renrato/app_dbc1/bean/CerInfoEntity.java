/*
 * Mutable response model that pairs a result_code and result_msg with a ResultBean holding five
 * nested sections, named one through five. Every leaf value is a String, and every accessor simply
 * reads or writes its field, so nothing is parsed, checked or defaulted here. A caller walks from
 * getResult() down to a section and then to its fields, and each step can yield null if that part
 * was never set. The nested classes are static, so each section can be built and filled on its own
 * before being attached with the matching setter.
 */
package com.renrato.app_dbc1.bean;

public class CerInfoEntity {

    /**
     * Kept as text rather than a number, so a caller checking the code has to compare strings or
     * parse the value itself.
     */
    private String result_code;
    private String result_msg;
    /**
     * Stays null until setResult runs, so code chaining getResult().getOne() and similar calls has
     * to check for null first.
     */
    private ResultBean result;

    public String getResult_code() {
        return result_code;
    }

    public void setResult_code(String result_code) {
        this.result_code = result_code;
    }

    public String getResult_msg() {
        return result_msg;
    }

    public void setResult_msg(String result_msg) {
        this.result_msg = result_msg;
    }

    /**
     * Returns the stored reference itself, so changes made to the returned bean show up in this
     * entity as well.
     */
    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    /**
     * Groups five independent sections; any of them may be null while the others are set, and no
     * field is shared across them.
     */
    public static class ResultBean {

        private OneBean one;
        private TwoBean two;
        private ThreeBean three;
        private FourBean four;
        private FiveBean five;

        /**
         * The accessors are listed in a different order than the fields, which changes nothing
         * about how values are stored.
         */
        public FourBean getFour() {
            return four;
        }

        public void setFour(FourBean four) {
            this.four = four;
        }

        public OneBean getOne() {
            return one;
        }

        public void setOne(OneBean one) {
            this.one = one;
        }

        public TwoBean getTwo() {
            return two;
        }

        public void setTwo(TwoBean two) {
            this.two = two;
        }

        public ThreeBean getThree() {
            return three;
        }

        public void setThree(ThreeBean three) {
            this.three = three;
        }

        public FiveBean getFive() {
            return five;
        }

        public void setFive(FiveBean five) {
            this.five = five;
        }

        /**
         * Five String fields; date and count are stored as plain text, so any date or number
         * handling is left to the caller.
         */
        public static class FiveBean {

            private String name;
            private String date;
            /**
             * A separate sfcf also exists in FourBean; the two are distinct fields and nothing
             * here keeps them equal.
             */
            private String sfcf;
            private String count;
            /**
             * A separate sfdy also exists in ThreeBean; setting one never changes the other.
             */
            private String sfdy;

            public String getDate() {
                return date;
            }

            public void setDate(String date) {
                this.date = date;
            }

            public String getSfcf() {
                return sfcf;
            }

            public void setSfcf(String sfcf) {
                this.sfcf = sfcf;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getCount() {
                return count;
            }

            public void setCount(String count) {
                this.count = count;
            }

            public String getSfdy() {
                return sfdy;
            }

            public void setSfdy(String sfdy) {
                this.sfdy = sfdy;
            }
        }

        /**
         * The smallest section, holding only the single sfdy string.
         */
        public static class ThreeBean {

            private String sfdy;

            public String getSfdy() {
                return sfdy;
            }

            public void setSfdy(String sfdy) {
                this.sfdy = sfdy;
            }
        }

        /**
         * Seven String fields, with accessors ordered differently from the declarations; each
         * getter returns exactly what its setter last stored, or null.
         */
        public static class TwoBean {

            private String fttdmj;
            private String qsrq;
            private String syqx;
            private String zzrq;
            private String tdyt;
            private String tdqllx;
            private String tdqlxz;

            public String getQsrq() {
                return qsrq;
            }

            public void setQsrq(String qsrq) {
                this.qsrq = qsrq;
            }

            public String getTdqlxz() {
                return tdqlxz;
            }

            public void setTdqlxz(String tdqlxz) {
                this.tdqlxz = tdqlxz;
            }

            public String getZzrq() {
                return zzrq;
            }

            public void setZzrq(String zzrq) {
                this.zzrq = zzrq;
            }

            public String getSyqx() {
                return syqx;
            }

            public void setSyqx(String syqx) {
                this.syqx = syqx;
            }

            public String getFttdmj() {
                return fttdmj;
            }

            public void setFttdmj(String fttdmj) {
                this.fttdmj = fttdmj;
            }

            public String getTdyt() {
                return tdyt;
            }

            public void setTdyt(String tdyt) {
                this.tdyt = tdyt;
            }

            public String getTdqllx() {
                return tdqllx;
            }

            public void setTdqllx(String tdqllx) {
                this.tdqllx = tdqllx;
            }
        }

        /**
         * The largest section, with thirteen String fields, each accessed on its own with no
         * cross-field rules.
         */
        public static class OneBean {

            private String zl;
            private String yt;
            private String bdcqzh;
            private String fwjg;
            private String fwsyqxz;
            private String sdc;
            private String gtqk;
            private String bdcdyh;
            private String qlr;
            private String qlrzh;
            private String jzmj;

            /**
             * The blank line above does not set these two fields apart in any way; they behave
             * like the other fields in this class.
             */
            private String fwsyqlx;
            private String zcs;

            public String getFwsyqxz() {
                return fwsyqxz;
            }

            public void setFwsyqxz(String fwsyqxz) {
                this.fwsyqxz = fwsyqxz;
            }

            public String getZcs() {
                return zcs;
            }

            public void setZcs(String zcs) {
                this.zcs = zcs;
            }

            public String getQlrzh() {
                return qlrzh;
            }

            public void setQlrzh(String qlrzh) {
                this.qlrzh = qlrzh;
            }

            public String getZl() {
                return zl;
            }

            public void setZl(String zl) {
                this.zl = zl;
            }

            public String getSdc() {
                return sdc;
            }

            public void setSdc(String sdc) {
                this.sdc = sdc;
            }

            public String getBdcqzh() {
                return bdcqzh;
            }

            public void setBdcqzh(String bdcqzh) {
                this.bdcqzh = bdcqzh;
            }

            public String getQlr() {
                return qlr;
            }

            public void setQlr(String qlr) {
                this.qlr = qlr;
            }

            public String getGtqk() {
                return gtqk;
            }

            public void setGtqk(String gtqk) {
                this.gtqk = gtqk;
            }

            public String getBdcdyh() {
                return bdcdyh;
            }

            public void setBdcdyh(String bdcdyh) {
                this.bdcdyh = bdcdyh;
            }

            public String getYt() {
                return yt;
            }

            public void setYt(String yt) {
                this.yt = yt;
            }

            public String getFwjg() {
                return fwjg;
            }

            public void setFwjg(String fwjg) {
                this.fwjg = fwjg;
            }

            public String getFwsyqlx() {
                return fwsyqlx;
            }

            public void setFwsyqlx(String fwsyqlx) {
                this.fwsyqlx = fwsyqlx;
            }

            public String getJzmj() {
                return jzmj;
            }

            public void setJzmj(String jzmj) {
                this.jzmj = jzmj;
            }
        }

        /**
         * Seven String fields, including its own sfcf; every value is stored unchanged as text.
         */
        public static class FourBean {

            private String djrq;
            private String cfqsrq;
            private String cfwh;
            private String cfjzrq;
            private String cfjg;
            private String cfqx;
            private String sfcf;

            public String getSfcf() {
                return sfcf;
            }

            public void setSfcf(String sfcf) {
                this.sfcf = sfcf;
            }

            public String getCfqx() {
                return cfqx;
            }

            public void setCfqx(String cfqx) {
                this.cfqx = cfqx;
            }

            public String getCfqsrq() {
                return cfqsrq;
            }

            public void setCfqsrq(String cfqsrq) {
                this.cfqsrq = cfqsrq;
            }

            public String getCfwh() {
                return cfwh;
            }

            public void setCfwh(String cfwh) {
                this.cfwh = cfwh;
            }

            public String getDjrq() {
                return djrq;
            }

            public void setDjrq(String djrq) {
                this.djrq = djrq;
            }

            public String getCfjzrq() {
                return cfjzrq;
            }

            public void setCfjzrq(String cfjzrq) {
                this.cfjzrq = cfjzrq;
            }

            public String getCfjg() {
                return cfjg;
            }

            public void setCfjg(String cfjg) {
                this.cfjg = cfjg;
            }
        }

    }
}
