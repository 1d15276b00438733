/*
 * Models one response as a tree of plain mutable objects: an outer status pair of result_code and
 * result_msg wraps a ResultBean, which holds one HomedataBean record, one XqxxBean, the sc flag
 * and two lists of listing entries, and each record or entry has its own list of image objects. A
 * caller fills the tree through setters, then reads it from the top with getResult() and the
 * nested getters. No class declares a constructor, so every reference starts null and every
 * boolean starts false. Nothing here parses, validates or converts values, and objects share state
 * only through references a caller passes in.
 */
package com.renrato.app_dbc1.bean;

import java.util.List;

/**
 * Outer envelope of the tree. Its three fields are independent: setting result_code or result_msg
 * does nothing to result, and the reverse. Code that reads the payload must decide for itself
 * whether the status pair allows it, and must allow for getResult() returning null when no payload
 * was set.
 */
public class HouseRentEntity  {

    /**
     * The underscore is part of the field name, and the accessors repeat it, so JavaBeans
     * introspection and any name-based mapper see properties called result_code and result_msg;
     * renaming a field or an accessor changes the name such tools bind to.
     */
    private String result_code;
    private String result_msg;
    private ResultBean result;

    public String getResult_code() {
        return result_code;
    }

    /**
     * Stores the argument exactly as given, with no trimming or null check, so passing null clears
     * the value; every setter in this file behaves the same way.
     */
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
     * Returns the stored ResultBean itself, so changes made through the returned object alter this
     * envelope's payload directly. A null return means setResult was never called or was given
     * null.
     */
    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    /**
     * Payload grouped under the envelope: one homedata record, one xqxx object, the sc flag and
     * two lists. The element types of those lists, LikehomeBean and RecomhomeBean, declare the
     * same field names but are distinct classes. A List<LikehomeBean> therefore cannot be passed
     * to setRecomhome, and moving entries between the lists means building new objects field by
     * field.
     */
    public static class ResultBean {

        private HomedataBean homedata;
        /**
         * The list is kept by reference: setLikehome stores the caller's instance and getLikehome
         * returns it. Adding to, removing from or clearing it on either side changes this bean's
         * content. It is null until set, and an empty list stays empty rather than being replaced
         * with null.
         */
        private List<LikehomeBean> likehome;
        /**
         * Follows the same reference rules as likehome. The two lists are not merged, sorted or
         * compared anywhere in this file, so their order is exactly the order in which the caller
         * built them.
         */
        private List<RecomhomeBean> recomhome;

        /**
         * One object rather than a list, reached as getResult().getXqxx(). It is null until
         * setXqxx runs, and nothing here copies its values into homedata.
         */
        private XqxxBean xqxx;
        /**
         * Primitive boolean, so it reads false when never set and cannot record that the value was
         * absent. Because the getter is isSc, JavaBeans tools report a property named sc.
         */
        private boolean sc;
        public boolean isSc() {
            return sc;
        }

        /**
         * Overwrites the flag outright; there is no unset state to return to, since false is also
         * the default.
         */
        public void setSc(boolean sc) {
            this.sc = sc;
        }

        public XqxxBean getXqxx() {
            return xqxx;
        }

        public void setXqxx(XqxxBean xqxx) {
            this.xqxx = xqxx;
        }


        /**
         * Returns null until setHomedata runs. A chain such as
         * getResult().getHomedata().getTitle() therefore throws NullPointerException if any link
         * on the way is missing, so check each level before reading further.
         */
        public HomedataBean getHomedata() {
            return homedata;
        }

        public void setHomedata(HomedataBean homedata) {
            this.homedata = homedata;
        }

        public List<LikehomeBean> getLikehome() {
            return likehome;
        }

        public void setLikehome(List<LikehomeBean> likehome) {
            this.likehome = likehome;
        }

        public List<RecomhomeBean> getRecomhome() {
            return recomhome;
        }

        public void setRecomhome(List<RecomhomeBean> recomhome) {
            this.recomhome = recomhome;
        }



