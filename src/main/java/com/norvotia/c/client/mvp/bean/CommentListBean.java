/*
 * Response model for comments: content holds a list of comments and a separately stored
 * commentCount. Each comment has text, an author name, identityType, a long createTime, an
 * isAllowDel flag and an int commonId, all read-only through getters.
 */
package com.norvotia.c.client.mvp.bean;

import java.util.List;

public class CommentListBean extends BaseDataModleBean {

    private ContentBean content;

    public ContentBean getContent() {
        return content;
    }

    public static class ContentBean {

        private List<CommentWebVosBean> commentWebVos;
        /**
         * commentCount is not computed from commentWebVos and can differ from the list's size.
         */
        private int commentCount;

        public List<CommentWebVosBean> getCommentWebVos() {
            return commentWebVos;
        }

        public int getCommentCount() {
            return commentCount;
        }

        public static class CommentWebVosBean {

            private String commentContent;
            private String commentUserName;
            private int identityType;
            private long createTime;
            /**
             * isAllowDel is an int flag, not a boolean.
             */
            private int isAllowDel;
            private int commonId;

            public String getCommentContent() {
                return commentContent;
            }

            public String getCommentUserName() {
                return commentUserName;
            }

            public int getIdentityType() {
                return identityType;
            }

            public long getCreateTime() {
                return createTime;
            }

            public int getIsAllowDel() {
                return isAllowDel;
            }

            public int getCommonId() {
                return commonId;
            }
        }
    }
}
