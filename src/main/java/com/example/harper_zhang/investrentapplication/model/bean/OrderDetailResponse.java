/*
 * Holds the answer to an order-detail request as a tree of plain mutable objects. The top-level
 * envelope carries two int status codes, an error message and one DataBean, and DataBean owns a
 * single order record, a single owner record and several lists of per-order records. Every getter
 * returns exactly the field it names and every setter overwrites it with no check, so nothing is
 * validated, defaulted or derived here. Fields start at Java defaults (null for references and
 * lists, 0 for int and long) until a setter runs. Callers walk the tree top-down, for example
 * getData().getOrder().getOrderSN(), and must guard each step against null.
 */
package com.example.harper_zhang.investrentapplication.model.bean;

import java.util.List;

/**
 * None of the classes here declares a constructor, so Java supplies a public no-argument one and
 * every value has to arrive through the setters. None overrides equals or hashCode either, so two
 * instances with identical contents still compare unequal, and List.contains or indexOf on these
 * beans matches only the same instance.
 */
public class OrderDetailResponse {
    /**
     * code and subCode are independent ints. Nothing in this class derives one from the other or
     * from errMsg, so any rule about which combination means success lives outside these types. An
     * instance whose setter was never called reports 0 for both.
     */
    private int code;
    private int subCode;
    /**
     * Stays null until setData runs, so getData() can return null and any chained call such as
     * getData().getOrder() throws NullPointerException in that case.
     */
    private DataBean data;
    /**
     * Null until set. An empty string and null are different values here, and no getter turns one
     * into the other.
     */
    private String errMsg;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public int getSubCode() {
        return subCode;
    }

    public void setSubCode(int subCode) {
        this.subCode = subCode;
    }

    /**
     * Returns the stored DataBean itself, so changes made through the returned object are seen by
     * every later getData() call on this response.
     */
    public DataBean getData() {
        return data;
    }

    /**
     * Replaces the whole subtree at once. The previous DataBean is no longer reachable from this
     * response, but anything else still holding it keeps its own reference.
     */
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
     * A static nested class, so it can be created without an enclosing response, for example new
     * OrderDetailResponse.DataBean(), and later attached with setData. Its fields are two single
     * records plus eight lists, and every one of them is null until its setter runs.
     */
    public static class DataBean {
        private OrderBean order;
        private OrderOwnerBean orderOwner;
        /**
         * Every list field keeps whatever List object the setter was given. An empty list and null
         * are both possible and mean different things to a caller that checks size() without a
         * null test.
         */
        private List<OrderDetailsBean> orderDetails;
        private List<OrderFlowinfosBean> orderFlowinfos;//订单流程说明
        private List<OrderpayinfosBean> orderpayinfos;
        /**
         * Declared with a wildcard element type, so elements can only be read as Object. Nothing
         * but null can be added through this reference, which means callers can't fill it in place
         * and must build a list elsewhere and pass it to the setter.
         */
        private List<?> orderfreerents;
        private List<OrderPrePayInfosBean> orderPrePayInfos;
        private List<OrderTargetsBean> orderTargets;
        private List<BussTypesBean> bussTypes;
        /**
         * The element type is the RecordsBean class nested in MemBrandResponse.DataBean, which
         * resolves without an import because it sits in the same package. Changing that class
         * changes what this list can hold.
         */
        private List<MemBrandResponse.DataBean.RecordsBean> orderBrands;

        /**
         * Returns the live list rather than a copy, so adding or removing through the result
         * alters the data held here.
         */
        public List<MemBrandResponse.DataBean.RecordsBean> getOrderBrands() {
            return orderBrands;
        }

        /**
         * Keeps a reference to the caller's list. Later changes the caller makes to that list show
         * up through getOrderBrands, and the reverse holds too.
         */
        public void setOrderBrands(List<MemBrandResponse.DataBean.RecordsBean> orderBrands) {
            this.orderBrands = orderBrands;
        }

        public OrderBean getOrder() {
            return order;
        }

        public void setOrder(OrderBean order) {
            this.order = order;
        }

        public OrderOwnerBean getOrderOwner() {
            return orderOwner;
        }

        public void setOrderOwner(OrderOwnerBean orderOwner) {
            this.orderOwner = orderOwner;
        }

        public List<OrderDetailsBean> getOrderDetails() {
            return orderDetails;
        }