        /**
         * Full record for one item. Apart from the nested createBy and the img list, every field
         * is a String, so values are kept exactly as supplied and any arithmetic, ordering or
         * lookup needs conversion by the caller. This class has createBy, createDate, updateDate,
         * hotup, fwxq, photo, lat and lng, which the two list entry types lack. Those types have
         * delete, gzNum and time, which this class lacks, so copying between them field by field
         * loses data in both directions.
         */
        public static class HomedataBean {

            private String id;
            /**
             * A nested object rather than a plain id, so the creator id is read as
             * getCreateBy().getId(), and that path fails if createBy was never set.
             */
            private CreateByBean createBy;
            /**
             * Both dates are plain Strings with no format enforced. Sorting or comparing them as
             * text gives date order only if every value uses one fixed layout whose parts run from
             * the largest unit to the smallest.
             */
            private String createDate;
            private String updateDate;
            private String title;
            /**
             * mj, js, jt and jw are stored as plain text. This class neither parses nor
             * range-checks them, so null, an empty string and a non-numeric value are all accepted
             * and returned unchanged.
             */
            private String mj;
            private String js;
            private String jt;
            private String jw;
            /**
             * zxzk and zxzkvalue are separate fields with no link in this class: setZxzk does not
             * touch zxzkvalue, so code that changes one must set the other to match. The same
             * holds for cx and cxvalue, yjlx and yjlxvalue, area and areavalue, zlfs and
             * zlfsvalue, rzsj and rzsjvalue, and fwpz and fwpzvalue.
             */
            private String zxzk;
            private String zxzkvalue;
            private String cx;
            private String cxvalue;
            /**
             * lc and zlc are independent Strings, and nothing checks one against the other. If
             * both hold digits, comparing them as text misorders them, since "10" sorts before
             * "9", so parse them before comparing.
             */
            private String lc;
            private String zlc;
            private String sj;
            private String yjlx;
            private String yjlxvalue;
            private String area;
            private String areavalue;
            /**
             * address is free text kept apart from area and areavalue, and no step here keeps the
             * three consistent.
             */
            private String address;
            /**
             * lxr and lxdh are stored as given, with no length or format check, so any validation
             * must happen before the setter is called or after the getter returns.
             */
            private String lxr;
            private String lxdh;
            private String zlfs;
            private String zlfsvalue;
            /**
             * sffb, sfsh and sfrz are Strings, unlike the primitive sc and admin elsewhere in this
             * tree. Tests on them therefore compare text and must allow for null, which a
             * primitive boolean can never be.
             */
            private String sffb;
            private String sfsh;
            private String sfrz;
            /**
             * xq and xqName sit beside the separate XqxxBean held by ResultBean. Nothing links
             * them, so each can be set, changed or left null without affecting the others.
             */
            private String xq;
            private String xqName;
            private String rzsj;
            private String rzsjvalue;
            private String fwpz;
            private String fwpzvalue;
            /**
             * This px is independent of the px on each image object, and nothing in this file
             * sorts records or images by either one.
             */
            private String px;
            /**
             * hotup, fwxq and photo appear only on this class, not on the list entry types, so
             * entries reached through getLikehome or getRecomhome never carry them.
             */
            private String hotup;
            /**
             * yhlx pairs with yhlxlable, and that spelling is used in the field and in both
             * accessors, so any name-based mapping binds to yhlxlable exactly. As with the other
             * pairs, setting one leaves the other unchanged.
             */
            private String yhlx;
            private String yhlxlable;
            private String fwxq;
            /**
             * A single String kept apart from the img list: setting img does not fill photo, and
             * setting photo adds nothing to img.
             */
            private String photo;
            private String lat;
            private String lng;
            /**
             * Holds ImgBean elements. ImgBeanX and ImgBeanXX, used by the list entry types,
             * declare the same six fields but are distinct types, so moving images between a
             * record and an entry means copying each element into the other type.
             */
            private List<ImgBean> img;


            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public CreateByBean getCreateBy() {
                return createBy;
            }

            public void setCreateBy(CreateByBean createBy) {
                this.createBy = createBy;
            }

            public String getCreateDate() {
                return createDate;
            }

