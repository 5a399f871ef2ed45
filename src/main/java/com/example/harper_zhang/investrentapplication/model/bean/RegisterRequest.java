/*
 * Collects registration details for a member account: company data, a contact person, credentials,
 * a confirm code, three business-type numbers, an address area and a list of brand ids. Three
 * constructors fill different subsets of these fields, and the setters let callers fill in the
 * rest afterwards. No field is checked or derived. password and confirmPwd are stored separately,
 * and nothing here compares them.
 */
package com.example.harper_zhang.investrentapplication.model.bean;

import java.util.List;

public class RegisterRequest {

    private String memberName;
    private String addressFull;
    private String taxCode;
    private String comLicense;
    private String comName;
    private String comPhone;
    private String comWebSite;
    private String contactor;
    private String contactorEmail;
    private String contactorPhone;
    private String password;
    private String confirmPwd;
    private String nickName;
    private String comLegalPerson;
    private String comFax;
    private String contactorTitle;
    private String confirmCode;

    /**
     * Primitive ints, so a constructor that does not take them leaves each one at 0 rather than
     * null, and that 0 cannot be told apart from an explicitly chosen 0.
     */
    private int bussType1;
    private int bussType2;
    private int bussType3;

    public List<Brand> getMemberBrands() {
        return memberBrands;
    }

    public void setMemberBrands(List<Brand> memberBrands) {
        this.memberBrands = memberBrands;
    }

    /**
     * Declared after its accessors, which does not change how it behaves. It stays null under the
     * two constructors that do not take a list, until setMemberBrands is called.
     */
    private List<Brand> memberBrands;

    public String getTaxCode() {
        return taxCode;
    }

    public void setTaxCode(String taxCode) {
        this.taxCode = taxCode;
    }

    public int getBussType1() {
        return bussType1;
    }

    public void setBussType1(int bussType1) {
        this.bussType1 = bussType1;
    }

    public int getBussType2() {
        return bussType2;
    }

    public void setBussType2(int bussType2) {
        this.bussType2 = bussType2;
    }

    public int getBussType3() {
        return bussType3;
    }

    public void setBussType3(int bussType3) {
        this.bussType3 = bussType3;
    }

    public String getAddressArea() {
        return addressArea;
    }

    public void setAddressArea(String addressArea) {
        this.addressArea = addressArea;
    }

    /**
     * Set only by the 22-argument constructor or by setAddressArea; the other two constructors
     * leave it null.
     */
    private String addressArea;


