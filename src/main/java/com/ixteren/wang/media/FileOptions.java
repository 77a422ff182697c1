package com.ixteren.wang.media;

/**
 * Options of the media loader: the smallest width and height, in pixels, an image or video must
 * have to be listed. 0 means no limit.
 */
public final class FileOptions {
    public static int width = 0;
    public static int height = 0;

    private FileOptions() {
    }

    public static void setWidth(int width) {
        FileOptions.width = width;
    }

    public static void setHeight(int height) {
        FileOptions.height = height;
    }
}
