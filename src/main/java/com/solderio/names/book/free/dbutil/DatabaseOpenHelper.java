/*
 * Opens bnames.db at version 1 through SQLiteAssetHelper, which supplies the prepackaged database
 * from the app's assets instead of creating tables in code.
 */
package com.solderio.names.book.free.dbutil;

import android.content.Context;

import com.readystatesoftware.sqliteasset.SQLiteAssetHelper;

/**
 * This is a DatabaseOpenHelper class for database access
 */
public class DatabaseOpenHelper extends SQLiteAssetHelper {
    private static final String DATABASE_NAME = "bnames.db";
    private static final int DATABASE_VERSION = 1;
    public DatabaseOpenHelper(Context context) {
        super(context, DATABASE_NAME,null, DATABASE_VERSION);


    }
}
