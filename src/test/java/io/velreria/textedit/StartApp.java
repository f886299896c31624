package io.velreria.textedit;

import android.content.Intent;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

/**
 * The host's part of starting the app: Android's launch of MainActivity, here under Robolectric.
 * With -Dfile=PATH it is started as a viewer of that file, else as from the launcher;
 * it then prints what the screen shows. Run: mvn -q test -Dtest=StartApp [-Dfile=PATH]
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() {
        String file = System.getProperty("file");
        Intent intent = file == null
                ? new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                : new Intent(Intent.ACTION_VIEW).setDataAndType(Uri.fromFile(new File(file).getAbsoluteFile()), "text/plain");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        System.out.println("title: " + activity.getActionBar().getTitle());
        System.out.println("text:");
        System.out.println(MainActivity.editText.getText());
    }
}
