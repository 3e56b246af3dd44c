// Stand-in for the device's contacts provider (authority com.android.contacts), which no package
// serves: an in-memory SQLite table `data` with the columns that the read-only query uses. Tests
// register it with Robolectric.setupContentProvider(ContactsProvider.class, "com.android.contacts").
package com.android.providers.contacts;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.provider.ContactsContract;

/** Serves ContactsContract.Data rows from an in-memory SQLite table. */
public class ContactsProvider extends ContentProvider {
  private SQLiteDatabase database;

  @Override
  public boolean onCreate() {
    database = SQLiteDatabase.create(null);
    database.execSQL("CREATE TABLE data (_id INTEGER PRIMARY KEY, is_read_only INTEGER NOT NULL DEFAULT 0)");
    return true;
  }

  @Override
  public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
      String sortOrder) {
    // Every method ignores the uri and uses the one data table, unlike the platform provider,
    // which routes each content URI to its own tables.
    return database.query("data", projection, selection, selectionArgs, null, null, sortOrder);
  }

  @Override
  public Uri insert(Uri uri, ContentValues values) {
    return ContentUris.withAppendedId(uri, database.insert("data", null, values));
  }

  @Override
  public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
    return database.update("data", values, selection, selectionArgs);
  }

  @Override
  public int delete(Uri uri, String selection, String[] selectionArgs) {
    return database.delete("data", selection, selectionArgs);
  }

  @Override
  public String getType(Uri uri) {
    return ContactsContract.Data.CONTENT_TYPE;
  }
}