        public void setOrderDetails(List<OrderDetailsBean> orderDetails) {
            this.orderDetails = orderDetails;
        }

        public List<OrderFlowinfosBean> getOrderFlowinfos() {
            return orderFlowinfos;
        }

        public void setOrderFlowinfos(List<OrderFlowinfosBean> orderFlowinfos) {
            this.orderFlowinfos = orderFlowinfos;
        }

        public List<OrderpayinfosBean> getOrderpayinfos() {
            return orderpayinfos;
        }

        public void setOrderpayinfos(List<OrderpayinfosBean> orderpayinfos) {
            this.orderpayinfos = orderpayinfos;
        }

        /**
         * Callers get List<?> back and must cast each element. The runtime type of each element
         * depends entirely on whatever was passed to setOrderfreerents.
         */
        public List<?> getOrderfreerents() {
            return orderfreerents;
        }

        /**
         * Accepts a List of any element type, for example List<String> or List<Integer>, because
         * List<?> is the supertype of both.
         */
        public void setOrderfreerents(List<?> orderfreerents) {
            this.orderfreerents = orderfreerents;
        }

        public List<OrderPrePayInfosBean> getOrderPrePayInfos() {
            return orderPrePayInfos;
        }

        public void setOrderPrePayInfos(List<OrderPrePayInfosBean> orderPrePayInfos) {
            this.orderPrePayInfos = orderPrePayInfos;
        }

        public List<OrderTargetsBean> getOrderTargets() {
            return orderTargets;
        }

        public void setOrderTargets(List<OrderTargetsBean> orderTargets) {
            this.orderTargets = orderTargets;
        }

        public List<BussTypesBean> getBussTypes() {
            return bussTypes;
        }

        public void setBussTypes(List<BussTypesBean> bussTypes) {
            this.bussTypes = bussTypes;
        }

        /**
         * A single order record. Most fields are int or String, but several are typed Object, and
         * those hold whatever value the setter received. A caller has to test such a value with
         * instanceof before casting, or risk ClassCastException.
         */
        public static class OrderBean {
            private String id;
            private String startTime;
            private String endTime;
            private int rentCount;
            private int coWorkWay;
            private int billWay;
            /**
             * Kept as an int, so it holds whole numbers only, and an unset value reads as 0
             * exactly like a real zero.
             */
            private int prePayAmount;
            private int isdeleted;
            /**
             * Typed Object, so this class puts no limit on its runtime type. Reading it as a
             * number means checking whether it is a Number and then calling a conversion such as
             * doubleValue().
             */
            private Object penaltyPriceSetting;
            private Object penaltyPricePeriod;
            private String createTime;
            private int setArea;
            /**
             * An int here and also an int in OrderFlowinfosBean, so the two can be compared with
             * ==. No code in these classes keeps them in step.
             */
            private int orderFlowState;
            private String memberID;
            private String orderSN;
            private int orderState;
            /**
             * Typed Object here but String in OrderDetailsBean. Comparing the two with equals
             * matches only when the object stored here is itself a String with the same
             * characters, for example "A1".equals(value).
             */
            private Object shopID;
            /**
             * Typed Object here, while the fields of the same name in OrderOwnerBean and
             * OrderTargetsBean are int. Suppose an owner value of 5 is compared with this field
             * through Integer.valueOf(5).equals(getBussType1()). That is true only when this field
             * holds an Integer 5; a Long 5 or a String "5" gives false.
             */
            private Object bussType1;
            private Object bussType2;
            private Object bussType3;
            private Object rentPriceDetai;
            /**
             * contractID and contractSN are separate Strings, and contractState is a separate int.
             * Nothing here requires one to be set whenever another is.
             */
            private String contractID;
            private Object penaltyState;
            private Object penaltyPeriod;
            private int contractState;
            private String contractSN;
            private Object penaltyRate;
            private Object rentPrice;
            private Object penaltyPrice;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getStartTime() {
                return startTime;
            }

            public void setStartTime(String startTime) {
                this.startTime = startTime;
            }

            public String getEndTime() {
                return endTime;
            }

            public void setEndTime(String endTime) {
                this.endTime = endTime;
            }

            public int getRentCount() {
                return rentCount;
            }

            public void setRentCount(int rentCount) {
                this.rentCount = rentCount;
            }

