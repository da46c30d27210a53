/*
 * Reads and updates the baby_names table of the bundled database through one lazily created shared
 * instance. Callers must call open() before any query or update, since the database field stays
 * null until then, and close() ends the connection. Each query walks its cursor row by row into
 * KidPojo objects sorted by first name. The favorite flag written by updateFavorite is the value
 * that getFavorites filters on.
 */
package com.solderio.names.book.free.dbutil;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.solderio.names.book.free.pojo.KidPojo;

import java.util.ArrayList;
import java.util.List;

public class DatabaseAccess {

    private SQLiteOpenHelper openHelper;
    private SQLiteDatabase database;
    /**
     * Created once by getInstance; the first caller's context builds the helper, and contexts
     * passed later are ignored.
     */
    private static DatabaseAccess instance;


    /**
     * Private constructor to avoid object creation from outside classes.
     *
     * @param context
     */
    private DatabaseAccess(Context context) {
        this.openHelper = new DatabaseOpenHelper(context);
    }

    /**
     * Return a singleton instance of DatabaseAccess.
     *
     * @param context the Context
     * @return the instance of DabaseAccess
     */
    public static DatabaseAccess getInstance(Context context) {
        if (instance == null) {
            instance = new DatabaseAccess(context);
        }
        return instance;
    }

    /**
     * Open the database connection.
     */
    public void open() {
        // Must run before any query, since every query and update uses this field.
        this.database = openHelper.getWritableDatabase();
    }

    /**
     * Close the database connection.
     */
    public void close() {
        // Allows close() to be called even if open() never ran.
        if (database != null) {
            this.database.close();
        }
    }


    /**
     * get all boys names
     *
     * @return list of  boys names
     */
    public List<KidPojo> getBoyNames() {
        List<KidPojo> list = new ArrayList<>();
        // Columns are read by position, so the column order of baby_names decides which index
        // fills which field.
        Cursor c = database.rawQuery("select * from baby_names where name_gender = 'Boy'  ORDER BY name_firstname ASC", null);
        // On an empty result the cursor is already after the last row, so the loop never runs and
        // an empty list is returned.
        c.moveToFirst();
        while (!c.isAfterLast()) {

            KidPojo kid = new KidPojo();
            kid.pk = c.getInt(0);
            kid.isFav = c.getInt(1);
            kid.name = c.getString(2);
            kid.meaning = c.getString(4);
            kid.pronoun = c.getString(6);
            kid.origin = c.getString(7);
            list.add(kid);
            c.moveToNext();
        }
        c.close();
        System.gc();
        return list;
    }

    public void updateFavorite(int pk, int isFav) {
        // Writes isFav into name_id for the row whose t_id equals pk; getFavorites later lists the
        // rows where this value is 1.
        database.execSQL("UPDATE baby_names SET name_id = " + isFav + " WHERE t_id =" + pk);
    }

    /**
     * get  girls names
     *
     * @return list of  girls names
     */
    public List<KidPojo> getGirlNames() {
        List<KidPojo> list = new ArrayList<>();
        Cursor c = database.rawQuery("select * from baby_names where name_gender = 'Girl'  ORDER BY name_firstname ASC", null);
        c.moveToFirst();
        while (!c.isAfterLast()) {

            KidPojo kid = new KidPojo();
            kid.pk = c.getInt(0);
            kid.isFav = c.getInt(1);
            kid.name = c.getString(2);
            kid.meaning = c.getString(4);
            kid.pronoun = c.getString(6);
            kid.origin = c.getString(7);
            list.add(kid);
            c.moveToNext();
        }
        c.close();
        System.gc();
        return list;
    }


    /**
     * get all favorites
     *
     * @return list of all favorties
     */
    public List<KidPojo> getFavorites() {
        List<KidPojo> list = new ArrayList<>();
        // Only rows with name_id exactly 1 count as favorites; these items carry gender but leave
        // pk and isFav at their default of 0.
        Cursor c = database.rawQuery("select * from baby_names where name_id = 1  ORDER BY name_firstname ASC", null);
        c.moveToFirst();
        while (!c.isAfterLast()) {

            KidPojo kid = new KidPojo();
            kid.name = c.getString(2);
            kid.meaning = c.getString(4);
            kid.gender = c.getString(5);
            kid.pronoun = c.getString(6);
            kid.origin = c.getString(7);
            list.add(kid);
            c.moveToNext();
        }
        c.close();
        System.gc();
        return list;
    }


}
