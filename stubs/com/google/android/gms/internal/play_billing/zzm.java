// Stand-in for the Play Store's in-app billing service interface (play_billing.zzm, renamed by R8); nothing here implements it.
package com.google.android.gms.internal.play_billing;

import android.os.Bundle;
import android.os.RemoteException;

import app.glide.stream.ServiceResultCallback;
import app.glide.stream.ServiceStatusCallback;

public interface zzm {
    /** Consumes a purchase (old API); returns the response code. */
    int zza(int apiVersion, String packageName, String purchaseToken) throws RemoteException;

    /** Acknowledges a purchase. */
    Bundle zzd(int apiVersion, String packageName, String purchaseToken, Bundle extraParams) throws RemoteException;

    /** Consumes a purchase. */
    Bundle zze(int apiVersion, String packageName, String purchaseToken, Bundle extraParams) throws RemoteException;

    /** Buy intent for one product. */
    Bundle zzf(int apiVersion, String packageName, String productId, String productType, String developerPayload) throws RemoteException;

    /** Buy intent for one product, with extra parameters. */
    Bundle zzg(int apiVersion, String packageName, String productId, String productType, String developerPayload, Bundle extraParams) throws RemoteException;

    /** Owned purchases, one page. */
    Bundle zzi(int apiVersion, String packageName, String productType, String continuationToken) throws RemoteException;

    /** Owned purchases, one page, with extra parameters. */
    Bundle zzj(int apiVersion, String packageName, String productType, String continuationToken, Bundle extraParams) throws RemoteException;

    /** Product details of the products in productIds. */
    Bundle zzl(int apiVersion, String packageName, String productType, Bundle productIds, Bundle extraParams) throws RemoteException;

    void zzm(int apiVersion, String packageName, Bundle extraParams, ServiceResultCallback callback) throws RemoteException;

    void zzp(int apiVersion, String packageName, Bundle extraParams, ServiceStatusCallback callback) throws RemoteException;
}
