/*
 * Mutable holder for twelve String values split into the four sections that the inline comments
 * label. Each section has a name field and one or two num fields, and sections three and four also
 * carry a new-name field. Every accessor just reads or writes its field without validation, so a
 * value stays null until its setter runs and any string, empty or not, is stored exactly as given.
 * Nothing links the sections together, so callers decide which of them to fill and in what order.
 */
package com.renrato.app_dbc1.bean;

public class ApplyKaishaMsgEntity {
  //1.身份证 人像面
  private String iChiName;
  private String iChiNum;
  //2.身份证 国徽 面
  private String niName;
  private String niNum1;
  private String niNum2;
  //3.住房合同
  private String sanName;
  private String sanNum1;
  private String sanNum2;
  private String sanNewName;  //新名称
  //4.营业约
  private String yonName;
  private String yonNum;
  private String yonNewName;

  /**
   * The iChiName and iChiNum accessors keep the lowercase i after get and set, so the method names
   * match the field names exactly.
   */
  public String getiChiName() {
    return iChiName;
  }

  public void setiChiName(String iChiName) {
    this.iChiName = iChiName;
  }

  public String getiChiNum() {
    return iChiNum;
  }

  public void setiChiNum(String iChiNum) {
    this.iChiNum = iChiNum;
  }

  public String getNiName() {
    return niName;
  }

  public void setNiName(String niName) {
    this.niName = niName;
  }

  public String getNiNum1() {
    return niNum1;
  }

  public void setNiNum1(String niNum1) {
    this.niNum1 = niNum1;
  }

  public String getNiNum2() {
    return niNum2;
  }

  public void setNiNum2(String niNum2) {
    this.niNum2 = niNum2;
  }

  public String getSanName() {
    return sanName;
  }

  public void setSanName(String sanName) {
    this.sanName = sanName;
  }

  public String getSanNum1() {
    return sanNum1;
  }

  public void setSanNum1(String sanNum1) {
    this.sanNum1 = sanNum1;
  }

  public String getSanNum2() {
    return sanNum2;
  }

  public void setSanNum2(String sanNum2) {
    this.sanNum2 = sanNum2;
  }

  public String getSanNewName() {
    return sanNewName;
  }

  public void setSanNewName(String sanNewName) {
    this.sanNewName = sanNewName;
  }

  public String getYonName() {
    return yonName;
  }

  public void setYonName(String yonName) {
    this.yonName = yonName;
  }

  public String getYonNum() {
    return yonNum;
  }

  public void setYonNum(String yonNum) {
    this.yonNum = yonNum;
  }

  public String getYonNewName() {
    return yonNewName;
  }

  public void setYonNewName(String yonNewName) {
    this.yonNewName = yonNewName;
  }
}
