/*
 * Passes the row position captured at bind time to the table's listener, which is read at click
 * time.
 */
package com.velvaro.einsanya.scuttler.webbrowser

import android.view.View
import com.ixteren.wang.common.impl.OnFastClickListener

class ItemClickListener(private val table: BfSenderKeySharedTable, private val position: Int) : OnFastClickListener() {
    override fun onClickView(v: View) {
       table.listener?.onClick(position)
    }
}
