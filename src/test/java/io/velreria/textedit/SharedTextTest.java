/*
 * Starts MainActivity with shared plain text and checks how the string is treated. Ordinary words
 * and a file URL inside the app's own data directory go into the editor as they are. A file or
 * content URL pointing elsewhere is opened, and its lines are shown.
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
public class SharedTextTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Builds and fully sets up the activity with text as the EXTRA_TEXT of an ACTION_SEND intent;
     * each test then reads the static MainActivity.editText.
     */
    private MainActivity share(String text) {
        Intent intent = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text);
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    @Test
    public void plainWordsAreShownAsTheyAre() {
        share("just some words");

        assertEquals("just some words", MainActivity.editText.getText().toString());
    }

    @Test
    public void fileUrlOutsideAppStorageIsOpened() throws Exception {
        File file = folder.newFile("outside.txt");
        Files.write(file.toPath(), "line one\nline two".getBytes());

        MainActivity activity = share(Uri.fromFile(file).toString());

        assertEquals("line one\nline two\n", MainActivity.editText.getText().toString());
        assertEquals(file.getPath(), activity.getActionBar().getTitle());
    }

    @Test
    public void contentUrlOfAnotherAppIsOpened() throws Exception {
        File file = folder.newFile("document.txt");
        Files.write(file.toPath(), "a document".getBytes());

        // Only a content Uri string is shared here; DocsProvider maps it back to the temporary
        // file, so the file's text plus a final newline is expected.
        share(DocsProvider.register(file).toString());

        assertEquals("a document\n", MainActivity.editText.getText().toString());
    }

    /**
     * A file under the app's dataDir is not read: the editor holds the URL string itself, not the
     * file's content.
     */
    @Test
    public void fileUrlInsideAppDataIsShownAsText() throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getApplicationInfo().dataDir, "private.txt");
        Files.write(file.toPath(), "private content".getBytes());
        String url = Uri.fromFile(file).toString();

        share(url);

        assertEquals(url, MainActivity.editText.getText().toString());
    }
}
