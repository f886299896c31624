/*
 * Drives the open menu item through the system document picker. It checks that a chooser wrapping
 * ACTION_OPEN_DOCUMENT is started with request code 123, then hands a file Uri back as the result
 * and checks the editor text and the title.
 */
package io.velreria.textedit;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class OpenFileTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void openPicksADocumentAndShowsItsLines() throws Exception {
        File file = folder.newFile("picked.txt");
        Files.write(file.toPath(), "picked\ntext".getBytes());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowActivity shadow = shadowOf(activity);

        shadow.clickMenuItem(R.id.action_open);

        ShadowActivity.IntentForResult started = shadow.getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_CHOOSER, started.intent.getAction());
        Intent picker = started.intent.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, picker.getAction());
        assertEquals(123, started.requestCode);

        Uri uri = Uri.fromFile(file);
        // receiveResult delivers the Uri to the activity's result handling as if the picker had
        // returned it.
        shadow.receiveResult(started.intent, Activity.RESULT_OK, new Intent().setData(uri));

        assertEquals("picked\ntext\n", MainActivity.editText.getText().toString());
        assertEquals(uri.toString(), activity.getActionBar().getTitle());
    }
}
