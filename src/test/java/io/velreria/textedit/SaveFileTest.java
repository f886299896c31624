package io.velreria.textedit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class SaveFileTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void saveAsksForPermissionThenWritesTheTextToTheCreatedDocument() throws Exception {
        File file = folder.newFile("saved.txt");
        // The file starts out longer than the new text, so an exact match after saving shows that
        // the old bytes were cut rather than only overwritten at the start.
        Files.write(file.toPath(), "an older and much longer content".getBytes());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowActivity shadow = shadowOf(activity);
        MainActivity.editText.setText("new text");

        shadow.clickMenuItem(R.id.action_save);

        ShadowActivity.PermissionsRequest request = shadow.getLastRequestedPermission();
        assertEquals(111, request.requestCode);
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, request.requestedPermissions[0]);
        // The permission request itself shows up as a started activity. The null after it shows
        // that nothing else, such as the document picker, was started before the grant.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadow.getNextStartedActivityForResult().intent.getAction());
        assertNull(shadow.getNextStartedActivityForResult());

        // The grant is recorded first and then delivered by hand with code 111, and only this lets
        // the flow move on to the document request.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        activity.onRequestPermissionsResult(111, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED});

        ShadowActivity.IntentForResult started = shadow.getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_CREATE_DOCUMENT, started.intent.getAction());
        assertEquals("text/*", started.intent.getType());
        assertEquals(FileUtil.WRITE_REQUEST_CODE, started.requestCode);

        shadow.receiveResult(started.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));

        assertEquals("new text", new String(Files.readAllBytes(file.toPath())));
        assertEquals("File saved", ShadowToast.getTextOfLatestToast());
        assertEquals(file.getPath(), activity.getActionBar().getTitle());
    }
}
