/*
 * Opens the database file named area_list at version 1 and creates the area table in it.
 */
package com.norvotia.c.client.db.helper;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class AreaListDB extends SQLiteOpenHelper {
	public AreaListDB(Context context) {
		super(context, "area_list", null, 1);
	}

	@Override
	public void onCreate(SQLiteDatabase sqLiteDatabase) {
		// Runs only when the database file is first created.
		sqLiteDatabase.execSQL(GlobalTableConfig.CREATE_TABLE_AREA);
	}


	@Override
	public void onUpgrade(SQLiteDatabase sqLiteDatabase, int i, int i1) {

	}
}