            public void setCreateDate(String createDate) {
                this.createDate = createDate;
            }



            public String getUpdateDate() {
                return updateDate;
            }

            public void setUpdateDate(String updateDate) {
                this.updateDate = updateDate;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getMj() {
                return mj;
            }

            public void setMj(String mj) {
                this.mj = mj;
            }

            public String getJs() {
                return js;
            }

            public void setJs(String js) {
                this.js = js;
            }

            public String getJt() {
                return jt;
            }

            public void setJt(String jt) {
                this.jt = jt;
            }

            public String getJw() {
                return jw;
            }

            public void setJw(String jw) {
                this.jw = jw;
            }

            public String getZxzk() {
                return zxzk;
            }

            public void setZxzk(String zxzk) {
                this.zxzk = zxzk;
            }

            public String getZxzkvalue() {
                return zxzkvalue;
            }

            public void setZxzkvalue(String zxzkvalue) {
                this.zxzkvalue = zxzkvalue;
            }

            public String getCx() {
                return cx;
            }

            public void setCx(String cx) {
                this.cx = cx;
            }

            public String getCxvalue() {
                return cxvalue;
            }

            public void setCxvalue(String cxvalue) {
                this.cxvalue = cxvalue;
            }

            public String getLc() {
                return lc;
            }

            public void setLc(String lc) {
                this.lc = lc;
            }

            public String getZlc() {
                return zlc;
            }

            public void setZlc(String zlc) {
                this.zlc = zlc;
            }

            public String getSj() {
                return sj;
            }

            public void setSj(String sj) {
                this.sj = sj;
            }

            public String getYjlx() {
                return yjlx;
            }

            public void setYjlx(String yjlx) {
                this.yjlx = yjlx;
            }

            public String getYjlxvalue() {
                return yjlxvalue;
            }

            public void setYjlxvalue(String yjlxvalue) {
                this.yjlxvalue = yjlxvalue;
            }

            public String getArea() {
                return area;
            }

            public void setArea(String area) {
                this.area = area;
            }

            public String getAreavalue() {
                return areavalue;
            }

            public void setAreavalue(String areavalue) {
                this.areavalue = areavalue;
            }

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public String getLxr() {
                return lxr;
            }

            public void setLxr(String lxr) {
                this.lxr = lxr;
            }

            public String getLxdh() {
                return lxdh;
            }

            public void setLxdh(String lxdh) {
                this.lxdh = lxdh;
            }

            public String getZlfs() {
                return zlfs;
            }

            public void setZlfs(String zlfs) {
                this.zlfs = zlfs;
            }

            public String getZlfsvalue() {
                return zlfsvalue;
            }

            public void setZlfsvalue(String zlfsvalue) {
                this.zlfsvalue = zlfsvalue;
            }

            public String getSffb() {
                return sffb;
            }

            public void setSffb(String sffb) {
                this.sffb = sffb;
            }

            public String getSfsh() {
                return sfsh;
            }

            public void setSfsh(String sfsh) {
                this.sfsh = sfsh;
            }

            public String getSfrz() {
                return sfrz;
            }

            public void setSfrz(String sfrz) {
                this.sfrz = sfrz;
            }

            public String getXq() {
                return xq;
            }

            public void setXq(String xq) {
                this.xq = xq;
            }

            public String getXqName() {
                return xqName;
            }

            public void setXqName(String xqName) {
                this.xqName = xqName;
            }

            public String getRzsj() {
                return rzsj;
            }

            public void setRzsj(String rzsj) {
                this.rzsj = rzsj;
            }

            public String getRzsjvalue() {
                return rzsjvalue;
            }

            public void setRzsjvalue(String rzsjvalue) {
                this.rzsjvalue = rzsjvalue;
            }

            public String getFwpz() {
                return fwpz;
            }

            public void setFwpz(String fwpz) {
                this.fwpz = fwpz;
            }

            public String getFwpzvalue() {
                return fwpzvalue;
            }

            public void setFwpzvalue(String fwpzvalue) {
                this.fwpzvalue = fwpzvalue;
            }

            public String getPx() {
                return px;
            }

            public void setPx(String px) {
                this.px = px;
            }

            public String getHotup() {
                return hotup;
            }

            public void setHotup(String hotup) {
                this.hotup = hotup;
            }

            public String getYhlx() {
                return yhlx;
            }

            public void setYhlx(String yhlx) {
                this.yhlx = yhlx;
            }

            public String getYhlxlable() {
                return yhlxlable;
            }

            public void setYhlxlable(String yhlxlable) {
                this.yhlxlable = yhlxlable;
            }

            public String getFwxq() {
                return fwxq;
            }

            public void setFwxq(String fwxq) {
                this.fwxq = fwxq;
            }

            public String getPhoto() {
                return photo;
            }

            public void setPhoto(String photo) {
                this.photo = photo;
            }

            public String getLat() {
                return lat;
            }

            public String getLng() {
                return lng;
            }



            /**
             * Returns the stored list itself, which may be null or empty, so callers that iterate
             * it should handle both cases.
             */
            public List<ImgBean> getImg() {
                return img;
            }

            /**
             * Keeps the caller's list instance, so later changes the caller makes to that list
             * appear here, and changes made here appear in the caller's list.
             */
            public void setImg(List<ImgBean> img) {
                this.img = img;
            }

            /**
             * Small record held in createBy. id, loginFlag and roleNames are Strings kept as
             * given, and roleNames holds one piece of text rather than a list. admin is a
             * primitive boolean that reads false when unset.
             */
            public static class CreateByBean {

                private String id;
                private String loginFlag;
                private boolean admin;
                private String roleNames;

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public String getLoginFlag() {
                    return loginFlag;
                }

                public void setLoginFlag(String loginFlag) {
                    this.loginFlag = loginFlag;
                }

                /**
                 * The is prefix on a primitive boolean makes JavaBeans tools report this property
                 * as admin rather than isAdmin.
                 */
                public boolean isAdmin() {
                    return admin;
                }

                public void setAdmin(boolean admin) {
                    this.admin = admin;
                }

                public String getRoleNames() {
                    return roleNames;
                }

                public void setRoleNames(String roleNames) {
                    this.roleNames = roleNames;
                }
            }


            /**
             * Metadata for one attached file, stored as six independent Strings. Nothing validates
             * or joins them, and moduleId is plain text rather than a reference, so matching an
             * image to another record means comparing Strings.
             */
            public static class ImgBean {

                private String id;
                private String fileName;
                private String moduleId;
                private String filePath;
                private String fileType;
                /**
                 * Held as text. The image list keeps the order in which it was built and nothing
                 * here reorders it, so any ordering by px is done by the caller, after parsing if
                 * the values are numbers.
                 */
                private String px;

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public String getFileName() {
                    return fileName;
                }

                public void setFileName(String fileName) {
                    this.fileName = fileName;
                }

                public String getModuleId() {
                    return moduleId;
                }

                public void setModuleId(String moduleId) {
                    this.moduleId = moduleId;
                }

                public String getFilePath() {
                    return filePath;
                }

                public void setFilePath(String filePath) {
                    this.filePath = filePath;
                }

                public String getFileType() {
                    return fileType;
                }

                public void setFileType(String fileType) {
                    this.fileType = fileType;
                }

                public String getPx() {
                    return px;
                }

                public void setPx(String px) {
                    this.px = px;
                }
            }
            /**
             * Declares the same four fields and accessors as CreateByBean but is a separate type.
             * An instance of one cannot stand in for the other, so values move between them only
             * by copying each field.
             */
            public static class UpdateByBean {

                private String id;
                private String loginFlag;
                private boolean admin;
                private String roleNames;

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public String getLoginFlag() {
                    return loginFlag;
                }

                public void setLoginFlag(String loginFlag) {
                    this.loginFlag = loginFlag;
                }

                public boolean isAdmin() {
                    return admin;
                }

                public void setAdmin(boolean admin) {
                    this.admin = admin;
                }

                public String getRoleNames() {
                    return roleNames;
                }

                public void setRoleNames(String roleNames) {
                    this.roleNames = roleNames;
                }
            }

        }

