/*
 * Shows a bottom-anchored dialog with a refreshable list of rows for one room, plus a coin count,
 * a price and a conditional action button. onActivityCreated reads the room id, binds the views
 * and adapter, then starts two independent coroutines: loadPage fills the list and loadSummary
 * fills the summary views. Both coroutines write into the view fields bound in onActivityCreated.
 * hostContext is assigned only in setWindowAttributes and is then used for the layout manager and
 * for the click that opens BfMoneyListActivity.
 */
package com.velvaro.einsanya.anydpi

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixteren.wang.common.compat.AppCompat
import com.ixteren.wang.common.impl.OnFastClickListener
import com.ixteren.wang.common.utils.ToastUtils
import com.ixteren.wang.srecyclerview.SRecyclerView
import com.velvaro.einsanya.R
import com.velvaro.einsanya.assets.BaseDialogFragment
import com.velvaro.einsanya.ffmpeg.Row
import com.velvaro.einsanya.jackson.BfMoneyListActivity
import com.velvaro.einsanya.mediasource.BfAppWidgetAction
import com.velvaro.einsanya.mediasource.BfSqliteDatabaseTestHelper
import com.velvaro.einsanya.scuttler.addedittask.RowAdapter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class BfDefaultDrmSessionManagerFragmentDialog : BaseDialogFragment() {
    var actionView: View? = null
    /**
     * Fixed at 20 and passed to every list request, including refreshes.
     */
    private var pageSize = 20
    var recyclerView: SRecyclerView? = null
    var priceView: TextView? = null
    /**
     * Reused buffer that is cleared and refilled on each successful load, so the list holds only
     * the latest response and never appends to it.
     */
    val rows = ArrayList<Row>()
    private var hostContext: Context? = null
    private var roomId:Int? = null
    /**
     * Starts at 1, and the refresh listener sets it back to 1.
     */
    private var page = 1
    var adapter: RowAdapter? = null
    var countView: TextView? = null

    override fun canCancel(): Boolean {
        return true
    }

    override fun getDialogStyle(): Int {
        return R.style.CustomDialog
    }

    override fun getLayoutId(): Int {
        return R.layout.sahaja_relationships
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Needs an arguments bundle, or the !! throws; if the key is absent, getInt returns 0,
        // which is then used as the room id.
        roomId = arguments?.getInt("roomId")!!
        recyclerView = findViewById(R.id.luisteraarRecyclerLtrtsurmixlev) as SRecyclerView?
        countView = findViewById(R.id.pripojenieTvCoinsNumberVerifikim) as TextView
        actionView = findViewById(R.id.uputitiLayoutVipUmeghairi) as View
        priceView = findViewById(R.id.encerradaTvPriceVerkeerde) as TextView
        findViewById<View>(R.id.constrastImgBreakMaksimiresoluutio).setOnClickListener { dismiss() }
        // Takes hostContext, which is null unless setWindowAttributes has already run.
        val layoutManager = LinearLayoutManager(hostContext)
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        recyclerView?.setLayoutManager(layoutManager)
        val rowAdapter = RowAdapter()
        adapter = rowAdapter
        recyclerView?.setAdapter(rowAdapter)
        // pull to refresh starts again from the first page
        recyclerView?.setRefreshListener {
            page = 1
            loadPage(roomId, 1, pageSize)
        }
        actionView?.setOnClickListener(object : OnFastClickListener() {
            override fun onClickView(v: View) {
                AppCompat.startActivities(hostContext, Intent(hostContext, BfMoneyListActivity::class.java))
            }
        })
        // Both requests run in their own coroutines, so either may finish first.
        loadPage(roomId, page, pageSize)
        loadSummary("3")
    }

    override fun setWindowAttributes(window: Window?) {
        // Needs a non-null window, or the !! throws; matching the parent width, wrapping the
        // content height and using bottom gravity give a bottom sheet.
        window!!.setWindowAnimations(R.style.bottomToTopAnim)
        val params = window.attributes
        params.width = WindowManager.LayoutParams.MATCH_PARENT
        params.height = WindowManager.LayoutParams.WRAP_CONTENT
        params.gravity = Gravity.BOTTOM
        window.attributes = params
        hostContext = activity
    }

    private fun loadPage(roomId: Int?, page: Int?, pageSize: Int?) {
        // The coroutine is scoped to the fragment lifecycle and runs on Main, so the result is
        // applied to views on the main thread.
        lifecycleScope.launch(Dispatchers.Main) {
            // Without a helper instance it returns with no UI change.
            val instance = BfSqliteDatabaseTestHelper.getInstance() ?: return@launch
            val value = instance.getDbValue {
                this.fragmentNonAsciiThatOffendsJavaNetUri(roomId, page, pageSize)
            }
            // Success replaces the list; a non-success state shows the server message and the
            // error view; a null result shows the error view without a toast; every branch ends
            // the refresh indicator.
            if (value != null) {
                if (value.bubbleheaded == BfAppWidgetAction.STATE_SUCCESS) {
                    val data = value.hua
                    rows.clear()
                    // Null data or a null list leaves rows empty, so the adapter receives an empty
                    // list.
                    data?.starlike?.let { rows.addAll(it) }
                    adapter?.replace(rows)
                    recyclerView?.isRefreshing = false
                }
                if (value.bubbleheaded != BfAppWidgetAction.STATE_SUCCESS) {
                    ToastUtils.show(activity, value.sulphisoxazole)
                    recyclerView?.showError()
                    recyclerView?.isRefreshing = false
                }
            } else {
                recyclerView?.showError()
                recyclerView?.isRefreshing = false
            }
        }
    }

    private fun loadSummary(summaryType: String) {
        lifecycleScope.launch(Dispatchers.Main) {
            val helper = BfSqliteDatabaseTestHelper.getInstance() ?: return@launch
            val value = helper.getDbValue {
                getCoinsInfo(summaryType)
            }
            // A null result or any non-success state leaves the summary views unchanged.
            if (value != null && value.bubbleheaded == BfAppWidgetAction.STATE_SUCCESS) {
                val data = value.hua
                // If data is null, toString() produces the text "null".
                countView?.text = data?.coins.toString()
                // The action view is shown only when vipInfo is null or empty, e.g. "" gives
                // VISIBLE and "gold" gives GONE.
                if ((TextUtils.isEmpty(data?.vipInfo))) {
                    actionView?.visibility = View.VISIBLE
                } else {
                    actionView?.visibility = View.GONE
                }
                // The first $ is a literal, so a price of 9.99 shows as "$9.99", and a null price
                // shows as "$null".
                priceView?.text = "$${data?.price}"
            }
        }
    }

}
