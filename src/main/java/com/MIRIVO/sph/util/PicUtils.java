/*
 * Reads image metadata and makes scaled, compressed copies with BitmapFactory. Each decoding path
 * first reads bounds only, learning the dimensions without allocating pixels, and then chooses an
 * inSampleSize for the real decode. compressPicture writes a JPEG aimed at 500 KB and returns its
 * size and path in a PicBean; getImageInfo returns only the dimensions.
 */
package com.MIRIVO.sph.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.MIRIVO.sph.bean.PicBean;
import com.xsbusiness.ship.entity.ShipPicEntity;

import androidx.exifinterface.media.ExifInterface;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class PicUtils {

    public static int getPictureRotation(String filePath) {
        int rotate = 0;
        // An empty path, a missing tag or an unreadable file all give 0.
        if (!TextUtils.isEmpty(filePath)) {
            try {
                ExifInterface exifInterface = new ExifInterface(filePath);
                // The default of 1 means normal orientation. The EXIF codes 6, 3 and 8 mean 90°,
                // 180° and 270° clockwise; mirrored codes fall to default and give 0.
                int orientation = exifInterface.getAttributeInt(
                        "Orientation", 1
                );

                switch (orientation) {
                    case 6:
                        rotate = 90;
                        break;
                    case 3:
                        rotate = 180;
                        break;
                    case 8:
                        rotate = 270;
                        break;
                    default:
                        break;
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return rotate;
    }

    public static Bitmap decodeSampledBitmap(String path, int reqSize, boolean byHeight) {
        File file = new File(path);
        if (!file.exists()) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sampleSize;
        if (byHeight) {
            // Integer division: a height of 4000 with reqSize 1000 gives 4, while an image smaller
            // than reqSize gives 0, which is raised to 1. reqSize must be positive, since 0 throws
            // ArithmeticException.
            sampleSize = options.outHeight / reqSize;
        } else {
            sampleSize = options.outWidth / reqSize;
        }
        // BitmapFactory rounds inSampleSize down to a power of two, so 3 acts as 2.
        options.inSampleSize = sampleSize > 0 ? sampleSize : 1;
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        return bitmap;
    }

    public static PicBean compressPicture(String srcPath, String desPath) {
        // 1.读取图片尺寸
        BitmapFactory.Options newOpts = new BitmapFactory.Options();
        newOpts.inJustDecodeBounds = true;
        // A bounds-only decode returns no bitmap and fills only outWidth and outHeight.
        Bitmap bitmap = BitmapFactory.decodeFile(srcPath, newOpts);
        newOpts.inJustDecodeBounds = false;
        int w = newOpts.outWidth;
        int h = newOpts.outHeight;
        // Zero dimensions mean the source could not be read as an image, so no output is written.
        if (w == 0 || h == 0) {
            return null;
        }
        float hh = 1000f;
        float ww = 1000f;
        // Example: 4000×3000 gives min(4, 3) = 3, which acts as 2 and decodes 2000×1500. An
        // 800×600 image gives 0, raised to 1.
        int be = Math.max(1, Math.min(newOpts.outWidth / (int) ww, newOpts.outHeight / (int) hh));

        newOpts.inSampleSize = be;// 设置缩放比例
        // 重新读入图片，注意此时已经把newOpts.inJustDecodeBounds 设回false了
        bitmap = BitmapFactory.decodeFile(srcPath, newOpts);
        // 压缩好比例大小后再进行质量压缩
        try (ByteArrayOutputStream baos = new ByteArrayOutputStream();
             FileOutputStream fos = new FileOutputStream(new File(desPath))) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
            int options = 100;
            // The limit is 500 × 1024 = 512,000 bytes. Quality falls 90, 80, … 10 and stops at 10
            // even if the output is still larger.
            while (baos.toByteArray().length > 500 * 1024 && options > 10) {
                options -= 10;
                baos.reset(); // 重置baos即清空baos
                // 这里压缩options%，把压缩后的数据存放到baos中
                bitmap.compress(Bitmap.CompressFormat.JPEG, options, baos);
            }
            baos.writeTo(fos);
        } catch (IOException e) {
            bitmap.recycle();
            return null;
        }
        PicBean picBean = new PicBean();
        // The dimensions are those of the sampled bitmap, 2000×1500 in the example above, not
        // those of the source.
        picBean.setPicWidth(bitmap.getWidth());
        picBean.setPicHeight(bitmap.getHeight());
        picBean.setPicUrl(desPath);
        bitmap.recycle();
        return picBean;
    }

    public static ShipPicEntity.ImageInfoBean getImageInfo(String filePath) {
        File file = new File(filePath);
        if (!file.exists()) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // Only bounds are read; for a file that cannot be decoded, BitmapFactory sets outWidth and
        // outHeight to -1.
        BitmapFactory.decodeFile(filePath, options);
        ShipPicEntity.ImageInfoBean imageInfo = new ShipPicEntity.ImageInfoBean();
        imageInfo.setWidth(options.outWidth);
        imageInfo.setHeight(options.outHeight);
        return imageInfo;
    }
}
