/*
 * Routes a click on a view to one of three static BfMediaPlaylistActivity handlers, passing the
 * stored activity together with the clicked view.
 */
package com.velvaro.einsanya.jackson.webbrowser;

import android.view.View;

public final class ActivityClickListener implements View.OnClickListener {
    public final int classId;
    public final BfMediaPlaylistActivity activity;

    public ActivityClickListener(BfMediaPlaylistActivity bfMediaPlaylistActivity, int i) {
        this.classId = i;
        this.activity = bfMediaPlaylistActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.classId;
        BfMediaPlaylistActivity bfMediaPlaylistActivity = this.activity;
        // Codes 0 and 1 each have their own handler. Code 2 and any unlisted value reach
        // onStreamClick.
        switch (i) {
            case 0:
                BfMediaPlaylistActivity.onSubscriptionClick(bfMediaPlaylistActivity, view);
                return;
            case 1:
                BfMediaPlaylistActivity.onDetailClick(bfMediaPlaylistActivity, view);
                return;
            default:
                BfMediaPlaylistActivity.onStreamClick(bfMediaPlaylistActivity, view);
                return;
        }
    }
}
