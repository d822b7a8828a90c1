/*
 * Holds a response carrying a list of area records. Each record can nest further records of the
 * same child type, so the data forms a tree of any depth. Code and msg come from
 * BaseDataModleBean, and every level is Serializable through BaseJsonEntity.
 */
package com.norvotia.c.client.mvp.bean;

import java.util.List;

public class AreaListBean extends BaseDataModleBean {

    public List<Content> content;

    public static class Content extends BaseJsonEntity {

        public List<AreaDictionaryVO> areaDictionaryVOList;
        public String areaCode;
        public String areaId;
        public String areaLevel;
        public String areaName;
        public String areaParentId;
        public String areaShort;
        public String cityCode;
        public String center;
        public String id;

        public static class AreaDictionaryVO  extends BaseJsonEntity{

            public String areaCode;
            public String areaId;
            public String areaLevel;
            public String areaName;
            public String areaParentId;
            public String areaShort;
            public String cityCode;
            public String center;
            public String id;
            public String type;
            /**
             * A child holds its own list of the same type, which allows nesting below the second
             * level.
             */
            public List<AreaDictionaryVO> areaDictionaryVOList;
            public String resultCityArrayStr;
            public String cityAreaIdArrayStr;

        }
    }
}
