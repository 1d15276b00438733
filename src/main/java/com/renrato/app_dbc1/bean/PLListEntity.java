/*
 * Carries one page of project comments: result holds a paging flag, an avg block of four double
 * scores and the comment list, each comment with its author nested in userid. Of these types only
 * ListBean has setters, for dzcount and sfdz. A loaded comment's like count and like state can
 * therefore be changed in place without fetching the page again.
 */
package com.renrato.app_dbc1.bean;

import java.util.List;

/** Response of newhomeCommentList: one page of user comments with the project's average scores. */
public class PLListEntity {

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
        private AvgBean avg;
        private List<ListBean> list;

        public boolean isLastPage() {
            return lastPage;
        }

        public AvgBean getAvg() {
            return avg;
        }

        public List<ListBean> getList() {
            return list;
        }

        /** Average scores: overall, amenities, traffic and surroundings. */
        public static class AvgBean {

            /**
             * Averages are doubles, while a single comment's zpf in ListBean is a String, so
             * display formatting must handle both types.
             */
            private double zpf;
            private double matching;
            private double traffic;
            private double ambient;

            public double getZpf() {
                return zpf;
            }

            public double getMatching() {
                return matching;
            }

            public double getTraffic() {
                return traffic;
            }

            public double getAmbient() {
                return ambient;
            }
        }

        /** One comment; sfdz is "0" while the current user has not liked it. */
        public static class ListBean {

            private String id;
            /**
             * Null when the reply has no user object, so check before calling getName() or
             * getPhoto().
             */
            private UseridBean userid;
            private String content;
            /**
             * A String, unlike the double averages; parse before numeric use, e.g. "4.5" becomes
             * 4.5.
             */
            private String zpf;
            private String createDate;
            /**
             * An int that is 0 when absent. setDzcount replaces it wholesale, so a local like is
             * setDzcount(getDzcount() + 1), e.g. 7 becomes 8.
             */
            private int dzcount;
            private String sfdz;

            public String getId() {
                return id;
            }

            public UseridBean getUserid() {
                return userid;
            }

            public String getContent() {
                return content;
            }

            public String getZpf() {
                return zpf;
            }

            public String getCreateDate() {
                return createDate;
            }

            public int getDzcount() {
                return dzcount;
            }

            public String getSfdz() {
                return sfdz;
            }

            /**
             * Overwrites the server count outright; nothing here keeps it non-negative.
             */
            public void setDzcount(int dzcount) {
                this.dzcount = dzcount;
            }

            /**
             * Only the string is stored; keep it in step with setDzcount so the count and the like
             * state agree.
             */
            public void setSfdz(String sfdz) {
                this.sfdz = sfdz;
            }

            /** The commenting user. */
            public static class UseridBean {

                private String name;
                private String photo;

                public String getName() {
                    return name;
                }

                public String getPhoto() {
                    return photo;
                }
            }
        }
    }
}
