/*
 * Holds a response envelope made of a top-level code, a sub-code, an error message and one nested
 * bill record. Each part is reached through a plain getter and setter pair. Nothing here
 * validates, converts or links the values, so whatever fills the object decides which ones are
 * set, and unset fields stay null. The nested record mixes fields of fixed types with fields
 * declared Object, whose concrete type callers must check before use.
 */
package com.example.harper_zhang.investrentapplication.model.bean;

public class Pay5BillResponse {

    /**
     * Boxed Integer rather than int, so an absent value stays null. Comparing it with == against
     * an int literal, or assigning it to an int, unboxes it and throws NullPointerException when
     * it is null.
     */
    private Integer code;
    private Integer subCode;
    /**
     * A single nested bill record, not a list. It is null when nothing has set it, so check it
     * before reading any bill field.
     */
    private DataBean data;
    /**
     * Kept independently of code and subCode; the class does not tie a message to any particular
     * code value, and both may be set at once.
     */
    private String errMsg;

    public Integer getCode() {
        return code;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public Integer getSubCode() {
        return subCode;
    }

    public void setSubCode(Integer subCode) {
        this.subCode = subCode;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public void setErrMsg(String errMsg) {
        this.errMsg = errMsg;
    }

    /**
     * Static nested class, so it can be created without an outer Pay5BillResponse instance. The
     * String and Integer fields carry fixed types, while the Object fields accept any value and
     * need an instanceof check or a cast before arithmetic or formatting.
     */
    public static class DataBean {

        private String id;
        private String memberID;
        private String contractID;
        /**
         * billTime, createTime and lastUpdateTime are kept as raw strings with no parsing or
         * format check, so any date comparison has to parse them first.
         */
        private String billTime;
        private Integer billIndex;
        /**
         * The planned amount is a whole-number Integer, whereas amountReal and lateFee are Object.
         * Subtracting one from the other means converting the Object value first, for example by
         * checking that it is a Number and calling intValue or doubleValue on it.
         */
        private Integer amountPlan;
        private Object amountReal;
        private Object lateFee;
        private Object leftFreepoint;
        private Object costFreepoint;
        private String billDetail;
        private Object note;
        private Object billType;
        private Object billState;
        /**
         * successTime and failTime are Object, unlike the String creation and update times, so
         * code that handles every time field alike must cope with both types.
         */
        private Object successTime;
        private Object failTime;
        private Object operatorID;
        private String createTime;
        private String lastUpdateTime;
        /**
         * A numeric flag stored as a boxed Integer; no mapping to a boolean happens here, and null
         * is possible alongside any number.
         */
        private Integer isDeleted;
        /**
         * The three offlinePay fields and the three onlineNspay fields are set independently;
         * nothing here requires one group to be empty when the other is filled.
         */
        private Object offlinePayAmount;
        private Object offlinePay6Post;
        private Object offlinePayNote;
        private Object onlineNspaySN;
        private Object onlineNspayWay;
        private Object onlineNspayAccount;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getMemberID() {
            return memberID;
        }

        public void setMemberID(String memberID) {
            this.memberID = memberID;
        }

        public String getContractID() {
            return contractID;
        }

        public void setContractID(String contractID) {
            this.contractID = contractID;
        }

        public String getBillTime() {
            return billTime;
        }

        public void setBillTime(String billTime) {
            this.billTime = billTime;
        }

        public Integer getBillIndex() {
            return billIndex;
        }

        public void setBillIndex(Integer billIndex) {
            this.billIndex = billIndex;
        }

        /**
         * Returns the boxed value unchanged. With amountPlan unset, int due = getAmountPlan()
         * throws NullPointerException, while Integer due = getAmountPlan() simply yields null.
         */
        public Integer getAmountPlan() {
            return amountPlan;
        }

        public void setAmountPlan(Integer amountPlan) {
            this.amountPlan = amountPlan;
        }

        public Object getAmountReal() {
            return amountReal;
        }

        public void setAmountReal(Object amountReal) {
            this.amountReal = amountReal;
        }

        public Object getLateFee() {
            return lateFee;
        }

        public void setLateFee(Object lateFee) {
            this.lateFee = lateFee;
        }

        public Object getLeftFreepoint() {
            return leftFreepoint;
        }

        public void setLeftFreepoint(Object leftFreepoint) {
            this.leftFreepoint = leftFreepoint;
        }

        public Object getCostFreepoint() {
            return costFreepoint;
        }

        public void setCostFreepoint(Object costFreepoint) {
            this.costFreepoint = costFreepoint;
        }

        public String getBillDetail() {
            return billDetail;
        }

        public void setBillDetail(String billDetail) {
            this.billDetail = billDetail;
        }

        public Object getNote() {
            return note;
        }

        public void setNote(Object note) {
            this.note = note;
        }

        public Object getBillType() {
            return billType;
        }

        public void setBillType(Object billType) {
            this.billType = billType;
        }

        public Object getBillState() {
            return billState;
        }

        public void setBillState(Object billState) {
            this.billState = billState;
        }

        public Object getSuccessTime() {
            return successTime;
        }

        public void setSuccessTime(Object successTime) {
            this.successTime = successTime;
        }

        public Object getFailTime() {
            return failTime;
        }

        public void setFailTime(Object failTime) {
            this.failTime = failTime;
        }

        public Object getOperatorID() {
            return operatorID;
        }

        public void setOperatorID(Object operatorID) {
            this.operatorID = operatorID;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getLastUpdateTime() {
            return lastUpdateTime;
        }

        public void setLastUpdateTime(String lastUpdateTime) {
            this.lastUpdateTime = lastUpdateTime;
        }

        public Integer getIsDeleted() {
            return isDeleted;
        }

        public void setIsDeleted(Integer isDeleted) {
            this.isDeleted = isDeleted;
        }

        public Object getOfflinePayAmount() {
            return offlinePayAmount;
        }

        public void setOfflinePayAmount(Object offlinePayAmount) {
            this.offlinePayAmount = offlinePayAmount;
        }

        public Object getOfflinePay6Post() {
            return offlinePay6Post;
        }

        public void setOfflinePay6Post(Object offlinePay6Post) {
            this.offlinePay6Post = offlinePay6Post;
        }

        public Object getOfflinePayNote() {
            return offlinePayNote;
        }

        public void setOfflinePayNote(Object offlinePayNote) {
            this.offlinePayNote = offlinePayNote;
        }

        public Object getOnlineNspaySN() {
            return onlineNspaySN;
        }

        public void setOnlineNspaySN(Object onlineNspaySN) {
            this.onlineNspaySN = onlineNspaySN;
        }

        public Object getOnlineNspayWay() {
            return onlineNspayWay;
        }

        public void setOnlineNspayWay(Object onlineNspayWay) {
            this.onlineNspayWay = onlineNspayWay;
        }

        public Object getOnlineNspayAccount() {
            return onlineNspayAccount;
        }

        public void setOnlineNspayAccount(Object onlineNspayAccount) {
            this.onlineNspayAccount = onlineNspayAccount;
        }
    }
}