        /**
         * Seven independent Strings with plain accessors. Every field is null until set and no
         * value is derived from another, so each must be filled by the caller.
         */
        public static class XqxxBean {

            private String id;
            private String xqmc;
            private String ssqy;
            private String dz;
            private String xqlx;
            private String zsfy;
            private String zzfy;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getXqmc() {
                return xqmc;
            }

            public void setXqmc(String xqmc) {
                this.xqmc = xqmc;
            }

            public String getSsqy() {
                return ssqy;
            }

            public void setSsqy(String ssqy) {
                this.ssqy = ssqy;
            }

            public String getDz() {
                return dz;
            }

            public void setDz(String dz) {
                this.dz = dz;
            }

            public String getXqlx() {
                return xqlx;
            }

            public void setXqlx(String xqlx) {
                this.xqlx = xqlx;
            }

            public String getZsfy() {
                return zsfy;
            }

            public void setZsfy(String zsfy) {
                this.zsfy = zsfy;
            }

            public String getZzfy() {
                return zzfy;
            }

            public void setZzfy(String zzfy) {
                this.zzfy = zzfy;
            }
        }

        /**
         * Element type of the recomhome list. It declares exactly the same field names as
         * LikehomeBean and differs only in its img element type, ImgBeanXX instead of ImgBeanX.
         * Because the two classes are unrelated, code that handles both lists must either be
         * written twice or first copy entries into one shape.
         */
        public static class RecomhomeBean {

