/*
 * Copies a local file into the shared Downloads collection through MediaStore. saveDocAbove28
 * inserts a pending entry with the display name and relative path, streams the file into the
 * returned Uri through saveFileAbove28, then clears IS_PENDING. If the copy or update fails it
 * deletes the entry and returns null; if the insert itself returns null, that null is returned.
 */
package projects.sip.util;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.annotation.RequiresApi;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class SaveUtil {
    /**
     * MediaStore.Downloads and RELATIVE_PATH exist only from API 29.
     */
    @RequiresApi(api = Build.VERSION_CODES.Q)
    public static Uri saveDocAbove28(File file,String fileName, String fileDirectory, Activity activity) {
        ContentValues contentValues = new ContentValues();
        contentValues.put(MediaStore.Downloads.DISPLAY_NAME, fileName);
        //路径
        if (fileDirectory != null) {
            // A fileDirectory of "Docs" yields "Download/Docs".
            contentValues.put(MediaStore.Downloads.RELATIVE_PATH, Environment.DIRECTORY_DOWNLOADS + "/" + fileDirectory);
        } else {
            contentValues.put(MediaStore.Downloads.RELATIVE_PATH, Environment.DIRECTORY_DOWNLOADS);
        }
        // While pending, the entry is hidden from other apps until the copy finishes.
        contentValues.put(MediaStore.Downloads.IS_PENDING, true);
        //uri
        ContentResolver resolver = activity.getContentResolver();
        Uri uri = resolver.insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, contentValues);

        if (uri != null) {
            try {
                if (!saveFileAbove28(file, uri, activity)) {
                    // Routes a failed copy into the same cleanup path as an exception.
                    throw new IOException("copy failed");
                }
                contentValues.put(MediaStore.Downloads.IS_PENDING, false);
                resolver.update(uri, contentValues, null, null);
            } catch (Exception e) {
                e.printStackTrace();
                try {
                    // Removes the half-written entry; a failed delete is ignored because null is
                    // returned either way.
                    resolver.delete(uri, null, null);
                } catch (Exception ignored) {
                }
                return null;
            }
        }
        return uri;
    }

    /**
     * Copies in 1 KB chunks and returns false if openOutputStream returns null or any IOException
     * occurs, including a missing source file; both streams are closed on every path.
     */
    public static boolean saveFileAbove28(File srcFile,Uri targetUri, Activity activity) {
        try (InputStream inputStream = new FileInputStream(srcFile);

             OutputStream outputStream = activity.getContentResolver().openOutputStream(targetUri);
        ) {
            if (outputStream == null) {
                return false;
            }
            byte[] buffer = new byte[1024];
            int len = 0;
            // read returns -1 at end of file, which ends the loop.
            while ((len = inputStream.read(buffer)) > 0) {
                outputStream.write(buffer, 0, len);
            }
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

}
