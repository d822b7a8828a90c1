/*
 * Maps a list of notices, each carrying an id, status, target user type, text, creation time, and
 * a jump type with its own text.
 */
package com.norvotia.c.client.mvp.bean;

import java.util.List;

public class NoticeInfoBean extends BaseDataModleBean  {
    public List<Content> content;
    public static class Content extends BaseJsonEntity{
        public String id;
        public String dataStatus;                        //公告状态
        public int userType;                             //针对用户类型
        public String content;                           //公告内容
        public String createTime;                        //公告时间
        public String jumpText;
        public int jumpType;                             //跳转类型
    }
}
