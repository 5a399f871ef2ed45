/*
 * Models the member-profile reply: a status code and an error message around a DataBean that holds
 * the member's account, company, contact, banking and points data. DataBean and its nested
 * BustypesBean implement Serializable, so a profile can go through Java serialization, while the
 * outer response cannot. Most DataBean fields have both a getter and a setter, so the object can
 * be edited after it is read. The exceptions are bussType1, bussType2 and bustypes, which have
 * getters only. Fields typed Object accept any value, so readers must check the type and cast
 * before use.
 */
package com.example.harper_zhang.investrentapplication.model.bean;

import java.io.Serializable;
import java.util.List;

/** Reply of member/profile. */
public class MemInfoResponse {
    /**
     * code and errMsg sit on the outer class only and are not part of a serialized profile, since
     * only DataBean is Serializable.
     */
    private int code;
    private DataBean data;
    private String errMsg;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public String getErrMsg() {
        return errMsg;
    }

    /**
     * Declares no serialVersionUID, so the JVM computes one from the class shape. Adding, removing
     * or retyping a field changes that value, and profiles serialized earlier then fail to
     * deserialize with InvalidClassException. Every non-transient field must also hold a
     * serializable value at write time, including whatever the Object fields and the bustypes list
     * contain, or writeObject throws NotSerializableException.
     */
    public static class DataBean implements Serializable {
        private String id;
        /**
         * serialNo, memberLevel and memberType are primitive ints, so an absent value reads as 0
         * and cannot be told apart from a real 0.
         */
        private int serialNo;
        private int memberLevel;
        private int memberType;
        private String memberName;
        private String nickName;
        private String comName;
        private String comLegalPerson;
        private String taxCode;
        private String addressFull;
        /**
         * addressCity is typed Object while its neighbours are String, so a caller that needs text
         * must check the runtime type before casting or calling toString.
         */
        private Object addressCity;
        private String addressArea;
        private String comPhone;
        private String comFax;
        private String comWebSite;
        /**
         * Read-only business-type codes: unlike the fields around them they have no setters, so
         * once populated they cannot be changed through this class.
         */
        private int bussType1;
        private int bussType2;
        /**
         * List of named business types; it is null when never assigned, and its elements carry
         * only a name.
         */
        private List<BustypesBean> bustypes;
        /**
         * brand and bussType are Object, so whatever structure lands here is opaque to this class
         * and needs a type check before use.
         */
        private Object brand;
        private Object bussType;
        private String contactor;
        private String contactorTitle;
        private String contactorPhone;
        private String contactorEmail;
        private String comLicense;
        /**
         * The banking, tax and invoice fields are all Object with setters, so any value type can
         * be stored; code that reads them as text must convert explicitly.
         */
        private Object bankName;
        private Object bankAccount;
        private Object bankNumber;
        private Object taxpayerType;
        private Object invoiceType;
        private String createTime;
        private String password;
        /**
         * confirmPwd, newPwd and confirmCode are Object-typed and independent of password; nothing
         * here compares them or keeps them consistent.
         */
        private Object confirmPwd;
        private Object newPwd;
        private Object confirmCode;
        private String lastUpdateTime;
        /**
         * Integer flag that reads 0 by default; the class gives no meaning to any value.
         */
        private int isDeleted;
        /**
         * licenseImg, mimeType and sourceType are Object, with setters that accept any value; no
         * link between them is enforced here.
         */
        private Object licenseImg;
        private Object mimeType;
        private Object sourceType;
        /**
         * Current points fit in an int, while the historical total is a long, so totals above
         * 2,147,483,647 are still held exactly; copying the total into an int would truncate it.
         */
        private int pointCurrent;
        private long pointHistoryTotal;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public int getSerialNo() {
            return serialNo;
        }

        public void setSerialNo(int serialNo) {
            this.serialNo = serialNo;
        }

        public int getMemberLevel() {
            return memberLevel;
        }

        public void setMemberLevel(int memberLevel) {
            this.memberLevel = memberLevel;
        }

        public int getMemberType() {
            return memberType;
        }

        public void setMemberType(int memberType) {
            this.memberType = memberType;
        }

        public String getMemberName() {
            return memberName;
        }

