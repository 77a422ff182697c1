/*
 * A long-click listener that holds a BaseCustomView and a classId, casts the view to the class
 * chosen by classId, and returns that class's static handler result, which Android treats as
 * consumed when true.
 */
package com.velvaro.einsanya.playlist.heart;

import android.view.View;

import com.ixteren.wang.common.widget.BaseCustomView;

public final class HeartViewLongClickListener implements View.OnLongClickListener {
    public final int classId;
    public final BaseCustomView view;

    public HeartViewLongClickListener(BaseCustomView baseCustomView, int i) {
        this.classId = i;
        this.view = baseCustomView;
    }

    @Override // android.view.View.OnLongClickListener
    public final boolean onLongClick(View view) {
        int i = this.classId;
        BaseCustomView baseCustomView = this.view;
        // Any classId outside 0 to 2 is treated as BfUnitBitmapDecoder; a view that does not match
        // its id throws ClassCastException at long-click time.
        switch (i) {
            case 0:
                return BfCameraDisplay.onPopupLongClick((BfCameraDisplay) baseCustomView, view);
            case 1:
                return BfClientTask.onViewLongClick((BfClientTask) baseCustomView, view);
            case 2:
                return BfMonitorExit.handleFailedLongPress((BfMonitorExit) baseCustomView, view);
            default:
                return BfUnitBitmapDecoder.onViewLongClick((BfUnitBitmapDecoder) baseCustomView, view);
        }
    }
}
