/*
 * Base holder that wraps one item view, reads its Context once in init and keeps a position;
 * subclasses override setData to bind an M.
 */
package com.ixteren.wang.common.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes

/**
 * **********************************************
 * <p>
 * description:  通用的holder基类
 * <p>
 * ***********************************************
 */
abstract class BaseViewItemHolder<M>(var mView: View) {
    var mPosition = 0
    var context: Context

    /**
     * parent!! throws on a null parent; inflating with attachToRoot false applies the parent's
     * layout params without adding the view to it.
     */
    constructor(parent: ViewGroup?, @LayoutRes res: Int) : this(
        LayoutInflater.from(
            parent!!.context
        ).inflate(res, parent, false)
    )


    fun <T : View> findViewById(@IdRes id: Int): T {
        return mView.findViewById<T>(id)
    }

    open fun setData(data: M) {}
    open fun setPosition(position: Int) {
        mPosition = position
    }

    init {
        context = mView.context
    }
}
