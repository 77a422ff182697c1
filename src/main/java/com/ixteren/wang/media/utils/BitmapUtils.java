package com.ixteren.wang.media.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import kotlin.jvm.functions.Function1;

/**
 * Image helpers of the media library.
 */
public final class BitmapUtils {
    /** Longest side, in pixels, of a compressed image. */
    private static final int MAX_SIZE = 1280;
    private static final int QUALITY = 80;

    private BitmapUtils() {
    }

    public interface Callback {
        /**
         * Called on the main thread with the compressed JPEG's path, or with the original path
         * when the image could not be decoded or written.
         */
        void onComplete(String path);
    }

    /**
     * Compresses the image at path on a background thread: it is scaled down so its longer side
     * is at most MAX_SIZE and saved as a JPEG in the app's cache.
     */
    public static void startCompressImage(Context context, final String path, final Callback callback) {
        final File cacheDir = new File(context.getCacheDir(), "compress");
        final Handler handler = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            String result = compress(path, cacheDir);
            handler.post(() -> callback.onComplete(result));
        }, "BitmapUtils").start();
    }

    private static String compress(String path, File cacheDir) {
        if (path == null) {
            return null;
        }
        try {
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, bounds);
            if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
                return path;
            }
            int sample = 1;
            while (Math.max(bounds.outWidth, bounds.outHeight) / (sample * 2) >= MAX_SIZE) {
                sample *= 2;
            }
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = sample;
            Bitmap bitmap = BitmapFactory.decodeFile(path, options);
            if (bitmap == null) {
                return path;
            }
            int longer = Math.max(bitmap.getWidth(), bitmap.getHeight());
            if (longer > MAX_SIZE) {
                float scale = MAX_SIZE / (float) longer;
                Bitmap scaled = Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * scale),
                        Math.round(bitmap.getHeight() * scale), true);
                if (scaled != bitmap) {
                    bitmap.recycle();
                    bitmap = scaled;
                }
            }
            if (!cacheDir.exists() && !cacheDir.mkdirs()) {
                return path;
            }
            File out = new File(cacheDir, "IMG_" + System.currentTimeMillis() + ".jpg");
            try (OutputStream os = new FileOutputStream(out)) {
                if (!bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, os)) {
                    return path;
                }
            } finally {
                bitmap.recycle();
            }
            return out.getPath();
        } catch (Exception e) {
            e.printStackTrace();
            return path;
        }
    }

    // Steps of the media mapping, each applying the given function to one value.

    public static Object mapItem(Object obj, Function1 function1) {
        return function1.invoke(obj);
    }

    public static Object mapEntry(Object obj, Function1 function1) {
        return function1.invoke(obj);
    }

    public static Object mapResult(Object obj, Function1 function1) {
        return function1.invoke(obj);
    }

    public static Object mapValue(Object obj, Function1 function1) {
        return function1.invoke(obj);
    }

    public static Object mapOutput(Object obj, Function1 function1) {
        return function1.invoke(obj);
    }
}
