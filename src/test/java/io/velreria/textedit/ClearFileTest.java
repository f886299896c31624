/*
 * Checks that FileUtil.clearFile truncates a file to zero bytes, whether the file is reached by a
 * file Uri or by a content Uri whose provider reports the file's path.
 */
package io.velreria.textedit;

import static org.junit.Assert.assertEquals;

import android.net.Uri;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class ClearFileTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private File file;

    @Before
    public void setUp() throws Exception {
        // Each test starts from a launched MainActivity and a file holding the twelve bytes of
        // "some content".
        Robolectric.buildActivity(MainActivity.class).setup();
        file = folder.newFile("full.txt");
        Files.write(file.toPath(), "some content".getBytes());
    }

    @Test
    public void clearFileEmptiesTheFileBehindAFileUri() throws Exception {
        FileUtil.clearFile(Uri.fromFile(file));

        assertEquals(0, file.length());
    }

    @Test
    public void clearFileEmptiesTheFileWhosePathTheProviderGives() throws Exception {
        // DocsProvider answers a query with the file's absolute path in _data, so this case
        // reaches the same file through a content Uri instead of a file Uri.
        FileUtil.clearFile(DocsProvider.register(file));

        assertEquals(0, file.length());
    }
}
