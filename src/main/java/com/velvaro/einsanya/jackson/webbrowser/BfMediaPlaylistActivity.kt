/*
 * Builds a screen with a header (avatar, name, optional time from intent extras), a non-scrolling
 * list filled by an asynchronous database lookup, and two lines of styled text with tappable
 * segments. All view access goes through the nullable binding, so initView depends on
 * initBindingView having inflated it first. loadAlignmentData fills the adapter and stores
 * selectedId. The subscription link later uses selectedId to build a store subscriptions URL. The
 * other two links go through companion helpers that open BfDisplayCurrencySelectionDialogActivity
 * with a title and url extra.
 */
package com.velvaro.einsanya.jackson.webbrowser

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.view.View

import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager

import com.ixteren.wang.common.compat.AppCompat
import com.ixteren.wang.common.compat.UiCompat
import com.ixteren.wang.common.utils.StringUtil
import com.velvaro.einsanya.R
import com.velvaro.einsanya.alarm.BfTryCatch
import com.velvaro.einsanya.assets.BfTranslatedComponentsActivity
import com.velvaro.einsanya.databinding.VideoierakstusPairsBinding
import com.velvaro.einsanya.dataprovider.useCachedMetadata
import com.velvaro.einsanya.jackson.BfDisplayCurrencySelectionDialogActivity
import com.velvaro.einsanya.mediasource.BfAppWidgetAction
import com.velvaro.einsanya.mediasource.BfDecodeServlet
import com.velvaro.einsanya.mediasource.BfSqliteDatabaseTestHelper
import com.velvaro.einsanya.scuttler.webbrowser.BfFormatOptions
import cn.rongcloud.xcrash.a_2

