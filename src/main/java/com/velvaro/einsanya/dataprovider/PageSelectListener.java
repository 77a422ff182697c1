/*
 * Callback that receives the index of a selected page; BfPendingChangeNumberMetadataSerializer
 * stores it through arrForEach.
 */
package com.velvaro.einsanya.dataprovider;

public interface PageSelectListener {
    /**
     * 页面选中的回调
     */
    void onPageSelected(int index);
}
