/*
 * Read-only answer holder: the base bean fields plus a nested content object that carries the
 * newest version's details through getters only, with no setters in this class.
 */
package com.norvotia.c.client.update;

import com.norvotia.c.client.mvp.bean.BaseDataModleBean;

/**
 * Answer of /version/new: the newest version and where to download it.
 */
public class CheckVersionResponseBean extends BaseDataModleBean {

    /**
     * Stays null when the answer carries no content, so read it with a null check before asking
     * for any version field.
     */
    private ContentBean content;

    public ContentBean getContent() {
        return content;
    }

    /**
     * Fields the answer leaves out keep Java defaults, 0 for numbers and null for text, so an
     * absent isForce reads as 0, which is not compulsory.
     */
    public static class ContentBean {
        private int versionCode;
        private String versionNo;
        private String versionDesc;
        private String src;
        private String packetSizeStr;
        private String createTime;
        /** 1: the update is compulsory. */
        private int isForce;

        public int getVersionCode() {
            return versionCode;
        }

        public String getVersionNo() {
            return versionNo;
        }

        public String getVersionDesc() {
            return versionDesc;
        }

        public String getSrc() {
            return src;
        }

        public String getPacketSizeStr() {
            return packetSizeStr;
        }

        public String getCreateTime() {
            return createTime;
        }

        public int getIsForce() {
            return isForce;
        }
    }
}
