/*
 * Sends the editor's text to an app picked from a system chooser, so MainActivity's static
 * editText and activity fields must already be set.
 */
package io.velreria.textedit;

import android.content.Intent;

public class ShareUtil {

    public static void shareText() {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, MainActivity.editText.getText().toString());
        MainActivity.activity.startActivity(Intent.createChooser(intent, "Share"));
    }
}
