/*
 * Asks for external-storage write permission with request code 111 when it is not yet granted.
 * MainActivity.onRequestPermissionsResult handles the answer, and any exception is only printed.
 */
package io.velreria.textedit;

import android.Manifest;
import android.content.pm.PackageManager;

public class PermissionUtil {

	public static void requestPermission() {    


		try {

			int permissionCheck = MainActivity.context.checkCallingOrSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);

			if (permissionCheck != PackageManager.PERMISSION_GRANTED)
			{
				MainActivity.activity.requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 111);
			}

		} catch (Exception e) {
			e.printStackTrace();
		}



    }
}
