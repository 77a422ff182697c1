package com.velvaro.einsanya.jackson.addedittask.alarm;

/**
 * Runs one of three static JSInterface calls on target, chosen by mode.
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
        // Values other than 0 and 1 all run launchConnectionType2.
        switch (this.mode) {
            case 0:
                BfFragmentState.JSInterface.launchConnectionType1(this.target);
                return;
            case 1:
                BfFragmentState.JSInterface.resetContainers(this.target);
                return;
            default:
                BfFragmentState.JSInterface.launchConnectionType2(this.target);
                return;
        }
    }
}
