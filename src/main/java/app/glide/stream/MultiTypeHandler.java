/*
 * Bundles several framework hooks into one object whose kind field decides what the switching
 * methods produce. buildLoader maps kind to a loader, usually one that wraps a loader taken from
 * the registry for Uri or UrlModel inputs. The JSON constructor uses kind to choose which offer
 * fields must be present. setDataSource and writeToFile act on the object passed to them, while
 * the other hooks are empty or return fixed values.
 */
package app.glide.stream;

import android.content.res.AssetFileDescriptor;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.util.Log;

import bitmap.BitmapStore;
import diskcache.DiskStore;
import engine.CacheWriter;
import engine.LockedHolder;
import fetch.NetworkLoader;
import io.reactivex.internal.operators.observable.e5;
import io.reactivex.internal.operators.observable.i5;
import io.reactivex.internal.operators.observable.n5;
import lifecycle.LifecycleHook;
import load.CacheKey;
import load.DataEncoder;
import load.ResourceHolder;
import model.ConvertingLoader;
import model.Loader;
import model.LoaderFactory;
import model.LoaderRegistry;
import model.ModelCallback;
import model.SimpleLoader;
import model.UrlModel;
import model.UrlModelLoader;
import model.WrappingLoader;
import pool.PoolFactory;
import resource.DecodeListener;
import resource.RetrieverInitializer;
import util.BufferFiles;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

import org.json.JSONException;
import org.json.JSONObject;

public final class MultiTypeHandler implements PoolFactory, DiskStore, LifecycleHook, LoaderFactory, DataEncoder, ModelCallback, RetrieverInitializer, DecodeListener, e5 {
    /**
     * Read by buildLoader, call and the JSON constructor's switch.
     */
    public int kind;

    @Override
    public Object createEmptyModel() {
        return new LockedHolder();
    }

    @Override
    public void ignoreLoad(CacheKey key, CacheWriter writer) {

    }

    @Override
    public void onBitmapReady(Bitmap bitmap, BitmapStore bpool) {

    }

    @Override
    public i5 call() {
        return new n5(kind);
    }

    @Override
    public File getCacheFile(CacheKey key) {
        return null;
    }

    @Override
    public void setDataSource(MediaMetadataRetriever retriever, Object source) {
        // The start offset and length limit the retriever to the asset's own slice of the
        // underlying file.
        AssetFileDescriptor descriptor = (AssetFileDescriptor) source;
        retriever.setDataSource(descriptor.getFileDescriptor(), descriptor.getStartOffset(), descriptor.getLength());
    }

    @Override
    public void reset() {

    }

    @Override
    public Loader buildLoader(LoaderRegistry multiModelLoaderFactory) {
        // Kinds 22, 23 and 24 differ only in the data class requested for Uri models. Kinds 25 and
        // 26 both take a UrlModel-to-InputStream loader but wrap it in different classes.
        switch (this.kind) {
            case 19:
                return new SimpleLoader(0);
            case 22:
                return new WrappingLoader(multiModelLoaderFactory.build(Uri.class, AssetFileDescriptor.class), 0);
            case 23:
                return new WrappingLoader(multiModelLoaderFactory.build(Uri.class, ParcelFileDescriptor.class), 0);
            case 24:
                return new WrappingLoader(multiModelLoaderFactory.build(Uri.class, InputStream.class), 0);
            case 25:
                return new UrlModelLoader(multiModelLoaderFactory.build(UrlModel.class, InputStream.class));
            case 26:
                return new NetworkLoader(multiModelLoaderFactory.build(UrlModel.class, InputStream.class));
            case 16:
                return new ConvertingLoader(new DataConverter(this, 7), 0);
            case 17:
                return new ConvertingLoader(new DataConverter(this, 8), 0);
            // Any unlisted kind lands here, including 29 from the Object constructor. It wraps the
            // UrlModel-to-InputStream loader with 1 instead of 0 as the second argument.
            default:
                return new WrappingLoader(multiModelLoaderFactory.build(UrlModel.class, InputStream.class), 1);
        }
    }

    @Override
    public boolean writeToFile(Object obj, File file, ResourceHolder options) {
        // Returns true only when save completes without an IOException. On failure it returns
        // false and logs at debug level (3) only if that tag is loggable.
        boolean z = false;
        try {
            BufferFiles.save((ByteBuffer) obj, file);
            z = true;
        } catch (IOException e) {
            if (Log.isLoggable("ByteBufferEncoder", 3)) {
                Log.d("ByteBufferEncoder", "Failed to write data", e);
            }
        }
        return z;
    }

    public MultiTypeHandler(JSONObject jSONObject, int kind) throws JSONException {
        this.kind = kind;
        // getInt and getLong throw JSONException when a key is missing or not numeric, so
        // construction fails unless the fields required for this kind are present. optInt in the
        // default branch never throws and gives 0 when the key is absent.
        switch (this.kind) {
            case 2:
                jSONObject.getInt("percentageDiscount");
                return;
            case 3:
                jSONObject.getInt("maximumQuantity");
                jSONObject.getInt("remainingQuantity");
                return;
            case 4:
                jSONObject.getLong("preorderReleaseTimeMillis");
                jSONObject.getLong("preorderPresaleEndTimeMillis");
                return;
            case 5:
                jSONObject.getLong("startTimeMillis");
                jSONObject.getLong("endTimeMillis");
                return;
            default:
                jSONObject.getInt("commitmentPaymentsCount");
                jSONObject.optInt("subsequentCommitmentPaymentsCount");
                return;
        }
    }

    public MultiTypeHandler(Object obj) {
        // Whatever obj is, this yields kind 29, which buildLoader handles in its default case.
        this(29);
    }

    public MultiTypeHandler(int kind) {
        this.kind = kind;
    }

}
