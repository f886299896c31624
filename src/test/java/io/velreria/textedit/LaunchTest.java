/*
 * Launches MainActivity as the launcher would and checks its first screen: the app name as title,
 * an empty editor, a video view playing a bundled resource on loop, and the banner view kept in
 * MainActivity's static mAdView.
 */
package io.velreria.textedit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaPlayer;
import android.widget.VideoView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowVideoView;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Test
    public void launcherShowsEmptyEditorUnderAppNameWithLoopingVideoAndBanner() {
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();

        assertEquals(activity.getString(R.string.app_name), activity.getActionBar().getTitle());
        assertEquals("", MainActivity.editText.getText().toString());

        ShadowVideoView video = shadowOf((VideoView) activity.findViewById(R.id.video_view));
        // The expected video Uri is built from the package name and the resource id of city_night.
        assertEquals("android.resource://io.velreria.textedit/" + R.drawable.city_night, video.getVideoURIString());
        assertEquals(ShadowVideoView.START, video.getCurrentVideoState());
        // The test fires the prepared listener itself with a fresh player, then checks that the
        // listener turned looping on for it.
        MediaPlayer player = new MediaPlayer();
        video.getOnPreparedListener().onPrepared(player);
        assertTrue(player.isLooping());

        assertSame(activity.findViewById(R.id.adView), MainActivity.mAdView);
    }
}
