/*
 * Holds a filter list read from the server: content is a list of attributes (name, number, type),
 * each with its own list of values. Apart from the two select flags, every field is read-only, so
 * a filter screen can mark and read choices on these same objects.
 */
package com.norvotia.c.client.market.bean;

import com.norvotia.c.client.mvp.bean.BaseJsonEntity;

import java.util.List;

public class ScreenTypeValueBean extends BaseJsonEntity {

    private List<ContentBean> content;

    public List<ContentBean> getContent() {
        return content;
    }

    public static class ContentBean {

        private List<AttributeDetailVosBean> attributeDetailVos;
        private String attributeName;
        private int attributeType;
        /**
         * Selection mark for the whole attribute; it is false until setSelect is called.
         */
        private boolean select;
        private String attributeNo;

        public List<AttributeDetailVosBean> getAttributeDetailVos() {
            return attributeDetailVos;
        }

        public String getAttributeName() {
            return attributeName;
        }

        public int getAttributeType() {
            return attributeType;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }

        public String getAttributeNo() {
            return attributeNo;
        }

        public static class AttributeDetailVosBean {

            /**
             * Selection mark for this one value, independent of the attribute's own flag.
             */
            private boolean select;
            private String attributeValue;
            /**
             * Numeric id of the value, 0 when not filled.
             */
            private int id;

            public boolean isSelect() {
                return select;
            }

            public void setSelect(boolean select) {
                this.select = select;
            }

            public String getAttributeValue() {
                return attributeValue;
            }

            public int getId() {
                return id;
            }
        }
    }
}
