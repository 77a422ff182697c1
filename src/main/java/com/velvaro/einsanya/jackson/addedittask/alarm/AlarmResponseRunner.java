/*
 * Defers a result or state update for a BfInvalidResponseCodeException by wrapping one of two
 * static posting helpers in a Runnable.
 */
package com.velvaro.einsanya.jackson.addedittask.alarm;

public final class AlarmResponseRunner implements Runnable {
    public final BfInvalidResponseCodeException exception;
    public final int mode;

    public AlarmResponseRunner(BfInvalidResponseCodeException exception, int mode) {
        this.mode = mode;
        this.exception = exception;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                BfInvalidResponseCodeException$opusAudioFormat$3$1$1.postResultUpdate(this.exception);
                return;
            // Mode 0 runs postResultUpdate, and every other mode runs postStateUpdate.
            default:
                BfInvalidResponseCodeException$opusAudioFormat$3$1$1.postStateUpdate(this.exception);
                return;
        }
    }
}
