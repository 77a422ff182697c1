/*
 * Holds the grid widget it belongs to, so BaseListAdapter.notifyDataSetChange can call that
 * widget's updatePages.
 */
package com.velvaro.einsanya.dataprovider;

public final class SerializerObserver {
    public final BfPendingChangeNumberMetadataSerializer owner;

    public SerializerObserver(final BfPendingChangeNumberMetadataSerializer owner) {
        this.owner = owner;
    }
}
