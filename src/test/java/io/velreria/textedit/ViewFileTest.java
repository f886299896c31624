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

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class ViewFileTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private MainActivity view(Uri uri) {
        Intent intent = new Intent(Intent.ACTION_VIEW).setDataAndType(uri, "text/plain");
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    @Test
    public void viewIntentOnFileShowsItsLinesAndPath() throws Exception {
        File file = folder.newFile("notes.txt");
        Files.write(file.toPath(), "first line\r\nsecond line".getBytes());

        MainActivity activity = view(Uri.fromFile(file));

        assertEquals("first line\nsecond line\n", MainActivity.editText.getText().toString());
        assertEquals(file.getPath(), activity.getActionBar().getTitle());
    }

    @Test
    public void viewIntentOnAnotherAppsDocumentReadsItThroughItsProvider() throws Exception {
        File file = folder.newFile("shared.txt");
        Files.write(file.toPath(), "from a provider\n".getBytes());

        MainActivity activity = view(DocsProvider.register(file));

        assertEquals("from a provider\n", MainActivity.editText.getText().toString());
        assertEquals(file.getAbsolutePath(), activity.getActionBar().getTitle());
    }
}
