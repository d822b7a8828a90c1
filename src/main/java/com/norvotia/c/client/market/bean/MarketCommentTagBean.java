/*
 * Response holding four separate tag lists, where each item is a code, a display value and a
 * select flag. ContentBean groups the four lists. The four item classes have the same fields but
 * are distinct types, so a list of one kind cannot be passed where another kind is expected
 * without converting it. select is the only writable state: callers change it through setSelect on
 * the objects the getters hand back, so the change is visible to anyone holding the same list.
 */
package com.norvotia.c.client.market.bean;

import com.norvotia.c.client.mvp.bean.BaseJsonEntity;

import java.util.List;

public class MarketCommentTagBean extends BaseJsonEntity {

    private ContentBean content;
    /**
     * code is a String on this bean, so compare it with equals rather than ==.
     */
    private String code;

    public ContentBean getContent() {
        return content;
    }

    public String getCode() {
        return code;
    }

    public static class ContentBean {

        private List<ConsumerToPlatformTagListBean> consumerToPlatformTagList;
        private List<SellerTagListBean> sellerTagList;
        private List<ConsumerTagListBean> consumerTagList;
        private List<SellerToPlatformTagListBean> sellerToPlatformTagList;

        /**
         * These getters return the live lists, so toggling an item's select flag changes the very
         * object this bean holds. A list absent from the response comes back null.
         */
        public List<ConsumerToPlatformTagListBean> getConsumerToPlatformTagList() {
            return consumerToPlatformTagList;
        }

        public List<SellerTagListBean> getSellerTagList() {
            return sellerTagList;
        }

        public List<ConsumerTagListBean> getConsumerTagList() {
            return consumerTagList;
        }

        public List<SellerToPlatformTagListBean> getSellerToPlatformTagList() {
            return sellerToPlatformTagList;
        }

        /**
         * select is false for each item unless the response sets it. After that it can be changed
         * in place through setSelect.
         */
        public static class ConsumerTagListBean {

            private String tagCode;
            private String tagValue;
            private boolean select;

            public String getTagCode() {
                return tagCode;
            }

            public String getTagValue() {
                return tagValue;
            }

            public boolean isSelect() {
                return select;
            }

            public void setSelect(boolean select) {
                this.select = select;
            }
        }

        /**
         * Same fields and behaviour as ConsumerTagListBean, but a separate type, so items of the
         * two lists cannot be mixed.
         */
        public static class ConsumerToPlatformTagListBean {

            private String tagCode;
            private String tagValue;
            private boolean select;

            public String getTagCode() {
                return tagCode;
            }

            public String getTagValue() {
                return tagValue;
            }

            public boolean isSelect() {
                return select;
            }

            public void setSelect(boolean select) {
                this.select = select;
            }
        }

        /**
         * Same fields as the other tag item classes; its select flag is likewise changed in place
         * by setSelect.
         */
        public static class SellerTagListBean {

            private String tagCode;
            private String tagValue;
            private boolean select;

            public String getTagCode() {
                return tagCode;
            }

            public String getTagValue() {
                return tagValue;
            }

            public boolean isSelect() {
                return select;
            }

            public void setSelect(boolean select) {
                this.select = select;
            }
        }

        /**
         * Same fields as the other tag item classes, kept as its own type for the
         * sellerToPlatformTagList list.
         */
        public static class SellerToPlatformTagListBean {

            private String tagCode;
            private String tagValue;
            private boolean select;

            public String getTagCode() {
                return tagCode;
            }

            public String getTagValue() {
                return tagValue;
            }

            public boolean isSelect() {
                return select;
            }

            public void setSelect(boolean select) {
                this.select = select;
            }
        }
    }
}
