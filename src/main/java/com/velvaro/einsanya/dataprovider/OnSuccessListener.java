/*
 * Callback with one method, onSuccesss, that signals success without passing any data.
 */
package com.velvaro.einsanya.dataprovider;

public interface OnSuccessListener {
    void onSuccesss();
}
