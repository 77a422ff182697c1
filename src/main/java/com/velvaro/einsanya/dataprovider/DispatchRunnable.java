/*
 * Runnable that passes a preview and a list to one of two static methods of
 * BfStoryContextMenuCallbacks$hasLetterSpacing$1, chosen by mode: 0 goes to deliverPreview and any
 * other value to deliverError.
 */
package com.velvaro.einsanya.dataprovider;

import com.velvaro.einsanya.ffmpeg.BfRadioRowPreview;

import java.util.ArrayList;

public final class DispatchRunnable implements Runnable {
    public final ArrayList list;
    public final BfRadioRowPreview preview;
    public final int mode;

    /**
     * The success argument becomes mode, so only 0 takes the preview path.
     */
    public DispatchRunnable(BfRadioRowPreview previewBkupRecord, ArrayList arrayList, int success){
        this.mode = success;
        this.preview = previewBkupRecord;
        this.list = arrayList;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                BfStoryContextMenuCallbacks$hasLetterSpacing$1.deliverPreview(preview, list);
                break;
            default:
                BfStoryContextMenuCallbacks$hasLetterSpacing$1.deliverError(preview, list);
                break;
        }
    }
}
