/*
 * Creates and opens the SQLite store for saved connection records. Each row holds the system name,
 * nickname, address, password, port, last-connect value and connection type. The columns are
 * public constants so that queries elsewhere can use the same names. SQLiteOpenHelper calls
 * onCreate or onUpgrade when the database is first opened.
 */
package com.app.pentair_slconfig.System;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class PentDBHelper extends SQLiteOpenHelper 
{
    private static final int DATABASE_VERSION = 1;

    public static final String CONNECTIONS_TABLE_NAME            = "connections";
    public static final String COLUMN_ID_NAME                    = "_id";
    public static final String COLUMN_SYSTEMNAME_NAME            = "systemname";
    public static final String COLUMN_NICKNAME_NAME              = "nickname";
    public static final String COLUMN_IPADDRESS_NAME             = "ipaddress";
    public static final String COLUMN_PASSWORD_NAME              = "password";
    public static final String COLUMN_PORT_NAME                  = "port";
    public static final String COLUMN_LASTCONNECT_NAME           = "previousconnect";
    public static final String COLUMN_CONNECTIONTYPE_NAME        = "connectiontype";
    
    
    private static final String CONNECTIONS_TABLE_CREATE =
            "CREATE TABLE " + CONNECTIONS_TABLE_NAME + " (" +
            COLUMN_ID_NAME + " INTEGER PRIMARY KEY AUTOINCREMENT, " +
            COLUMN_SYSTEMNAME_NAME + " TEXT, " +
            COLUMN_NICKNAME_NAME + " TEXT, " +
            COLUMN_IPADDRESS_NAME + " TEXT, " +
            COLUMN_PASSWORD_NAME + " TEXT, " +
            COLUMN_PORT_NAME + " INTEGER, " + 
            COLUMN_LASTCONNECT_NAME + " INTEGER, " +
            COLUMN_CONNECTIONTYPE_NAME + " INTEGER)";
    
    public PentDBHelper( Context context )
    {
        // The database file is named after the table. The version constant decides when onUpgrade
        // runs.
        super(context, CONNECTIONS_TABLE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate( SQLiteDatabase db )
    {
        // This runs only when the database file does not yet exist.
        db.execSQL( CONNECTIONS_TABLE_CREATE );
    }

    @Override
    public void onUpgrade( SQLiteDatabase db, int oldVersion, int newVersion )
    {
        // Raising the version drops the table and builds it again empty, so every saved connection
        // is lost. No data is carried over.
        db.execSQL( "DROP TABLE IF EXISTS " + CONNECTIONS_TABLE_NAME );
        onCreate( db );
    }
}
