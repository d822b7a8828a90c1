/*
 * Container filled through setters with data taken from several other types:
 * LiuyanBean.ContentBean.DataBean items, GoodsBean.ContentBean.DataBean items and
 * MarketGoodsAskListBean.ContentBean.DataBean items. It also holds attribute groups, a list of
 * process strings, a group name and a count. Unlike most beans here it does not extend
 * BaseJsonEntity and has a setter for every field, so code can build and fill it directly. A
 * single type string sits beside all the lists. Nothing here enforces which lists are filled for
 * which type, and any list that is never set stays null.
 */
package com.norvotia.c.client.market.bean;

import java.util.List;

public class MarketGoodsDetailBean {

    private String type;
    /**
     * Setters store the given list as is. Later changes made to that list by its owner show
     * through here.
     */
    private List<LiuyanBean.ContentBean.DataBean> ltMessageBean;
    private String groupName;
    private List<AttributeBean> ltAttr;
    /**
     * lyNum is a separate int, not derived from ltMessageBean.size(). Code that replaces the list
     * has to set lyNum as well if the two are meant to agree.
     */
    private int lyNum;
    private List<GoodsBean.ContentBean.DataBean> ltSimilarBean;
    private List<String> ltProcessBean;
    private List<MarketGoodsAskListBean.ContentBean.DataBean> ltProblemBean;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public List<LiuyanBean.ContentBean.DataBean> getLtMessageBean() {
        return ltMessageBean;
    }

    public void setLtMessageBean(List<LiuyanBean.ContentBean.DataBean> ltMessageBean) {
        this.ltMessageBean = ltMessageBean;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public List<AttributeBean> getLtAttr() {
        return ltAttr;
    }

    public void setLtAttr(List<AttributeBean> ltAttr) {
        this.ltAttr = ltAttr;
    }

    public int getLyNum() {
        return lyNum;
    }

    public void setLyNum(int lyNum) {
        this.lyNum = lyNum;
    }

    public List<GoodsBean.ContentBean.DataBean> getLtSimilarBean() {
        return ltSimilarBean;
    }

    public void setLtSimilarBean(List<GoodsBean.ContentBean.DataBean> ltSimilarBean) {
        this.ltSimilarBean = ltSimilarBean;
    }

    public List<String> getLtProcessBean() {
        return ltProcessBean;
    }

    public void setLtProcessBean(List<String> ltProcessBean) {
        this.ltProcessBean = ltProcessBean;
    }

    public List<MarketGoodsAskListBean.ContentBean.DataBean> getLtProblemBean() {
        return ltProblemBean;
    }

    public void setLtProblemBean(List<MarketGoodsAskListBean.ContentBean.DataBean> ltProblemBean) {
        this.ltProblemBean = ltProblemBean;
    }

    /**
     * One attribute group: a name, an int type and its list of values. type is an int here, while
     * ValueBean.type and the outer type are Strings, so they cannot be compared directly.
     */
    public static class AttributeBean {

        private String name;
        private int type;
        /**
         * Stored and returned without copying; null until setLtVale is called.
         */
        private List<ValueBean> ltVale;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public List<ValueBean> getLtVale() {
            return ltVale;
        }

        public void setLtVale(List<ValueBean> ltVale) {
            this.ltVale = ltVale;
        }

        public static class ValueBean {

            private String value;
            private String type;

            public String getValue() {
                return value;
            }

            public void setValue(String value) {
                this.value = value;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }
        }
    }
}