            private String id;


            private String title;
            private String mj;
            private String js;
            private String jt;
            private String jw;
            private String zxzk;
            private String zxzkvalue;
            private String cx;
            private String cxvalue;
            private String lc;
            private String zlc;
            private String sj;
            private String yjlx;
            private String yjlxvalue;
            private String area;
            private String areavalue;
            private String address;
            private String lxr;
            private String lxdh;
            private String zlfs;
            private String zlfsvalue;
            private String sffb;
            private String sfsh;
            private String sfrz;
            private String xq;
            private String xqName;
            private String rzsj;
            private String rzsjvalue;
            private String fwpz;
            private String fwpzvalue;
            private String px;
            /**
             * delete, gzNum and time exist on both list entry types but not on HomedataBean, so
             * converting an entry into a record field by field drops them. delete is not a
             * reserved word in Java, so it can serve as a field name here.
             */
            private String delete;
            private String yhlx;
            private String yhlxlable;
            private String gzNum;
            private String time;
            /**
             * Holds ImgBeanXX, not ImgBean or ImgBeanX, so image lists from a HomedataBean or a
             * LikehomeBean cannot be assigned here without copying each element.
             */
            private List<ImgBeanXX> img;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }



            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getMj() {
                return mj;
            }

            public void setMj(String mj) {
                this.mj = mj;
            }

            public String getJs() {
                return js;
            }

            public void setJs(String js) {
                this.js = js;
            }

            public String getJt() {
                return jt;
            }

            public void setJt(String jt) {
                this.jt = jt;
            }

            public String getJw() {
                return jw;
            }

            public void setJw(String jw) {
                this.jw = jw;
            }

            public String getZxzk() {
                return zxzk;
            }

            public void setZxzk(String zxzk) {
                this.zxzk = zxzk;
            }

            public String getZxzkvalue() {
                return zxzkvalue;
            }

            public void setZxzkvalue(String zxzkvalue) {
                this.zxzkvalue = zxzkvalue;
            }

            public String getCx() {
                return cx;
            }

            public void setCx(String cx) {
                this.cx = cx;
            }

            public String getCxvalue() {
                return cxvalue;
            }

            public void setCxvalue(String cxvalue) {
                this.cxvalue = cxvalue;
            }

            public String getLc() {
                return lc;
            }

            public void setLc(String lc) {
                this.lc = lc;
            }

            public String getZlc() {
                return zlc;
            }

            public void setZlc(String zlc) {
                this.zlc = zlc;
            }

            public String getSj() {
                return sj;
            }

