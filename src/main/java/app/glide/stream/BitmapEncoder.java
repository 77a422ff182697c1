/*
 * Compresses a bitmap resource with the stored format and quality into a new byte array resource.
 * toSpec copies quality and format into a new BillingOutcome.
 */
package app.glide.stream;

import android.graphics.Bitmap;

import engine.HeldResource;
import load.ResourceHolder;
import resource.ByteArrayResource;
import transcode.Transcoder;

import java.io.ByteArrayOutputStream;

public final class BitmapEncoder implements Transcoder {
    public Object format;

    public int quality;

    public final BillingOutcome toSpec() {
        BillingOutcome spec = new BillingOutcome();
        spec.a = quality;
        spec.b = (String) format;
        return spec;
    }

    @Override
    public final HeldResource compressBitmap(HeldResource resource, ResourceHolder options) {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        ((Bitmap) resource.get()).compress((Bitmap.CompressFormat) format, quality, stream);
        // The source resource is recycled once its pixels are compressed, so callers must not use
        // it afterwards.
        resource.recycle();
        return new ByteArrayResource(stream.toByteArray());
    }

    public BitmapEncoder(Object format, int quality) {
        this.format = format;
        this.quality = quality;
    }

    public BitmapEncoder() {
        format = "";
    }
}
