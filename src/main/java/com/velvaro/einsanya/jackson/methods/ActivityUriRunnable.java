/*
 * Delivers a Uri to a BfDrawLiquidRegionActivity through one of two static handlers when run() is
 * called, chosen by the code passed to the constructor.
 */
package com.velvaro.einsanya.jackson.methods;

import android.net.Uri;

public final class ActivityUriRunnable implements Runnable {
    public final int classId;
    public final BfDrawLiquidRegionActivity activity;
    public final Uri uri;

    public ActivityUriRunnable(BfDrawLiquidRegionActivity bfDrawLiquidRegionActivity, Uri uri, int i) {
        this.classId = i;
        this.activity = bfDrawLiquidRegionActivity;
        this.uri = uri;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.classId;
        Uri uri = this.uri;
        BfDrawLiquidRegionActivity bfDrawLiquidRegionActivity = this.activity;
        // Code 0 calls handleUri. Every other code takes the file-generated path and calls
        // onFileGenerated with the same activity and Uri.
        switch (i) {
            case 0:
                BfDrawLiquidRegionActivity$getInbandEventDescriptor$2.handleUri(bfDrawLiquidRegionActivity, uri);
                return;
            default:
                BfDrawLiquidRegionActivity$waitUntilFileGeneratedOrTimeout$1.onFileGenerated(bfDrawLiquidRegionActivity, uri);
                return;
        }
    }
}
