/*
 * Defers one of six static JSInterface operations on a single JSInterface instance until run() is
 * called, so the call can be handed to anything that accepts a Runnable. The integer code given to
 * the constructor fixes which operation runs, and run() switches on it each time it executes.
 */
package com.velvaro.einsanya.jackson.framedrops.macrobenchmark;

public final class JSInterfaceRunnable implements Runnable {
    public final int classId;
    public final BfMethodTypeVarsAttr.JSInterface jsInterface;

    public JSInterfaceRunnable(BfMethodTypeVarsAttr.JSInterface jSInterface, int i) {
        this.classId = i;
        this.jsInterface = jSInterface;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Codes 0 to 4 each pick a specific operation. Every other value, including 5, negatives
        // and larger numbers, falls to postOpenGameSucc.
        switch (this.classId) {
            case 0:
                BfMethodTypeVarsAttr.JSInterface.postNewTppClose(this.jsInterface);
                return;
            case 1:
                BfMethodTypeVarsAttr.JSInterface.postRecharge(this.jsInterface);
                return;
            case 2:
                BfMethodTypeVarsAttr.JSInterface.postDestroy(this.jsInterface);
                return;
            case 3:
                BfMethodTypeVarsAttr.JSInterface.postGameRecharge(this.jsInterface);
                return;
            case 4:
                BfMethodTypeVarsAttr.JSInterface.postClickRecharge(this.jsInterface);
                return;
            default:
                BfMethodTypeVarsAttr.JSInterface.postOpenGameSucc(this.jsInterface);
                return;
        }
    }
}
