/*
 * A click listener that holds a display and a classId and forwards each click, with the clicked
 * view, to one of two static handlers on that display.
 */
package com.velvaro.einsanya.playlist.heart;

import android.view.View;

public final class HeartClickListener implements View.OnClickListener {
    public final int classId;
    public final BfCameraDisplay display;

    public HeartClickListener(BfCameraDisplay bfCameraDisplay, int i) {
        this.classId = i;
        this.display = bfCameraDisplay;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.classId;
        BfCameraDisplay bfCameraDisplay = this.display;
        switch (i) {
            case 0:
                BfCameraDisplay.onOpenLinkClick(bfCameraDisplay, view);
                return;
            // Only classId 0 goes to onOpenLinkClick; every other value goes to onDialButtonClick.
            default:
                BfCameraDisplay.onDialButtonClick(bfCameraDisplay, view);
                return;
        }
    }
}
