/*
 * Holds a list of category entries, with count and totle as strings. Each entry carries its own
 * number, name and level plus parent fields, and every level is Serializable.
 */
package com.norvotia.c.client.mvp.bean;

import java.util.List;

public class CategoryGetCategoryBean extends BaseDataModleBean {
    public Content content;

    public static class Content extends BaseJsonEntity {
        public String count;
        public String totle;
        public List<Category> list;




        /**
         * Every field here is a public string except isChecked, a primitive boolean that starts
         * false.
         */
        public static class Category extends BaseJsonEntity {
            public String categoryNo;
            public String firstNo;
            public String secondNo;
            public String categoryLevel;
            public String categoryName;
            public String firstName;
            public String secondName;
            public String dataStatus;
            public String productCount;
            public String categoryParent;

            //手机网络展示icon
            public String categoryIcon;
            // true 已经选择
            public boolean  isChecked;

        }
    }
}
