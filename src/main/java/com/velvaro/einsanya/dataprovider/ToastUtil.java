/*
 * Shows a short message in one shared, centered toast with a custom layout, and hides it 1.5
 * seconds after each call through a delayed CleanupRunnable.
 */
package com.velvaro.einsanya.dataprovider;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.velvaro.einsanya.R;

public abstract class ToastUtil {
    /**
     * The no-argument Handler binds to the Looper of the thread that loads this class, so that
     * thread must have one, as the main thread does.
     */
    public static final Handler handler = new Handler();
    /**
     * Type 0 cancels the shared toast and sets it back to null.
     */
    public static final CleanupRunnable hideTask = new CleanupRunnable(0);
    public static Toast toast;

    /**
     * @param context  context
     * @param consText toast text info
     */
    public static void showToast(Context context, String consText) {
        // "layout_inflater" is the value of Context.LAYOUT_INFLATER_SERVICE; a new view is
        // inflated on every call.
        View inflate = ((LayoutInflater) context.getSystemService("layout_inflater")).inflate(R.layout.sconosciuto_mall, null);
        TextView textView = inflate.findViewById(R.id.stufeTvToastUitgaveopmerkingen);

        // When the layout has no text view or the text is null or empty, nothing is shown and no
        // hide is scheduled.
        if (textView != null && !TextUtils.isEmpty(consText)) {
            textView.setText(consText);

            // Removing the pending hide restarts the 1.5 second window, so quick calls keep the
            // toast up until 1.5 seconds after the last one.
            handler.removeCallbacks(hideTask);
            // Built only when none exists. hideTask clears it after each display. The new text's
            // view replaces the shown one.
            if (toast == null) {
                Toast toast2 = new Toast(context);
                toast = toast2;
                toast2.setDuration(Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER, 0, 0);
            }
            toast.setView(inflate);
            //时间1.5秒
            handler.postDelayed(hideTask, 1500);
            toast.show();
        }
    }
}
