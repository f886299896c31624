/*
 * Opens a text file through a view intent, then picks the close menu item and checks the reset
 * state: an empty editor, the app name as title and no selected file.
 */
package io.velreria.textedit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class CloseFileTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void closeEmptiesTheEditorAndRestoresTheAppName() throws Exception {
        File file = folder.newFile("open.txt");
        Files.write(file.toPath(), "open text".getBytes());
        // A file Uri typed text/plain, so the activity starts with that file already open before
        // close is picked.
        Intent intent = new Intent(Intent.ACTION_VIEW).setDataAndType(Uri.fromFile(file), "text/plain");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();

        shadowOf(activity).clickMenuItem(R.id.action_close);

        assertEquals("", MainActivity.editText.getText().toString());
        assertEquals(activity.getString(R.string.app_name), activity.getActionBar().getTitle());
        // selectedfile is a static field of MainActivity, so it is read from the class, not from
        // the activity instance.
        assertNull(MainActivity.selectedfile);
    }
}
