/*
 * Read-only holder for a list of contact entries. The outer bean adds one content object to the
 * fields inherited from BaseDataModleBean, and that object's list holds one ListBean per contact.
 * A caller reaches an entry through getContent().getList(), and either step can return null
 * because nothing in this class gives the fields a value. Each entry carries a name, a phone, a
 * job, a full address split into names and ids for province, city and district, a default marker
 * and an id.
 */
package com.norvotia.c.client.mvp.bean;

import java.io.Serializable;
import java.util.List;

public class ContactUserInfoListBean extends BaseDataModleBean {

    private ContentBean content;

    public ContentBean getContent() {
        return content;
    }

    public static class ContentBean {

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        /**
         * Only this nested type implements Serializable; ContentBean does not. Single entries can
         * therefore go through Java serialization, but the list holder cannot be serialized as a
         * whole.
         */
        public static class ListBean implements Serializable {

            private String contactsName;
            private String contactsPhone;
            private String jobName;
            private String detailAddress;
            /**
             * isDefault and id are the only int fields. The province, city and district ids below
             * are Strings even though they are ids, so they must be compared with equals, not ==.
             */
            private int isDefault;
            private int id;
            private String provinceName;
            private String cityName;
            private String districtName;
            private String contactsSex;
            private String provinceId;
            private String cityId;
            private String districtId;

            public String getContactsName() {
                return contactsName;
            }

            public String getContactsPhone() {
                return contactsPhone;
            }

            public String getJobName() {
                return jobName;
            }

            public String getDetailAddress() {
                return detailAddress;
            }

            public int getIsDefault() {
                return isDefault;
            }

            public int getId() {
                return id;
            }

            public String getProvinceName() {
                return provinceName;
            }

            public String getCityName() {
                return cityName;
            }

            public String getDistrictName() {
                return districtName;
            }

            public String getContactsSex() {
                return contactsSex;
            }

            /**
             * This is the only setter in the class, so contactsSex is the one field a caller can
             * overwrite on an entry that has already been filled.
             */
            public void setContactsSex(String contactsSex) {
                this.contactsSex = contactsSex;
            }

            public String getProvinceId() {
                return provinceId;
            }

            public String getCityId() {
                return cityId;
            }

            public String getDistrictId() {
                return districtId;
            }
        }
    }
}
