/*
 * Maps a response whose content holds two lists of category number and name pairs; only the
 * CategoryList entries also carry an integer techType.
 */
package com.norvotia.c.client.mvp.bean;

import java.util.List;

public class MySkillModel extends BaseDataModleBean{

    public Content content;

    public static class Content{

        public List<CategoryList> categList;

        public List<GovernmentList> govList;

        public static class GovernmentList{

            public String categoryNo;
            public String categoryName;
        }

        public static class CategoryList {

            public String categoryNo;
            public String categoryName;
            public int techType;
        }
    }
}
