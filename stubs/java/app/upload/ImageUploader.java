// Stand-in for the project's own ImageUploader.kt (area release), which is still off the build (it needs
// the unserved image compressor): only compressImage, which the web container's photo upload calls.
// Delete this file when the real one compiles.
package app.upload;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.garrolia.basekit.utils.FileUtils;

import java.io.File;
import java.io.FileOutputStream;

public final class ImageUploader {

    public interface CompressCallback {
        void onCompressed(File file);
    }

    /** JPEG at quality 85, RGB_565, at most 4000 px a side, into the app's cache dir; the source on failure. */
    public static void compressImage(File sourceFile, CompressCallback listener) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(sourceFile.getPath(), options);
        options.inSampleSize = 1;
        while (Math.max(options.outWidth, options.outHeight) / options.inSampleSize > 4000) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        Bitmap bitmap = BitmapFactory.decodeFile(sourceFile.getPath(), options);
        File out = new File(FileUtils.getAppCacheDir(), "compressed_" + sourceFile.getName());
        if (bitmap != null) {
            try (FileOutputStream stream = new FileOutputStream(out)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 85, stream);
                listener.onCompressed(out);
                return;
            } catch (Exception ignored) {
            }
        }
        listener.onCompressed(sourceFile);
    }
}
