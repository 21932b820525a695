/*
 * Keeps favourite users in one SQLite table and gives the rest of the app add, toggle, remove,
 * check and list operations on it. Each row has an autoincrement id, and the user's pk is stored
 * as text. A pk can therefore appear more than once, and check and delete both match on it.
 * insertFavInstaImage acts as a toggle: it calls checkFavUserData first, and if the pk exists it
 * deletes instead of inserting. getFavList turns every row into a FavModel and parses pk back to a
 * long.
 */
package com.pririnia.instasaver;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.pririnia.instasaver.model.FavModel;

import java.util.ArrayList;

public class DatabaseHandler extends SQLiteOpenHelper {

    private static final String DATABASE_NAME = "instapro.db";
    /**
     * Any change to this number makes SQLiteOpenHelper call onUpgrade, which drops the table, so
     * all saved favourites are lost.
     */
    private static final int DATABASE_VERSION = 3;

    private static final String TABLE_NAME_FAV = "instaFav";
    private static final String KEY_INSTA_AUTO_ID = "autoId";
    private static final String KEY_PK = "pk";
    private static final String KEY_USERNAME = "username";
    private static final String KEY_FULL_NAME = "full_name";
    private static final String KEY_PROFILE_PIC_URL = "profile_pic_url";
    private static final String KEY_PROFILE_PIC_ID = "profile_pic_id";


    public DatabaseHandler(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        // Opening the database here runs onCreate or onUpgrade as soon as the helper is built, not
        // on the first query.
        this.getReadableDatabase();
        Log.d("DB onCreatesdsd", "onCreate: 1");
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        Log.d("DB onCreate", "onCreate: 2");
        // The '' default for full_name applies only when an insert leaves that column out.
        String CREATE_RECENT_TABLE_INSTA = " CREATE TABLE " + TABLE_NAME_FAV + "("
                + KEY_INSTA_AUTO_ID + " INTEGER PRIMARY KEY AUTOINCREMENT,"
                + KEY_PK + " TEXT," + KEY_USERNAME + "  TEXT," +
                KEY_FULL_NAME + "  TEXT DEFAULT ''," +
                KEY_PROFILE_PIC_ID + "  TEXT," +
                KEY_PROFILE_PIC_URL + "  TEXT" +
                ")";
        db.execSQL(CREATE_RECENT_TABLE_INSTA);

    }

    /**
     * The upgrade keeps no data; rows from the old schema are discarded, not migrated.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // On upgrade drop older tables
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME_FAV);
        // Create tables again
        onCreate(db);
    }


    /**
     * Returns true when at least one row has this pk.
     */
    public boolean checkFavUserData(String pk) {
        // The Javadoc above says what this returns; the answer comes from moveToFirst, which is
        // false on an empty cursor. The cursor is closed before returning, so nothing stays open
        // after the call.
        SQLiteDatabase db = this.getWritableDatabase();
        String selectQuery = "SELECT  * FROM " + TABLE_NAME_FAV + " WHERE " + KEY_PK + "=?";
        Cursor c = db.rawQuery(selectQuery, new String[]{String.valueOf(pk)});
        Log.d("checkFavWall", c.getCount() + " " + c.moveToFirst());
        boolean found = c.moveToFirst();
        c.close();
        return found;
    }

    public void deleteFavInstaUser(String pk) {
        SQLiteDatabase db = getWritableDatabase();
        String deleteQuery = "delete from " + TABLE_NAME_FAV + " where " + KEY_PK + "=?";
        // Every row with this pk is removed in one statement, so duplicates go together.
        db.execSQL(deleteQuery, new Object[]{pk});
    }

    public void insertFavInstaImage(String pk, String username,
                                    String full_name, String profile_pic_id, String profile_pic_url) {
        SQLiteDatabase db = this.getWritableDatabase();
        // Toggle: calling twice with pk "42" first inserts a row, and the second call finds it and
        // deletes it without inserting.
        if (checkFavUserData(pk)) {
            deleteFavInstaUser(pk);
            db.close();
            return;
        }

        ContentValues values = new ContentValues();
        values.put(KEY_PK, pk);
        values.put(KEY_USERNAME, username);
        values.put(KEY_FULL_NAME, full_name);
        values.put(KEY_PROFILE_PIC_URL, profile_pic_url);
        values.put(KEY_PROFILE_PIC_ID, profile_pic_id);
        db.insert(TABLE_NAME_FAV, null, values);
        db.close();

    }

    public ArrayList<FavModel> getFavList() {
        ArrayList<FavModel> favModelArrayList = new ArrayList<>();
        SQLiteDatabase db = this.getWritableDatabase();
        // There is no ORDER BY, so the list order is whatever SQLite returns.
        String selectQuery = "select * from " + TABLE_NAME_FAV;

        Cursor data = db.rawQuery(selectQuery, null);
        // On an empty table moveToFirst is false, the loop is skipped and an empty list is
        // returned.
        if (data != null && data.moveToFirst())
            do {
                String pk = data.getString(data.getColumnIndex(KEY_PK));
                String username = data.getString(data.getColumnIndex(KEY_USERNAME));
                String fullname = data.getString(data.getColumnIndex(KEY_FULL_NAME));
                String profile_pic_id = data.getString(data.getColumnIndex(KEY_PROFILE_PIC_ID));
                String profile_pic_url = data.getString(data.getColumnIndex(KEY_PROFILE_PIC_URL));

                Log.d("DBHANDLER", "getFavList: " + pk + username);
                // pk is stored as text and parsed here, so a null or non-numeric pk throws
                // NumberFormatException and stops the whole list.
                FavModel favModel = new FavModel(Long.parseLong(pk), username, fullname, profile_pic_url, profile_pic_id);
                favModelArrayList.add(favModel);
            } while (data.moveToNext());
        if (data != null) {
            data.close();
        }

        return favModelArrayList;

    }
}
