/*
 * Static entry points start activities whose results the caller receives in its onActivityResult.
 * openGallery asks ACTION_GET_CONTENT for any image. create, then an optional setAspectRatio, then
 * start build one intent and send it to CropImageActivity.
 */
package com.MIRIVO.sph.widget.crop;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.MIRIVO.sph.ui.CropImageActivity;

/**
 * Picks a picture from the gallery (result to request 9162) and crops it through the app's crop
 * screen (CropImageActivity) into a destination file (result to request 6709).
 */
public class ImageCropper {
    public static final int REQUEST_PICK = 9162;
    public static final int REQUEST_CROP = 6709;

    private final Intent cropIntent = new Intent();

    private ImageCropper(Uri source, Uri destination, int scale) {
        // Grants read access to the source Uri so the crop screen can open it. The destination
        // goes in the output extra.
        cropIntent.setDataAndType(source, "image/*")
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                .putExtra("crop", "true")
                .putExtra("scale", scale == 1)
                .putExtra("output", destination);
    }

    public static void openGallery(Activity activity) {
        activity.startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), REQUEST_PICK);
    }

    /** scale 1 lets the crop screen scale the picture. */
    public static ImageCropper create(Uri source, Uri destination, int scale) {
        return new ImageCropper(source, destination, scale);
    }

    /**
     * Returns this so calls chain before start.
     */
    public ImageCropper setAspectRatio(int x, int y) {
        cropIntent.putExtra("aspectX", x).putExtra("aspectY", y);
        return this;
    }

    public void start(Activity activity) {
        // setClass targets the explicit screen and keeps the extras already set.
        activity.startActivityForResult(cropIntent.setClass(activity, CropImageActivity.class), REQUEST_CROP);
    }
}
