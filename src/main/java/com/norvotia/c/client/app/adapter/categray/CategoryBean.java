/*
 * A serializable two-level tree. data holds DataBean entries, each with a title, a selection flag
 * and an untyped object. Each DataBean also holds a dataList of DataListBean children with the
 * same three fields.
 */
package com.norvotia.c.client.app.adapter.categray;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CategoryBean implements Serializable {

    public List<DataBean> data;

    public static class DataBean implements Serializable {

        public String title;
        public boolean isSelect;
        public Object object;

        //下一级
        public List<DataListBean> dataList;

        /**
         * A newly constructed entry starts unselected with an empty child list, so dataList is
         * never null right after construction.
         */
        public DataBean(){
            this.isSelect = false;

            this.dataList = new ArrayList<>();
        }

        public static class DataListBean implements Serializable {

            public String title;
            public boolean isSelect;
            public Object object;

            /**
             * A child starts unselected.
             */
            public DataListBean(){
                this.isSelect = false;
            }
        }

    }
}
