/*
 * ContentProvider whose Uris map straight to files on disk. register installs it under Robolectric
 * and builds the Uri, query reports that Uri's path in a single _data row, and openFile opens the
 * same path. The write operations change nothing and report nothing done.
 */
package io.velreria.textedit;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import org.robolectric.Robolectric;

import java.io.File;
import java.io.FileNotFoundException;

/** Another app's documents: content://docs.example/PATH is the file at PATH, whose path it gives in _data. */
public class DocsProvider extends ContentProvider {

    static Uri register(File file) {
        ProviderInfo info = new ProviderInfo();
        info.authority = "docs.example";
        info.packageName = "com.example.docs";
        Robolectric.buildContentProvider(DocsProvider.class).create(info);
        return Uri.parse("content://docs.example" + file.getAbsolutePath());
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // Projection, selection and sort order are ignored, and each query yields exactly one row,
        // which is the row FilePath.getPath reads after moveToFirst.
        MatrixCursor cursor = new MatrixCursor(new String[]{"_data"});
        cursor.addRow(new Object[]{uri.getPath()});
        return cursor;
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        return ParcelFileDescriptor.open(new File(uri.getPath()), ParcelFileDescriptor.parseMode(mode));
    }

    @Override
    public String getType(Uri uri) {
        return "text/plain";
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
