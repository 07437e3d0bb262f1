package vi.pdfscanner.utils;

import android.graphics.Bitmap;
import android.os.Build;

import java.io.FileOutputStream;

public class ImageUtil {

    static {
        System.loadLibrary("imageprocess");
    }

    private static native boolean compressBitmap(Bitmap bitmap, String fileName,
                                                 int quality, boolean optimize);

    public static void compressNative(Bitmap bitmap, int quality, String pathName, FileOutputStream fileOutputStream) {
        // The native encoder is only used up to Android 6.0; newer versions use the platform encoder at a fixed quality.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, fileOutputStream);
        } else {
            // The native encoder writes to pathName directly and leaves fileOutputStream
            // untouched.
            boolean success = compressBitmap(bitmap, pathName, quality, true);
            if (!success) {
                // When the native write by path reports failure, the same bitmap is re-encoded at
                // the caller's quality into the stream instead.
                bitmap.compress(Bitmap.CompressFormat.JPEG, quality, fileOutputStream);
            }
        }
    }
}
