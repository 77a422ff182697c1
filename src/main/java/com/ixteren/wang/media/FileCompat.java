/*
 * Runs two MediaStore queries, images then videos, on a new thread for each call, merges and
 * re-sorts their rows, and posts either the list or the error to the main thread through the
 * handler. The query step maps each cursor row to a FileBean and applies the FileOptions limits as
 * they stand when it runs. The static map and filter helpers each apply a Kotlin function to one
 * value.
 */
package com.ixteren.wang.media;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;

import com.ixteren.wang.media.impl.CallBack;
import com.ixteren.wang.media.model.FileBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * Loads the device's images and videos from the MediaStore, newest first, on a background thread,
 * and reports on the main thread. Items smaller than FileOptions.width x FileOptions.height are
 * left out (a 0 limit keeps everything).
 */
public class FileCompat {
    private final Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public FileCompat(Context context) {
        // An activity may make its loader before it is attached, so the context is only used when loading.
        this.context = context;
    }

    /**
     * Returns at once; later one of the two listeners is called on the main thread, and a null
     * listener just drops that outcome.
     */
    public void loadImageAndVideos(final CallBack.OnLoadFileListener fileListener,
                                   final CallBack.OnLoadErrorListener errorListener) {
        new Thread(() -> {
            try {
                final List<FileBean> results = new ArrayList<>();
                // An exception in either query drops both results, so the caller never gets a
                // partial list.
                results.addAll(query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image"));
                results.addAll(query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "video"));
                // Each query is already newest first, but the merged list needs one more sort. The
                // sort is stable, so an image and a video with the same dateAdded keep the image
                // first. For example, an image added at 100 and a video added at 200 end up as
                // video, then image.
                Collections.sort(results, (a, b) -> Long.compare(b.dateAdded, a.dateAdded));
                mainHandler.post(() -> {
                    if (fileListener != null) fileListener.onSuccess(results);
                });
            } catch (Exception e) {
                // Missing storage permission lands here as a SecurityException.
                e.printStackTrace();
                mainHandler.post(() -> {
                    if (errorListener != null) errorListener.onError();
                });
            }
        }, "FileCompat").start();
    }

    private List<FileBean> query(Uri contentUri, String type) {
        List<FileBean> list = new ArrayList<>();
        boolean video = "video".equals(type);
        // The cursor is read by column index below, so this order fixes those indexes; only videos
        // ask for the duration, at index 6.
        String[] projection = video
                ? new String[]{MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DATA,
                MediaStore.MediaColumns.DISPLAY_NAME, MediaStore.MediaColumns.WIDTH,
                MediaStore.MediaColumns.HEIGHT, MediaStore.MediaColumns.DATE_ADDED,
                MediaStore.Video.VideoColumns.DURATION}
                : new String[]{MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DATA,
                MediaStore.MediaColumns.DISPLAY_NAME, MediaStore.MediaColumns.WIDTH,
                MediaStore.MediaColumns.HEIGHT, MediaStore.MediaColumns.DATE_ADDED};
        // try-with-resources closes the cursor on every path, and skips the close when the
        // resolver returns null.
        try (Cursor cursor = context.getContentResolver().query(contentUri, projection, null, null,
                MediaStore.MediaColumns.DATE_ADDED + " DESC")) {
            if (cursor == null) {
                return list;
            }
            while (cursor.moveToNext()) {
                FileBean bean = new FileBean();
                bean.id = cursor.getLong(0);
                bean.filePath = cursor.getString(1);
                bean.fileName = cursor.getString(2);
                bean.width = cursor.getInt(3);
                bean.height = cursor.getInt(4);
                bean.dateAdded = cursor.getLong(5);
                bean.videoTime = video ? cursor.getLong(6) : 0L;
                bean.type = type;
                // For example, id 42 in the video table gives the video content URI ending in /42.
                bean.fileUri = ContentUris.withAppendedId(contentUri, bean.id).toString();
                // Sizes the MediaStore does not know (0) are not filtered out.
                if (bean.width > 0 && bean.width < FileOptions.width) continue;
                // For example, with FileOptions.height at 300, an item 200 pixels tall is skipped,
                // while one of unknown height (0) stays.
                if (bean.height > 0 && bean.height < FileOptions.height) continue;
                list.add(bean);
            }
        }
        return list;
    }

    // Steps of the loader's mapping and filtering, each applying the given function to one value.

    public static Object mapItem(Object obj, Function1 function1) {
        return function1.invoke(obj);
    }

    public static Object mapEntry(Object obj, Function1 function1) {
        return function1.invoke(obj);
    }

    public static Object mapResult(Object obj, Function1 function1) {
        return function1.invoke(obj);
    }

    public static boolean filterItem(Object obj, Function1 function1) {
        // The result is unboxed, so a function that returns null or a non-Boolean throws instead
        // of answering false.
        return (Boolean) function1.invoke(obj);
    }

    public static boolean filterEntry(Object obj, Function1 function1) {
        return (Boolean) function1.invoke(obj);
    }

    public static boolean filterResult(Object obj, Function1 function1) {
        return (Boolean) function1.invoke(obj);
    }

    public static boolean filterValue(Object obj, Function1 function1) {
        return (Boolean) function1.invoke(obj);
    }
}
