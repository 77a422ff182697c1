/*
 * Splits a Holder pair by casting first to ProductInfo and second to a String name.
 */
package app.glide.stream;

import shared.Holder;

public final class ResponseData {
    public final ProductInfo credentials;
    public final String name;

    public ResponseData(Holder holder) {
        this.credentials = (ProductInfo) holder.first;
        this.name = (String) holder.second;
    }
}
