/*
 * Maps a search response into category entries, each with first- and second-level names and
 * numbers, selection flags and a list of products. Helpers pull name lists out of them.
 */
package com.norvotia.c.client.mvp.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class NewSearchKeywordCategoryBean extends BaseDataModleBean {



    public List<Content> content;
    public static class Content implements Serializable {

        public  boolean isCheck                =  false;
        public  boolean isCheckSecond          =  false;
        public String categoryIcon;
        public String firstCategoryName;
        public String firstCategoryNo;
        public String secondCategoryNo;
        public String secondCategoryName;
        public List<SecondProduct> secondProducts;

        private String userCount;


        /**
         * Works only on the list passed in, not on this entry's secondProducts, returning product
         * names in the same order; a null list throws NullPointerException.
         */
        public List<String> getThreeName(List<SecondProduct> data){
            List<String> list = new ArrayList<>();
            for (int i = 0; i < data.size(); i++) {
                list.add(data.get(i).productName);
            }
            return list;
        }


        public  class SecondProduct implements Serializable {
            public boolean isCheck =  false;
            public String abbreviationImg;
            public String productDescribe;
            public String productName;
            public String productNo;
            public int seoHot;
        }
    }


    /**
     *
     * @return 获取所有二级分类的名称
     */
    public List<String> getSecondNames() {
        List<String> list = new ArrayList<>();
        for (Content value : content) {
            list.add(value.secondCategoryName);
        }
        return list;
    }

}
