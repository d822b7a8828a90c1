/*
 * Holds category attributes in groups. The top list holds ContentBeanX groups, each with a
 * groupName and its own content list of attribute rows. Those rows extend SectionEntity from the
 * BaseRecyclerViewAdapterHelper library, so a section adapter can mix header rows and attribute
 * rows in one list. Several row fields have setters, so a screen can change an attribute's value,
 * the one and last flags and each choice's value after loading.
 */
package com.norvotia.c.client.market.bean;

import com.chad.library.adapter.base.entity.SectionEntity;
import com.norvotia.c.client.mvp.bean.BaseJsonEntity;

import java.util.List;

public class MarketAttritBean extends BaseJsonEntity {

    /**
     * The field name content is used at two levels: here it holds groups, and inside each group it
     * holds attribute rows.
     */
    private List<ContentBeanX> content;

    public List<ContentBeanX> getContent() {
        return content;
    }

    public static class ContentBeanX {

        private String groupName;
        private List<ContentBean> content;

        public String getGroupName() {
            return groupName;
        }

        public List<ContentBean> getContent() {
            return content;
        }

        /**
         * A row of the attribute list: a group header (isHeader, header) or one attribute.
         */
        public static class ContentBean extends SectionEntity {

            private String attributeValue;
            private String attributeName;
            /**
             * attributeType and isMust are int codes that default to 0; what each number means is
             * not fixed in this class.
             */
            private int attributeType;
            private String attributeDescribe;
            /**
             * These are the selectable values for this attribute; the list is null when the data
             * leaves it out.
             */
            private List<AttributeValueListBean> attributeValueList;
            private String unitDescribe;
            private int isMust;
            private String attributeNo;
            /**
             * one and last are plain flags that stay false until setOne or setLast is called;
             * nothing in this class derives them from other fields.
             */
            private boolean one;
            private boolean last;

            /**
             * The only constructor takes the header flag and text and passes them to
             * SectionEntity; no constructor argument sets an attribute row's own fields.
             */
            public ContentBean(boolean isHeader, String header) {
                super(isHeader, header);
            }

            public String getAttributeValue() {
                return attributeValue;
            }

            /**
             * A setter lets the chosen or typed value replace the loaded one in place, so every
             * holder of this row sees the change.
             */
            public void setAttributeValue(String attributeValue) {
                this.attributeValue = attributeValue;
            }

            public String getAttributeName() {
                return attributeName;
            }

            public int getAttributeType() {
                return attributeType;
            }

            public String getAttributeDescribe() {
                return attributeDescribe;
            }

            public List<AttributeValueListBean> getAttributeValueList() {
                return attributeValueList;
            }

            public String getUnitDescribe() {
                return unitDescribe;
            }

            public int getIsMust() {
                return isMust;
            }

            public String getAttributeNo() {
                return attributeNo;
            }

            public boolean isOne() {
                return one;
            }

            public void setOne(boolean one) {
                this.one = one;
            }

            public boolean isLast() {
                return last;
            }

            public void setLast(boolean last) {
                this.last = last;
            }

            public static class AttributeValueListBean {

                private String attributeValue;
                /**
                 * valueParentId and id are ints that default to 0 when absent.
                 */
                private int valueParentId;
                private String attributeNo;
                private int id;

                public String getAttributeValue() {
                    return attributeValue;
                }

                /**
                 * A setter lets a choice's text be replaced in place after loading.
                 */
                public void setAttributeValue(String attributeValue) {
                    this.attributeValue = attributeValue;
                }

                public int getValueParentId() {
                    return valueParentId;
                }

                public String getAttributeNo() {
                    return attributeNo;
                }

                public int getId() {
                    return id;
                }
            }
        }
    }
}