            public int getCoWorkWay() {
                return coWorkWay;
            }

            public void setCoWorkWay(int coWorkWay) {
                this.coWorkWay = coWorkWay;
            }

            public int getBillWay() {
                return billWay;
            }

            public void setBillWay(int billWay) {
                this.billWay = billWay;
            }

            public int getPrePayAmount() {
                return prePayAmount;
            }

            public void setPrePayAmount(int prePayAmount) {
                this.prePayAmount = prePayAmount;
            }

            public int getIsdeleted() {
                return isdeleted;
            }

            public void setIsdeleted(int isdeleted) {
                this.isdeleted = isdeleted;
            }

            public Object getPenaltyPriceSetting() {
                return penaltyPriceSetting;
            }

            public void setPenaltyPriceSetting(Object penaltyPriceSetting) {
                this.penaltyPriceSetting = penaltyPriceSetting;
            }

            public Object getPenaltyPricePeriod() {
                return penaltyPricePeriod;
            }

            public void setPenaltyPricePeriod(Object penaltyPricePeriod) {
                this.penaltyPricePeriod = penaltyPricePeriod;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public int getSetArea() {
                return setArea;
            }

            public void setSetArea(int setArea) {
                this.setArea = setArea;
            }

            public int getOrderFlowState() {
                return orderFlowState;
            }

            public void setOrderFlowState(int orderFlowState) {
                this.orderFlowState = orderFlowState;
            }

            public String getMemberID() {
                return memberID;
            }

            public void setMemberID(String memberID) {
                this.memberID = memberID;
            }

            public String getOrderSN() {
                return orderSN;
            }

            public void setOrderSN(String orderSN) {
                this.orderSN = orderSN;
            }

            public int getOrderState() {
                return orderState;
            }

            public void setOrderState(int orderState) {
                this.orderState = orderState;
            }

            public Object getShopID() {
                return shopID;
            }

            public void setShopID(Object shopID) {
                this.shopID = shopID;
            }

            /**
             * Returns Object, so call sites must check its type before casting, as with every
             * Object-typed getter in this class.
             */
            public Object getBussType1() {
                return bussType1;
            }

            public void setBussType1(Object bussType1) {
                this.bussType1 = bussType1;
            }

            public Object getBussType2() {
                return bussType2;
            }

            public void setBussType2(Object bussType2) {
                this.bussType2 = bussType2;
            }

            public Object getBussType3() {
                return bussType3;
            }

            public void setBussType3(Object bussType3) {
                this.bussType3 = bussType3;
            }

            public Object getRentPriceDetai() {
                return rentPriceDetai;
            }

            public void setRentPriceDetai(Object rentPriceDetai) {
                this.rentPriceDetai = rentPriceDetai;
            }

            public String getContractID() {
                return contractID;
            }

            public void setContractID(String contractID) {
                this.contractID = contractID;
            }

            public Object getPenaltyState() {
                return penaltyState;
            }

            public void setPenaltyState(Object penaltyState) {
                this.penaltyState = penaltyState;
            }

            public Object getPenaltyPeriod() {
                return penaltyPeriod;
            }

            public void setPenaltyPeriod(Object penaltyPeriod) {
                this.penaltyPeriod = penaltyPeriod;
            }

            public int getContractState() {
                return contractState;
            }

            public void setContractState(int contractState) {
                this.contractState = contractState;
            }

            public String getContractSN() {
                return contractSN;
            }

            public void setContractSN(String contractSN) {
                this.contractSN = contractSN;
            }

            public Object getPenaltyRate() {
                return penaltyRate;
            }

            public void setPenaltyRate(Object penaltyRate) {
                this.penaltyRate = penaltyRate;
            }

            public Object getRentPrice() {
                return rentPrice;
            }

            public void setRentPrice(Object rentPrice) {
                this.rentPrice = rentPrice;
            }

            public Object getPenaltyPrice() {
                return penaltyPrice;
            }

            public void setPenaltyPrice(Object penaltyPrice) {
                this.penaltyPrice = penaltyPrice;
            }
        }