import java.util.ArrayList

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class BfMediaPlaylistActivity : BfTranslatedComponentsActivity() {
    /**
     * Stays null until initBindingView inflates it, and every other method reaches views through
     * ?., so view updates made before that are silently skipped.
     */
    internal var binding: VideoierakstusPairsBinding? = null
    private var time: String? = null
    internal var adapter: BfFormatOptions? = null
    /**
     * Set only when the database result reports success; while it is null, tapping the
     * subscription link does nothing.
     */
    internal var selectedId:Int? = null
    /**
     * Both segment lists are appended to, never cleared, so running a setup method twice would
     * show every segment twice.
     */
    private var numberItems:ArrayList<StringUtil.TextString>? = ArrayList()
    private var messageItems: ArrayList<StringUtil.TextString>? = ArrayList()

    override fun initBindingView() {
        UiCompat.transparentStatusBar(this)
        binding = VideoierakstusPairsBinding.inflate(layoutInflater)
        // The !! cannot fail because binding was assigned on the previous line.
        setContentView(binding!!.getRoot())
    }

    override fun initView() {
        binding?.h?.getFlexItemCount(getString(R.string.yNewOverrides))
        // A missing extra yields null, so the avatar, name and time each receive null rather than
        // a default.
        if (getIntent() != null) {
            time = getIntent().getStringExtra("time")
            binding?.b?.useCachedMetadata(getIntent().getStringExtra("avatar"))
            binding?.c?.setText(getIntent().getStringExtra("name"))
        }
        // TextUtils.isEmpty treats null and "" alike, so the time view is only touched when a
        // non-empty time extra was passed.
        if (!TextUtils.isEmpty(time)) {
            binding?.f?.let { a_2.v(getString(R.string.aDetailColumn), time, it) }
        }

        // Layout manager with vertical scrolling disabled
        val layoutManager = object : LinearLayoutManager(this) {
            // Returning false means the list never scrolls by itself.
            override fun canScrollVertically(): Boolean {
                return false
            }
        }
        binding?.d?.setLayoutManager(layoutManager)
        // The adapter starts empty and is filled later by loadAlignmentData's coroutine.
        adapter = BfFormatOptions()
        binding?.d?.setAdapter(adapter)

        // This returns at once; the statements after it run before the data arrives.
        loadAlignmentData("3")

        // 设置标题栏
        binding?.h?.cameraXMixedModelBlockList(object : BfTryCatch.OnClickListener {
            override fun onClick(direction: Int) {
                // Only direction 1 closes the screen; any other value is ignored.
                if (direction == 1) {
                    this@BfMediaPlaylistActivity.finish()
                }
            }
        })
        setupNumberItems()
        setupMessageText()
    }

    private fun setupMessageText() {
        val subscriptionListener = View.OnClickListener { updateSubscription(this, it) }
        messageItems?.add(StringUtil.TextString(getString(R.string.rFoundFaces), "#878496"))
        messageItems?.add(StringUtil.TextString(" ", "#878496"))
        messageItems?.add(StringUtil.TextString(getString(R.string.pParseRoutes), "#FFFFFF", subscriptionListener, true))
        binding?.g?.setText(StringUtil.getString2Value(this, messageItems!!))
        binding?.g?.setMovementMethod(LinkMovementMethod.getInstance())
    }

    private fun loadAlignmentData(qPermitNetwork: String?) {

        // Runs on lifecycleScope, so the work is cancelled when the activity is destroyed. If
        // instance or the returned result is null, the let block is skipped.
        lifecycleScope.launch(Dispatchers.Main) {
            BfSqliteDatabaseTestHelper.instance?.getDbValue { animator ->
                animator.isLeftAlignedWith(qPermitNetwork)
            }?.let { city ->
                    if (city.bubbleheaded == BfAppWidgetAction.STATE_SUCCESS) {
                        // Reached only when bubbleheaded equals STATE_SUCCESS; any other state
                        // leaves the list, selectedId and text unchanged.
                        val data = city.hua
                        adapter?.replace(data?.oxidizable)
                        selectedId = data?.tanghan
                        // The label string, one space, then aymaran form the displayed text.
                        binding?.f?.setText( getString(R.string.mExtractParameters) + " " + data?.aymaran)
                    }
                }
        }
    }

    /**
     * Seven segments alternate grey label text, single-space separators and white clickable links.
     * The two links open different dialogs.
     */
    private fun setupNumberItems() {
        val activeWidthListener = View.OnClickListener { openActiveWidthDialog(this, it) }
        val streamElementsListener = View.OnClickListener { openStreamElementsDialog(this, it) }

        numberItems?.add(StringUtil.TextString(getString(R.string.jColumnPosition), "#878496"))
        numberItems?.add(StringUtil.TextString(" ", "#FFFFFF"))
        numberItems?.add(StringUtil.TextString(getString(R.string.bPrimaryThread), "#FFFFFF", activeWidthListener, true))
        numberItems?.add(StringUtil.TextString(" ", "#FFFFFF"))
        numberItems?.add(StringUtil.TextString(getString(R.string.pFillDark), "#878496"))
        numberItems?.add(StringUtil.TextString(" ", "#FFFFFF"))
        numberItems?.add(StringUtil.TextString(getString(R.string.oCaptionState), "#FFFFFF", streamElementsListener, true))
        binding?.e?.setText(StringUtil.getString2Value(this, numberItems!!))
        // Without LinkMovementMethod, the click listeners attached to the spans would not receive
        // taps.
        binding?.e?.setMovementMethod(LinkMovementMethod.getInstance())
    }


    companion object {

        /**
         * 更新订阅
         */
        private fun updateSubscription(
            activity: BfMediaPlaylistActivity,
            view: View,
        ) {
            // The selected id becomes the sku suffix, so nothing opens until a successful load has
            // set it.
            activity.selectedId?.let {
                activity.openSubscriptionPage(activity, it)
            }
        }


        private fun openActiveWidthDialog(
            activity: BfMediaPlaylistActivity,
            view: View,
        ) {
            // This helper and openStreamElementsDialog differ only in the title string and the url
            // constant passed as extras.
            val m_activeWidthIntents =
                Intent(
                    activity,
                    BfDisplayCurrencySelectionDialogActivity::class.java,
                ).putExtra("title", activity.getString(R.string.bPrimaryThread))
                    .putExtra(
                        "url",
                        BfDecodeServlet.vActiveWidth,
                    )
            AppCompat.startActivities(
                activity,
                m_activeWidthIntents,
            )
        }

        private fun openStreamElementsDialog(
            activity: BfMediaPlaylistActivity,
            view: View,
        ) {
            val m_streamElementsIntent =
                Intent(
                    activity,
                    BfDisplayCurrencySelectionDialogActivity::class.java,
                ).putExtra("title", activity.getString(R.string.zSearchKeyboard))
                    .putExtra(
                        "url",
                        BfDecodeServlet.vStreamElements,
                    )
            AppCompat.startActivities(
                activity,
                m_streamElementsIntent,
            )
        }

    }

    /**
     * The default suffix of 1 applies only to callers that omit it; updateSubscription always
     * passes selectedId.
     */
    fun openSubscriptionPage(
        context: Context?,
        skuSuffix: Int = 1
    ) {
        try {
            // The package name and suffix are concatenated, so package "com.example" with suffix 3
            // gives sku "com.example3".
            val sku = "${context?.packageName}$skuSuffix"
            context?.startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse(
                        "https://play.google.com/store/account/subscriptions?sku=$sku&package=" +
                                context.packageName
                    )
                )
            )
        } catch (e: ActivityNotFoundException) {
            // Only a missing handler for ACTION_VIEW is caught and logged; any other exception
            // propagates to the caller.
            e.printStackTrace()
        }
    }
}
