package com.facebook.login;

import android.view.View;

import com.velvaro.einsanya.dataprovider.PageItemAdapter;

/**
 * Click listener merged under this name by the release build; {@code kind} picks the handler.
 * Kind 3: a tap on an item of a paged grid page ({@link PageItemAdapter}).
 */
public final class c_2 implements View.OnClickListener {
    public final Object receiver;
    public final int kind;

    public c_2(Object receiver, int kind) {
        this.receiver = receiver;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 3: {
                PageItemAdapter adapter = (PageItemAdapter) receiver;
                // The item view's tag is its position within the page; the listener gets the
                // index in the whole list, e.g. page 2 at 10 per page, position 3, gives 23.
                int position = (Integer) view.getTag();
                if (adapter.owner.pageListener != null) {
                    adapter.owner.pageListener.onPageSelected(adapter.pageIndex * adapter.owner.pageDisplayCount + position);
                }
                return;
            }
            default:
                return;
        }
    }
}
