/*
 * Static helpers for flag strings, saving a view screenshot as PNG, size-targeted JPEG compression
 * to a file or a file Uri, recursive deletion, and starting an activity by action. Both compress
 * methods run the same loop: encode at quality 100, then re-encode at falling quality until the
 * result fits the kilobyte limit or quality nears 10, then write the bytes. Extending
 * ConnectivityUtils makes that class's static members reachable through this class too.
 */
package com.MIRIVO.sph.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;

import com.garrolia.basekit.utils.ConnectivityUtils;
import com.garrolia.basekit.utils.FileUtils;
import com.garrolia.basekit.utils.StringUtils2;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class ImageUtils  extends ConnectivityUtils {

	/**
	 * 判断是否打开
	 */
	public static boolean isTrue(String value) {
		// Matching is exact and case-sensitive, so "TRUE" or "Yes" give false, and so does null.
		if (value != null && (value.equals("true") || value.equals("1") || value.equals("yes"))) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * 保存屏幕截图
	 */
	public static boolean saveViewScreenshot(String screenShotPath, View v, Context context) {
		if (StringUtils2.isEmpty(screenShotPath)) {
			// Locale.US keeps the timestamp digits in ASCII whatever the device locale is.
			SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd_HH-mm-ss",
					Locale.US);
			String date = formatter.format(new Date());
			screenShotPath = FileUtils.getAppDirectory("screenShot") + "/" + date + ".png";
		}
		// The drawing cache has to be enabled and built before getDrawingCache returns a bitmap.
		// It can still be null, for example for a view with no size.
		v.setDrawingCacheEnabled(true);
		v.buildDrawingCache();
		Bitmap bitmap = v.getDrawingCache();
		if (bitmap != null) {
			try {
				FileOutputStream out = new FileOutputStream(screenShotPath);
				// PNG is lossless, so the quality value 100 is ignored.
				bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);

				// 通知扫描文件
				Intent scanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
				// The media scanner broadcast indexes the new file so gallery apps can list it.
				Uri uri = Uri.fromFile(new File(screenShotPath));
				scanIntent.setData(uri);
				context.sendBroadcast(scanIntent);
				return true;
			} catch (Exception e) {
				e.printStackTrace();
				// Any failure, such as a missing directory, reports false to the caller.
				return false;
			}

		} else {
			return false;
		}
	}
	
	/**
	 * 压缩bitmap到一个文件
	 * 
	 * @param size size in Kb
	 */
	public static void compressBitmapToFile(Bitmap bitmap, boolean isRecycle, int size, String targetPath) {
		//保存图片到文件中
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		// The first encode at full quality gives the size the loop tests.
		bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);

		int options = 100;
		//循环判断如果压缩后图片是否大于size,大于继续压缩        
		while (baos.toByteArray().length / 1024 > size) {
			baos.reset();//重置baos即让下一次的写入覆盖之前的内容
			//这里压缩options%，把压缩后的数据存放到baos中
			bitmap.compress(Bitmap.CompressFormat.JPEG, options, baos);
			// The first pass re-encodes at 100, then at 98, 96 and so on. After 45 passes options
			// reaches 10, and the last encode is at quality 12.
			if (options > 10) {
				options -= 2;//每次都减少2
			}
			// The loop also stops at low quality, so the written bytes can still exceed size.
			if (baos.toByteArray().length / 1024 <= size || options <= 10) {
				break;
			}
		}
		
		if (isRecycle) {
			// Recycling runs after all encodes because the bytes are already in baos. The caller's
			// bitmap is unusable afterwards.
			bitmap.recycle();
		}
		
		byte[] bytes = baos.toByteArray();

		File file = new File(targetPath);
		try {
			BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(file));
			bos.write(bytes, 0, bytes.length);
			bos.flush();
			bos.close();
		} catch (IOException e) {
			// Write failures are only printed, so the caller gets no signal that the file is
			// missing or partial.
			e.printStackTrace();
		} 
		
		try {
			baos.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * 压缩bitmap到一个uri上
	 * 
	 * @param size size in Kb
	 */
	public static void compressBitmapToUri(int size, Bitmap bitmap, Uri imageUri) {
		//保存图片到文件中
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);

		int options = 100;
		//循环判断如果压缩后图片是否大于size,大于继续压缩        
		while (baos.toByteArray().length / 1024 > size) {
			baos.reset();//重置baos即让下一次的写入覆盖之前的内容
			//这里压缩options%，把压缩后的数据存放到baos中
			bitmap.compress(Bitmap.CompressFormat.JPEG, options, baos);
			if (options > 10) {
				options -= 2;//每次都减少2
			}
			if (baos.toByteArray().length / 1024 <= size || options <= 10) {
				break;
			}
		}
		
		byte[] bytes = baos.toByteArray();

		// getPath is used as a filesystem path, so imageUri must be a file-scheme Uri. Unlike
		// compressBitmapToFile, the bitmap is never recycled here.
		File file = new File(imageUri.getPath());
		try {
			BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(file));
			bos.write(bytes, 0, bytes.length);
			bos.flush();
			bos.close();
		} catch (IOException e) {
			e.printStackTrace();
		} 
		
		try {
			baos.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	
	/**
	 * 删除文件或文件夹
	 */
	public static void deleteRecursively(File file) {
		if (file.exists()) {
			if (file.isFile()) {
				file.delete();
			} else if (file.isDirectory()) {
				// Children are deleted depth-first before the directory itself, because
				// File.delete fails on a non-empty directory.
				File files[] = file.listFiles();
				for (int i = 0; i < files.length; i++) {
					deleteRecursively(files[i]);

				}

			}

			file.delete();
		}

	}

	/**
	 * 打开特定activity
	 */
	@Deprecated
	public static void openActivity(Activity activity, String action) {

		// This is an implicit intent by action, so startActivity throws ActivityNotFoundException
		// when no app handles it.
		Intent intent = new Intent(action);
		activity.startActivity(intent);
	}
	
	


}
