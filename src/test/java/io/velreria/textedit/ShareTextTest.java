/*
 * Checks that the share menu item sends the editor's current text: the started activity is a
 * chooser wrapping an ACTION_SEND intent of type text/plain whose EXTRA_TEXT is that text.
 */
package io.velreria.textedit;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ShareTextTest {

    @Test
    public void shareSendsTheEditorsTextThroughAChooser() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        MainActivity.editText.setText("text to share");

        shadowOf(activity).clickMenuItem(R.id.action_share);

        // getNextStartedActivity is the right probe because ShareUtil starts the chooser with
        // startActivity and no request code.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals("text to share", send.getStringExtra(Intent.EXTRA_TEXT));
    }
}
