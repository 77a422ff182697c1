/*
 * Bundles a view, an untyped argument and an integer code so that run() can later call one of four
 * static handlers with both values. The view and argument are stored as general types and only
 * cast in run() to the types the chosen handler needs, so the code, view and argument must agree
 * when the object is built.
 */
package com.velvaro.einsanya.jackson.framedrops.macrobenchmark;

import com.ixteren.wang.common.widget.BaseCustomView;
import com.velvaro.einsanya.ffmpeg.BfControlBarPresenter;
import com.velvaro.einsanya.ffmpeg.BfPlayerContentTableTopTop;

public final class ViewActionRunnable implements Runnable {
    public final int classId;
    public final Object argument;
    public final BaseCustomView view;

    public ViewActionRunnable(BaseCustomView baseCustomView, Object obj, int i) {
        this.classId = i;
        this.view = baseCustomView;
        this.argument = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.classId;
        Object obj = this.argument;
        BaseCustomView baseCustomView = this.view;
        // Case 2 passes the argument first and the view second, the reverse of the other cases.
        // Any code other than 0, 1 or 2 reaches runQueueSetup, and a mismatched type fails here
        // with ClassCastException rather than at construction.
        switch (i) {
            case 0:
                BfMethodTypeVarsAttr$JSInterface$audioFun$1.postInvoke((BfMethodTypeVarsAttr) baseCustomView, (BfPlayerContentTableTopTop) obj);
                return;
            case 1:
                BfGuidedActionItemTitleStyle.forwardPresenter((BfGuidedActionItemTitleStyle) baseCustomView, (BfControlBarPresenter) obj);
                return;
            case 2:
                BfMethodTypeVarsAttr.JSInterface.postGameLoaded((BfMethodTypeVarsAttr.JSInterface) obj, (BfMethodTypeVarsAttr) baseCustomView);
                return;
            default:
                BfParentClass.runQueueSetup((BfParentClass) baseCustomView, (BfControlBarPresenter) obj);
                return;
        }
    }

    /**
     * Fixes the code at 2, so the typed pair always matches the casts in the postGameLoaded
     * branch.
     */
    public ViewActionRunnable(BfMethodTypeVarsAttr.JSInterface jSInterface, BfMethodTypeVarsAttr bfMethodTypeVarsAttr) {
        this.classId = 2;
        this.argument = jSInterface;
        this.view = bfMethodTypeVarsAttr;
    }
}
