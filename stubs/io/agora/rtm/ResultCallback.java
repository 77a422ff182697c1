// Stand-in for Agora RTM's ResultCallback (io.agora.rtm:rtm-sdk 1.x).
package io.agora.rtm;

public interface ResultCallback<T> {
    void onSuccess(T responseInfo);

    void onFailure(ErrorInfo errorInfo);
}
