/*
 * Captures the arguments of one service request so it can run later as a Callable. call passes
 * them to the client service's zzg together with the app's package name.
 */
package app.glide.stream;

import android.os.Bundle;
import android.os.RemoteException;

import app.glide.stream.f;

import java.util.concurrent.Callable;

public final class BuyIntentCallable implements Callable
{
    public final int apiVersion;
    public final Bundle extraParams;
    public final f client;
    public final String sku;
    public final String skuType;

    public BuyIntentCallable(f billingclientimpl, int i, String sku, String skuType, SettingsRecord createsubscriptionreplacemodeparams, Bundle bundle)
    {
        client = billingclientimpl;
        apiVersion = i;
        this.sku = sku;
        this.skuType = skuType;
        extraParams = bundle;
    }

    @Override
    public final Object call() throws RemoteException
    {
        // Whatever zzg returns is returned unchanged, and a RemoteException reaches whoever runs
        // the callable.
        return client.service.zzg(apiVersion, client.context.getPackageName(), sku, skuType, null, extraParams);
    }
}
