/*
 * Stand-in for the log bridge of the IDE the app was written in, whose
 * host program ("com.aide.ui") is not here. It takes the call and does nothing.
 */
package adrt;

import android.content.Context;

public class ADRTLogCatReader {

    public static void onContext(Context context, String idePackage) {
    }
}
