/*
 * Makes sectioned-list rows: one constructor builds a header row from a title, and the other wraps
 * a search result content item.
 */
package com.norvotia.c.client.market.bean;

import com.chad.library.adapter.base.entity.SectionEntity;

public class ExamCourseSection extends SectionEntity<SearchResultBean.ContentBeanX.ContentBean> {
    public ExamCourseSection(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public ExamCourseSection( SearchResultBean.ContentBeanX.ContentBean item) {
        super(item);
    }
}
