/*
 * One click listener class serves two footer actions. The kind set at construction picks which
 * static EventFooter handler runs, and the stored DefaultEventDelegate and the clicked view are
 * passed to it.
 */
package com.ixteren.wang.srecyclerview.adapter;

import android.view.View;

// Routes footer clicks to the EventFooter handler selected by kind.
public final class EventFooterClickListener implements View.OnClickListener {
    public final int kind;
    public final DefaultEventDelegate delegate;

    public EventFooterClickListener(DefaultEventDelegate defaultEventDelegate, int i) {
        this.kind = i;
        this.delegate = defaultEventDelegate;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        DefaultEventDelegate defaultEventDelegate = this.delegate;
        switch (i) {
            case 0:
                DefaultEventDelegate.EventFooter.onPrimaryClick(defaultEventDelegate, view);
                return;
            // Every kind other than 0 runs onSecondaryClick, so both 1 and -1 reach it.
            default:
                DefaultEventDelegate.EventFooter.onSecondaryClick(defaultEventDelegate, view);
                return;
        }
    }
}
