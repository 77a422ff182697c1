/*
 * A Runnable that holds a module and a classId and, when run, calls one of two static methods on
 * that module, chosen by classId.
 */
package com.velvaro.einsanya.jackson.window.alarm;

public final class AlarmTaskRunnable implements Runnable {
    public final int classId;
    public final BfGeneratedAppGlideModule module;

    public AlarmTaskRunnable(BfGeneratedAppGlideModule bfGeneratedAppGlideModule, int i) {
        this.classId = i;
        this.module = bfGeneratedAppGlideModule;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.classId;
        BfGeneratedAppGlideModule bfGeneratedAppGlideModule = this.module;
        switch (i) {
            case 0:
                BfGeneratedAppGlideModule.showSpinner(bfGeneratedAppGlideModule);
                return;
            // Only classId 0 shows the spinner; any other value hides it.
            default:
                BfGeneratedAppGlideModule.hideSpinner(bfGeneratedAppGlideModule);
                return;
        }
    }
}
