/*
 * Holds the eight String values of a VIP application, from the applicant's name and contact to an
 * address, an ID card number, remarks and an apply type. Each has a plain getter and setter and is
 * null until set.
 */
package com.app.meal.entity;

public class UserVipApplySaveBody {
    private String realName;
    private String userMobile;
    private String areaCode;
    /**
     * addrAddr and addrDes are separate fields; setting one never changes the other.
     */
    private String addrAddr;
    private String addrDes;
    /**
     * The ID card number is a String, so a trailing letter or a leading zero is kept.
     */
    private String idCardNumber;
    private String remarks;
    /**
     * applyType is free text; nothing here limits its values.
     */
    private String applyType;

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getUserMobile() {
        return userMobile;
    }

    public void setUserMobile(String userMobile) {
        this.userMobile = userMobile;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public String getAddrAddr() {
        return addrAddr;
    }

    public void setAddrAddr(String addrAddr) {
        this.addrAddr = addrAddr;
    }

    public String getAddrDes() {
        return addrDes;
    }

    public void setAddrDes(String addrDes) {
        this.addrDes = addrDes;
    }

    public String getIdCardNumber() {
        return idCardNumber;
    }

    public void setIdCardNumber(String idCardNumber) {
        this.idCardNumber = idCardNumber;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getApplyType() {
        return applyType;
    }

    public void setApplyType(String applyType) {
        this.applyType = applyType;
    }
}