        /**
         * The owner record attached to the order. It mixes String, int, long and Object fields,
         * and none is checked, trimmed or formatted on the way in or out.
         */
        public static class OrderOwnerBean {
            private String id;
            private int serialNo;
            private int memberLevel;
            private int memberType;
            private String memberName;
            private String nickName;
            private String comName;
            private String comLegalPerson;
            private String taxCode;
            private String addressFull;
            private Object addressCity;
            private Object addressArea;
            private String comPhone;
            private String comFax;
            private String comWebSite;
            /**
             * Plain ints, so 0 is both the default and a value a caller may set. A reader can't
             * tell an unset field from an explicit 0.
             */
            private int bussType1;
            private int bussType2;
            private int bussType3;
            /**
             * Typed Object, separate from the three int bussType fields. No code here fills it
             * from them or them from it.
             */
            private Object bustypes;
            private String contactor;
            private String contactorTitle;
            private String contactorPhone;
            private String contactorEmail;
            private String comLicense;
            private Object bankName;
            private Object bankAccount;
            private Object bankNumber;
            private Object taxpayerType;
            private Object invoiceType;
            private String createTime;
            private String lastLogin;
            private String password;
            private Object confirmPwd;
            private Object newPwd;
            private Object confirmCode;
            private String lastUpdateTime;
            private int isDeleted;
            private Object licenseImg;
            private Object mimeType;
            private Object sourceType;
            /**
             * pointCurrent is an int but pointHistoryTotal is a long. Only the latter can hold
             * values above 2147483647, such as 3000000000.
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

            public Object getAddressArea() {
                return addressArea;
            }

            public void setAddressArea(Object addressArea) {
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

            public Object getBustypes() {
                return bustypes;
            }

            public void setBustypes(Object bustypes) {
                this.bustypes = bustypes;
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

            public String getLastLogin() {
                return lastLogin;
            }

            public void setLastLogin(String lastLogin) {
                this.lastLogin = lastLogin;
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

            /**
             * Returns a long. Narrowing it to int with a cast keeps only the low 32 bits, so
             * 3000000000 becomes -1294967296. Callers that need an int must range-check first.
             */
            public long getPointHistoryTotal() {
                return pointHistoryTotal;
            }

            public void setPointHistoryTotal(long pointHistoryTotal) {
                this.pointHistoryTotal = pointHistoryTotal;
            }
        }

        /**
         * One entry of the orderDetails list, holding an id, the String orderID and a String
         * shopID. No code here ties orderID to OrderBean.id, so entries for other orders are not
         * rejected.
         */
        public static class OrderDetailsBean {
            private String id;
            private String orderID;
            private String shopID;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getShopID() {
                return shopID;
            }

            public void setShopID(String shopID) {
                this.shopID = shopID;
            }

            public String getOrderID() {
                return orderID;
            }

            public void setOrderID(String orderID) {
                this.orderID = orderID;
            }
        }

        /**
         * One entry of the orderFlowinfos list. Entries keep whatever order the list had when it
         * was set, because no sorting by createTime or orderFlowState happens here.
         */
        public static class OrderFlowinfosBean {
            private String id;
            private String orderID;
            private int orderFlowState;
            /**
             * orderFlowState and orderFlowResult are both ints that default to 0. Their allowed
             * values are not limited by this class.
             */
            private int orderFlowResult;
            private String orderMsg;
            private String creator;
            /**
             * Kept as a String, so nothing parses it. Sorting by compareTo is character by
             * character, which puts "10" before "9" unless both strings have the same width.
             */
            private String createTime;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public int getOrderFlowState() {
                return orderFlowState;
            }

            public void setOrderFlowState(int orderFlowState) {
                this.orderFlowState = orderFlowState;
            }

            public String getOrderID() {
                return orderID;
            }

            public void setOrderID(String orderID) {
                this.orderID = orderID;
            }

            public int getOrderFlowResult() {
                return orderFlowResult;
            }

            public void setOrderFlowResult(int orderFlowResult) {
                this.orderFlowResult = orderFlowResult;
            }

            public String getCreator() {
                return creator;
            }

            public void setCreator(String creator) {
                this.creator = creator;
            }

            public String getOrderMsg() {
                return orderMsg;
            }

            public void setOrderMsg(String orderMsg) {
                this.orderMsg = orderMsg;
            }
        }

