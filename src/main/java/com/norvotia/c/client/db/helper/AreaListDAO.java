/*
 * Stores and reads strings in the single-column area table through one shared instance. The
 * constructor opens a writable database once and keeps it. save inserts a row, clear deletes all
 * rows, and getList reads them back.
 */
package com.norvotia.c.client.db.helper;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public class AreaListDAO {
	private final AreaListDB mHelper;
	private final SQLiteDatabase writableDatabase;
	private static AreaListDAO areaListDAO;

	public static AreaListDAO getIntance(Context context) {
		// The instance is created on the first call with that call's context; contexts passed on
		// later calls are ignored.
		if (areaListDAO == null) {
			areaListDAO = new AreaListDAO(context);
		}
		return areaListDAO;
	}

	public AreaListDAO(Context context) {
		mHelper = new AreaListDB(context);
		writableDatabase = mHelper.getWritableDatabase();
	}

	// 保存
	public long save(String common_msg) {
		ContentValues values = new ContentValues();
		values.put(GlobalTableConfig.AREA_CONTENT,common_msg);
		return writableDatabase.insert(GlobalTableConfig.TAB_NAME_AREA, null, values);
	}

	// 清除
	public long clear() {
		return writableDatabase.delete(GlobalTableConfig.TAB_NAME_AREA, null, null);
	}

	public String getList() {
		SQLiteDatabase sqLiteDatabase = mHelper.getReadableDatabase();
		Cursor cursor = sqLiteDatabase.query(GlobalTableConfig.TAB_NAME_AREA, null, null, null, null, null, null);
		// The result is an empty string when the table has no rows; otherwise it is the value of
		// the last row the cursor visits.
		String common_msg = "";
		while (cursor.moveToNext()) {
			common_msg  = cursor.getString(cursor.getColumnIndex(GlobalTableConfig.AREA_CONTENT));
		}
		cursor.close();
		return common_msg;
	}
}
