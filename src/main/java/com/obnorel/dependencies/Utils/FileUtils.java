/*
 * Measures files and folders in bytes and formats byte counts for display.
 */
package com.obnorel.dependencies.Utils;

import java.io.File;
import java.text.DecimalFormat;

public class FileUtils {

    /** A byte count as B, KB, MB or GB with two decimals. */
    public static String getFileSize(long size) {
        DecimalFormat df = new DecimalFormat("0.00");
        if (size < 1024) {
            return size + "B";
        } else if (size < 1024 * 1024) {
            // 1536 bytes gives 1.50KB; below 1024 the count is shown whole, without decimals.
            return df.format(size / 1024.0) + "KB";
        } else if (size < 1024L * 1024 * 1024) {
            return df.format(size / (1024.0 * 1024)) + "MB";
        }
        return df.format(size / (1024.0 * 1024 * 1024)) + "GB";
    }

    /** Bytes of a file, or of every file under a folder. */
    public static long getFilesAndFolderSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        // listFiles gives null for a folder that can't be listed, which then counts as 0. Sizes
        // add up recursively through every subfolder.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += getFilesAndFolderSize(child);
            }
        }
        return size;
    }
}