            public void setSj(String sj) {
                this.sj = sj;
            }

            public String getYjlx() {
                return yjlx;
            }

            public void setYjlx(String yjlx) {
                this.yjlx = yjlx;
            }

            public String getYjlxvalue() {
                return yjlxvalue;
            }

            public void setYjlxvalue(String yjlxvalue) {
                this.yjlxvalue = yjlxvalue;
            }

            public String getArea() {
                return area;
            }

            public void setArea(String area) {
                this.area = area;
            }

            public String getAreavalue() {
                return areavalue;
            }

            public void setAreavalue(String areavalue) {
                this.areavalue = areavalue;
            }

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public String getLxr() {
                return lxr;
            }

            public void setLxr(String lxr) {
                this.lxr = lxr;
            }

            public String getLxdh() {
                return lxdh;
            }

            public void setLxdh(String lxdh) {
                this.lxdh = lxdh;
            }

            public String getZlfs() {
                return zlfs;
            }

            public void setZlfs(String zlfs) {
                this.zlfs = zlfs;
            }

            public String getZlfsvalue() {
                return zlfsvalue;
            }

            public void setZlfsvalue(String zlfsvalue) {
                this.zlfsvalue = zlfsvalue;
            }

            public String getSffb() {
                return sffb;
            }

            public void setSffb(String sffb) {
                this.sffb = sffb;
            }

            public String getSfsh() {
                return sfsh;
            }

            public void setSfsh(String sfsh) {
                this.sfsh = sfsh;
            }

            public String getSfrz() {
                return sfrz;
            }

            public void setSfrz(String sfrz) {
                this.sfrz = sfrz;
            }

            public String getXq() {
                return xq;
            }

            public void setXq(String xq) {
                this.xq = xq;
            }

            public String getXqName() {
                return xqName;
            }

            public void setXqName(String xqName) {
                this.xqName = xqName;
            }

            public String getRzsj() {
                return rzsj;
            }

            public void setRzsj(String rzsj) {
                this.rzsj = rzsj;
            }

            public String getRzsjvalue() {
                return rzsjvalue;
            }

            public void setRzsjvalue(String rzsjvalue) {
                this.rzsjvalue = rzsjvalue;
            }

            public String getFwpz() {
                return fwpz;
            }

            public void setFwpz(String fwpz) {
                this.fwpz = fwpz;
            }

            public String getFwpzvalue() {
                return fwpzvalue;
            }

            public void setFwpzvalue(String fwpzvalue) {
                this.fwpzvalue = fwpzvalue;
            }

            public String getPx() {
                return px;
            }

            public void setPx(String px) {
                this.px = px;
            }

            public String getDelete() {
                return delete;
            }

            public void setDelete(String delete) {
                this.delete = delete;
            }

            public String getYhlx() {
                return yhlx;
            }

            public void setYhlx(String yhlx) {
                this.yhlx = yhlx;
            }

            public String getYhlxlable() {
                return yhlxlable;
            }

            public void setYhlxlable(String yhlxlable) {
                this.yhlxlable = yhlxlable;
            }

            /**
             * The capital N in the field name carries into getGzNum and setGzNum, so JavaBeans
             * tools see a property named gzNum.
             */
            public String getGzNum() {
                return gzNum;
            }

            public void setGzNum(String gzNum) {
                this.gzNum = gzNum;
            }

            /**
             * Returned exactly as set; no parsing, time zone handling or formatting happens here.
             */
            public String getTime() {
                return time;
            }

            public void setTime(String time) {
                this.time = time;
            }

            /**
             * Returns the stored list, so callers share it with this entry; a null result means
             * setImg was never called or was given null.
             */
            public List<ImgBeanXX> getImg() {
                return img;
            }

            public void setImg(List<ImgBeanXX> img) {
                this.img = img;
            }

            /**
             * Has the same six fields as ImgBean and ImgBeanX under a separate type used by
             * RecomhomeBean.img. An ImgBeanX taken from a LikehomeBean must be copied field by
             * field before it can join this list.
             */
            public static class ImgBeanXX {

