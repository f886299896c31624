/*
 * Runs the editor screen. It loads text from the launching intent or a document picker into the
 * EditText, routes menu actions to the file, share and ad helpers, and loops a background video.
 * Its static fields hold the Context, Activity, editor, file URIs and ad view that the helper
 * classes read directly, so onCreate fills them before any helper runs. Picker and permission
 * answers come back through onActivityResult and onRequestPermissionsResult, which finish opening
 * or saving.
 */
package io.velreria.textedit;

import adrt.ADRTLogCatReader;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.VideoView;

import com.google.android.gms.ads.AdView;

import java.io.File;
import java.io.IOException;

public class MainActivity extends Activity {

	static Uri selectedfile;
	static Uri selectedIntentFile;
	static Context context;
	static EditText editText;
	static Activity activity;
	public static AdView mAdView;

	
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		ADRTLogCatReader.onContext(this, "com.aide.ui");

		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
		// Both must be set before AdHelper.initializeAd, which reaches the ad view through them.
		context = this;
		activity = this;
		AdHelper.initializeAd();

		editText = findViewById(R.id.logTextView);

	
        String viewIntent = getIntent().getStringExtra(Intent.EXTRA_TEXT);
		if(viewIntent != null) {
            // The caller intends to view the content of an intent.

            // Determine if the viewIntent is a file URL.
            if((viewIntent.startsWith("content://") || viewIntent.startsWith("file://"))
                    && isOutsideAppStorage(Uri.parse(viewIntent))) {
                // The viewIntent is a file URL.

				selectedfile = Uri.parse(viewIntent);
				MainActivity.editText.setText(FileUtil.getFileContent());
				getActionBar().setTitle(selectedfile.getPath());
            } else {
                // The viewIntent is not a file URL.
                editText.setText(viewIntent);
            }

        } else {

            // Check if the intent has data. If it does, this is a URI pointing to a file.
            if (getIntent().getData() != null && isOutsideAppStorage(getIntent().getData())) {
                // A data URI is used only when it lies outside app storage; otherwise the editor
                // stays empty.
                selectedfile = getIntent().getData();
                MainActivity.editText.setText(FileUtil.getFileContent());
				getActionBar().setTitle(selectedfile.getPath());
            }
        }
        
        
        mp = new MediaPlayer();
        video = findViewById(R.id.video_view);
        Uri uri = Uri.parse("android.resource://" + getPackageName() + "/" + R.drawable.city_night);
        video.setVideoURI(uri);
        // AUDIOFOCUS_NONE lets the background video play without requesting audio focus.
        video.setAudioFocusRequest(AudioManager.AUDIOFOCUS_NONE);
        video.start();
        // The listener turns on looping once the video is prepared.
        video.setOnPreparedListener(new VideoLoopListener());
        
       
	}

    /**
     * Reports whether a URI refers to something this app does not own: a file path outside the
     * app's data directory, or an authority served by another package or by no resolvable
     * provider. A missing path or authority, or a failed canonicalisation, returns false.
     */
    private boolean isOutsideAppStorage(Uri uri) {
        try {
            if ("file".equals(uri.getScheme())) {
                if (uri.getPath() == null) {
                    return false;
                }
                // Canonical paths resolve ".." segments and symlinks, so a path cannot climb out
                // of dataDir by its spelling alone.
                String path = new File(uri.getPath()).getCanonicalPath();
                String dataDir = new File(getApplicationInfo().dataDir).getCanonicalPath();
                // Appending the separator keeps a sibling such as /data/data/pkgx from matching
                // the dataDir /data/data/pkg.
                return !(path.equals(dataDir) || path.startsWith(dataDir + File.separator));
            }
            if (uri.getAuthority() == null) {
                return false;
            }
            ProviderInfo provider = getPackageManager().resolveContentProvider(uri.getAuthority(), 0);
            return provider == null || !getPackageName().equals(provider.packageName);
        } catch (IOException e) {
            return false;
        }
    }

    class VideoLoopListener implements MediaPlayer.OnPreparedListener {
        @Override
        public void onPrepared(MediaPlayer mp) {
            mp.setLooping(true);
        }
    }

	public void onOpenFileClick(){
			Intent intent = new Intent().setType("*/*").setAction(Intent.ACTION_OPEN_DOCUMENT);
			startActivityForResult(Intent.createChooser(intent, "Select a file"), 123);

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data){
		super.onActivityResult(requestCode, resultCode, data);

		// 123 is the open picker from onOpenFileClick; the next branch handles FileUtil's
		// create-document request.
		if (requestCode == 123 && resultCode == RESULT_OK) {
			selectedfile = data.getData(); //The uri with the location of the file
			editText.setText(FileUtil.getFileContent());
			getActionBar().setTitle(selectedfile.toString());

		} 
		else if (requestCode == FileUtil.WRITE_REQUEST_CODE && resultCode == Activity.RESULT_OK) {

			selectedfile = data.getData(); //The uri with the location of the file
			// Setting selectedIntentFile makes saveToFile write to the new document. Clearing it
			// afterwards sends the next save back through the picker.
			selectedIntentFile = data.getData(); //The uri with the location of the file
			getActionBar().setTitle(selectedfile.getPath());
			FileUtil.saveToFile();
			selectedIntentFile = null;
		}

	}

	Menu menu;
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {

        // Inflate the menu; this adds items to the action bar if it is present.
		this.menu = menu;
		getMenuInflater().inflate(R.menu.menu, menu);
		return true;


            }
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {

            case R.id.action_open:		
            // Open, save and close each request a fresh ad before acting; share does not.
            AdHelper.loadAd();		
            onOpenFileClick();        
            break;
            case R.id.action_share:
            ShareUtil.shareText();
            break;

            case R.id.action_save:
			AdHelper.loadAd();		
			FileUtil.saveToFile();
            break;

            case R.id.action_close:
			AdHelper.loadAd();
			editText.setText("");
			getActionBar().setTitle(R.string.app_name);
			selectedfile = null;
            break;

        }
        // Every item, recognised or not, is reported as handled.
        return true;        
    }

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);

		// 111 matches PermissionUtil's request. Only the first result is checked, and a grant
		// retries the interrupted save.
		if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED && requestCode == 111) {
			FileUtil.saveToFile();
		}
	}

	@Override
	public void onResume(){
		super.onResume();
		AdHelper.loadAd();
		// Each time the activity resumes, the video is restarted and a looping listener is
		// attached again.
		if(video != null) {
			video.start();
			video.setOnPreparedListener(new ResumeLoopListener());
		}
	}

	VideoView video;

	class ResumeLoopListener implements MediaPlayer.OnPreparedListener {
        @Override
        public void onPrepared(MediaPlayer mp) {
            mp.setLooping(true);
        }
    }
	
	private MediaPlayer mp;

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Releases the MediaPlayer created in onCreate.
		mp.release();
	}
}
