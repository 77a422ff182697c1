package com.ixteren.wang.media.utils;

import android.content.Context;

import java.io.File;

/**
 * File helpers of the media library.
 */
public final class FileUtils {
    private FileUtils() {
    }

    /**
     * A new, not yet existing file in the app's own directory of the given type (for example
     * Environment.DIRECTORY_PICTURES), named by the current time and ending in suffix. Falls back
     * to the internal files directory when external storage is not available.
     */
    public static File createFile(Context context, String type, String suffix) {
        File dir = context.getExternalFilesDir(type);
        if (dir == null) {
            dir = new File(context.getFilesDir(), type == null ? "files" : type);
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        long time = System.currentTimeMillis();
        File file = new File(dir, time + suffix);
        // Two calls in the same millisecond get different names.
        while (file.exists()) {
            time++;
            file = new File(dir, time + suffix);
        }
        return file;
    }
}
