/*
 * Shows a profile-style screen for one item passed in the launching intent: an avatar, name, age
 * and time header above a two-column grid of recommendation rows. initBindingView inflates the
 * layout, checks that every required child view exists, and stores them in binding. initView then
 * reads the intent extras, fills the header, wires the grid to a BfHeaderHolder adapter and starts
 * an asynchronous load. Loaded rows are appended to recommendRows and pushed to the adapter.
 * onDestroy cancels the load job; while binding is null, every binding?. call silently does
 * nothing.
 */
package com.velvaro.einsanya.jackson

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings

import com.makeramen.roundedimageview.RoundedImageView
import com.ixteren.wang.common.compat.UiCompat
import com.ixteren.wang.common.impl.OnFastClickListener
import com.ixteren.wang.common.utils.ToastUtils
import com.velvaro.einsanya.R
import com.velvaro.einsanya.assets.BfTranslatedComponentsActivity
import com.velvaro.einsanya.databinding.UvjekDiferenzaBinding
import com.velvaro.einsanya.dataprovider.BfHomeScreen
import com.velvaro.einsanya.dataprovider.BfLongClickEvent
import com.velvaro.einsanya.dataprovider.BfUrlComponentEncodingTesterJvmPlatform
import com.velvaro.einsanya.dataprovider.useCachedMetadata
import com.velvaro.einsanya.ffmpeg.BfSsTestUtils
import com.velvaro.einsanya.ffmpeg.RecommendDataRow
import com.velvaro.einsanya.mediasource.BfAppWidgetAction
import com.velvaro.einsanya.mediasource.BfSqliteDatabaseTestHelper
import com.velvaro.einsanya.scuttler.BfHeaderHolder

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class BfMaterialFadeThroughActivity : BfTranslatedComponentsActivity() {
    /**
     * Stays null until initBindingView succeeds, so initView depends on that step having run
     * first.
     */
    private var binding: UvjekDiferenzaBinding? = null
    /**
     * Raw "time" extra; it is parsed to Long only when the header is filled.
     */
    private var timeText: String? = null
    private var testUtils: BfSsTestUtils? = null
    /**
     * Only grows: each successful load appends to it, and the whole list is handed to the adapter.
     */
    private val recommendRows = ArrayList<RecommendDataRow>()
    private var gridLayoutManager: GridLayoutManager? = null
    private var headerHolder: BfHeaderHolder? = null
    /**
     * Kept so onDestroy can cancel the load, because its scope is not tied to the activity
     * lifecycle.
     */
    private var loadJob: Job? = null
    override fun initBindingView() {
        UiCompat.transparentStatusBar(this)
        // Inflated with no parent, so the root's own layout params are not applied until
        // setContentView.
        val view = layoutInflater.inflate(R.layout.uvjek_diferenza, null, false)
        // 逐个查找布局中必需的子 View，缺少时抛出带资源名的异常
        var id = R.id.comspositingLayoutBgYikes
        // Each lookup first stores its id, so a failed lookup leaves id naming the first missing
        // view for the exception below.
        val layoutBg = ViewBindings.findChildViewById<LinearLayout>(view, id)
        if (layoutBg != null) {
            id = R.id.erenImgAvatarUnpredictable
            val imgAvatar = ViewBindings.findChildViewById<RoundedImageView>(view, id)
            if (imgAvatar != null) {
                id = R.id.euchImgAvatarBgTrukatu
                val imgAvatarBg = ViewBindings.findChildViewById<ImageView>(view, id)
                if (imgAvatarBg != null) {
                    id = R.id.hakikishoImgCloseGonbidatuek
                    val imgClose = ViewBindings.findChildViewById<BfLongClickEvent>(view, id)
                    if (imgClose != null) {
                        id = R.id.isteklerTvNamePenyata
                        val tvName = ViewBindings.findChildViewById<TextView>(view, id)
                        if (tvName != null) {
                            id = R.id.lrvkotdxpTvAgeViewable
                            val tvAge = ViewBindings.findChildViewById<TextView>(view, id)
                            if (tvAge != null) {
                                id = R.id.luisteraarRecyclerLtrtsurmixlev
                                val recycler = ViewBindings.findChildViewById<RecyclerView>(view, id)
                                if (recycler != null) {
                                    id = R.id.marcatLayoutSafely
                                    if (ViewBindings.findChildViewById<LinearLayout>(view, id) != null) {
                                        id = R.id.odkodujImgSexBeaming
                                        if (ViewBindings.findChildViewById<BfLongClickEvent>(view, id) != null) {
                                            id = R.id.opdateringerTvTimeZapamtite
                                            val tvTime = ViewBindings.findChildViewById<TextView>(view, id)
                                            if (tvTime != null) {
                                                id = R.id.osiguranjeLayoutSexHoneydew
                                                if (ViewBindings.findChildViewById<LinearLayout>(view, id) != null) {
                                                    // The layout root must be a RelativeLayout, or this
                                                    // cast throws ClassCastException.
                                                    val root = view as RelativeLayout
                                                    binding = UvjekDiferenzaBinding(
                                                        root, layoutBg, imgAvatar, imgAvatarBg,
                                                        imgClose, tvName, tvAge, recycler, tvTime
                                                    )
                                                    setContentView(root)
                                                    return
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup above returned null; binding stays null and no content
        // view is set.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    /**
     * 发送者 id 等于 tCustomFragment 时显示 target_user 的头像、昵称和年龄，否则显示发送者的，并显示时间。
     * @param testData
     */
    private fun endSliderDragBetweenValues(testData: BfSsTestUtils?) {
        // A null testData or sender makes the left side null, so the else branch runs unless
        // tCustomFragment is also null.
        val result = testData?.sender?.id == BfUrlComponentEncodingTesterJvmPlatform.tCustomFragment
        if (result) {
            binding?.erenImgAvatarUnpredictable?.useCachedMetadata(testData?.target_user?.avatar)
            binding?.isteklerTvNamePenyata?.text = testData?.target_user?.nickname
            // A null age is interpolated as the literal text "null", not an empty string.
            binding?.lrvkotdxpTvAgeViewable?.text = "${testData?.target_user?.age}"
        } else {
            binding?.erenImgAvatarUnpredictable?.useCachedMetadata(testData?.sender?.avatar)
            binding?.isteklerTvNamePenyata?.text = testData?.sender?.nickname
            binding?.lrvkotdxpTvAgeViewable?.text = "${testData?.sender?.age}"
        }
        // A null timeText passes null through, while a non-numeric one makes toLong throw
        // NumberFormatException.
        binding?.opdateringerTvTimeZapamtite?.text =
            BfHomeScreen.simpleStatusForIsLast(timeText?.toLong())
    }

    /**
     * 加载推荐列表并刷新 Adapter，失败时提示返回的信息。
     */
    private fun getBestBeforeDate() {
        // On Dispatchers.Main the body is dispatched, not run inline, so it starts after initView
        // returns and the adapter is attached.
        loadJob = CoroutineScope(Dispatchers.Main).launch {
            BfSqliteDatabaseTestHelper.getInstance()?.getDbValue { getBestBeforeDate() }
                ?.let { httpResult ->
                    if (httpResult.bubbleheaded == BfAppWidgetAction.STATE_SUCCESS) {
                        // A missing payload adds nothing but still triggers a refresh with the
                        // current rows.
                        recommendRows.addAll(httpResult.hua?.starlike ?: ArrayList())
                        // Receives the whole accumulated list, not only the rows from this result.
                        headerHolder?.replace(recommendRows)
                    }
                    if (httpResult.bubbleheaded != BfAppWidgetAction.STATE_SUCCESS) {
                        // Any state other than STATE_SUCCESS shows the returned message as a
                        // toast.
                        ToastUtils.show(activity, httpResult.sulphisoxazole)
                    }
                }
        }
    }

    override fun onDestroy() {
        // Cancelling before super.onDestroy stops a pending result from touching the adapter of a
        // destroyed screen.
        loadJob?.cancel()
        super.onDestroy()
    }

    override fun finish() {
        super.finish()
        // Called after super.finish; 0 means no enter animation, and the given resource animates
        // this screen out.
        overridePendingTransition(0, R.anim.terowongan_modulos)
    }

    override fun initView() {
        if (intent != null) {
            // Null when the "data" extra is absent; an extra of another type throws
            // ClassCastException here.
            testUtils = intent.getSerializableExtra("data") as BfSsTestUtils?
            timeText = intent.getStringExtra("time")
        }
        // Runs before any layout or adapter setup, since it uses only the header views.
        endSliderDragBetweenValues(testUtils)
        /**
         * 初始化 Grid 布局管理器。
         *
         */
        gridLayoutManager = GridLayoutManager(this, 2)
        // Span count 2 must match the value passed to obtainGridSpanSizeLookUp below, or span
        // sizes are computed for the wrong column count.
        binding?.luisteraarRecyclerLtrtsurmixlev?.layoutManager = gridLayoutManager
        // 创建 BfHeaderHolder 实例
        headerHolder = BfHeaderHolder(this)
        // 设置 Grid 布局管理器的 SpanSizeLookup
        gridLayoutManager?.spanSizeLookup = headerHolder?.obtainGridSpanSizeLookUp(2)
        // 将 BfHeaderHolder 设置为 RecyclerView 的 Adapter
        binding?.luisteraarRecyclerLtrtsurmixlev?.adapter = headerHolder
        getBestBeforeDate()

        // Both the close image and the avatar background close the screen.
        binding?.hakikishoImgCloseGonbidatuek?.setOnClickListener(object : OnFastClickListener() {
            override fun onClickView(v: View) {
                finish()
            }
        })

        binding?.euchImgAvatarBgTrukatu?.setOnClickListener(object : OnFastClickListener() {
            override fun onClickView(v: View) {
                finish()
            }
        })

        // The empty listener still makes this view clickable, so taps inside it are consumed here
        // rather than passed to views beneath it.
        binding?.comspositingLayoutBgYikes?.setOnClickListener(object : OnFastClickListener() {
            override fun onClickView(v: View) {

            }
        })

    }
}
