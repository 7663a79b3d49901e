// Stand-in for EasyCompressor (com.github.Shouheng88:compressor, not served by the registry here):
// decodes the source scaled down by powers of two to fit the maximum size, in the given bitmap
// config, and writes it as JPEG at the job's quality into the job's folder.
package me.shouheng.compress.strategy.compress;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import me.shouheng.compress.Compress;
import me.shouheng.compress.listener.CompressListener;

public class Compressor {
    private Compress job;
    private Bitmap.Config config = Bitmap.Config.ARGB_8888;
    private float maxWidth = Float.MAX_VALUE;
    private float maxHeight = Float.MAX_VALUE;

    public void attach(Compress job) {
        this.job = job;
    }

    public Compressor setConfig(Bitmap.Config config) {
        this.config = config;
        return this;
    }

    public Compressor setMaxWidth(float maxWidth) {
        this.maxWidth = maxWidth;
        return this;
    }

    public Compressor setMaxHeight(float maxHeight) {
        this.maxHeight = maxHeight;
        return this;
    }

    /** Only scaling that keeps the whole picture is done here, whatever the mode. */
    public Compressor setScaleMode(int scaleMode) {
        return this;
    }

    /** Compresses on the calling thread and reports to the job's listener. */
    public void launch() {
        CompressListener listener = job.getListener();
        if (listener != null) {
            listener.onStart();
        }
        try {
            File result = compress();
            if (listener != null) {
                listener.onSuccess(result);
            }
        } catch (IOException | RuntimeException e) {
            if (listener != null) {
                listener.onError(e);
            }
        }
    }

    private File compress() throws IOException {
        File source = job.getSource();
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(source.getPath(), options);
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            throw new IOException("not a picture: " + source);
        }
        options.inSampleSize = 1;
        while (options.outWidth / options.inSampleSize > maxWidth
                || options.outHeight / options.inSampleSize > maxHeight) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inPreferredConfig = config;
        Bitmap bitmap = BitmapFactory.decodeFile(source.getPath(), options);
        if (bitmap == null) {
            throw new IOException("can't decode " + source);
        }
        File dir = new File(job.getTargetDir() != null ? job.getTargetDir() : source.getParent());
        dir.mkdirs();
        File out = new File(dir, "compressed_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, job.getQuality(), stream);
        }
        return out;
    }
}
