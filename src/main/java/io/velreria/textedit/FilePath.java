/*
 * Resolves a Uri to a filesystem path: a file Uri gives its own path, and a content Uri gives the
 * _data column of the first row its provider returns.
 */
package io.velreria.textedit;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

public class FilePath {

    public static String getPath(Context context, Uri uri) {
        if ("file".equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
        if ("content".equalsIgnoreCase(uri.getScheme())) {
            String[] projection = {"_data"};
            Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null);
            if (cursor != null) {
                try {
                    if (cursor.moveToFirst()) {
                        return cursor.getString(cursor.getColumnIndexOrThrow("_data"));
                    }
                } finally {
                    cursor.close();
                }
            }
        }
        // Reached for any other scheme, a null cursor or a cursor with no rows.
        return null;
    }
}
