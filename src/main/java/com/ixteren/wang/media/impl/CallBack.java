package com.ixteren.wang.media.impl;

import com.ixteren.wang.media.model.FileBean;

import java.util.List;

/**
 * Callbacks of the media loader; both are called on the main thread.
 */
public final class CallBack {
    private CallBack() {
    }

    public interface OnLoadFileListener {
        void onSuccess(List<FileBean> results);
    }

    public interface OnLoadErrorListener {
        void onError();
    }
}
