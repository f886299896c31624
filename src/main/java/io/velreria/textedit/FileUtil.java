/*
 * Reads and writes the editor's text through Android content URIs, using MainActivity's static
 * fields for the context, the chosen file and the editor. Saving loops back on itself. Without a
 * target URI it opens a create-document picker, and MainActivity's result handler then sets the
 * target and calls saveToFile again. A missing permission instead triggers a request, and a grant
 * also calls saveToFile again.
 */
package io.velreria.textedit;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;

public class FileUtil {
    /**
     * Request code that MainActivity.onActivityResult matches to recognise the create-document
     * result.
     */
    public static int WRITE_REQUEST_CODE = 45;

    public static void clearFile(Uri selectedfile) throws Exception {
        FileOutputStream fileOutputStream = new FileOutputStream(FilePath.getPath(MainActivity.context, selectedfile));
        fileOutputStream.getChannel().truncate(0).close();
        fileOutputStream.close();
    }


    public static void saveToFile() {
        try {

            int permissionCheck = MainActivity.context.checkCallingOrSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);

            // Returns without saving; MainActivity.onRequestPermissionsResult calls saveToFile
            // again once request 111 is granted.
            if (permissionCheck != PackageManager.PERMISSION_GRANTED)
            {
                PermissionUtil.requestPermission();
                return;
            }


            // selectedIntentFile is set only inside onActivityResult for a newly created document,
            // so every other save falls through to the picker below.
            if(MainActivity.selectedIntentFile != null) {
                String uriString = MainActivity.selectedIntentFile.toString();

                if(MainActivity.selectedfile.getPath().startsWith("raw:")) {
                    uriString = uriString.replaceFirst("raw:", "");

                }

                try (ParcelFileDescriptor pfd = MainActivity.context.getContentResolver().openFileDescriptor(Uri.parse(uriString), "w");
                     FileOutputStream fileOutputStream =
                        new FileOutputStream(pfd.getFileDescriptor())) {
                    // Truncating first drops leftover bytes: writing 4 bytes over a 10-byte file
                    // without it would keep its last 6 old bytes.
                    fileOutputStream.getChannel().truncate(0);
                    fileOutputStream.write(MainActivity.editText.getText().toString().getBytes());
                }
                Toast.makeText(MainActivity.context, "File saved", Toast.LENGTH_SHORT).show();
            }
            else
            {

                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_CREATE_DOCUMENT);
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                intent.setType("text/*");
                MainActivity.activity.startActivityForResult(intent, WRITE_REQUEST_CODE);


            }

        }
        catch (Exception ex) {
            // Any failure, including a missing target or a write error, is only reported in a
            // toast; the editor text is untouched.
            Toast.makeText(MainActivity.context,"Failed to save file :  " + ex.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
        }
    }
    public static String getFileContent()
    {
        try (InputStream inputStream = MainActivity.context.getContentResolver().openInputStream(MainActivity.selectedfile);
             BufferedReader r = new BufferedReader(new InputStreamReader(inputStream))) {
            StringBuilder total = new StringBuilder();
            // readLine strips each line ending and a '\n' is appended after every line, so
            // "a\r\nb" becomes "a\nb\n".
            for (String line; (line = r.readLine()) != null; ) {
                total.append(line).append('\n');
            }
            return total.toString();
        }
        catch (Exception ex) {
            // Errors come back as ordinary text, which callers place straight into the editor.
            return "exception: " + ex.getMessage();
        }
    }

}
