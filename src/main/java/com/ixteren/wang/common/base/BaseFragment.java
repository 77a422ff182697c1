/*
 * A base for fragments: the subclass builds its own view, and its setup runs only once the
 * fragment holds that view, so initView can already look up child views.
 */
package com.ixteren.wang.common.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * Fragment 基类: the view comes from createView; once it is created, initViewModel runs, then
 * initView.
 */
public abstract class BaseFragment extends Fragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return createView(inflater, container);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initViewModel always comes first, so initView can rely on whatever initViewModel has set
        // up.
        initViewModel();
        initView();
    }

    protected abstract View createView(LayoutInflater inflater, ViewGroup container);

    protected abstract void initView();

    protected void initViewModel() {
    }
}
