/*
 * Holds the parsed detail of one new-home project as a tree of read-only beans. The top level
 * carries the status pair result_code/result_msg and a ResultBean. That ResultBean holds one
 * XfdataBean of project facts plus seven lists: photos, floor plans, grouped floor plans, album
 * sections, recommendations, advisers and nearby places. Only the two setters on HxyqlistBean
 * assign anything here, so every other value stays exactly as it was populated into the private
 * fields. A key absent from the response leaves its field at the Java default (null for strings
 * and lists, false for booleans, 0.0 for doubles, 0 for ints), so readers must null-check before
 * iterating.
 */
package com.renrato.app_dbc1.bean;

import java.util.List;

/** Response of newhomeMore: one new-home project with its floor plans, albums, recommendations and advisers. */
public class HouseNewEntity {

    /**
     * result_code is text, so a status check must compare it with equals against the expected code
     * string; == compares references and can fail even when the characters match.
     */
    private String result_code;
    private String result_msg;
    /**
     * Null when the response carries no result object, so check it before calling any getter on
     * it.
     */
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

        private XfdataBean xfdata;
        /**
         * A missing sc key reads as false, which is indistinguishable from "not a favourite".
         */
        private boolean sc;
        /**
         * Each entry carries only a filePath; a null or empty list means there is no photo to page
         * through, so anything fed from it must handle zero items.
         */
        private List<XclistBean> xclist;
        /**
         * hxlist is the flat list of floor plans, while hxyqlist groups plans under named titles.
         * The two use separate bean types with the same nine fields, so an item from one cannot go
         * to code expecting the other without copying each field.
         */
        private List<HxlistBean> hxlist;
        private List<HxyqlistBean> hxyqlist;
        private List<LpxclistBean> lpxclist;
        private List<TjlistBean> tjlist;
        private List<JjrlistBean> jjrlist;
        /**
         * Nearby places of every facility type arrive in this one list; showing a single tab means
         * filtering the list by ZbptlistBean.type.
         */
        private List<ZbptlistBean> zbptlist;

        public XfdataBean getXfdata() {
            return xfdata;
        }

        /** Whether the signed-in user keeps this project among the favourites. */
        public boolean isSc() {
            return sc;
        }

        public List<XclistBean> getXclist() {
            return xclist;
        }

        public List<TjlistBean> getTjlist() {
            return tjlist;
        }

        public List<JjrlistBean> getJjrlist() {
            return jjrlist;
        }

        public List<ZbptlistBean> getZbptlist() {
            return zbptlist;
        }

        public List<HxlistBean> getHxlist() {
            return hxlist;
        }

        public List<HxyqlistBean> getHxyqlist() {
            return hxyqlist;
        }

        public List<LpxclistBean> getLpxclist() {
            return lpxclist;
        }

        /**
         * The project's facts. price is the average price per ㎡ as numeric text; jj (introduction)
         * and wyf (property fee) may hold HTML; lng/lat place it on the map.
         */
        public static class XfdataBean {

            private String id;
            private String name;
            private String address;
            private String time;
            private String statename;
            private String zzlxname;
            /**
             * Kept as text, so arithmetic or formatting needs a parse first, for example "12500"
             * becomes 12500 per ㎡; an empty or non-numeric value is not checked here.
             */
            private String price;
            private String kfs;
            private String jfsj;
            private String zxkp;
            private String xkz;
            private String cqnx;
            /**
             * Because jj and wyf may contain markup, showing them as plain text prints the tags;
             * they need an HTML-aware view.
             */
            private String jj;
            private String zxzk;
            private String wylx;
            private String rjl;
            private String jzlb;
            private String lhl;
            private String zhs;
            private String zdmj;
            private String wyf;
            private String cwzs;
            private String dljt;
            /**
             * Primitive doubles cannot be null, so a response without coordinates gives 0.0, 0.0.
             * That is a real map point, not a missing value.
             */
            private double lng;
            private double lat;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getAddress() {
                return address;
            }

            public String getTime() {
                return time;
            }

            public String getStatename() {
                return statename;
            }

            public String getZzlxname() {
                return zzlxname;
            }

            public String getPrice() {
                return price;
            }

            public String getKfs() {
                return kfs;
            }

            public String getJfsj() {
                return jfsj;
            }

            public String getZxkp() {
                return zxkp;
            }

            public String getXkz() {
                return xkz;
            }

            public String getCqnx() {
                return cqnx;
            }

            public String getJj() {
                return jj;
            }

            public String getZxzk() {
                return zxzk;
            }

            public String getWylx() {
                return wylx;
            }

