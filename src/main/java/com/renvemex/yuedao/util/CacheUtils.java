/*
 * Empties cache directories and measures their size by walking the file tree recursively.
 */
package com.renvemex.yuedao.util;

import java.io.File;

public class CacheUtils {

    /**
     * Deletes everything inside the directory and keeps the directory itself.
     */
    public static void clearDirectory(File dir) {
        // listFiles returns null for a plain file, a missing path or a read error, and then
        // nothing is deleted.
        File[] files = dir == null ? null : dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                // A directory's children go first because File.delete does not remove a non-empty
                // directory.
                clearDirectory(file);
            }
            file.delete();
        }
    }

    /**
     * The size of a file or of everything under a directory, in megabytes.
     */
    public static float calculateSize(File file) {
        // For example, 3,145,728 bytes gives 3.0.
        return bytes(file) / (1024f * 1024f);
    }

    private static long bytes(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        File[] files = file.listFiles();
        // A null child list marks a plain file, whose length is counted; an empty directory adds
        // 0.
        if (files == null) {
            return file.length();
        }
        long total = 0;
        for (File child : files) {
            total += bytes(child);
        }
        return total;
    }
}
