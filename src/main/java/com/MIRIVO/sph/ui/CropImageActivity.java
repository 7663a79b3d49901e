/*
 * Loads the whole picture into memory once in onCreate and keeps it in source; done crops that
 * bitmap, writes it and sets the result before finishing. Any failure along the way ends with
 * RESULT_CANCELED rather than an error.
 */
package com.MIRIVO.sph.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.appcompat.app.AppCompatActivity;

import com.MIRIVO.sph.databinding.CropActivityCropBinding;

import java.io.InputStream;
import java.io.OutputStream;

/**
 * The crop screen (routes ui/CropImageActivity and nim/common/activity/CropImageActivity): shows
 * the picture of the intent's data Uri; done writes its centre, cut to the aspectX:aspectY ratio
 * when given, as JPEG to the "output" Uri and returns that Uri; cancel returns no result.
 */
public class CropImageActivity extends AppCompatActivity {
    private Bitmap source;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CropActivityCropBinding binding = CropActivityCropBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        source = load(getIntent().getData());
        binding.cropImage.setImageBitmap(source);
        binding.doneCancelBar.btnCancel.setOnClickListener(v -> {
            setResult(RESULT_CANCELED);
            finish();
        });
        binding.doneCancelBar.btnDone.setOnClickListener(v -> done());
    }

    private Bitmap load(Uri uri) {
        // A missing or unreadable Uri leaves source null; the screen then shows nothing and done
        // cancels.
        if (uri == null) return null;
        try (InputStream in = getContentResolver().openInputStream(uri)) {
            return BitmapFactory.decodeStream(in);
        } catch (Exception e) {
            return null;
        }
    }

    private void done() {
        Uri output = getIntent().getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // Without a picture or a place to write it there is nothing to return, so this ends as a
        // cancel.
        if (source == null || output == null) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        int w = source.getWidth(), h = source.getHeight();
        int aspectX = getIntent().getIntExtra("aspectX", 0), aspectY = getIntent().getIntExtra("aspectY", 0);
        // The ratio is applied only when both sides are positive; otherwise the full picture is
        // written.
        if (aspectX > 0 && aspectY > 0) {
            // Keeps the largest centred box of that ratio: a 4000x3000 picture with aspect 1:1 has
            // 4000 > 3000, so w becomes 3000 and h stays 3000.
            if (w * aspectY > h * aspectX) w = h * aspectX / aspectY;
            else h = w * aspectY / aspectX;
        }
        // Centres the box; in that example the crop starts at x 500, y 0.
        Bitmap cropped = Bitmap.createBitmap(source, (source.getWidth() - w) / 2, (source.getHeight() - h) / 2, w, h);
        try (OutputStream out = getContentResolver().openOutputStream(output)) {
            cropped.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (Exception e) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        // The Uri goes both as the output extra and as the data, so callers reading either one
        // find it.
        setResult(RESULT_OK, new Intent().putExtra(MediaStore.EXTRA_OUTPUT, output).setData(output));
        finish();
    }
}