                private String id;
                private String fileName;
                private String moduleId;
                private String filePath;
                private String fileType;
                private String px;

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public String getFileName() {
                    return fileName;
                }

                public void setFileName(String fileName) {
                    this.fileName = fileName;
                }

                public String getModuleId() {
                    return moduleId;
                }

                public void setModuleId(String moduleId) {
                    this.moduleId = moduleId;
                }

                public String getFilePath() {
                    return filePath;
                }

                public void setFilePath(String filePath) {
                    this.filePath = filePath;
                }

                public String getFileType() {
                    return fileType;
                }

                public void setFileType(String fileType) {
                    this.fileType = fileType;
                }

                public String getPx() {
                    return px;
                }

                public void setPx(String px) {
                    this.px = px;
                }
            }
        }

        /**
         * Element type of the likehome list. Its fields match RecomhomeBean one for one, except
         * that img holds ImgBeanX. If code relies on the two types matching, a field added to one
         * must also be added to the other.
         */
        public static class LikehomeBean {

            private String id;

            /**
             * As on the other listing types, each of these fields is a String that the setters
             * store unchanged, so an empty string and null stay distinct and both reach any
             * reader.
             */
            private String title;
            private String mj;
            private String js;
            private String jt;
            private String jw;
            private String zxzk;
            private String zxzkvalue;
            private String cx;
            private String cxvalue;
            private String lc;
            private String zlc;
            private String sj;
            private String yjlx;
            private String yjlxvalue;
            private String area;
            private String areavalue;
            private String address;
            private String lxr;
            private String lxdh;
            private String zlfs;
            private String zlfsvalue;
            private String sffb;
            private String sfsh;
            private String sfrz;
            private String xq;
            private String xqName;
            private String rzsj;
            private String rzsjvalue;
            private String fwpz;
            private String fwpzvalue;
            private String px;
            private String delete;
            private String yhlx;
            private String yhlxlable;
            private String gzNum;
            private String time;
            /**
             * Holds ImgBeanX elements and follows the same reference rules as the other lists: the
             * setter keeps the caller's instance and the getter returns it.
             */
            private List<ImgBeanX> img;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }



            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getMj() {
                return mj;
            }

            public void setMj(String mj) {
                this.mj = mj;
            }

            public String getJs() {
                return js;
            }

            public void setJs(String js) {
                this.js = js;
            }

            public String getJt() {
                return jt;
            }

            public void setJt(String jt) {
                this.jt = jt;
            }

            public String getJw() {
                return jw;
            }

            public void setJw(String jw) {
                this.jw = jw;
            }

            public String getZxzk() {
                return zxzk;
            }

            public void setZxzk(String zxzk) {
                this.zxzk = zxzk;
            }

            public String getZxzkvalue() {
                return zxzkvalue;
            }

            public void setZxzkvalue(String zxzkvalue) {
                this.zxzkvalue = zxzkvalue;
            }

            public String getCx() {
                return cx;
            }

            public void setCx(String cx) {
                this.cx = cx;
            }

            public String getCxvalue() {
                return cxvalue;
            }

            public void setCxvalue(String cxvalue) {
                this.cxvalue = cxvalue;
            }

            public String getLc() {
                return lc;
            }

            public void setLc(String lc) {
                this.lc = lc;
            }

            public String getZlc() {
                return zlc;
            }

            public void setZlc(String zlc) {
                this.zlc = zlc;
            }

            public String getSj() {
                return sj;
            }

            public void setSj(String sj) {
                this.sj = sj;
            }

            public String getYjlx() {
                return yjlx;
            }

            public void setYjlx(String yjlx) {
                this.yjlx = yjlx;
            }

            public String getYjlxvalue() {
                return yjlxvalue;
            }

            public void setYjlxvalue(String yjlxvalue) {
                this.yjlxvalue = yjlxvalue;
            }

            public String getArea() {
                return area;
            }

            public void setArea(String area) {
                this.area = area;
            }

            public String getAreavalue() {
                return areavalue;
            }

            public void setAreavalue(String areavalue) {
                this.areavalue = areavalue;
            }

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public String getLxr() {
                return lxr;
            }

