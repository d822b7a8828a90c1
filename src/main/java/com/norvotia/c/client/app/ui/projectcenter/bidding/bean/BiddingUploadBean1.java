/*
 * Serializable request body for a bidding order upload. Top-level order fields sit beside three
 * lists of nested records: order attributes, contacts, and detail lines, where each detail line
 * carries its own attribute list. Callers fill the bean through setters and then call toJspnStr,
 * which hands the whole tree to the shared JsonParser. Int fields start at 0, and String and List
 * fields start as null, except orderSources, which the constructor presets.
 */
package com.norvotia.c.client.app.ui.projectcenter.bidding.bean;

import com.norvotia.c.client.uilts.JsonParser;

import java.io.Serializable;
import java.util.List;

/**
 * Plain holder: getters and setters store and return references directly and do no validation or
 * copying.
 */
public class BiddingUploadBean1 implements Serializable {



    private String dealAddress;
    /**
     * Stored as an int, unlike sendAddressNo, which is a String; an unset value reads as 0.
     */
    private int dealAddressNo;
    /**
     * An int, so it defaults to 0 and holds only whole amounts.
     */
    private int deposit;
    private int enterpriseId;
    private String orderSources;
    /**
     * Numeric order kind; 0 until set.
     */
    private int orderType;
    private String orderName;//项目名称
    private String orderMemo;//备注

    public int getIsChosen() {
        return isChosen;
    }

    public void setIsChosen(int isChosen) {
        this.isChosen = isChosen;
    }

    /**
     * Declared after its accessors, which has no effect; it defaults to 0 until setIsChosen runs.
     */
    private int isChosen;

    public String getEnterpriseName() {
        return enterpriseName;
    }

    public void setEnterpriseName(String enterpriseName) {
        this.enterpriseName = enterpriseName;
    }

    /**
     * An int flag that reads 0 when never set.
     */
    private int finance;//是否融资
    private String enterpriseName;
    private String sendAddress;//发货地址
    private String sendAddressNo;
    /**
     * 0 until set; nothing here checks it for a positive value.
     */
    private int tenderDays;
    /**
     * Null until setOrdersAttribute runs; the getter returns this same list, so adding to it
     * changes the bean.
     */
    private List<OrdersAttributeBean> ordersAttribute;
    /**
     * Null until set; shares its reference with the caller in the same way.
     */
    private List<OrdersContractsBean> ordersContracts;
    /**
     * Null until set; each entry may carry its own nested attribute list.
     */
    private List<OrdersDetailBean> ordersDetail;


    /**
     * Presets the source so every new bean carries "Android" without the caller setting it;
     * setOrderSources can still replace it.
     */
    public BiddingUploadBean1() {
        orderSources="Android";
    }

    public String getDealAddress() {
        return dealAddress;
    }

    public void setDealAddress(String dealAddress) {
        this.dealAddress = dealAddress;
    }

    public int getDealAddressNo() {
        return dealAddressNo;
    }

    public void setDealAddressNo(int dealAddressNo) {
        this.dealAddressNo = dealAddressNo;
    }

    public int getDeposit() {
        return deposit;
    }

    public void setDeposit(int deposit) {
        this.deposit = deposit;
    }

    public int getEnterpriseId() {
        return enterpriseId;
    }

    public void setEnterpriseId(int enterpriseId) {
        this.enterpriseId = enterpriseId;
    }

    public int getFinance() {
        return finance;
    }

    public void setFinance(int finance) {
        this.finance = finance;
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

    public String getOrderSources() {
        return orderSources;
    }

    public void setOrderSources(String orderSources) {
        this.orderSources = orderSources;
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

    public int getTenderDays() {
        return tenderDays;
    }

    public void setTenderDays(int tenderDays) {
        this.tenderDays = tenderDays;
    }

    public List<OrdersAttributeBean> getOrdersAttribute() {
        return ordersAttribute;
    }

    public void setOrdersAttribute(List<OrdersAttributeBean> ordersAttribute) {
        this.ordersAttribute = ordersAttribute;
    }

    public List<OrdersContractsBean> getOrdersContracts() {
        return ordersContracts;
    }

    public void setOrdersContracts(List<OrdersContractsBean> ordersContracts) {
        this.ordersContracts = ordersContracts;
    }

    public List<OrdersDetailBean> getOrdersDetail() {
        return ordersDetail;
    }

    public void setOrdersDetail(List<OrdersDetailBean> ordersDetail) {
        this.ordersDetail = ordersDetail;
    }

    /**
     * One order-level attribute: name, note, type, value and a sort position.
     */
    public static class OrdersAttributeBean   implements Serializable{

        private String attributeName;
        private String attributePs;
        /**
         * Kept as an int, while attributeType is a String.
         */
        private int attributeSource;
        private String attributeType;
        private String attributeValue;
        /**
         * Defaults to 0, so entries whose sort position is never set all share position 0.
         */
        private int sortNo;

        public String getAttributeName() {
            return attributeName;
        }

        public void setAttributeName(String attributeName) {
            this.attributeName = attributeName;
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
    }

    /**
     * One contact record attached to the order, with address, phone, post and authorization text.
     */
    public static class OrdersContractsBean  implements Serializable{

        private String certificateAuthorization;
        private String contacts;
        private String contactsAddr;
        private String contactsPhone;
        private String contactsPost;
        /**
         * An int code, 0 when unset.
         */
        private int contactsSex;
        private String operatingAddr;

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
    }

    /**
     * One product line of the order: category fields, name, number and its own attribute list.
     */
    public static class OrdersDetailBean   implements Serializable{

        private String govCategory;
        private String productCategory;
        private String productName;
        private String productNo;

        /**
         * Null until set, and returned by reference like the top-level lists.
         */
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
         * Name, value and unit of a detail attribute, plus two identifier strings declared at the
         * end of the class.
         */
        public static class OrderDetailAttributeDtoListBean {
            private String attributeName;
            private String attributeValue;
            private String unit;

            public String getAttributeName() {
                return attributeName;
            }

            public void setAttributeName(String attributeName) {
                this.attributeName = attributeName;
            }

            public String getUnit() {
                return unit;
            }

            public void setUnit(String unit) {
                this.unit = unit;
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

            private String orderDetailAttributeNo;
            private String orderDetailNo;
        }
    }

    /**
     * Builds the JSON text on every call and caches nothing, so it reflects the field values at
     * the moment of the call.
     */
    public String toJspnStr(){

        return JsonParser.getInstance().parserObj2Json(this);
    }
}
