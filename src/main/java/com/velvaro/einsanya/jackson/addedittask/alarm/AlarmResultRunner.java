/*
 * Carries a BfUsernameReclaimResult and a BfEaseInOut into a Runnable. When it runs, it passes
 * both to one of two static helpers, chosen by mode.
 */
package com.velvaro.einsanya.jackson.addedittask.alarm;

import com.velvaro.einsanya.ffmpeg.BfEaseInOut;

public final class AlarmResultRunner implements Runnable {
    public final BfUsernameReclaimResult result;
    public final BfEaseInOut effect;
    public final int mode;

    public AlarmResultRunner(BfUsernameReclaimResult result, BfEaseInOut effect, int mode) {
        this.mode = mode;
        this.result = result;
        this.effect = effect;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                BfUsernameReclaimResult.appendMessage(this.result, this.effect);
                return;
            // Mode 0 runs appendMessage, and any other value runs updateMemberCount with the same
            // two arguments.
            default:
                BfUsernameReclaimResult.updateMemberCount(this.result, this.effect);
                return;
        }
    }
}