            public String getRjl() {
                return rjl;
            }

            public String getJzlb() {
                return jzlb;
            }

            public String getLhl() {
                return lhl;
            }

            public String getZhs() {
                return zhs;
            }

            public String getZdmj() {
                return zdmj;
            }

            public String getWyf() {
                return wyf;
            }

            public String getCwzs() {
                return cwzs;
            }

            public String getDljt() {
                return dljt;
            }

            public double getLng() {
                return lng;
            }

            public double getLat() {
                return lat;
            }
        }

        /**
         * One place near the project. type is the facility tab: "1" traffic, "2" school,
         * "3" hospital, "4" shopping.
         */
        public static class ZbptlistBean {

            /**
             * Compared as a string: type "1" matches only through equals("1"), and a value with
             * spaces or another spelling matches no tab.
             */
            private String type;
            private String name;
            /**
             * Like the project's coordinates, these read as 0.0 when a place has no position.
             */
            private double lng;
            private double lat;

            public String getType() {
                return type;
            }

            public String getName() {
                return name;
            }

            public double getLng() {
                return lng;
            }

            public double getLat() {
                return lat;
            }
        }

        /** One floor plan of the project. */
        public static class HxlistBean {

            private String id;
            private String name;
            private String img;
            private String js;
            private String jt;
            private String jw;
            private String typeName;
            private String acreage;
            private String price;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getImg() {
                return img;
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

            public String getTypeName() {
                return typeName;
            }

            public String getAcreage() {
                return acreage;
            }

            public String getPrice() {
                return price;
            }
        }

        /** A named group of floor plans; click marks the selected title. */
        public static class HxyqlistBean {

            private String name;
            /**
             * Every group parses as false, so no title counts as selected until setClick(true) is
             * called on one. Nothing here clears the flag on the other groups, so keeping a single
             * selection is up to the caller.
             */
            private boolean click;
            private List<ListBean> list;

            public String getName() {
                return name;
            }

            /**
             * name and click are the only values with setters in this file, which lets a caller
             * rename or mark a group after the response is parsed.
             */
            public void setName(String name) {
                this.name = name;
            }

            public boolean isClick() {
                return click;
            }

            public void setClick(boolean click) {
                this.click = click;
            }

            /**
             * The plans in this group; null when the group has no list key.
             */
            public List<ListBean> getList() {
                return list;
            }

            /** One floor plan inside a group. */
            public static class ListBean {

                private String id;
                private String name;
                private String img;
                private String js;
                private String jt;
                private String jw;
                private String typeName;
                private String acreage;
                private String price;

                public String getId() {
                    return id;
                }

                public String getName() {
                    return name;
                }

                public String getImg() {
                    return img;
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

                public String getTypeName() {
                    return typeName;
                }

                public String getAcreage() {
                    return acreage;
                }

                public String getPrice() {
                    return price;
                }
            }
        }

        /** One album section: its name, photo count and photos. */
        public static class LpxclistBean {

            private String name;
            /**
             * count arrives as its own number and is not derived from list, so it can differ from
             * list.size(); nothing in this class keeps the two equal, and it is 0 when absent.
             */
            private int count;
            private List<ListBeanX> list;

            public String getName() {
                return name;
            }

            public int getCount() {
                return count;
            }

            public List<ListBeanX> getList() {
                return list;
            }

            public static class ListBeanX {

                /**
                 * Photo path as received; it is neither resolved nor validated here.
                 */
                private String filePath;

                public String getFilePath() {
                    return filePath;
                }
            }
        }

        /** One photo of the project's picture pager. */
        public static class XclistBean {

            private String filePath;

            public String getFilePath() {
                return filePath;
            }
        }

        /** One recommended project. */
        public static class TjlistBean {

            private String img;
            private String name;
            private String time;
            private String address;
            private String statename;
            private String zzlxname;
            /**
             * Held as text with no unit attached, so parse it before any arithmetic.
             */
            private String price;

            public String getImg() {
                return img;
            }

            public String getName() {
                return name;
            }

            public String getTime() {
                return time;
            }

            public String getAddress() {
                return address;
            }

            public String getStatename() {
                return statename;
            }

            public String getZzlxname() {
                return zzlxname;
            }

            public String getPrice() {
                return price;
            }
        }

        /** One sales adviser. */
        public static class JjrlistBean {

            private String img;
            private String name;
            /**
             * A string keeps leading zeros and separators that a numeric type would lose.
             */
            private String phone;

            public String getImg() {
                return img;
            }

            public String getName() {
                return name;
            }

            public String getPhone() {
                return phone;
            }
        }
    }
}
