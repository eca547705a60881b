/*
 * Each operation checks with table(uri) that the uri's last path segment names the whitelist
 * table, then passes the caller's arguments straight to the database that onCreate opens, so
 * onCreate must run first.
 */
package xbh.platform.middleware.contentprovider;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

/**
 * Stand-in for the middleware's content provider (host side, not part of the SDK). It keeps one
 * table, app_white_list_table (column PKG_NAME: the packages allowed to install), in an in-memory
 * SQLite database, and runs the caller's selection and values on it as given.
 */
public class XBHContentProvider extends ContentProvider {
    private static final String APP_WHITE_LIST_TABLE = "app_white_list_table";

    private SQLiteDatabase db;

    @Override
    public boolean onCreate() {
        db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE " + APP_WHITE_LIST_TABLE + " (_id INTEGER PRIMARY KEY, PKG_NAME TEXT)");
        return true;
    }

    /** The table the uri names; the provider keeps no other. */
    private static String table(Uri uri) {
        if (!APP_WHITE_LIST_TABLE.equals(uri.getLastPathSegment())) {
            throw new IllegalArgumentException("Unknown uri " + uri);
        }
        return APP_WHITE_LIST_TABLE;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return db.query(table(uri), projection, selection, selectionArgs, null, null, sortOrder);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        long id = db.insert(table(uri), null, values);
        return id < 0 ? null : ContentUris.withAppendedId(uri, id);
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return db.delete(table(uri), selection, selectionArgs);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return db.update(table(uri), values, selection, selectionArgs);
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public void shutdown() {
        db.close();
    }
}
