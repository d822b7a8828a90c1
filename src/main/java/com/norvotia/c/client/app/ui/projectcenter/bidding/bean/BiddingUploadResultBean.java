/*
 * Holds an order's upload data as public fields with no accessors, apart from the nested
 * third-info object. The nested object and both levels of lists are created when an instance is
 * built, so they are non-null unless a caller assigns null. Numeric-looking values such as
 * tenderDays, finance and orderType are Strings here, unlike the int fields of the upload bean.
 * The class is not Serializable.
 */
package com.norvotia.c.client.app.ui.projectcenter.bidding.bean;

import java.util.ArrayList;
import java.util.List;

public class BiddingUploadResultBean{

    public String appSource;
    public String orderSources;
    public String bizNo;
    /**
     * Starts as an empty string rather than null, so an order whose name is never set still holds
     * a non-null value.
     */
    public String orderName = "";
    public String dealAddress;
    public String sendAddress;
    public String orderMemo;
    public String tenderDays;
    public String finance;
    public String orderType;
    public String dealAddressNo;
    public String sendAddressNo;
    public String deposit;
    public String orderMainId;
    public String contractStatus;
    public String enterpriseName;
    public String userContactsId;

    /**
     * appSource and bizNo exist both at the top level and inside this object. Nothing in these
     * classes copies one to the other, so a caller must set each copy separately.
     */
    public CreateOrderThirdInfo createOrderThirdInfo = new CreateOrderThirdInfo();

    /**
     * Pre-filled with an empty list, so callers can add detail entries directly without creating
     * the list first.
     */
    public List<OrdersDetailDto> ordersDetailDtoList = new ArrayList<>();

    public static class OrdersDetailDto{

        public String productCategory;
        public String productName;
        public String productNo;

        /**
         * Created empty per detail entry, and likewise the attribute list below, so the whole
         * nesting is ready for adds.
         */
        public List<OrdersTemplateDto> ordersTemplateDtoList = new ArrayList<>();

        public static class OrdersTemplateDto{

            public String serviceTemplateName;

            public List<SaveOrdersAttributeDto> saveOrdersAttributeDtoList = new ArrayList<>();

            public static class SaveOrdersAttributeDto{

                public String attributeName;
                public String attributeType;
                public String attributeValue;
            }
        }
    }

    public static class CreateOrderThirdInfo{

        public String appSource;
        public String bizNo;

        public String getBizNo() {
            return bizNo;
        }

        public void setBizNo(String bizNo) {
            this.bizNo = bizNo;
        }

        public String getAppSource() {
            return appSource;
        }

        public void setAppSource(String appSource) {
            this.appSource = appSource;
        }
    }
}
