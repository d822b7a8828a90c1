/*
 * Holds one bidding order to be uploaded as a serializable object graph: top-level order fields
 * plus three nested lists of template, detail and contract beans, with templates and details each
 * carrying their own attribute lists. Every list starts null until a setter or one of the template
 * add methods creates it. The two update methods write one value into a top-level field and then
 * into each contract already in the list. Contracts must therefore be set before those calls,
 * because contracts added afterwards never receive the value.
 */
package com.norvotia.c.client.app.ui.projectcenter.bidding.bean;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Java serialization walks every field, so each nested bean type also implements Serializable. A
 * non-serializable element type or list implementation stored here would make serializing the
 * whole graph throw NotSerializableException.
 */
public class BiddingUploadBean implements Serializable {

    private String orderNo;
    private String orderSources;
    private String orderName;
    private String dealAddress;
    private String sendAddress;
    private String orderMemo;
    /**
     * tenderDays, finance, userId, orderType and the other int fields default to 0 when never set,
     * so an unset value cannot be told apart from a real 0.
     */
    private int tenderDays;
    private int finance;
    private String userName;
    private String ipAddress;
    private int userId;
    private String updateUser;
    private String deposit;
    private int orderType;
    private String sendAddressNo;
    private String dealAddressNo;
    private int userContactsId;
    private int orderStatus;
    /**
     * Boxed Integer, unlike the int fields, so null stays distinct from 0 and can mean the id was
     * never assigned.
     */
    private Integer orderMainId;
    private String sendAddressTmp;
    /**
     * Boxed Integer for the same reason as orderMainId: null here is not the same as 0.
     */
    private Integer enterpriseId;
    private String dealAddressTmp;
    private int isChosen;
    private String enterpriseName;
    private int commissionUser;
    private int chosenId;
    private String chosenPhone;
    /**
     * The three list fields stay null until a setter stores a list or an add method creates one.
     * Setters keep the caller's list reference rather than a copy, so later changes the caller
     * makes to that list show up here.
     */
    private List<OrdersTemplateDtoListBean> ordersTemplateDtoList;
    private List<OrdersDetailBean> ordersDetail;
    private List<OrdersContractsBean> ordersContracts;
    /**
     * The sqsImgUrl and bldz fields below are also written into every contract by updateSqs and
     * updateOperatingAdress. Their plain setters change only the top-level field.
     */
    private String authoreImgUrl;
    private String sqsImgUrl;
    private String bldz;

    public String getEnterpriseName() {
        return enterpriseName;
    }

    public void setEnterpriseName(String enterpriseName) {
        this.enterpriseName = enterpriseName;
    }

    public String getIpAddress() {
        return ipAddress;
    }

    public void setIpAddress(String ipAddress) {
        this.ipAddress = ipAddress;
    }

    public Integer getOrderMainId() {
        return orderMainId;
    }

    public void setOrderMainId(Integer orderMainId) {
        this.orderMainId = orderMainId;
    }

    public int getUserContactsId() {
        return userContactsId;
    }

    public void setUserContactsId(int userContactsId) {
        this.userContactsId = userContactsId;
    }

    public int getChosenId() {
        return chosenId;
    }

    public void setChosenId(int chosenId) {
        this.chosenId = chosenId;
    }

    public String getChosenPhone() {
        return chosenPhone;
    }

    public void setChosenPhone(String chosenPhone) {
        this.chosenPhone = chosenPhone;
    }

    public int getCommissionUser() {
        return commissionUser;
    }

    public void setCommissionUser(int commissionUser) {
        this.commissionUser = commissionUser;
    }

    public String getDealAddress() {
        return dealAddress;
    }

    public void setDealAddress(String dealAddress) {
        this.dealAddress = dealAddress;
    }

    public String getDealAddressNo() {
        return dealAddressNo;
    }

    public void setDealAddressNo(String dealAddressNo) {
        this.dealAddressNo = dealAddressNo;
    }

    public String getDealAddressTmp() {
        return dealAddressTmp;
    }

    public void setDealAddressTmp(String dealAddressTmp) {
        this.dealAddressTmp = dealAddressTmp;
    }

    public String getDeposit() {
        return deposit;
    }

    public void setDeposit(String deposit) {
        this.deposit = deposit;
    }

    public Integer getEnterpriseId() {
        return enterpriseId;
    }

    public void setEnterpriseId(Integer enterpriseId) {
        this.enterpriseId = enterpriseId;
    }

    public int getFinance() {
        return finance;
    }

    public void setFinance(int finance) {
        this.finance = finance;
    }

    public int getIsChosen() {
        return isChosen;
    }