        /**
         * One entry of the orderPrePayInfos list. The payment side is typed (String payTime, int
         * payAmount, int payWay), while refundTime and refundAmount are Object.
         */
        public static class OrderPrePayInfosBean {
            private String id;
            private String orderID;
            private String prePayType;
            private String payTime;
            /**
             * An int, whereas refundAmount is Object. Subtracting one from the other needs an
             * explicit conversion, for example payAmount - ((Number) refundAmount).intValue(),
             * which throws when refundAmount is null or not a Number.
             */
            private int payAmount;
            private int payWay;
            /**
             * refundTime is Object, but payTime is a String. Code that handles both must treat
             * them as different types.
             */
            private Object refundTime;
            private Object refundAmount;
            /**
             * refundWay is an int, so it reads as 0 even when refundTime and refundAmount are
             * null. A 0 here alone doesn't show whether a refund entry was filled in.
             */
            private int refundWay;
            private String note;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getOrderID() {
                return orderID;
            }

            public void setOrderID(String orderID) {
                this.orderID = orderID;
            }

            public String getPrePayType() {
                return prePayType;
            }

            public void setPrePayType(String prePayType) {
                this.prePayType = prePayType;
            }

            public String getPayTime() {
                return payTime;
            }

            public void setPayTime(String payTime) {
                this.payTime = payTime;
            }

            public int getPayAmount() {
                return payAmount;
            }

            public void setPayAmount(int payAmount) {
                this.payAmount = payAmount;
            }

            public int getPayWay() {
                return payWay;
            }

            public void setPayWay(int payWay) {
                this.payWay = payWay;
            }

            public Object getRefundTime() {
                return refundTime;
            }

            public void setRefundTime(Object refundTime) {
                this.refundTime = refundTime;
            }

            public Object getRefundAmount() {
                return refundAmount;
            }

            public void setRefundAmount(Object refundAmount) {
                this.refundAmount = refundAmount;
            }

            public int getRefundWay() {
                return refundWay;
            }

            public void setRefundWay(int refundWay) {
                this.refundWay = refundWay;
            }

            public String getNote() {
                return note;
            }

            public void setNote(String note) {
                this.note = note;
            }
        }

        /**
         * One entry of the orderpayinfos list. Its fields are kept under their own names and
         * mostly as ints; only id, orderAccountNote, settingTime, orderID and feeType are Strings.
         */
        public static class OrderpayinfosBean {
            private String id;
            private int chuzhangleixing;
            private int jiesuanzhouqi;
            private String orderAccountNote;
            private String settingTime;
            private String orderID;
            private int orderRentArea;
            /**
             * orderSubTotal is stored as given. It is not computed from orderRentArea,
             * orderRentPrice or orderTaxRate, so a caller can't assume any arithmetic relation
             * between them.
             */
            private int orderSubTotal;
            private int accountType;
            private int orderRentPrice;
            private int accountDate;
            private int accNotiDate;
            private int accountWay;
            /**
             * A String, unlike the int accountType and accountWay next to it. Its values are not
             * limited by this class.
             */
            private String feeType;
            private int accountMonth;
            private int accNotiMonth;
            /**
             * An int, so it holds whole numbers only; 6 can be stored but 6.5 cannot, and any
             * value with a fraction must be rounded by whoever calls the setter.
             */
            private int orderTaxRate;
            private int orderTaxWay;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public int getChuzhangleixing() {
                return chuzhangleixing;
            }

            public void setChuzhangleixing(int chuzhangleixing) {
                this.chuzhangleixing = chuzhangleixing;
            }

            public int getJiesuanzhouqi() {
                return jiesuanzhouqi;
            }

            public void setJiesuanzhouqi(int jiesuanzhouqi) {
                this.jiesuanzhouqi = jiesuanzhouqi;
            }

            public String getOrderAccountNote() {
                return orderAccountNote;
            }

            public void setOrderAccountNote(String orderAccountNote) {
                this.orderAccountNote = orderAccountNote;
            }

            public String getSettingTime() {
                return settingTime;
            }

            public void setSettingTime(String settingTime) {
                this.settingTime = settingTime;
            }

            public String getOrderID() {
                return orderID;
            }

            public void setOrderID(String orderID) {
                this.orderID = orderID;
            }

            public int getOrderRentArea() {
                return orderRentArea;
            }

            public void setOrderRentArea(int orderRentArea) {
                this.orderRentArea = orderRentArea;
            }

            public int getOrderSubTotal() {
                return orderSubTotal;
            }

            public void setOrderSubTotal(int orderSubTotal) {
                this.orderSubTotal = orderSubTotal;
            }

