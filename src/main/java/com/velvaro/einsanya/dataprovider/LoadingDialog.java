/*
 * Progress dialog with a custom layout that sizes its window to its content and swallows any
 * exception thrown while showing or dismissing.
 */
package com.velvaro.einsanya.dataprovider;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.WindowManager;

import com.velvaro.einsanya.R;

public final class LoadingDialog extends ProgressDialog {

    protected LoadingDialog() {
        super(null);
    }

    public LoadingDialog(Context context, int theme) {
        super(context, theme);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getContext();

        // Back can cancel the dialog, but a touch outside it cannot.
        setCancelable(true);
        setCanceledOnTouchOutside(false);
        setContentView(R.layout.craoladh_ethiopic);

        // The window attributes are changed after setContentView so the dialog wraps its layout in
        // both directions.
        WindowManager.LayoutParams localLayoutParams = getWindow().getAttributes();
        localLayoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        localLayoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(localLayoutParams);
    }

    @Override
    public final void dismiss() {
        // An exception from the platform dismiss, for example when the host window is already
        // gone, is dropped instead of reaching the caller.
        try {
            super.dismiss();
        } catch (final Exception e) {
        }
    }

    @Override
    public final void show() {
        try {
            // Errors from showing, such as a finished activity's window, are dropped too, so the
            // dialog may simply not appear.
            super.show();
        } catch (final Exception e) {
        }
    }
}
