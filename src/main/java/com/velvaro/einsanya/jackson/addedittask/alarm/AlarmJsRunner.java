package com.velvaro.einsanya.jackson.addedittask.alarm;

/**
 * Runs one of three JSInterface bridge calls on target, chosen by mode.
 */
public final class AlarmJsRunner implements Runnable {
    public final BfFragmentState.JSInterface target;
    public final int mode;

    public AlarmJsRunner(BfFragmentState.JSInterface target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void run() {
        // Values other than 0 and 1 all run recharge.
        switch (this.mode) {
            case 0:
                this.target.clickRecharge();
                return;
            case 1:
                this.target.newTppClose();
                return;
            default:
                this.target.recharge();
                return;
        }
    }
}
