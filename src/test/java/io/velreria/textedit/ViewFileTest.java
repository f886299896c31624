/*
 * Starts MainActivity with a view intent on a text file and checks both sides of the
 * data-directory rule. A file elsewhere has its lines loaded and its path shown as title. A file
 * under the app's dataDir leaves the editor empty and the default title.
 */
package io.velreria.textedit;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.net.Uri;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class ViewFileTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void viewIntentOnFileShowsItsLinesAndPath() throws Exception {
        File file = folder.newFile("notes.txt");
        // The file uses a CRLF break and has no final newline. The expected "first line\nsecond
        // line\n" shows that line endings come back as \n, with one added after the last line.
        Files.write(file.toPath(), "first line\r\nsecond line".getBytes());
        Intent intent = new Intent(Intent.ACTION_VIEW).setDataAndType(Uri.fromFile(file), "text/plain");

        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();

        assertEquals("first line\nsecond line\n", MainActivity.editText.getText().toString());
        assertEquals(file.getPath(), activity.getActionBar().getTitle());
    }

    @Test
    public void viewIntentOnFileInsideAppDataIsNotOpened() throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getApplicationInfo().dataDir, "private.txt");
        Files.write(file.toPath(), "private content".getBytes());
        Intent intent = new Intent(Intent.ACTION_VIEW).setDataAndType(Uri.fromFile(file), "text/plain");

        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();

        assertEquals("", MainActivity.editText.getText().toString());
        // The literal TextEdit is expected here, while the other tests compare against
        // R.string.app_name.
        assertEquals("TextEdit", activity.getActionBar().getTitle());
    }
}
