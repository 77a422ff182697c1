package cn.rongcloud.xcrash;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

/**
 * Outline helpers shared by the app's screens.
 */
public final class a_2 {
    private a_2() {
    }

    /**
     * Shows label followed by text in view (for example "ID:" and a user number), and copies text
     * alone to the clipboard, under the same label, when the view is tapped. A null label or text
     * counts as "".
     */
    public static void v(String label, String text, View view) {
        final String name = label == null ? "" : label;
        final String value = text == null ? "" : text;
        if (view instanceof TextView) {
            ((TextView) view).setText(name + value);
        }
        view.setOnClickListener(v -> {
            ClipboardManager cm = (ClipboardManager) v.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
            if (cm != null) {
                cm.setPrimaryClip(ClipData.newPlainText(name, value));
            }
        });
    }

    /**
     * Cast check for a type nothing in the app creates: only null passes, any object fails with
     * ClassCastException.
     */
    public static void r(Object obj) {
        if (obj != null) {
            throw new ClassCastException();
        }
    }

    /**
     * A new Bundle holding one string.
     */
    public static Bundle d(String key, String value) {
        Bundle bundle = new Bundle();
        bundle.putString(key, value);
        return bundle;
    }
}
