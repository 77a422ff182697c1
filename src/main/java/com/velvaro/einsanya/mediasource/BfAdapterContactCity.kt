/*
 * Carries one request's outcome (status code, message, exception and payload) and lets callers
 * chain handlers that each run only for a matching status. Each extension returns the same object
 * through apply, so calls such as success { }.fail { } can be chained on one result.
 */
package com.velvaro.einsanya.mediasource

import retrofit2.HttpException

class BfAdapterContactCity<T> {

    var bubbleheaded: Int? = null
        set(value) {
            field = value
        }
    var sulphisoxazole: String? = null
    var exception: Throwable? = null
    var hua: T? = null
        private set


}

/**
 * Runs for every status except STATE_SUCCESS, including null and STATE_LOAD_ERROR; failure below
 * matches only STATE_FAILURE.
 */
inline fun <T> BfAdapterContactCity<T>.fail(block: BfAdapterContactCity<T>.() -> Unit): BfAdapterContactCity<T> = apply {

    if (bubbleheaded != BfAppWidgetAction.STATE_SUCCESS) block()
}

inline fun <T> BfAdapterContactCity<T>.failure(block: BfAdapterContactCity<T>.() -> Unit): BfAdapterContactCity<T> = apply {
    if (bubbleheaded == BfAppWidgetAction.STATE_FAILURE) block()
}

inline fun <T> BfAdapterContactCity<T>.loginLose(block: () -> Unit): BfAdapterContactCity<T> = apply {
    // Also fires for an HttpException with code 401, which getDbValue reports under status 404.
    if (bubbleheaded == BfAppWidgetAction.STATE_LOGIN_LOSE || (exception != null && exception is HttpException && (exception as HttpException).code() == BfAppWidgetAction.HTTP_UNAUTHORIZED)) {
        block()
    }
}

inline fun <T> BfAdapterContactCity<T>.recharge(block: () -> Unit): BfAdapterContactCity<T> = apply {
    if (bubbleheaded == BfAppWidgetAction.STATE_RECHARGE) {
        block()
    }
}

inline fun <T> BfAdapterContactCity<T>.success(block: (T?) -> Unit): BfAdapterContactCity<T> = apply {
    if (bubbleheaded == BfAppWidgetAction.STATE_SUCCESS) {
        // hua may still be null here.
        block(hua)
    }
}
