/*
 * Opens the "People" database at schema version 1 and, when the file is first created, creates the
 * persons table that PersonDao reads and writes. onUpgrade is empty, so an existing table keeps
 * its old layout even if the version passed to super is raised.
 */
package com.elrolia.data;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public final class PersonDatabaseHelper extends SQLiteOpenHelper {

    public PersonDatabaseHelper(Context context) {
        super(context, "People", null, 1);
    }

    @Override
    public final void onCreate(SQLiteDatabase sqLiteDatabase) {
        // Assembled piece by piece; the first three appends give "create table persons(id integer
        // primary key autoincrement, name TEXT, ". The column order here differs from
        // PersonDao.columns, which works because that class selects columns by name.
        StringBuilder sb = new StringBuilder();
        final String TEXT = " TEXT, ";
        final String integerText = " integer primary key autoincrement, ";
        final String floatText = " REAL, ";
        sb.append("create table persons(id").append(integerText);
        sb.append("name").append(TEXT);
        sb.append("address").append(TEXT);
        sb.append("active").append(" INTEGER").append(", ");
        sb.append("isMe").append(" INTEGER").append(", ");
        sb.append("position").append(" INTEGER").append(", ");
        sb.append("lastUpdatedSeconds").append(" INTEGER").append(", ");
        sb.append("lastUpdated").append(TEXT);
        sb.append("serverId").append(TEXT);
        sb.append("lat").append(floatText);
        sb.append("lon").append(floatText);
        sb.append("course").append(floatText);
        // The last column gets no trailing ", " so that the closing ");" forms valid SQL.
        sb.append("speed").append(" REAL");
        sb.append(");");

        String CREATE_TABLE = sb.toString();

        sqLiteDatabase.execSQL(CREATE_TABLE);

    }

    @Override
    public final void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {
    }

}
