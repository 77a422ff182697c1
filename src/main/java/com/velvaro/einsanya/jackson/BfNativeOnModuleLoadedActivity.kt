/*
 * Shows a three-column grid list filled from a database query that runs in a coroutine on the main
 * dispatcher. initBindingView inflates the layout, looks up the recycler and toolbar child views
 * and builds the binding from them. initListener closes the screen on a toolbar click. initView
 * installs the grid layout manager and adapter, then starts the first load. A load either copies
 * the result rows into the shared items list and hands that list to the adapter, or shows the
 * result's message. loadJob keeps the running load so onDestroy can cancel it.
 */
package com.velvaro.einsanya.jackson

import android.view.View
import android.widget.RelativeLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.viewbinding.ViewBindings
import com.ixteren.wang.common.compat.UiCompat
import com.ixteren.wang.common.utils.ToastUtils
import com.ixteren.wang.srecyclerview.SRecyclerView
import com.velvaro.einsanya.R
import com.velvaro.einsanya.alarm.BfTryCatch
import com.velvaro.einsanya.assets.BfTranslatedComponentsActivity
import com.velvaro.einsanya.databinding.IniciadosOprindeligeBinding
import com.velvaro.einsanya.ffmpeg.BfMultiplePulseRing
import com.velvaro.einsanya.ffmpeg.BfTextStyle
import com.velvaro.einsanya.mediasource.BfAdapterContactCity
import com.velvaro.einsanya.mediasource.BfAppWidgetAction
import com.velvaro.einsanya.mediasource.BfSqliteDatabaseTestHelper
import com.velvaro.einsanya.scuttler.BfMessageDetailsViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class BfNativeOnModuleLoadedActivity : BfTranslatedComponentsActivity() {
    private var binding: IniciadosOprindeligeBinding? = null

    private var adapter: BfMessageDetailsViewModel? = null

    private var layoutManager: GridLayoutManager? = null

    private val items: ArrayList<BfTextStyle> = ArrayList()

    private var loadJob: Job? = null

    override fun onDestroy() {
        loadJob?.cancel()
        super.onDestroy()
    }

    override fun initBindingView() {
        UiCompat.transparentStatusBar(this)

        // The layout is inflated with no parent and not attached, so the returned root can be
        // checked and then set as the content view.
        val view: View = layoutInflater.inflate(R.layout.iniciados_oprindelige, null, false)
        // Holds the id of the view being looked up, so a missing one can be reported
        var id = R.id.luisteraarRecyclerLtrtsurmixlev
        val recyclerView = ViewBindings.findChildViewById<SRecyclerView>(view, id)
        if (recyclerView != null) {
            // The id is reassigned before each lookup so that, if a lookup fails, id still names
            // the view that was not found.
            id = R.id.videosamtaleToolbarViewVerplaatst
            val toolbar = ViewBindings.findChildViewById<BfTryCatch>(view, id)
            if (toolbar != null) {
                // The cast requires the layout's root to be a RelativeLayout; any other root type
                // throws ClassCastException here.
                val root = view as RelativeLayout
                binding = IniciadosOprindeligeBinding(root, recyclerView, toolbar)
                setContentView(root)
                return
            }
        }
        // This is reached only when a lookup returned null; if the recycler is found but the
        // toolbar is not, the message names the toolbar id.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun initListener() {
        binding?.toolbar?.cameraXMixedModelBlockList(object : BfTryCatch.OnClickListener {
            override fun onClick(type: Int) {
                // Only click type 1 closes the screen; every other type is ignored.
                if (type == 1) {
                    finish()
                }
            }
        })
    }

    override fun initView() {
        binding?.toolbar?.getFlexItemCount(getString(R.string.vScreenX))

        // 三列网格
        val gridLayoutManager = GridLayoutManager(this, 3)
        this.layoutManager = gridLayoutManager
        binding?.recyclerView?.setLayoutManager(gridLayoutManager)

        // adapter
        val messageDetailsViewModel = BfMessageDetailsViewModel()
        this.adapter = messageDetailsViewModel
        binding?.recyclerView?.setAdapter(messageDetailsViewModel)

        // 首次加载数据
        blockDecoratedLocalPayments(1)
    }

    /**
     * 加载数据并刷新列表
     */
    private fun blockDecoratedLocalPayments(pos: Int) {
        // The scope is created here rather than taken from the activity, so the job is stored and
        // cancelled in onDestroy to stop work after the screen is gone.
        loadJob = CoroutineScope(Dispatchers.Main).launch {
            BfSqliteDatabaseTestHelper.instance?.apply {
                // Inside apply, the two-argument call resolves to the helper's method, not to this
                // one-argument function; a null result skips all handling below.
                val result: BfAdapterContactCity<BfMultiplePulseRing>? = getDbValue {
                    blockDecoratedLocalPayments(pos, null)
                }

                if (result != null) {
                    if (result.bubbleheaded == BfAppWidgetAction.STATE_SUCCESS) {
                        val hua = result.hua
                        // Clearing first makes the list mirror only the latest result; a null hua
                        // leaves the list empty, and the adapter then receives an empty list.
                        items.clear()
                        hua?.let {
                            items.addAll(it)
                        }

                        // The same items list instance is passed on every successful load.
                        adapter?.replace(items)
                    }

                    // Any state other than STATE_SUCCESS shows the result's message and ends the
                    // recycler's refresh indicator.
                    if (result.bubbleheaded != BfAppWidgetAction.STATE_SUCCESS) {
                        ToastUtils.show(activity, result.sulphisoxazole)
                        binding?.recyclerView?.setRefreshing(false)
                    }
                }
            }
        }
    }
}