            public int getAccountType() {
                return accountType;
            }

            public void setAccountType(int accountType) {
                this.accountType = accountType;
            }

            public int getOrderRentPrice() {
                return orderRentPrice;
            }

            public void setOrderRentPrice(int orderRentPrice) {
                this.orderRentPrice = orderRentPrice;
            }

            public int getAccountDate() {
                return accountDate;
            }

            public void setAccountDate(int accountDate) {
                this.accountDate = accountDate;
            }

            public int getAccNotiDate() {
                return accNotiDate;
            }

            public void setAccNotiDate(int accNotiDate) {
                this.accNotiDate = accNotiDate;
            }

            public int getAccountWay() {
                return accountWay;
            }

            public void setAccountWay(int accountWay) {
                this.accountWay = accountWay;
            }

            public String getFeeType() {
                return feeType;
            }

            public void setFeeType(String feeType) {
                this.feeType = feeType;
            }

            public int getAccountMonth() {
                return accountMonth;
            }

            public void setAccountMonth(int accountMonth) {
                this.accountMonth = accountMonth;
            }

            public int getAccNotiMonth() {
                return accNotiMonth;
            }

            public void setAccNotiMonth(int accNotiMonth) {
                this.accNotiMonth = accNotiMonth;
            }

            public int getOrderTaxRate() {
                return orderTaxRate;
            }

            public void setOrderTaxRate(int orderTaxRate) {
                this.orderTaxRate = orderTaxRate;
            }

            public int getOrderTaxWay() {
                return orderTaxWay;
            }

            public void setOrderTaxWay(int orderTaxWay) {
                this.orderTaxWay = orderTaxWay;
            }
        }

        /**
         * One entry of the orderTargets list. It carries several int area and price fields and two
         * String fields named building and area, and none is derived from another here.
         */
        public static class OrderTargetsBean {
            private String id;
            private String shopName;
            private String internalName;
            private int orderIndex;
            private String building;
            /**
             * buildArea, inArea, comArea, rentArea and outArea are independent ints. No code here
             * checks that they add up, or computes comPercent from them.
             */
            private int buildArea;
            private int inArea;
            private int comArea;
            private int comPercent;
            private int rentArea;
            private int unitPrice;
            private int rentPriceMonth;
            /**
             * Stored, not derived. A caller that recomputes a total in int arithmetic can
             * overflow: 50000000 * 60 is 3000000000, which exceeds 2147483647 and wraps negative
             * unless the arithmetic is done in long.
             */
            private int rentPriceTotal;
            private int bussType1;
            private int bussType2;
            private int propFee;
            private int propFeeMonth;
            private int outArea;
            private String deliveryCondition;
            private int rentPeriod;
            /**
             * rentPeriod, rentPeriodMin and rentPeriodMax are set separately. Nothing enforces min
             * <= rentPeriod <= max, so a min of 12 and a max of 6 can be stored.
             */
            private int rentPeriodMin;
            private int rentPeriodMax;
            /**
             * A String, unlike the int area fields above. It can't be used in arithmetic with them
             * without parsing, and parsing is not done here.
             */
            private String area;
            private int projSetting;
            private int onRentting;
            private int rentState;
            private int showState;
            private String lastUpdateTime;
            private int isDeleted;
            private String bundleto;
            private int verifyState;
            /**
             * Typed Object with no limit on its runtime type. Callers must check it with
             * instanceof before use.
             */
            private Object flag;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getShopName() {
                return shopName;
            }

            public void setShopName(String shopName) {
                this.shopName = shopName;
            }

            public String getInternalName() {
                return internalName;
            }

            public void setInternalName(String internalName) {
                this.internalName = internalName;
            }

            public int getOrderIndex() {
                return orderIndex;
            }

            public void setOrderIndex(int orderIndex) {
                this.orderIndex = orderIndex;
            }

            public String getBuilding() {
                return building;
            }

            public void setBuilding(String building) {
                this.building = building;
            }

            public int getBuildArea() {
                return buildArea;
            }

            public void setBuildArea(int buildArea) {
                this.buildArea = buildArea;
            }

            public int getInArea() {
                return inArea;
            }

            public void setInArea(int inArea) {
                this.inArea = inArea;
            }

            public int getComArea() {
                return comArea;
            }

            public void setComArea(int comArea) {
                this.comArea = comArea;
            }