            public void setLxr(String lxr) {
                this.lxr = lxr;
            }

            public String getLxdh() {
                return lxdh;
            }

            public void setLxdh(String lxdh) {
                this.lxdh = lxdh;
            }

            public String getZlfs() {
                return zlfs;
            }

            public void setZlfs(String zlfs) {
                this.zlfs = zlfs;
            }

            public String getZlfsvalue() {
                return zlfsvalue;
            }

            public void setZlfsvalue(String zlfsvalue) {
                this.zlfsvalue = zlfsvalue;
            }

            public String getSffb() {
                return sffb;
            }

            public void setSffb(String sffb) {
                this.sffb = sffb;
            }

            public String getSfsh() {
                return sfsh;
            }

            public void setSfsh(String sfsh) {
                this.sfsh = sfsh;
            }

            public String getSfrz() {
                return sfrz;
            }

            public void setSfrz(String sfrz) {
                this.sfrz = sfrz;
            }

            public String getXq() {
                return xq;
            }

            public void setXq(String xq) {
                this.xq = xq;
            }

            public String getXqName() {
                return xqName;
            }

            public void setXqName(String xqName) {
                this.xqName = xqName;
            }

            public String getRzsj() {
                return rzsj;
            }

            public void setRzsj(String rzsj) {
                this.rzsj = rzsj;
            }

            public String getRzsjvalue() {
                return rzsjvalue;
            }

            public void setRzsjvalue(String rzsjvalue) {
                this.rzsjvalue = rzsjvalue;
            }

            public String getFwpz() {
                return fwpz;
            }

            public void setFwpz(String fwpz) {
                this.fwpz = fwpz;
            }

            public String getFwpzvalue() {
                return fwpzvalue;
            }

            public void setFwpzvalue(String fwpzvalue) {
                this.fwpzvalue = fwpzvalue;
            }

            public String getPx() {
                return px;
            }

            public void setPx(String px) {
                this.px = px;
            }

            public String getDelete() {
                return delete;
            }

            public void setDelete(String delete) {
                this.delete = delete;
            }

            public String getYhlx() {
                return yhlx;
            }

            public void setYhlx(String yhlx) {
                this.yhlx = yhlx;
            }

            public String getYhlxlable() {
                return yhlxlable;
            }

            public void setYhlxlable(String yhlxlable) {
                this.yhlxlable = yhlxlable;
            }

            public String getGzNum() {
                return gzNum;
            }

            public void setGzNum(String gzNum) {
                this.gzNum = gzNum;
            }

            public String getTime() {
                return time;
            }

            public void setTime(String time) {
                this.time = time;
            }

            /**
             * Null until setImg runs and possibly empty afterwards, so loops over it should handle
             * both cases.
             */
            public List<ImgBeanX> getImg() {
                return img;
            }

            public void setImg(List<ImgBeanX> img) {
                this.img = img;
            }



            /**
             * A third image type with the same six fields as ImgBean and ImgBeanXX. In this file
             * it is used only as the element type of LikehomeBean.img, so changing it affects that
             * list alone.
             */
            public static class ImgBeanX {

                /**
                 * id here is separate from moduleId. The two are stored independently, and neither
                 * is checked against any other bean.
                 */
                private String id;
                private String fileName;
                private String moduleId;
                private String filePath;
                private String fileType;
                private String px;

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public String getFileName() {
                    return fileName;
                }

                public void setFileName(String fileName) {
                    this.fileName = fileName;
                }

                public String getModuleId() {
                    return moduleId;
                }

                public void setModuleId(String moduleId) {
                    this.moduleId = moduleId;
                }

                public String getFilePath() {
                    return filePath;
                }

                public void setFilePath(String filePath) {
                    this.filePath = filePath;
                }

                public String getFileType() {
                    return fileType;
                }

                public void setFileType(String fileType) {
                    this.fileType = fileType;
                }

                public String getPx() {
                    return px;
                }

                public void setPx(String px) {
                    this.px = px;
                }
            }
        }
    }
}
