/*
 * Measures and formats sizes. getFileSize adds up the lengths of the plain files in a folder tree,
 * and FormetFileSize scales a byte count to B, KB, MB or GB with two decimals.
 */
package com.velmera.com.utils;

import java.io.File;
import java.text.DecimalFormat;

public class FileInfoUtils {

    /**
     * Size in bytes of a file, or of everything under a folder.
     */
    public static long getFileSize(File file) throws Exception {
        if (!file.isDirectory()) return file.length();
        long size = 0;
        File[] files = file.listFiles();
        if (files != null) {
            // A folder that cannot be listed returns null here and counts as 0 bytes.
            for (File f : files) size += getFileSize(f);
        }
        return size;
    }

    /**
     * E.g. 0 → "0B", 1536 → "1.50KB", 3145728 → "3.00MB".
     */
    public static String FormetFileSize(long size) {
        DecimalFormat df = new DecimalFormat("0.00");
        if (size < 1024) return size + "B";
        if (size < 1048576) return df.format(size / 1024.0) + "KB";
        if (size < 1073741824) return df.format(size / 1048576.0) + "MB";
        return df.format(size / 1073741824.0) + "GB";
    }
}
