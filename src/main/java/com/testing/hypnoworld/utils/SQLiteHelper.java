/*
 * Keeps a local SQLite table of notification ids, each with a read flag (0 unread, 1 read), so the
 * app can list and count unread notifications. insertNotification adds unread rows,
 * updateNotificationRead marks rows read, and deleteNotifications empties the table. getData hands
 * back an open cursor that the caller must close, while getUnreadNotiCount closes its own.
 */
package com.testing.hypnoworld.utils;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class SQLiteHelper extends SQLiteOpenHelper {

    private static final String DATABASE_NAME = "Hypnoworld";
    private static final String TABLE_NAME = "Notification";
    private static final String NOTI_ID = "id";
    private static final String READ = "read";

    public SQLiteHelper(Context context)
    {
        super(context, DATABASE_NAME , null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The table has no key or uniqueness, so inserting the same id twice stores two rows and
        // both count as unread.
        String CREATE_NOTIFICATION_TABLE = "CREATE TABLE "+ TABLE_NAME +"(" + NOTI_ID + " TEXT," + READ + " INTEGER DEFAULT 0)";
        db.execSQL(CREATE_NOTIFICATION_TABLE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Upgrading drops the table and recreates it empty, so every stored row is lost.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);
        onCreate(db);
    }

    public boolean insertNotification (String id)
    {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("id", id);
        contentValues.put("read", 0);
        // The row id returned by insert (-1 on failure) is ignored, so this method reports true
        // even when nothing was written.
        db.insert("Notification", null, contentValues);
        return true;
    }

    public Integer deleteNotifications ()
    {
        // Gets the data repository in write mode
        SQLiteDatabase db = this.getWritableDatabase();

        // A null where clause removes every row; the result is the number of rows deleted.
        return db.delete(TABLE_NAME,
                null,
                null);
    }

    public Cursor getData() {
        SQLiteDatabase db = this.getReadableDatabase();
        return db.rawQuery( "select * from Notification where read=0", null );
    }

    public int getUnreadNotiCount() {

        SQLiteDatabase db = this.getReadableDatabase();
        Cursor res =  db.rawQuery( "select * from Notification where read=0", null);
        // The count comes from loading every unread row into a cursor, not from a COUNT query.
        int i = res.getCount();
        res.close();
        return i;
    }

    public boolean updateNotificationRead ()
    {

        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("read", 1);
        // A null where clause sets read=1 on all rows, including rows already read.
        db.update(TABLE_NAME, contentValues, null, null);
        return true;
    }
}
