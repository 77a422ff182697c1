package com.ixteren.wang.srecyclerview.adapter;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holder of one SRecyclerArrayAdapter row; subclasses fill their views in bindData.
 */
public class BaseViewHolder<M> extends RecyclerView.ViewHolder {

    public BaseViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    /**
     * Called with the row's item and its position among the items (headers not counted).
     */
    public void bindData(M data, int position) {
    }

    public Context getContext() {
        return itemView.getContext();
    }
}
