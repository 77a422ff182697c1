/*
 * Callback with separate failure and success methods, neither of which carries data.
 */
package com.velvaro.einsanya.dataprovider;

public interface ResultCallback2 {
    void onFailed();

    void onSuccesss();
}