    public void setIsChosen(int isChosen) {
        this.isChosen = isChosen;
    }

    public String getOrderMemo() {
        return orderMemo;
    }

    public void setOrderMemo(String orderMemo) {
        this.orderMemo = orderMemo;
    }

    public String getOrderName() {
        return orderName;
    }

    public void setOrderName(String orderName) {
        this.orderName = orderName;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getOrderSources() {
        return orderSources;
    }

    public void setOrderSources(String orderSources) {
        this.orderSources = orderSources;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }

    public int getOrderType() {
        return orderType;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    public String getSendAddress() {
        return sendAddress;
    }

    public void setSendAddress(String sendAddress) {
        this.sendAddress = sendAddress;
    }

    public String getSendAddressNo() {
        return sendAddressNo;
    }

    public void setSendAddressNo(String sendAddressNo) {
        this.sendAddressNo = sendAddressNo;
    }

    public String getSendAddressTmp() {
        return sendAddressTmp;
    }

    public void setSendAddressTmp(String sendAddressTmp) {
        this.sendAddressTmp = sendAddressTmp;
    }

    public int getTenderDays() {
        return tenderDays;
    }

    public void setTenderDays(int tenderDays) {
        this.tenderDays = tenderDays;
    }

    public String getUpdateUser() {
        return updateUser;
    }

    public void setUpdateUser(String updateUser) {
        this.updateUser = updateUser;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    /**
     * Returns the live list, not a copy, so changes the caller makes to it, and the per-contract
     * writes done by updateSqs and updateOperatingAdress, are visible through both references.
     */
    public List<OrdersContractsBean> getOrdersContracts() {
        return ordersContracts;
    }

    /**
     * Replaces the contract list. Values written earlier by updateSqs or updateOperatingAdress are
     * not reapplied to the new contracts, so call those methods again after this one.
     */
    public void setOrdersContracts(List<OrdersContractsBean> ordersContracts) {
        this.ordersContracts = ordersContracts;
    }

    public List<OrdersDetailBean> getOrdersDetail() {
        return ordersDetail;
    }

    public void setOrdersDetail(List<OrdersDetailBean> ordersDetail) {
        this.ordersDetail = ordersDetail;
    }

    public List<OrdersTemplateDtoListBean> getOrdersTemplateDtoList() {
        return ordersTemplateDtoList;
    }

    /**
     * Replaces the list reference. The add methods then append into this same object, so the list
     * passed here must accept additions.
     */
    public void setOrdersTemplateDtoList(List<OrdersTemplateDtoListBean> ordersTemplateDtoList) {
        this.ordersTemplateDtoList = ordersTemplateDtoList;
    }

    /**
     * Creates the list on first use and then appends every element of l in order. Duplicates and
     * null elements inside l are kept. A null l makes addAll throw NullPointerException, unlike
     * addOrdersTemplateDto, which ignores null. Example: the list is null and l has 2 beans,
     * giving 2; a second call with 3 beans gives 5.
     */
    public void addOrdersTemplateDtoList(List<OrdersTemplateDtoListBean> l){
        if (ordersTemplateDtoList == null){
            ordersTemplateDtoList = new ArrayList<>();
        }
        ordersTemplateDtoList.addAll(l);
    }

    /**
     * Adds a single template, ignoring null so that no null entry reaches the list. Nothing checks
     * for duplicates, so adding the same bean twice stores it twice.
     */
    public void addOrdersTemplateDto(OrdersTemplateDtoListBean l){
        if (l == null){
            return;
        }
        // Lazy creation means a template can be added before any setter has run, without a
        // separate initialisation step.
        if (ordersTemplateDtoList == null){
            ordersTemplateDtoList = new ArrayList<>();
        }

        ordersTemplateDtoList.add(l);
    }

    public String getAuthoreImgUrl() {
        return authoreImgUrl;
    }

    public void setAuthoreImgUrl(String authoreImgUrl) {
        this.authoreImgUrl = authoreImgUrl;
    }

    public String getSqsImgUrl() {
        return sqsImgUrl;
    }

    /**
     * This changes only the top-level field. Use updateSqs to also push the url into each
     * contract.
     */
    public void setSqsImgUrl(String sqsImgUrl) {
        this.sqsImgUrl = sqsImgUrl;
    }

    public String getBldz() {
        return bldz;
    }

    /**
     * This changes only the top-level field. Use updateOperatingAdress to also push the value into
     * each contract.
     */
    public void setBldz(String bldz) {
        this.bldz = bldz;
    }

    // Stores the image url and copies it to every contract as its certificate authorization.
    public void updateSqs(String url){
        // The field is set unconditionally, even when url is null or empty, whereas
        // updateOperatingAdress skips empty input.
        setSqsImgUrl(url);
        // With no contract list, only the top-level field changes. Otherwise each current contract
        // is overwritten. Example: with 3 contracts, all 3 get certificateAuthorization equal to
        // url.
        if (ordersContracts != null){
            for (int i = 0 ; i < ordersContracts.size() ; i++){
                ordersContracts.get(i).setCertificateAuthorization(url);
            }
        }
    }
    // Stores a non-empty address and copies it to every contract as its operating address.
    public void updateOperatingAdress(String adress){
        // TextUtils.isEmpty is true for both null and "", so either leaves bldz and every contract
        // unchanged. A value of only spaces is not empty and is applied.
        if (!TextUtils.isEmpty(adress)){
            setBldz(adress);
            // Same propagation as updateSqs: each contract present right now gets the value, and
            // contracts added afterwards do not.
            if (ordersContracts != null){
                for (int i = 0 ; i < ordersContracts.size() ; i++){
                    ordersContracts.get(i).setOperatingAddr(adress);
                }
            }
        }
    }

    /**
     * Describes one service template, given by name, number and product number, together with its
     * list of attribute values. The attribute list is null until set, and this class has no lazy
     * add helper.
     */
    public static class OrdersTemplateDtoListBean implements Serializable{

        private String serviceTemplateName;
        private String serviceTemplateNo;
        /**
         * Stores the caller's list reference as-is, without copying or creating it.
         */
        private List<SaveOrdersAttributeDtoListBean> saveOrdersAttributeDtoList;

        private String productNo;


        public String getProductNo() {
            return productNo;
        }

        public void setProductNo(String productNo) {
            this.productNo = productNo;
        }

        public String getServiceTemplateName() {
            return serviceTemplateName;
        }

        public void setServiceTemplateName(String serviceTemplateName) {
            this.serviceTemplateName = serviceTemplateName;
        }

        public List<SaveOrdersAttributeDtoListBean> getSaveOrdersAttributeDtoList() {
            return saveOrdersAttributeDtoList;
        }

        public void setSaveOrdersAttributeDtoList(List<SaveOrdersAttributeDtoListBean> saveOrdersAttributeDtoList) {
            this.saveOrdersAttributeDtoList = saveOrdersAttributeDtoList;
        }

        public String getServiceTemplateNo() {
            return serviceTemplateNo;
        }

        public void setServiceTemplateNo(String serviceTemplateNo) {
            this.serviceTemplateNo = serviceTemplateNo;
        }

        /**
         * One attribute entry of a template. Most values are Strings, while attributeSource and
         * sortNo are ints that default to 0 when unset.
         */
        public static class SaveOrdersAttributeDtoListBean implements Serializable {

            private String attributeName;
            private int attributeSource;
            private String attributeTypePage;
            private String attributePs;
            private String attributeValue;
            /**
             * An int field, so an entry without a set value reports 0. Nothing in this class
             * orders entries by it.
             */
            private int sortNo;
            private String attributeType;
            private String attributeNo;
            private String productNo;
            private String unit;

            public String getAttributeName() {
                return attributeName;
            }

            public void setAttributeName(String attributeName) {
                this.attributeName = attributeName;
            }

            public String getAttributeTypePage() {
                return attributeTypePage;
            }

            public void setAttributeTypePage(String attributeTypePage) {
                this.attributeTypePage = attributeTypePage;
            }

            public String getAttributePs() {
                return attributePs;
            }

            public void setAttributePs(String attributePs) {
                this.attributePs = attributePs;
            }

            public int getAttributeSource() {
                return attributeSource;
            }

            public void setAttributeSource(int attributeSource) {
                this.attributeSource = attributeSource;
            }

            public String getAttributeType() {
                return attributeType;
            }

            public void setAttributeType(String attributeType) {
                this.attributeType = attributeType;
            }

            public String getAttributeValue() {
                return attributeValue;
            }

            public void setAttributeValue(String attributeValue) {
                this.attributeValue = attributeValue;
            }

            public int getSortNo() {
                return sortNo;
            }

            public void setSortNo(int sortNo) {
                this.sortNo = sortNo;
            }

            public String getAttributeNo() {
                return attributeNo;
            }

            public void setAttributeNo(String attributeNo) {
                this.attributeNo = attributeNo;
            }

            public String getProductNo() {
                return productNo;
            }

            public void setProductNo(String productNo) {
                this.productNo = productNo;
            }

            public String getUnit() {
                return unit;
            }

            public void setUnit(String unit) {
                this.unit = unit;
            }
        }
    }

    /**
     * One detail entry, holding category, product name and product number plus its own attribute
     * list, which is null until set.
     */
    public static class OrdersDetailBean implements Serializable {

        private String govCategory;
        private String productCategory;
        private String productName;
        private String productNo;
        private List<OrderDetailAttributeDtoListBean> orderDetailAttributeDtoList;

        public String getGovCategory() {
            return govCategory;
        }

        public void setGovCategory(String govCategory) {
            this.govCategory = govCategory;
        }

        public String getProductCategory() {
            return productCategory;
        }

        public void setProductCategory(String productCategory) {
            this.productCategory = productCategory;
        }

        public String getProductName() {
            return productName;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public String getProductNo() {
            return productNo;
        }

        public void setProductNo(String productNo) {
            this.productNo = productNo;
        }

        public List<OrderDetailAttributeDtoListBean> getOrderDetailAttributeDtoList() {
            return orderDetailAttributeDtoList;
        }

        public void setOrderDetailAttributeDtoList(List<OrderDetailAttributeDtoListBean> orderDetailAttributeDtoList) {
            this.orderDetailAttributeDtoList = orderDetailAttributeDtoList;
        }

        /**
         * One attribute of a detail entry. Every field is a String, so an unset field is null.
         */
        public static class OrderDetailAttributeDtoListBean implements Serializable{

            private String attributeName;
            private String attributeValue;
            private String orderDetailAttributeNo;
            private String orderDetailNo;
            private String unit;

            public String getAttributeName() {
                return attributeName;
            }

            public void setAttributeName(String attributeName) {
                this.attributeName = attributeName;
            }

            public String getAttributeValue() {
                return attributeValue;
            }

            public void setAttributeValue(String attributeValue) {
                this.attributeValue = attributeValue;
            }

            public String getOrderDetailAttributeNo() {
                return orderDetailAttributeNo;
            }

            public void setOrderDetailAttributeNo(String orderDetailAttributeNo) {
                this.orderDetailAttributeNo = orderDetailAttributeNo;
            }

            public String getOrderDetailNo() {
                return orderDetailNo;
            }

            public void setOrderDetailNo(String orderDetailNo) {
                this.orderDetailNo = orderDetailNo;
            }

            public String getUnit() {
                return unit;
            }

            public void setUnit(String unit) {
                this.unit = unit;
            }
        }
    }

    /**
     * One contract or contact entry. certificateAuthorization and operatingAddr are overwritten by
     * the outer updateSqs and updateOperatingAdress calls, so values set here directly can be
     * replaced later.
     */
    public static class OrdersContractsBean implements Serializable{

        private String certificateAuthorization;
        private String contacts;
        private String contactsAddr;
        private String contactsPhone;
        private String contactsPost;
        private String operatingAddr;
        private String contactsAddrDetail;
        private String contactsAddr1;
        /**
         * An int field, so it defaults to 0 when never set.
         */
        private int contactsSex;

        public String getCertificateAuthorization() {
            return certificateAuthorization;
        }

        public void setCertificateAuthorization(String certificateAuthorization) {
            this.certificateAuthorization = certificateAuthorization;
        }

        public String getContacts() {
            return contacts;
        }

        public void setContacts(String contacts) {
            this.contacts = contacts;
        }

        public String getContactsAddr() {
            return contactsAddr;
        }

        public void setContactsAddr(String contactsAddr) {
            this.contactsAddr = contactsAddr;
        }

        public String getContactsPhone() {
            return contactsPhone;
        }

        public void setContactsPhone(String contactsPhone) {
            this.contactsPhone = contactsPhone;
        }

        public String getContactsPost() {
            return contactsPost;
        }

        public void setContactsPost(String contactsPost) {
            this.contactsPost = contactsPost;
        }

        public int getContactsSex() {
            return contactsSex;
        }

        public void setContactsSex(int contactsSex) {
            this.contactsSex = contactsSex;
        }

        public String getOperatingAddr() {
            return operatingAddr;
        }

        public void setOperatingAddr(String operatingAddr) {
            this.operatingAddr = operatingAddr;
        }

        public String getContactsAddrDetail() {
            return contactsAddrDetail;
        }

        public void setContactsAddrDetail(String contactsAddrDetail) {
            this.contactsAddrDetail = contactsAddrDetail;
        }

        public String getContactsAddr1() {
            return contactsAddr1;
        }

        public void setContactsAddr1(String contactsAddr1) {
            this.contactsAddr1 = contactsAddr1;
        }
    }
}