            public int getComPercent() {
                return comPercent;
            }

            public void setComPercent(int comPercent) {
                this.comPercent = comPercent;
            }

            public int getRentArea() {
                return rentArea;
            }

            public void setRentArea(int rentArea) {
                this.rentArea = rentArea;
            }

            public int getUnitPrice() {
                return unitPrice;
            }

            public void setUnitPrice(int unitPrice) {
                this.unitPrice = unitPrice;
            }

            public int getRentPriceMonth() {
                return rentPriceMonth;
            }

            public void setRentPriceMonth(int rentPriceMonth) {
                this.rentPriceMonth = rentPriceMonth;
            }

            public int getRentPriceTotal() {
                return rentPriceTotal;
            }

            public void setRentPriceTotal(int rentPriceTotal) {
                this.rentPriceTotal = rentPriceTotal;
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

            public int getPropFee() {
                return propFee;
            }

            public void setPropFee(int propFee) {
                this.propFee = propFee;
            }

            public int getPropFeeMonth() {
                return propFeeMonth;
            }

            public void setPropFeeMonth(int propFeeMonth) {
                this.propFeeMonth = propFeeMonth;
            }

            public int getOutArea() {
                return outArea;
            }

            public void setOutArea(int outArea) {
                this.outArea = outArea;
            }

            public String getDeliveryCondition() {
                return deliveryCondition;
            }

            public void setDeliveryCondition(String deliveryCondition) {
                this.deliveryCondition = deliveryCondition;
            }

            public int getRentPeriod() {
                return rentPeriod;
            }

            public void setRentPeriod(int rentPeriod) {
                this.rentPeriod = rentPeriod;
            }

            public int getRentPeriodMin() {
                return rentPeriodMin;
            }

            public void setRentPeriodMin(int rentPeriodMin) {
                this.rentPeriodMin = rentPeriodMin;
            }

            public int getRentPeriodMax() {
                return rentPeriodMax;
            }

            public void setRentPeriodMax(int rentPeriodMax) {
                this.rentPeriodMax = rentPeriodMax;
            }

            public String getArea() {
                return area;
            }

            public void setArea(String area) {
                this.area = area;
            }

            public int getProjSetting() {
                return projSetting;
            }

            public void setProjSetting(int projSetting) {
                this.projSetting = projSetting;
            }

            public int getOnRentting() {
                return onRentting;
            }

            public void setOnRentting(int onRentting) {
                this.onRentting = onRentting;
            }

            public int getRentState() {
                return rentState;
            }

            public void setRentState(int rentState) {
                this.rentState = rentState;
            }

            public int getShowState() {
                return showState;
            }

            public void setShowState(int showState) {
                this.showState = showState;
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

            public String getBundleto() {
                return bundleto;
            }

            public void setBundleto(String bundleto) {
                this.bundleto = bundleto;
            }

            public int getVerifyState() {
                return verifyState;
            }

            public void setVerifyState(int verifyState) {
                this.verifyState = verifyState;
            }

            public Object getFlag() {
                return flag;
            }

            public void setFlag(Object flag) {
                this.flag = flag;
            }
        }

        /**
         * One entry of the bussTypes list, holding an int sn, String code and name, String meta4,
         * an int level and an int fatherSN.
         */
        public static class BussTypesBean {
            private int sn;
            /**
             * A String, while the envelope's code is an int. The two are separate fields on
             * separate classes and can't be compared with == or a single equals call.
             */
            private String code;
            private String name;
            private String meta4;
            private int level;
            /**
             * An int, like sn, so entries can only be paired by comparing these numbers with ==.
             * There is no object reference between entries, and nothing here checks that a
             * matching sn exists in the list.
             */
            private int fatherSN;

            public int getSn() {
                return sn;
            }

            public void setSn(int sn) {
                this.sn = sn;
            }

            public String getCode() {
                return code;
            }

            public void setCode(String code) {
                this.code = code;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getMeta4() {
                return meta4;
            }

            public void setMeta4(String meta4) {
                this.meta4 = meta4;
            }

            public int getLevel() {
                return level;
            }

            public void setLevel(int level) {
                this.level = level;
            }

            public int getFatherSN() {
                return fatherSN;
            }

            public void setFatherSN(int fatherSN) {
                this.fatherSN = fatherSN;
            }
        }
    }
}
