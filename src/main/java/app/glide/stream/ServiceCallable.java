/*
 * Runs one of two service requests on a PlayBillingClient, chosen by kind. Kind 0 calls zzm with a
 * ServiceResultCallback, and any other kind calls zzp with a ServiceStatusCallback. Both requests
 * pass the client's package name and an empty Bundle and return null on success. When the call
 * throws, each logs a serviceError entry through the client's logger.
 */
package app.glide.stream;

import android.os.Bundle;

import cn.rongcloud.xcrash.a_2;

import logging.LogEntries;

import java.util.concurrent.Callable;

public final class ServiceCallable implements Callable {
    public final int kind;
    public final PlayBillingClient owner;
    public final Object input;

    /**
     * owner supplies the service, context and logger that call uses.
     */
    public ServiceCallable(PlayBillingClient _this, Object obj, int id) {
        this.kind = id;
        this.owner = _this;
        this.input = obj;
    }

    @Override
    public final Object call() {
        switch (this.kind) {
            case 0:
                PlayBillingClient _this3 = this.owner;
                a_2.r(this.input);
                try {
                    _this3.service.zzm(21, _this3.context.getPackageName(), new Bundle(), new ServiceResultCallback(_this3.logger));
                    return null;
                } catch (Exception e) {
                    _this3.logger.log(LogEntries.create(70, 15, StandardResults.serviceError));
                    throw null;
                }
            default:
                PlayBillingClient _this = this.owner;
                a_2.r(this.input);
                try {
                    _this.service.zzp(21, _this.context.getPackageName(), new Bundle(), new ServiceStatusCallback(_this.logger));
                    return null;
                } catch (Exception e) {
                    _this.logger.log(LogEntries.create(69, 14, StandardResults.serviceError));
                    throw null;
                }
        }
    }
}
