/*
 * Deletes everything inside the app's internal cache, external cache and files folders, walking
 * each tree depth-first and leaving the top folders in place.
 */
package com.velmera.com.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;

/**
 * Empties the app's cache and files folders (the folders themselves stay).
 */
public class DataCleanManager {

    public static void cleanInternalCache(Context context) {
        deleteContents(context.getCacheDir());
    }

    public static void cleanExternalCache(Context context) {
        // External storage is touched only when it is mounted. A null external cache folder is
        // still passed on, and deleteContents ignores it.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            deleteContents(context.getExternalCacheDir());
        }
    }

    public static void cleanFiles(Context context) {
        deleteContents(context.getFilesDir());
    }

    private static void deleteContents(File dir) {
        File[] files = dir == null ? null : dir.listFiles();
        if (files == null) return;
        for (File f : files) {
            // Children are deleted first because File.delete removes a folder only when it is
            // empty. A plain file lists as null and ends the recursion.
            deleteContents(f);
            f.delete();
        }
    }
}
