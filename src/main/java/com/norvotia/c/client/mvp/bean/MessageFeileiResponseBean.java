/*
 * Builds the message-center rows from a server list of per-type message summaries.
 * getMsgCertenBeans always creates five MsgCertenBean entries of the notify type in a fixed order.
 * It then copies count, latest message and time from each ContentBean onto the entry whose notify
 * type matches. Null or empty content leaves the five entries with only their type and name set.
 */
package com.norvotia.c.client.mvp.bean;

import com.norvotia.c.client.app.ui.my.msg.MsgCertenBean;

import java.util.ArrayList;
import java.util.List;

public class MessageFeileiResponseBean extends BaseDataModleBean {

    private List<ContentBean> content;

    public List<ContentBean> getContent() {
        return content;
    }

    public void setContent(List<ContentBean> content) {
        this.content = content;
    }

    /**
     * Position in the returned list is the only link between a notify type and its entry: order at
     * 0, market at 1, service at 2, system at 3 and comment at 4. The branches below must use the
     * same indexes as the build order here.
     */
    public List<MsgCertenBean> getMsgCertenBeans() {
        List<MsgCertenBean> list = new ArrayList<>();
        MsgCertenBean       bean = new MsgCertenBean();
        bean.setType(MsgCertenBean.MSG_TYPE_NOTIFY);
        bean.setName("订单消息");
        bean.setNotyfyType(MsgCertenBean.MSG_TYPE_NOTIFY_ORDER);
        list.add(bean);

        MsgCertenBean bean1 = new MsgCertenBean();
        bean1.setType(MsgCertenBean.MSG_TYPE_NOTIFY);
        bean1.setName("交易中心");
        bean1.setNotyfyType(MsgCertenBean.MSG_TYPE_NOTIFY_MARKET);
        list.add(bean1);

        MsgCertenBean bean2 = new MsgCertenBean();
        bean2.setType(MsgCertenBean.MSG_TYPE_NOTIFY);
        bean2.setNotyfyType(MsgCertenBean.MSG_TYPE_NOTIFY_FW);
        bean2.setName("服务消息");
        list.add(bean2);

        MsgCertenBean bean3 = new MsgCertenBean();
        bean3.setType(MsgCertenBean.MSG_TYPE_NOTIFY);
        bean3.setName("系统消息");
        bean3.setNotyfyType(MsgCertenBean.MSG_TYPE_NOTIFY_XT);
        list.add(bean3);

        MsgCertenBean bean4 = new MsgCertenBean();
        bean4.setType(MsgCertenBean.MSG_TYPE_NOTIFY);
        bean4.setName("问答评论");
        bean4.setNotyfyType(MsgCertenBean.MSG_TYPE_NOTIFY_COMMENT);
        list.add(bean4);

        // Both early returns still hand back all five default entries, so callers never receive a
        // shorter list.
        if (this.getContent() == null) {
            return list;
        }
        if (this.getContent().size() == 0) {
            return list;
        }

        //处理消息数量
        for (ContentBean cb : this.getContent()) {
            // Null items are skipped so one bad element does not stop the loop.
            if (cb == null) {
                continue;
            }
            // Each item is routed by getMessage_type, and an item with an unmatched type is
            // ignored. When two items share a type, the later one overwrites the earlier one's
            // count, text and time; for example, two market items with counts 3 then 5 leave entry
            // 1 showing 5.
            if (cb.getMessage_type() == MsgCertenBean.MSG_TYPE_NOTIFY_ORDER) {
                list.get(0).setMsgCount(cb.getCount());
                list.get(0).setDre(cb.getMessage());
                list.get(0).setTime(cb.getCreate_time());
            } else if (cb.getMessage_type() == MsgCertenBean.MSG_TYPE_NOTIFY_MARKET) {
                list.get(1).setMsgCount(cb.getCount());
                list.get(1).setDre(cb.getMessage());
                list.get(1).setTime(cb.getCreate_time());
            } else if (cb.getMessage_type() == MsgCertenBean.MSG_TYPE_NOTIFY_FW) {
                list.get(2).setMsgCount(cb.getCount());
                list.get(2).setDre(cb.getMessage());
                list.get(2).setTime(cb.getCreate_time());
            } else if (cb.getMessage_type() == MsgCertenBean.MSG_TYPE_NOTIFY_XT) {
                list.get(3).setMsgCount(cb.getCount());
                list.get(3).setDre(cb.getMessage());
                list.get(3).setTime(cb.getCreate_time());
            } else if (cb.getMessage_type() == MsgCertenBean.MSG_TYPE_NOTIFY_COMMENT) {
                list.get(4).setMsgCount(cb.getCount());
                list.get(4).setDre(cb.getMessage());
                list.get(4).setTime(cb.getCreate_time());
            }
        }

        return list;
    }

    /**
     * One summary item; message_type and business_type are two names for the same stored int.
     */
    public static class ContentBean {

        private String message;
        private String create_time;
        private int count;
        private int business_type;

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public int getBusiness_type() {
            return business_type;
        }

        public void setBusiness_type(int business_type) {
            this.business_type = business_type;
        }

        /**
         * Reads business_type, so setMessage_type and setBusiness_type write the same field and
         * the last call wins.
         */
        public int getMessage_type() {
            return business_type;
        }

        public void setMessage_type(int business_type) {
            this.business_type = business_type;
        }
    }
}
