/*
 * A long-click listener shared by four view classes. It holds a header, a BaseCustomView and a
 * classId. On a long click it passes the header, the view cast to the class chosen by classId, and
 * the clicked view to that class's static handler, and it returns the handler's result.
 */
package com.velvaro.einsanya.playlist.heart;

import android.view.View;

import com.ixteren.wang.common.widget.BaseCustomView;
import com.velvaro.einsanya.ffmpeg.BfCourseDescriptionHeader;

public final class HeartHeaderLongClickListener implements View.OnLongClickListener {
    public final int classId;
    public final BaseCustomView view;
    public final BfCourseDescriptionHeader header;

    /**
     * The argument order differs from the field order: header first, then the view, then the id.
     */
    public HeartHeaderLongClickListener(BfCourseDescriptionHeader bfCourseDescriptionHeader, BaseCustomView baseCustomView, int i) {
        this.classId = i;
        this.header = bfCourseDescriptionHeader;
        this.view = baseCustomView;
    }

    @Override // android.view.View.OnLongClickListener
    public final boolean onLongClick(View view) {
        int i = this.classId;
        BaseCustomView baseCustomView = this.view;
        BfCourseDescriptionHeader bfCourseDescriptionHeader = this.header;
        // The cast happens here, so a classId that does not match the view's real class throws
        // ClassCastException only when the view is long-clicked; ids outside 0 to 2 mean
        // BfUnitBitmapDecoder.
        switch (i) {
            case 0:
                return BfCameraDisplay.onMessageLongClick(bfCourseDescriptionHeader, (BfCameraDisplay) baseCustomView, view);
            case 1:
                return BfClientTask.onHeaderLongClick(bfCourseDescriptionHeader, (BfClientTask) baseCustomView, view);
            case 2:
                return BfMonitorExit.handleLongPress(bfCourseDescriptionHeader, (BfMonitorExit) baseCustomView, view);
            default:
                return BfUnitBitmapDecoder.onHeaderLongClick(bfCourseDescriptionHeader, (BfUnitBitmapDecoder) baseCustomView, view);
        }
    }
}
