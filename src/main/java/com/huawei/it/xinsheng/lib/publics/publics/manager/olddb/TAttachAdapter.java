/*
 * Keeps one SQLite file of download records behind a lazily made helper. db() opens it on first
 * use, save replaces a record inside one transaction, and queryDataByDownloadPath reads back the
 * newest local path for the same URL, mask id and user key.
 */
package com.huawei.it.xinsheng.lib.publics.publics.manager.olddb;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.huawei.it.xinsheng.lib.publics.publics.bean.TAttachResult;

import z.td.component.utils.ResourceUtil;

/**
 * The local table of downloaded attachments: one row per download URL and user (mask id and user
 * id or name), holding the local path of the file.
 */
public class TAttachAdapter {

    private static final String DB_NAME = "xinsheng_attach.db";
    private static final String TABLE = "TAttachTable";

    private static Helper helper;

    /**
     * Synchronized so two threads cannot each create a helper on first use; the helper is built
     * from the context that ResourceUtil returns.
     */
    private static synchronized SQLiteDatabase db() {
        if (helper == null) {
            helper = new Helper(ResourceUtil.getContext());
        }
        return helper.getWritableDatabase();
    }

    /**
     * The uid column is text, so the number is stored and matched as its decimal string, for
     * example 42 as "42".
     */
    public static TAttachResult queryDataByDownloadPath(String path, String maskId, int uid) {
        return queryDataByDownloadPath(path, maskId, String.valueOf(uid));
    }

    /** The record of this download URL for this user, or null when there is none. */
    public static TAttachResult queryDataByDownloadPath(String path, String maskId, String userName) {
        if (path == null) {
            return null;
        }
        // Newest first and at most one row, so if several rows share the key the one with the
        // highest ID wins.
        Cursor cursor = db().query(TABLE, new String[] { "path" }, "downloadPath = ? and maskId = ? and uid = ?",
                new String[] { path, String.valueOf(maskId), String.valueOf(userName) }, null, null, "ID desc", "1");
        try {
            return cursor.moveToFirst() ? new TAttachResult(cursor.getString(0)) : null;
        } finally {
            cursor.close();
        }
    }

    /** Records a finished download, replacing an earlier record of the same URL and user. */
    public static void save(String attachId, String downloadPath, String path, String maskId, String uid, boolean needEncrypt) {
        SQLiteDatabase db = db();
        db.beginTransaction();
        try {
            // Deleting before the insert leaves one row per URL and user for saves made here; if
            // any step throws before setTransactionSuccessful, endTransaction rolls the delete
            // back as well.
            db.delete(TABLE, "downloadPath = ? and maskId = ? and uid = ?", new String[] { downloadPath, maskId, uid });
            ContentValues values = new ContentValues();
            values.put("attachId", attachId);
            values.put("downloadPath", downloadPath);
            values.put("path", path);
            values.put("maskId", maskId);
            values.put("uid", uid);
            values.put("needEncrypt", needEncrypt ? 1 : 0);
            values.put("createDate", System.currentTimeMillis());
            db.insert(TABLE, null, values);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    private static class Helper extends SQLiteOpenHelper {
        Helper(Context context) {
            // Version 1 with an empty onUpgrade: the table is created only when the file is new.
            super(context, DB_NAME, null, 1);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            db.execSQL("create table " + TABLE + " (ID integer primary key autoincrement, attachId text, downloadPath text,"
                    + " path text, maskId text, uid text, needEncrypt integer, createDate integer)");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }
}
