/*
 * Resolves app-private folders and works with files. Every folder getter goes through dir, which
 * joins an optional name onto a root, creates it with mkdirs and returns the absolute path. Roots
 * come from the application context via app(); filesRoot prefers external files storage and falls
 * back to internal storage. The remaining helpers sum or delete a tree recursively, build a camera
 * capture intent and map a uri to a path.
 */
package com.garrolia.basekit.utils;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import com.elravia.base.XsBaseApplication;

import java.io.File;

/**
 * The app's folders: under the external files dir when there is one, else under the internal
 * files dir. Each getter creates the folder it names.
 */
public class FileUtils {

    /**
     * Application context from XsBaseApplication, used wherever no caller context is given.
     */
    private static Context app() {
        return XsBaseApplication.getInstance();
    }

    /**
     * A null name returns the parent itself, as getAppCacheDir does. mkdirs creates any missing
     * levels and does nothing when the folder already exists, so repeat calls give the same path.
     */
    private static String dir(File parent, String name) {
        File dir = name == null ? parent : new File(parent, name);
        dir.mkdirs();
        return dir.getAbsolutePath();
    }

    private static File filesRoot() {
        // getExternalFilesDir returns null when shared storage is unavailable; the internal files
        // dir is used then.
        File external = app().getExternalFilesDir(null);
        return external != null ? external : app().getFilesDir();
    }

    public static String getAppDirectory(String name) {
        return dir(filesRoot(), name);
    }

    public static String getSphDirectory(String name) {
        // Two levels are created: sph under the files root, then the name inside it. A null name
        // returns sph itself.
        return dir(new File(filesRoot(), "sph"), name);
    }

    public static String getStorageSubDir(String name) {
        return getAppDirectory(name);
    }

    public static String getExternalDirPath(String name) {
        // Unlike getAppDirectory there is no internal fallback: the result is null when external
        // storage is unavailable.
        File external = app().getExternalFilesDir(null);
        return external == null ? null : dir(external, name);
    }

    public static String getExternalCachePath(Context context) {
        File cache = (context != null ? context : app()).getExternalCacheDir();
        return cache == null ? null : cache.getAbsolutePath();
    }

    public static String getExternalCachePath() {
        return getExternalCachePath(null);
    }

    public static String getInternalCachePath(Context context) {
        // Returns the cache dir's path with no mkdirs step, using the application context when
        // none is given.
        return (context != null ? context : app()).getCacheDir().getAbsolutePath();
    }

    public static String getCacheSubDir(String name) {
        return dir(app().getCacheDir(), name);
    }

    public static String getAppCacheDir() {
        return getCacheSubDir(null);
    }

    /**
     * Adds up file lengths only, recursing into folders. A missing file gives 0, and a folder
     * whose listing returns null adds 0. Example: files of 100 and 250 bytes plus a subfolder
     * holding 50 bytes give 400.
     */
    public static long getFolderSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += getFolderSize(child);
            }
        }
        return size;
    }

    /** Deletes the folder's content and the folder. */
    public static void deleteDir(File dir) {
        deleteRecursively(dir);
    }

    public static void deleteRecursively(File file) {
        if (file == null || !file.exists()) {
            return;
        }
        // Children are deleted first because File.delete removes a folder only when it is empty.
        // The results of delete are not checked.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteRecursively(child);
            }
        }
        file.delete();
    }

    /** A camera capture into the file, shared through the app's file provider. */
    public static Intent buildCameraIntent(File output) {
        // The authority, package name plus .fileprovider, must match a FileProvider declared in
        // the manifest, and the file must lie in one of its configured paths; otherwise
        // getUriForFile throws IllegalArgumentException.
        Uri uri = FileProvider.getUriForFile(app(), app().getPackageName() + ".fileprovider", output);
        // The grant flags let the camera app write the capture to the uri and read it back.
        return new Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                .putExtra(MediaStore.EXTRA_OUTPUT, uri)
                .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
    }

    /** The file path behind a file: or content: uri (null when it has none). */
    public static String getFilePath(Activity activity, Uri uri) {
        if (uri == null) {
            return null;
        }
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        Context context = activity != null ? activity : app();
        // Other schemes are queried for the DATA column. Try-with-resources closes the cursor, and
        // any exception from the query is printed and gives null.
        try (Cursor cursor = context.getContentResolver().query(uri,
                new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
