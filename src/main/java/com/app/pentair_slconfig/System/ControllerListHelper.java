/*
 * Keeps saved controller connections as rows of a "connections" SQLite table reached through
 * PentDBHelper, and matches rows by system name. get(Context) hands out one shared instance, built
 * from the first Context passed. addController and updateController first call hasIt, so add
 * inserts only unknown names and update changes only known ones. Readers turn rows back into
 * ControllerDescriptor objects, and getDsecriptorList loads every row sorted by nickname. Most
 * methods open a database handle per call and close it before returning.
 */
package com.app.pentair_slconfig.System;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.app.pentair_slconfig.communication.ControllerDescriptor;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;

public class ControllerListHelper {
    private Context context;
    private PentDBHelper db;
    private static ControllerListHelper instance;
    private static int incrementalID=0;

    /**
     * The instance is created on first call only, so a Context passed on later calls is ignored.
     */
    public static ControllerListHelper get(Context c) {
        if( instance == null )
            instance = new ControllerListHelper(c);

        return instance;
    }

    private ControllerListHelper(Context c ) {
        context = c;
        db = new PentDBHelper(context);
    }

    public void close() {
        if( db != null )
            db.close();
    }

    /**
     * A null where clause removes every row of the table.
     */
    public void cleanDatabase() {
        SQLiteDatabase bdWrite = db.getWritableDatabase();
        if( bdWrite != null ) {
            bdWrite.delete("connections", null, null);
        }
    }

    public void addController(ControllerDescriptor cd) {
        // A descriptor whose system name is already stored is skipped without any signal, so no
        // two rows are added for one name by this path.
        if( !hasIt(cd) ) {
            ContentValues contentValues = new ContentValues();
            contentValues.put("systemname", cd.getName());
            // An empty nickname is stored as the system name: for name "Pool-A" and nickname "",
            // the nickname column gets "Pool-A". A null nickname is stored as null, since
            // "".equals(null) is false.
            contentValues.put("nickname",  "".equals(cd.getControllerNickName()) ? cd.getName():cd.getControllerNickName());
            contentValues.put("ipaddress", cd.getIPAddressAsString());
            contentValues.put("password", cd.getPassword());
            contentValues.put("port", cd.getPort());
            contentValues.put("previousconnect", cd.getLastConnected());
            contentValues.put("connectiontype", cd.getControllerConnectionType());
            SQLiteDatabase bdWrite = db.getWritableDatabase();
            bdWrite.insert("connections", null, contentValues);
            bdWrite.close();
        }
    }

    /**
     * hasIt matches on system name only, and the update below matches on system name as well.
     */
    public void updateController(ControllerDescriptor cd) {
        // A name not yet stored is not inserted here. Unlike addController, the nickname is
        // written as given, even when it is empty.
        if( hasIt(cd) ) {
            ContentValues contentValues = new ContentValues();
            contentValues.put("systemname", cd.getName() );
            contentValues.put("nickname", cd.getControllerNickName());
            contentValues.put("ipaddress", cd.getIPAddressAsString());
            contentValues.put("password", cd.getPassword());
            contentValues.put("port", cd.getPort());
            contentValues.put("previousconnect", cd.getLastConnected());
            contentValues.put("connectiontype", cd.getControllerConnectionType());

            SQLiteDatabase bdWrite = db.getWritableDatabase();
            // The row is matched on system name only, so a changed address is written as well.
            bdWrite.update("connections", contentValues, "systemname=?",
                    new String[]{cd.getName() });
            bdWrite.close();
        }
    }

    /**
     * Removes every row with this system name, and does nothing if none match.
     */
    public void deleteController(String name) {
        SQLiteDatabase bdWrite = db.getWritableDatabase();
        bdWrite.delete("connections", "systemname=?",
                new String[]{name});
        bdWrite.close();
    }

    /**
     * Any count of one or more matching rows gives true.
     */
    public boolean hasIt( ControllerDescriptor cd ) {
        SQLiteDatabase bdRead = db.getReadableDatabase();
        Cursor cc = bdRead.query("connections",
                new String[]{"ipaddress", "systemname"},
                "systemname=?",
                new String[]{cd.getName()},
                null, null, null, null);
        int totalc = cc.getCount();
        cc.close();
        bdRead.close();

        return (totalc != 0);

    }