        public void setMemberName(String memberName) {
            this.memberName = memberName;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getComName() {
            return comName;
        }

        public void setComName(String comName) {
            this.comName = comName;
        }

        public String getComLegalPerson() {
            return comLegalPerson;
        }

        public void setComLegalPerson(String comLegalPerson) {
            this.comLegalPerson = comLegalPerson;
        }

        public String getTaxCode() {
            return taxCode;
        }

        public void setTaxCode(String taxCode) {
            this.taxCode = taxCode;
        }

        public String getAddressFull() {
            return addressFull;
        }

        public void setAddressFull(String addressFull) {
            this.addressFull = addressFull;
        }

        public Object getAddressCity() {
            return addressCity;
        }

        public void setAddressCity(Object addressCity) {
            this.addressCity = addressCity;
        }

        public String getAddressArea() {
            return addressArea;
        }

        public void setAddressArea(String addressArea) {
            this.addressArea = addressArea;
        }

        public String getComPhone() {
            return comPhone;
        }

        public void setComPhone(String comPhone) {
            this.comPhone = comPhone;
        }

        public String getComFax() {
            return comFax;
        }

        public void setComFax(String comFax) {
            this.comFax = comFax;
        }

        public String getComWebSite() {
            return comWebSite;
        }

        public void setComWebSite(String comWebSite) {
            this.comWebSite = comWebSite;
        }

        public int getBussType1() {
            return bussType1;
        }

        public int getBussType2() {
            return bussType2;
        }

        public List<BustypesBean> getBustypes() {
            return bustypes;
        }

        public Object getBrand() {
            return brand;
        }

        public void setBrand(Object brand) {
            this.brand = brand;
        }

        public Object getBussType() {
            return bussType;
        }

        public void setBussType(Object bussType) {
            this.bussType = bussType;
        }

        public String getContactor() {
            return contactor;
        }

        public void setContactor(String contactor) {
            this.contactor = contactor;
        }

        public String getContactorTitle() {
            return contactorTitle;
        }

        public void setContactorTitle(String contactorTitle) {
            this.contactorTitle = contactorTitle;
        }

        public String getContactorPhone() {
            return contactorPhone;
        }

        public void setContactorPhone(String contactorPhone) {
            this.contactorPhone = contactorPhone;
        }

        public String getContactorEmail() {
            return contactorEmail;
        }

        public void setContactorEmail(String contactorEmail) {
            this.contactorEmail = contactorEmail;
        }

        public String getComLicense() {
            return comLicense;
        }

        public void setComLicense(String comLicense) {
            this.comLicense = comLicense;
        }

        public Object getBankName() {
            return bankName;
        }

        public void setBankName(Object bankName) {
            this.bankName = bankName;
        }

        public Object getBankAccount() {
            return bankAccount;
        }

        public void setBankAccount(Object bankAccount) {
            this.bankAccount = bankAccount;
        }

        public Object getBankNumber() {
            return bankNumber;
        }

        public void setBankNumber(Object bankNumber) {
            this.bankNumber = bankNumber;
        }

        public Object getTaxpayerType() {
            return taxpayerType;
        }

        public void setTaxpayerType(Object taxpayerType) {
            this.taxpayerType = taxpayerType;
        }

        public Object getInvoiceType() {
            return invoiceType;
        }

        public void setInvoiceType(Object invoiceType) {
            this.invoiceType = invoiceType;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getPassword() {
            return password;
        }

        public void setPassword(String password) {
            this.password = password;
        }

        public Object getConfirmPwd() {
            return confirmPwd;
        }

        public void setConfirmPwd(Object confirmPwd) {
            this.confirmPwd = confirmPwd;
        }

        public Object getNewPwd() {
            return newPwd;
        }

        public void setNewPwd(Object newPwd) {
            this.newPwd = newPwd;
        }

        public Object getConfirmCode() {
            return confirmCode;
        }

        public void setConfirmCode(Object confirmCode) {
            this.confirmCode = confirmCode;
        }

        public String getLastUpdateTime() {
            return lastUpdateTime;
        }

        public void setLastUpdateTime(String lastUpdateTime) {
            this.lastUpdateTime = lastUpdateTime;
        }

        public int getIsDeleted() {
            return isDeleted;
        }

        public void setIsDeleted(int isDeleted) {
            this.isDeleted = isDeleted;
        }

        public Object getLicenseImg() {
            return licenseImg;
        }

        public void setLicenseImg(Object licenseImg) {
            this.licenseImg = licenseImg;
        }

        public Object getMimeType() {
            return mimeType;
        }

        public void setMimeType(Object mimeType) {
            this.mimeType = mimeType;
        }

        public Object getSourceType() {
            return sourceType;
        }

        public void setSourceType(Object sourceType) {
            this.sourceType = sourceType;
        }

        public int getPointCurrent() {
            return pointCurrent;
        }

        public void setPointCurrent(int pointCurrent) {
            this.pointCurrent = pointCurrent;
        }

        public long getPointHistoryTotal() {
            return pointHistoryTotal;
        }

        public void setPointHistoryTotal(long pointHistoryTotal) {
            this.pointHistoryTotal = pointHistoryTotal;
        }

        /**
         * Serializable, which the profile needs because the bustypes list is written along with
         * it; name has a getter but no setter.
         */
        public static class BustypesBean implements Serializable {
            private String name;

            public String getName() {
                return name;
            }
        }
    }
}
