/*
 * Holds a response whose content is a list of groups, each pairing an initialsStr with a list of
 * area entries. Unlike AreaListBean, the nested classes do not extend BaseJsonEntity, so only the
 * outer bean is Serializable through its base class.
 */
package com.norvotia.c.client.mvp.bean;

import java.util.List;

public class AreaOf1and2OrderAreaShort extends BaseDataModleBean {


    public List<Content> content;


    public static class Content {

        public List<AreaDictionaryVO> areaDictionaryVOList;
        public String initialsStr;

        public static class AreaDictionaryVO {

            public String areaId;
            public String id;
            public String areaName;
            public String areaCode;
            public String areaShort;
            public String areaInitials;
            public String cityCode;
            public String center;
            public String areaLevel;
            public String areaParentId;
            /**
             * Unlike the list of the same name in AreaListBean, this field is a plain String, not
             * a list of child entries.
             */
            public String areaDictionaryVOList;



            @Override
            public String toString() {
                return "AreaDictionaryVO{" +
                        "areaId='" + areaId + '\'' +
                        ", id='" + id + '\'' +
                        ", areaName='" + areaName + '\'' +
                        ", areaCode='" + areaCode + '\'' +
                        ", areaShort='" + areaShort + '\'' +
                        ", areaInitials='" + areaInitials + '\'' +
                        ", cityCode='" + cityCode + '\'' +
                        ", center='" + center + '\'' +
                        ", areaLevel='" + areaLevel + '\'' +
                        ", areaParentId='" + areaParentId + '\'' +
                        ", areaDictionaryVOList='" + areaDictionaryVOList + '\'' +
                        '}';
            }
        }
    }
}
