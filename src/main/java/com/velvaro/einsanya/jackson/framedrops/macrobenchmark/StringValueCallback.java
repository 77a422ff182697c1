/*
 * Receives a value from a WebView callback and passes it as a String to one of two static
 * BfMethodTypeVarsAttr handlers, chosen by the code fixed at construction.
 */
package com.velvaro.einsanya.jackson.framedrops.macrobenchmark;

import android.webkit.ValueCallback;

public final class StringValueCallback implements ValueCallback {
    public final int classId;

    public StringValueCallback(int i) {
        this.classId = i;
    }

    @Override // android.webkit.ValueCallback
    public final void onReceiveValue(Object obj) {
        // Code 0 goes to the mute handler and any other code to the wallet handler. The cast lets
        // null through, but a non-String value throws ClassCastException.
        switch (this.classId) {
            case 0:
                BfMethodTypeVarsAttr.noopMuteCallback((String) obj);
                return;
            default:
                BfMethodTypeVarsAttr.noopUpdateWalletCallback((String) obj);
                return;
        }
    }
}
