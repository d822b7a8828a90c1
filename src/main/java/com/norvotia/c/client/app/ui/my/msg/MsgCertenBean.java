/*
 * One row of the message centre list, holding its row type, notification kind, name, message count
 * and the dre and time strings, all set and read through plain accessors.
 */
package com.norvotia.c.client.app.ui.my.msg;

public class MsgCertenBean {

    /**
     * A notification row; any other type is a chat row.
     */
    public static final int MSG_TYPE_NOTIFY = 1;
    /**
     * Notification kinds, the business_type values of /mail/queryMessage: order 0, service 1,
     * market 2, system 3, Q&A comment 4. Online service has no server type.
     */
    public static final int MSG_TYPE_NOTIFY_ORDER = 0;
    public static final int MSG_TYPE_NOTIFY_FW = 1;
    public static final int MSG_TYPE_NOTIFY_MARKET = 2;
    public static final int MSG_TYPE_NOTIFY_XT = 3;
    public static final int MSG_TYPE_NOTIFY_COMMENT = 4;
    /**
     * 5 lies outside the server's range of 0 to 4, so the online-service row cannot be mistaken
     * for a received business_type.
     */
    public static final int MSG_TYPE_NOTIFY_ONLINE = 5;

    /**
     * Holds one of the MSG_TYPE_NOTIFY_* kinds, while type holds MSG_TYPE_NOTIFY for a
     * notification row.
     */
    private int notyfyType;
    private int type;
    private String name;
    private int msgCount;
    private String dre;
    private String time;

    public int getNotyfyType() {
        return notyfyType;
    }

    public void setNotyfyType(int notyfyType) {
        this.notyfyType = notyfyType;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getMsgCount() {
        return msgCount;
    }

    public void setMsgCount(int msgCount) {
        this.msgCount = msgCount;
    }

    public String getDre() {
        return dre;
    }

    public void setDre(String dre) {
        this.dre = dre;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