    /**
     * Fills the 17 string fields in parameter order. addressArea and memberBrands stay null, and
     * the three business types stay 0. Because every parameter is a String, swapping two
     * arguments, say contactorEmail and contactorPhone, still compiles and silently stores each
     * value in the other's field.
     */
    public RegisterRequest(String memberName, String addressFull, String taxCode, String comLicense, String comName, String comPhone, String comWebSite, String contactor, String contactorEmail, String contactorPhone, String password, String confirmPwd, String nickName, String comLegalPerson, String comFax, String contactorTitle, String confirmCode) {
        this.memberName = memberName;
        this.addressFull = addressFull;
        this.taxCode = taxCode;
        this.comLicense = comLicense;
        this.comName = comName;
        this.comPhone = comPhone;
        this.comWebSite = comWebSite;
        this.contactor = contactor;
        this.contactorEmail = contactorEmail;
        this.contactorPhone = contactorPhone;
        this.password = password;
        this.confirmPwd = confirmPwd;
        this.nickName = nickName;
        this.comLegalPerson = comLegalPerson;
        this.comFax = comFax;
        this.contactorTitle = contactorTitle;
        this.confirmCode = confirmCode;
    }
    /**
     * The only constructor that sets every field. addressArea comes second, right after memberName
     * and before addressFull, and the three ints and the brand list close the parameter list. The
     * list reference is stored as passed, so later changes the caller makes to that list show up
     * in this request.
     */
    public RegisterRequest(String memberName, String addressArea,String addressFull, String taxCode, String comLicense,
                           String comName, String comPhone, String comWebSite,
                           String contactor, String contactorEmail, String contactorPhone,
                           String password, String confirmPwd, String nickName, String comLegalPerson,
                           String comFax, String contactorTitle, String confirmCode,int bussType1,
                           int bussType2,int bussType3,List<RegisterRequest.Brand> memberBrands) {
        this.memberName = memberName;
        this.addressArea=addressArea;
        this.addressFull = addressFull;
        this.taxCode = taxCode;
        this.comLicense = comLicense;
        this.comName = comName;
        this.comPhone = comPhone;
        this.comWebSite = comWebSite;
        this.contactor = contactor;
        this.contactorEmail = contactorEmail;
        this.contactorPhone = contactorPhone;
        this.password = password;
        this.confirmPwd = confirmPwd;
        this.nickName = nickName;
        this.comLegalPerson = comLegalPerson;
        this.comFax = comFax;
        this.contactorTitle = contactorTitle;
        this.confirmCode = confirmCode;
        this.bussType1 = bussType1;
        this.bussType2 = bussType2;
        this.bussType3 = bussType3;
        this.memberBrands = memberBrands;
    }
    /**
     * Takes 15 strings: the same as the 17-string constructor but without taxCode and comLicense,
     * which therefore stay null along with addressArea and memberBrands. Both constructors take
     * only Strings, so Java picks between them by argument count alone: 15 arguments select this
     * one and 17 select the other. Adding or dropping one argument therefore changes which fields
     * get filled rather than failing to compile.
     */
    public RegisterRequest(String memberName, String addressFull,
                            String comName,
                           String comPhone, String comWebSite, String contactor, String contactorEmail, String contactorPhone, String password, String confirmPwd, String nickName, String comLegalPerson, String comFax, String contactorTitle, String confirmCode) {
        this.memberName = memberName;
        this.addressFull = addressFull;
        this.comName = comName;
        this.comPhone = comPhone;
        this.comWebSite = comWebSite;
        this.contactor = contactor;
        this.contactorEmail = contactorEmail;
        this.contactorPhone = contactorPhone;
        this.password = password;
        this.confirmPwd = confirmPwd;
        this.nickName = nickName;
        this.comLegalPerson = comLegalPerson;
        this.comFax = comFax;
        this.contactorTitle = contactorTitle;
        this.confirmCode = confirmCode;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getAddressFull() {
        return addressFull;
    }

    public void setAddressFull(String addressFull) {
        this.addressFull = addressFull;
    }

    public String getContactorTitle() {
        return contactorTitle;
    }

    public void setContactorTitle(String contactorTitle) {
        this.contactorTitle = contactorTitle;
    }

    public String getMemberName() {
        return memberName;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getConfirmCode() {
        return confirmCode;
    }

    public void setConfirmCode(String confirmCode) {
        this.confirmCode = confirmCode;
    }

    public String getComFax() {
        return comFax;
    }

    public void setComFax(String comFax) {
        this.comFax = comFax;
    }

    public String getComLegalPerson() {
        return comLegalPerson;
    }

    public void setComLegalPerson(String comLegalPerson) {
        this.comLegalPerson = comLegalPerson;
    }

    public String getComLicense() {
        return comLicense;
    }

    public void setComLicense(String comLicense) {
        this.comLicense = comLicense;
    }

    public String getComName() {
        return comName;
    }

    public void setComName(String comName) {
        this.comName = comName;
    }

    public String getComPhone() {
        return comPhone;
    }

    public void setComPhone(String comPhone) {
        this.comPhone = comPhone;
    }

    public String getComWebSite() {
        return comWebSite;
    }

    public void setComWebSite(String comWebSite) {
        this.comWebSite = comWebSite;
    }

    public String getConfirmPwd() {
        return confirmPwd;
    }

    public void setConfirmPwd(String confirmPwd) {
        this.confirmPwd = confirmPwd;
    }

    public String getContactor() {
        return contactor;
    }

    public void setContactor(String contactor) {
        this.contactor = contactor;
    }

    public String getContactorEmail() {
        return contactorEmail;
    }

    public void setContactorEmail(String contactorEmail) {
        this.contactorEmail = contactorEmail;
    }

    public String getContactorPhone() {
        return contactorPhone;
    }

    public void setContactorPhone(String contactorPhone) {
        this.contactorPhone = contactorPhone;
    }

    /**
     * One element of memberBrands, wrapping a single brand id. Its only constructor requires the
     * id, so a Brand cannot be built with no arguments.
     */
    public static class Brand{
        private String id;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public Brand(String id) {
            this.id = id;
        }
    }
}
