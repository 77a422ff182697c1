/*
 * An OkHttp interceptor that hands each chain to BfUrlImportActivity.intercept and returns its
 * Response, letting any IOException propagate.
 */
package com.velvaro.einsanya.mediasource;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

public final class MediaSourceInterceptor implements Interceptor {
    @Override // okhttp3.Interceptor
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        return BfUrlImportActivity.intercept(chain);
    }
}
