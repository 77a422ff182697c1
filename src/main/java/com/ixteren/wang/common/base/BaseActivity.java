package com.ixteren.wang.common.base;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

/**
 * Activity 基类: onCreate calls initBindingView (inflate the layout and setContentView), then
 * initView, then initListener.
 */
public abstract class BaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initBindingView();
        initView();
        initListener();
    }

    protected abstract void initBindingView();

    protected void initView() {
    }

    protected void initListener() {
    }

    public AppCompatActivity getActivity() {
        return this;
    }
}
