/*
 * Nests one detailed listing (HomedataBean), two lists of shorter listings (SamehomeBean,
 * RecomhomeBean), a favourite flag and a month-by-month price series inside ResultBean, under the
 * result_code and result_msg status. Every field is private with a getter and no setter, so once
 * filled the bean cannot be changed through its own methods, though the lists it returns are the
 * stored ones. Prices, areas and coordinates are all Strings, so callers parse them before any
 * arithmetic.
 */
package com.renrato.app_dbc1.bean;

import java.util.List;

/** Response of homeMore: one second-hand listing with same-block and recommended listings. */
public class HMoreEntity {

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

        /**
         * Each part of the payload is independent: any object or list here can be null if unset,
         * and sc then reads false, which looks the same as not collected.
         */
        private HomedataBean homedata;
        private List<SamehomeBean> samehome;
        private List<RecomhomeBean> recomhome;
        private boolean sc;
        private List<ZoushiBean> zoushi;

        /**
         * Returns null when homedata was never set, and every nested read then needs that check
         * first.
         */
        public HomedataBean getHomedata() {
            return homedata;
        }

        public List<SamehomeBean> getSamehome() {
            return samehome;
        }

        /**
         * Returns the stored list, not a copy; it may be null when unset, so check it before
         * iterating.
         */
        public List<RecomhomeBean> getRecomhome() {
            return recomhome;
        }

        /** Whether the caller (by token) has collected this listing. */
        public boolean isSc() {
            return sc;
        }

        /** The block's average price per month, oldest first; the last one is this month's. */
        public List<ZoushiBean> getZoushi() {
            return zoushi;
        }

        /**
         * month and price are both Strings; a chart must parse price, and sorting by string would
         * place "1000" before "999".
         */
        public static class ZoushiBean {

            private String month;
            private String price;

            public String getMonth() {
                return month;
            }

            public String getPrice() {
                return price;
            }
        }

        /** The listing itself. */
        public static class HomedataBean {

            /**
             * All of these fields are Strings, including price, unitPrice and area, so a value
             * such as "85.5" must be parsed before comparing or summing; Double.parseDouble throws
             * on a null or unparsable value.
             */
            private String title;
            private String price;
            private String unitPrice;
            private String js;
            private String jt;
            private String jw;
            private String area;
            private String sslc;
            private String zlc;
            private String zxzk;
            private String cx;
            private String sftt;
            private String jfnf;
            private String district;
            /**
             * block and zhongjie are nested objects, so chained reads like getBlock().getXqmc()
             * need a null check on the outer value first.
             */
            private BlockBean block;
            private String addr;
            private String xxms;
            /**
             * img is a list of ImgBean holders rather than plain strings, so each path comes from
             * getFilePath on an element.
             */
            private List<ImgBean> img;
            private String lxr;
            private String lxdh;
            private String yhlxlable;
            private String photo;
            /**
             * lat and lng are Strings too; a map position needs both parsed to double, and either
             * being null or empty makes that parse fail.
             */
            private String lat;
            private String lng;
            private ZhongjieBean zhongjie;

            public String getTitle() {
                return title;
            }

            public String getPrice() {
                return price;
            }

            public String getUnitPrice() {
                return unitPrice;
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

            public String getSslc() {
                return sslc;
            }

            public String getZlc() {
                return zlc;
            }

            public String getZxzk() {
                return zxzk;
            }

            public String getCx() {
                return cx;
            }

            public String getSftt() {
                return sftt;
            }

            public String getJfnf() {
                return jfnf;
            }

            public String getDistrict() {
                return district;
            }

            public BlockBean getBlock() {
                return block;
            }

            public String getAddr() {
                return addr;
            }

            public String getXxms() {
                return xxms;
            }

            /**
             * Returns the stored image list, which may be null or empty, so take element 0 only
             * after checking its size.
             */
            public List<ImgBean> getImg() {
                return img;
            }

            public String getLxr() {
                return lxr;
            }

            public String getLxdh() {
                return lxdh;
            }

            /** Who publishes it, as shown (e.g. 个人房东, 中介). */
            public String getYhlxlable() {
                return yhlxlable;
            }

            /** The publisher's photo. */
            public String getPhoto() {
                return photo;
            }

            public String getLat() {
                return lat;
            }

            public String getLng() {
                return lng;
            }

            /** The agency that lists it; null for a private seller. */
            public ZhongjieBean getZhongjie() {
                return zhongjie;
            }

            public static class ZhongjieBean {

                private String name;
                private String jianjie;

                public String getName() {
                    return name;
                }

                public String getJianjie() {
                    return jianjie;
                }
            }

            /** The listing's residential block (小区). */
            public static class BlockBean {

                private String id;
                private String xqmc;

                public String getId() {
                    return id;
                }

                public String getXqmc() {
                    return xqmc;
                }
            }

            /**
             * ImgBean here, ImgBeanX in SamehomeBean and ImgBeanXX in RecomhomeBean have the same
             * single field but are distinct types, so one method cannot take all three lists
             * without converting them first.
             */
            public static class ImgBean {

                private String filePath;

                public String getFilePath() {
                    return filePath;
                }
            }
        }

        /** A listing in the same block. */
        public static class SamehomeBean {

            /**
             * Unlike HomedataBean, a same-block entry carries an id and has no block, publisher,
             * coordinates or agency fields; it shares its field names with RecomhomeBean but not a
             * type.
             */
            private String id;
            private String title;
            private String district;
            private String addr;
            private String cx;
            private String js;
            private String jt;
            private String jw;
            private String area;
            private String price;
            private List<ImgBeanX> img;

            public String getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getDistrict() {
                return district;
            }

            public String getAddr() {
                return addr;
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

            public String getPrice() {
                return price;
            }

            /**
             * Returns the live list of ImgBeanX; it is null when unset, so guard before reading
             * the first image.
             */
            public List<ImgBeanX> getImg() {
                return img;
            }

            public static class ImgBeanX {

                private String filePath;

                public String getFilePath() {
                    return filePath;
                }
            }
        }

        /** A recommended listing. */
        public static class RecomhomeBean {

            /**
             * Same fields as SamehomeBean, but neither extends a shared type, so code written for
             * one must be repeated or adapted for the other.
             */
            private String id;
            private String title;
            private String district;
            private String addr;
            private String cx;
            private String js;
            private String jt;
            private String jw;
            private String area;
            private String price;
            private List<ImgBeanXX> img;

            public String getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getDistrict() {
                return district;
            }

            public String getAddr() {
                return addr;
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

            public String getPrice() {
                return price;
            }

            /**
             * Returns the live ImgBeanXX list, null when unset.
             */
            public List<ImgBeanXX> getImg() {
                return img;
            }

            public static class ImgBeanXX {

                private String filePath;

                public String getFilePath() {
                    return filePath;
                }
            }
        }
    }
}
