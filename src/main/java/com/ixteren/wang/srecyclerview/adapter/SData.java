package com.ixteren.wang.srecyclerview.adapter;

/**
 * An adapter item with an identity of its own.
 */
public interface SData {
    String dataId();
}
