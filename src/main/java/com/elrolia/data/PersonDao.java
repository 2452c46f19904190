/*
 * Stores Friend records in the local SQLite table "persons" and reads them back, using
 * PersonDatabaseHelper to open the database. open() must run before any other call, because
 * database is assigned only there; close() releases the helper. Each write maps Friend getters to
 * named columns, and each read goes through fromCursor, which takes values by position in the
 * columns array. insert, getByServerId, getAll and deleteAll first check database.isOpen() and,
 * when it is closed, return the input unchanged, null, an empty list or nothing; getMe queries
 * without that check.
 */
package com.elrolia.data;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.elrolia.tracking.Friend;

import java.util.ArrayList;

public final class PersonDao {
    /**
     * The order matters: fromCursor reads by index, so 0 is id, 4 is position, 10 is isMe and 12
     * is course. Reordering this array changes what each setter receives.
     */
    private String[] columns = { "id",  "name", "address",  "active",  "position",  "lat",  "lon", "serverId", "lastUpdated", "lastUpdatedSeconds", "isMe", "speed", "course" };

    private PersonDatabaseHelper helper;
    /**
     * Null until open() runs; every method except close dereferences it.
     */
    private SQLiteDatabase database;

    public PersonDao(Context context) {
        helper = new PersonDatabaseHelper(context);
    }

    public final void open() {
        database = helper.getWritableDatabase();
    }

    public final void close() {
        helper.close();
    }

    /**
     * Writes the friend as a new row, then reads that row back by its generated id and returns a
     * Friend built from it. The returned object therefore carries the row id as its timestamp,
     * which the input did not have.
     */
    public final Friend insert(Friend friend) {
        if(database.isOpen()) {
            ContentValues values = new ContentValues();
            values.put("name", friend.getFullName());
            values.put("address", friend.getStatusText());
            values.put("active", friend.getActiveCode());
            values.put("position", friend.getPosition());
            values.put("lat", friend.getLatitude());
            values.put("lon", friend.getLongitude());
            values.put("serverId", friend.getPersonId());
            values.put("lastUpdated", friend.getLastUpdatedText());
            values.put("lastUpdatedSeconds", friend.getLastUpdatedSeconds());
            values.put("isMe", friend.getFirstCode());
            values.put("speed", friend.getSpeed());
            values.put("course", friend.getBearing());
            long insertId = database.insert("persons", null, values);
            // The id comes from insert as a long, so concatenating it into the selection yields
            // e.g. "id = 7".
            Cursor cursor = database.query("persons", columns, "id = " + insertId, null, null, null, null);
            cursor.moveToFirst();
            friend = fromCursor(cursor);
            cursor.close();
        }
        return friend;
    }

    /**
     * Returns the first row flagged isMe = 1, or null when no row has the flag.
     */
    public final Friend getMe() {
        Cursor cursor = database.query("persons", columns, "isMe = 1", null, null, null, null);

        Friend friend = null;
        if (cursor.moveToFirst()) {
            friend = fromCursor(cursor);
        }
        cursor.close();
        return friend;
    }

    public final Friend getByServerId(String id) {
        Friend friend = null;
        if(database.isOpen()) {
            // The server id is bound as an argument, so it is matched as literal text; the first
            // matching row wins.
            Cursor cursor = database.query("persons", columns, "serverId = ?", new String[] { id }, null, null, null);
            if(cursor.moveToFirst()) {
                friend = fromCursor(cursor);
            }
            cursor.close();
        }
        return friend;
    }

    /**
     * On an empty table moveToFirst leaves the cursor after the last row, so the loop never runs
     * and an empty list is returned.
     */
    public final ArrayList getAll() {
        ArrayList<Friend> result = new ArrayList<Friend>();
        if(database.isOpen()) {
            Cursor cursor = database.query("persons", columns, null, null, null, null, null);
            cursor.moveToFirst();
            while(!cursor.isAfterLast()) {
                Friend friend = fromCursor(cursor);
                cursor.moveToNext();
                result.add(friend);
            }
            cursor.close();
        }
        return result;
    }

    public final void deleteAll() {
        if(database.isOpen()) {
            database.delete("persons", null, null);
        }
    }
    /**
     * Builds a Friend from the cursor's current row, using positions from columns. Numeric columns
     * are read as strings and parsed, so a null in active, position, lat, lon, isMe, speed or
     * course makes a parse call throw.
     */
    private static Friend fromCursor(Cursor cursor) {
        Friend friend = new Friend();
        // Column 0 is the row id; it becomes the friend's timestamp.
        long timestamp = cursor.getLong(0);
        String fullName = cursor.getString(1);
        String statusText = cursor.getString(2);
        friend.setTimestamp(timestamp);
        friend.setFullName(fullName);
        friend.setStatusText(statusText);

        String activeCodeString = cursor.getString(3);
        int activeCode = Integer.parseInt(activeCodeString);
        // Only the code 1 counts as active; 0, 2 or any other number gives false.
        if(activeCode == 1) {
            friend.setActive(true);
        } else {
            friend.setActive(false);
        }

        String lat = cursor.getString(5);
        String lon = cursor.getString(6);
        friend.setPosition(Integer.parseInt(cursor.getString(4)));
        friend.setLatitude(Double.parseDouble(lat));
        friend.setLongitude(Double.parseDouble(lon));
        friend.setPersonId(cursor.getString(7));
        friend.setLastUpdatedText(cursor.getString(8));
        String lastUpdatedSeconds = cursor.getString(9);
        friend.setLastUpdatedSeconds(lastUpdatedSeconds);

        // isMe is stored on the friend as its first flag, with the same only-1-is-true rule.
        String isMe = cursor.getString(10);
        int isMeCode = Integer.parseInt(isMe);
        if(isMeCode == 1) {
            friend.setFirst(true);
        } else {
            friend.setFirst(false);
        }

        String speedString = cursor.getString(11);
        String courseString = cursor.getString(12);
        float speed = Float.parseFloat(speedString);
        float course = Float.parseFloat(courseString);
        friend.setSpeed(speed);
        friend.setBearing(course);
        return friend;
    }
}
