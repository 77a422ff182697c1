/*
 * Defers one of three MainActivity actions into a Runnable and chooses the action by mode when run
 * is called.
 */
package com.velvaro.einsanya.jackson;

public final class MainActivityRunner implements Runnable {
    public final MainActivity activity;
    public final int mode;

    /**
     * Mode comes before the activity in this constructor.
     */
    public MainActivityRunner(int mode, MainActivity activity) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                MainActivity.clearSessionState(this.activity);
                return;
            case 1:
                MainActivity.runDeferredStartup(this.activity);
                return;
            // Modes other than 0 and 1 fall through to updateSpaceChanges on the activity.
            default:
                MainActivity$onCreate$3.updateSpaceChanges(this.activity);
                return;
        }
    }
}
