/*
 * Maps plain objects to SQLite rows by reflection. create hands out one manager per database file;
 * each public data method first calls open, which makes the class's table on its first use by this
 * manager, then builds SQL from tableName and columns. save and update turn an entity into
 * ContentValues through values, and findAllByWhere turns each row back through read. The helper's
 * onCreate does nothing, so a table exists only once open has run for its class; an upgrade of the
 * file version is passed on to the listener.
 */
package com.huawei.it.xinsheng.lib.publics.publics.manager.olddb.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * A small object store over SQLite. An entity class is a table: its table name is the value of
 * its static String field {@code TABLE_NAME} (the class's simple name when it has none), its
 * columns are its other fields of type int, long or String, and its int field {@code id} is the
 * primary key (column ID, given by the database on save). A table is created the first time its
 * class is used. Where clauses are SQL given by the caller; values go in as parameters.
 * <p>
 * {@link #getDatabase()} hands out the open database for raw statements; {@link #closeDb} closes
 * it, and the next call opens it again.
 */
public class XsDBManager {

    /** The database file of the app, used when no name is given. */
    private static final String DEFAULT_DB_NAME = "huawei_xinsheng.db";
    /**
     * Passed to the helper as the file's version: opening a file with a lower stored version runs
     * the listener's onUpgrade.
     */
    private static final int DEFAULT_DB_VERSION = 25;
    private static final String TAG = "XsDBManager";
    private static final String ID = "id";

    /** Told when a database file of an older version is opened. */
    public interface DbUpdateListener {
        void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion);
    }

    /**
     * Keyed by the full database path, so every call naming the same file gets the same manager,
     * whatever context it passes.
     */
    private static final Map<String, XsDBManager> MANAGERS = new HashMap<>();

    private final SQLiteOpenHelper helper;
    private final boolean debug;
    /**
     * Table names already made by open for this manager; guarded by its own lock.
     */
    private final Set<String> checkedTables = new HashSet<>();

    private XsDBManager(Context context, String dbName, boolean debug, int version,
                        final DbUpdateListener listener) {
        this.debug = debug;
        // The helper holds the application context rather than the caller's one; the file is only
        // opened on the first getWritableDatabase.
        helper = new SQLiteOpenHelper(context.getApplicationContext(), dbName, null, version) {
            @Override
            public void onCreate(SQLiteDatabase db) {
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                if (listener != null) {
                    listener.onUpgrade(db, oldVersion, newVersion);
                }
            }
        };
    }

    public static XsDBManager create(Context context) {
        return create(context, DEFAULT_DB_NAME, false, DEFAULT_DB_VERSION, null);
    }

    /** One manager per database file; the first call for a file decides its settings. */
    public static synchronized XsDBManager create(Context context, String dbName, boolean debug,
                                                  int dbVersion, DbUpdateListener listener) {
        // Settings of later calls for a file already in the map are ignored, including another
        // listener or version.
        String path = context.getDatabasePath(dbName).getPath();
        XsDBManager manager = MANAGERS.get(path);
        if (manager == null) {
            manager = new XsDBManager(context, dbName, debug, dbVersion, listener);
            MANAGERS.put(path, manager);
        }
        return manager;
    }

    public SQLiteDatabase getDatabase() {
        return helper.getWritableDatabase();
    }

    public void closeDb(SQLiteDatabase db) {
        if (db != null && db.isOpen()) {
            db.close();
        }
    }

    public void save(Object entity) {
        SQLiteDatabase db = open(entity.getClass());
        // insert returns -1 when the row could not be written, and then the entity's id is left
        // unchanged; otherwise the new row id is cast to int, for example row 7 gives id 7.
        long id = db.insert(tableName(entity.getClass()), null, values(entity));
        Field idField = idField(entity.getClass());
        if (idField != null && id != -1) {
            try {
                idField.setInt(entity, (int) id);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** Writes every column of the entity to its row, found by its id. */
    public void update(Object entity) {
        Field idField = idField(entity.getClass());
        if (idField == null) {
            throw new IllegalArgumentException(entity.getClass() + " has no id field");
        }
        SQLiteDatabase db = open(entity.getClass());
        try {
            // The row is found by the id field's current value, so an entity that was never saved
            // (id 0) matches no row, since autoincrement ids start at 1, and nothing changes.
            db.update(tableName(entity.getClass()), values(entity), ID + "=?",
                    new String[]{String.valueOf(idField.getInt(entity))});
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    public void deleteByWhere(Class<?> clazz, String where) {
        SQLiteDatabase db = open(clazz);
        // A null or blank where deletes every row of the table.
        String sql = "DELETE FROM " + tableName(clazz) + (isEmpty(where) ? "" : " WHERE " + where);
        log(sql);
        db.execSQL(sql);
    }

    public <T> List<T> findAllByWhere(Class<T> clazz, String where) {
        return findAllByWhere(clazz, where, null);
    }

    /**
     * args bind to the ? placeholders in where, in order; null when there are none.
     */
    public <T> List<T> findAllByWhere(Class<T> clazz, String where, String[] args) {
        SQLiteDatabase db = open(clazz);
        String sql = "SELECT * FROM " + tableName(clazz) + (isEmpty(where) ? "" : " WHERE " + where);
        log(sql);
        List<T> list = new ArrayList<>();
        Cursor cursor = db.rawQuery(sql, args);
        try {
            while (cursor.moveToNext()) {
                list.add(read(clazz, cursor));
            }
        } finally {
            cursor.close();
        }
        return list;
    }

    private SQLiteDatabase open(Class<?> clazz) {
        SQLiteDatabase db = helper.getWritableDatabase();
        String table = tableName(clazz);
        synchronized (checkedTables) {
            // CREATE TABLE IF NOT EXISTS leaves an existing table as it is, so a field added to
            // the class later gets no column; read then skips it because its column index is -1.
            if (!checkedTables.contains(table)) {
                StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(table)
                        .append(" (ID INTEGER PRIMARY KEY AUTOINCREMENT");
                for (Field f : columns(clazz)) {
                    // String fields become TEXT columns, int and long fields INTEGER columns; the
                    // key column ID comes first.
                    sql.append(", ").append(f.getName())
                            .append(f.getType() == String.class ? " TEXT" : " INTEGER");
                }
                sql.append(")");
                log(sql.toString());
                db.execSQL(sql.toString());
                checkedTables.add(table);
            }
        }
        return db;
    }

    private static String tableName(Class<?> clazz) {
        try {
            // Only a field declared on the class itself counts; a TABLE_NAME that is not a static
            // String is ignored and the simple name is used, for example a class Draft gives table
            // Draft.
            Field f = clazz.getDeclaredField("TABLE_NAME");
            if (Modifier.isStatic(f.getModifiers()) && f.getType() == String.class) {
                f.setAccessible(true);
                return (String) f.get(null);
            }
        } catch (NoSuchFieldException ignored) {
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        return clazz.getSimpleName();
    }

    private static Field idField(Class<?> clazz) {
        try {
            Field f = clazz.getDeclaredField(ID);
            f.setAccessible(true);
            // An id that is not an int is not the key; columns still leaves it out because of its
            // name, so such a field is not stored at all.
            return f.getType() == int.class ? f : null;
        } catch (NoSuchFieldException e) {
            return null;
        }
    }

    /** The stored fields other than the id. */
    private static List<Field> columns(Class<?> clazz) {
        List<Field> list = new ArrayList<>();
        for (Field f : clazz.getDeclaredFields()) {
            int mod = f.getModifiers();
            Class<?> type = f.getType();
            // Static, transient and synthetic fields (such as an inner class's reference to its
            // outer instance) are skipped, as are fields of any type other than String, int and
            // long.
            if (Modifier.isStatic(mod) || Modifier.isTransient(mod) || f.isSynthetic()
                    || ID.equals(f.getName())
                    || !(type == String.class || type == int.class || type == long.class)) {
                continue;
            }
            f.setAccessible(true);
            list.add(f);
        }
        return list;
    }

    private static ContentValues values(Object entity) {
        ContentValues values = new ContentValues();
        try {
            for (Field f : columns(entity.getClass())) {
                Object v = f.get(entity);
                if (v == null) {
                    values.putNull(f.getName());
                } else if (v instanceof String) {
                    values.put(f.getName(), (String) v);
                } else {
                    // int and long values both go in as long.
                    values.put(f.getName(), ((Number) v).longValue());
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        return values;
    }

    private static <T> T read(Class<T> clazz, Cursor cursor) {
        try {
            // The entity class needs a constructor with no arguments, of any access.
            java.lang.reflect.Constructor<T> ctor = clazz.getDeclaredConstructor();
            ctor.setAccessible(true);
            T entity = ctor.newInstance();
            Field idField = idField(clazz);
            if (idField != null) {
                idField.setInt(entity, cursor.getInt(cursor.getColumnIndexOrThrow("ID")));
            }
            for (Field f : columns(clazz)) {
                int col = cursor.getColumnIndex(f.getName());
                // A missing or NULL column keeps the value the constructor gave the field.
                if (col < 0 || cursor.isNull(col)) {
                    continue;
                }
                if (f.getType() == String.class) {
                    f.set(entity, cursor.getString(col));
                } else if (f.getType() == int.class) {
                    f.setInt(entity, cursor.getInt(col));
                } else {
                    f.setLong(entity, cursor.getLong(col));
                }
            }
            return entity;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot read a row of " + clazz, e);
        }
    }

    private static boolean isEmpty(String s) {
        // Whitespace-only text counts as empty.
        return s == null || s.trim().length() == 0;
    }

    private void log(String sql) {
        // SQL is logged only for a manager created with debug on.
        if (debug) {
            Log.d(TAG, sql);
        }
    }
}
