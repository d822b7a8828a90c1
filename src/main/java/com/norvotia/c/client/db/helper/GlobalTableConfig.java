/*
 * Names the area table and its one column, and builds the SQL that creates it.
 */
package com.norvotia.c.client.db.helper;

public class GlobalTableConfig {
	// sqlite中的公共信息表
	public static final String TAB_NAME_AREA = "tab_name_area";
	public static final String AREA_CONTENT = "area_content";

	public static final String CREATE_TABLE_AREA = "create table " + TAB_NAME_AREA + "(" +
			AREA_CONTENT
			+ ");";

}