    /**
     * When no row matches, the returned descriptor is the one built with (null, null, 0), with no
     * setter called. Only name, password and nickname are loaded: address, port and connection
     * type keep their constructor values.
     */
    public ControllerDescriptor getDescriptor( String SystemName) {
        ControllerDescriptor cl = new ControllerDescriptor(null,null,0);
        SQLiteDatabase bdRead = db.getReadableDatabase();
        Cursor cc = bdRead.query("connections",
                new String[]{"password", "systemname", "nickname"},
                "systemname=?",
                new String[]{SystemName}, null, null, null, null);

        // moveToFirst is false for an empty result, and only the first matching row is read.
        if(cc != null && cc.moveToFirst()) {
            cl.setName(cc.getString(cc.getColumnIndex("systemname")));
            cl.setPassword(cc.getString(cc.getColumnIndex("password")));
            cl.setControllerNickName(cc.getString(cc.getColumnIndex("nickname")));
        }
        cc.close();
        bdRead.close();

        return cl;

    }
    /**
     * True when any row holds exactly this nickname. Rows added with an empty nickname hold their
     * system name here.
     */
    public boolean hasNickName(String nickName) {
        SQLiteDatabase bdRead = db.getReadableDatabase();
        Cursor cc = bdRead.query("connections",
                new String[]{"nickname"},
                "nickname=?",
                new String[]{nickName},
                null, null, null, null);
        int totalc = cc.getCount();
        cc.close();
        bdRead.close();

        return (totalc != 0);

    }

    public ArrayList<ControllerDescriptor> getDsecriptorList() {
        ArrayList<ControllerDescriptor> cl = new ArrayList<>();

        SQLiteDatabase bdWrite = db.getWritableDatabase();
        Cursor cc = bdWrite.query("connections",
                new String[]{"connectiontype","_id","ipaddress","nickname","password","port","systemname","previousconnect"},
                null, null,null,null, "nickname");
        if (cc != null){
            cc.getCount();
            // For an empty result isAfterLast is true straight away, so the loop does not run and
            // an empty list is returned.
            cc.moveToFirst();

            while(!cc.isAfterLast()) {
                ControllerDescriptor cd = new ControllerDescriptor(null,null,0);
                cd.setControllerConnectionType(cc.getInt(cc.getColumnIndex("connectiontype")));
                String passw  = cc.getString(cc.getColumnIndex("password"));
                cd.setPassword(passw);

                try {
                    InetAddress adr;
                    String ip = cc.getString(cc.getColumnIndex("ipaddress"));
                    if (!ip.equals("")) {
                        if (ip.charAt(0) == '/')
                            ip = ip.substring(1, ip.length());

                        adr = InetAddress.getByName(ip);
                        cd.setIPAddress(adr);
                    }
                } catch (UnknownHostException e) {
                    e.printStackTrace();
                }

                cd.setPort(cc.getInt(cc.getColumnIndex("port")));
                cd.setName(cc.getString(cc.getColumnIndex("systemname")));

                // A null or empty nickname falls back to the system name, the same default that
                // addController applies.
                if (cc.isNull(cc.getColumnIndex("nickname")) || cc.getString(cc.getColumnIndex("nickname")).equals(""))
                    cd.setControllerNickName(cd.getName());
                else
                    cd.setControllerNickName(cc.getString(cc.getColumnIndex("nickname")));

                int col = cc.getColumnIndex("_id");
                int id = cc.getInt(col);
                // The row's _id becomes the descriptor's unique ID.
                cd.setUniqueID(id);
                cd.setLastConnected(cc.getInt(cc.getColumnIndex("previousconnect")));
                cl.add(cd);
                cc.moveToNext();
            }
            cc.close();
        }
        bdWrite.close();
        return cl;
    }

    /**
     * Returns the opposite of hasIt: true when no row has this system name. If the cursor is null,
     * it returns false. String.valueOf turns a null name into the text "null".
     */
    public boolean markAsNew(ControllerDescriptor cd ) {
        boolean result = false;
        SQLiteDatabase bdWrite = db.getWritableDatabase();
        Cursor cc = bdWrite.query("connections",
                new String[]{"ipaddress","systemname"},
                "systemname = ?",
                new String[]{String.valueOf(cd.getName())},null,null, null);
        if (cc != null) {
            if (!cc.moveToFirst())
                result = true;
            cc.close();
        }
        bdWrite.close();
        return result;
    }
}
