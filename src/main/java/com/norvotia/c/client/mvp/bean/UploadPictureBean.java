/*
 * Response model for a file upload. content lists one Content entry per stored file, carrying its
 * identifiers, storage details, name, type and URL as plain public strings.
 */
package com.norvotia.c.client.mvp.bean;

import java.util.List;

public class UploadPictureBean extends BaseDataModleBean{


    public List<Content> content;

    public static class Content extends BaseJsonEntity{

        public String id;
        public String createrId;
        public String createTime;
        public String modelId;
        public String fileExtension;
        public String fileHash;
        public String storageType;
        public String fileSysName;
        public String fileName;
        public String fileType;
        public String fileUrl;
        public String fileFrom;

    }
}
