/*
 * A custom view that shows a user's avatar, nickname and number, a follow button, a gift/record
 * panel and a vertical list of text entries that can each be translated on tap. The host calls
 * cachePath to attach the activity and build the adapter, calls setMessageNotificationVibration to
 * fill the header and follow state, and calls setSpecialDrawablePadding to append entries. The
 * items list is shared with the adapter through replace, and click and translation positions index
 * straight into it. Requests through BfSqliteDatabaseTestHelper run in main-dispatcher coroutines,
 * so their results update views and toasts directly.
 */
package com.velvaro.einsanya.jackson.progressindicator.uiautomator

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.rongcloud.xcrash.a_2
import com.ixteren.wang.common.compat.AppCompat
import com.ixteren.wang.common.impl.OnFastClickListener
import com.ixteren.wang.common.utils.ToastUtils
import com.ixteren.wang.common.widget.BaseCustomView
import com.velvaro.einsanya.R
import com.velvaro.einsanya.anydpi.BfMediaSerializerDialog
import com.velvaro.einsanya.anydpi.BfResourceDecodersFragmentDialog
import com.velvaro.einsanya.databinding.TransistorKamaBinding
import com.velvaro.einsanya.dataprovider.BfHomeScreen
import com.velvaro.einsanya.dataprovider.BfReversedGroupedThreadMedia
import com.velvaro.einsanya.dataprovider.BfScriptId
import com.velvaro.einsanya.dataprovider.useCachedMetadata
import com.velvaro.einsanya.ffmpeg.BfAudioTimestampPoller
import com.velvaro.einsanya.ffmpeg.BfMayInitLinearMap
import com.velvaro.einsanya.ffmpeg.BfSegmentDownloader
import com.velvaro.einsanya.ffmpeg.BfSsTestUtils
import com.velvaro.einsanya.jackson.BfConnectionRequestActivity
import com.velvaro.einsanya.jackson.progressindicator.BfOnTouchActivity
import com.velvaro.einsanya.mediasource.BfAdapterContactCity
import com.velvaro.einsanya.mediasource.BfAppWidgetAction
import com.velvaro.einsanya.mediasource.BfSqliteDatabaseTestHelper
import com.velvaro.einsanya.scuttler.window.BfDataSourceTestUtils
import com.velvaro.einsanya.spans.BfMessageHead
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class BfTabItem @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : BaseCustomView(context, attrs, defStyleAttr) {
    private var binding: TransistorKamaBinding? = null
    private var activity: BfOnTouchActivity? = null
    /**
     * A value of 1 selects target_user for the header; any other value, null included, selects
     * sender.
     */
    private var mode: Int? = null
    private var adapter: BfDataSourceTestUtils? = null
    /**
     * Tracks whether detailLayout was last left visible; contentLayout taps flip it and report the
     * new state to the activity.
     */
    private var expanded = true
    /**
     * Picks the follow icon and decides whether the follow button sends "0" or "1".
     */
    private var follow = false
    private var targetId: Int? = null
    private var messageInfo: BfSsTestUtils? = null
    /**
     * Mutated in place and handed to the adapter, so an index here is also the adapter position.
     */
    private val items: MutableList<BfSegmentDownloader> = ArrayList()

    private var refreshListener = 100

    override fun initView(attrs: AttributeSet?) {
        binding = TransistorKamaBinding.inflate(LayoutInflater.from(context), this)
    }

    /**
     * Fills the header from one of the two users chosen by mode, for example mode 1 shows
     * target_user's avatar, nickname and user_no.
     */
    fun setMessageNotificationVibration(messageInfo: BfSsTestUtils?, mode: Int?) {
        this.messageInfo = messageInfo
        this.mode = mode
        if (null != mode && mode == 1) {
            binding?.avatarImage?.useCachedMetadata(messageInfo?.target_user?.avatar)
            binding?.callTimeText?.text = messageInfo?.target_user?.nickname
            binding?.subtitleText?.let {
                a_2.v(context.getString(R.string.kCopyTable), messageInfo?.target_user?.user_no, it)
            }
            // The !! means messageInfo and the chosen user's follow flag must be non-null, or this
            // throws; it also lets the next line use messageInfo without ?.
            follow = messageInfo?.target_user?.follow!!
            targetId = messageInfo.target_user?.id
        } else {
            binding?.avatarImage?.useCachedMetadata(messageInfo?.sender?.avatar)
            binding?.callTimeText?.text = messageInfo?.sender?.nickname
            binding?.subtitleText?.let {
                a_2.v(context.getString(R.string.kCopyTable), messageInfo?.sender?.user_no, it)
            }
            follow = messageInfo?.sender?.follow!!
            targetId = messageInfo.sender?.id
        }
        // The follow icon is set here once; afterwards only toggleFollow changes it.
        binding?.fourthLongClickView?.getTotalSpaceChange(if (follow) "wish_razpon.png" else "panjohura_decorators_deskripzioaren.png")

    }

    /**
     * Runs one translation request for the entry at position and updates that row when it returns.
     */
    private fun translateSegment(vFullDir: String?, vGoBack: String?, position: Int) {
        CoroutineScope(Dispatchers.Main).launch {
            BfSqliteDatabaseTestHelper.getInstance()?.let { api ->
                api.getDbValue {
                    it.advancePeekPosition(vFullDir, vGoBack)
                }?.let { event: BfAdapterContactCity<*> ->
                    if (event.bubbleheaded == BfAppWidgetAction.STATE_SUCCESS) {
                        // On success the row is marked translated and keeps the returned text, so
                        // later taps on it do nothing.
                        val data = event.hua as BfMayInitLinearMap?
                        items[position].isTranslateing = false
                        items[position].isTranslate = true
                        items[position].translateText = data?.greenskeeper
                        adapter?.notifyItemChanged(position)
                        // Scrolls only when the last row was translated, so its longer content
                        // stays in view.
                        if (items.size - 1 == position) {
                            binding?.recyclerList?.scrollToPosition(items.size - 1)
                        }
                    }
                    // Any non-success state shows the message carried by the event instead of
                    // changing the row.
                    if (event.bubbleheaded != BfAppWidgetAction.STATE_SUCCESS) {
                        ToastUtils.show(context, event.sulphisoxazole)
                    }

                }

            }
            // Runs after the request block whatever happened, for example when getInstance or
            // getDbValue gives null, so the row never stays marked as translating.
            if (items[position].isTranslateing) {
                items[position].isTranslateing = false
                adapter?.notifyItemChanged(position)
            }
        }
    }

    /**
     * Sends a follow change for vFullDir; vGoBack "0" unfollows and any other value follows.
     */
    private fun toggleFollow(vFullDir: String?, vGoBack: String?) {
        CoroutineScope(Dispatchers.Main).launch {
            BfSqliteDatabaseTestHelper.getInstance()?.let { api ->
                api.getDbValue {
                    it.obtainMotionEvent(vFullDir, vGoBack)
                }?.let { event: BfAdapterContactCity<*> ->
                    if (event.bubbleheaded == BfAppWidgetAction.STATE_SUCCESS) {
                        val data = event.hua as BfAudioTimestampPoller?
                        if (vGoBack.equals("0")) {
                            follow = false
                            binding?.fourthLongClickView?.getTotalSpaceChange("panjohura_decorators_deskripzioaren.png")
                            ToastUtils.show(context, context.getString(R.string.cancel_success))
                        } else {
                            follow = true
                            binding?.fourthLongClickView?.getTotalSpaceChange("wish_razpon.png")
                            ToastUtils.show(context, context.getString(R.string.vAbsoluteDir))
                        }
                    }
                    if (event.bubbleheaded != BfAppWidgetAction.STATE_SUCCESS) {
                        ToastUtils.show(context, event.sulphisoxazole)
                    }

                }

            }
        }
    }

    /**
     * Opens the gift dialog with type 2; the !! needs cachePath to have set activity first, or
     * this throws.
     */
    private fun showGiftDialog() {
        val fragment = BfResourceDecodersFragmentDialog()
        val args = Bundle()
        args.putInt("type", 2)
        fragment.arguments = args
        fragment.show(activity?.supportFragmentManager!!, "giftDialog")
    }

    /**
     * Shows the bottom-left panel for one item; nameText gets the position as a number, for
     * example 3 shows "3".
     */
    fun ammoPerItem(item: BfSegmentDownloader, position: Int) {
        binding?.bottomLeftLayout?.visibility = VISIBLE
        try {
            binding?.coverImage?.useCachedMetadata(item.user?.avatar)
            binding?.iconImage?.useCachedMetadata(item.gift?.icon, 0)
            binding?.nameText?.text = position.toString()
            binding?.titleText?.text = item.user?.nickname
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Posts to the view's queue, so it can be called from any thread; the text is applied later on
     * the UI thread.
     */
    fun createExtXStreamInfMetadata(duration: Int) {
        post(Runnable {
            binding?.timeText?.text = BfHomeScreen.simpleStatusForIsLast(duration.toLong())
        });
    }

    /**
     * Sets the text at once, so unlike createExtXStreamInfMetadata it must be called on the UI
     * thread.
     */
    fun removeCancelsDownload(countdown: Long) {
        binding?.countdownText?.text = BfHomeScreen.simpleStatusForIsLast(countdown)
    }

    /**
     * Keeps the activity for later dialogs and launches, then sets up the list; entries added
     * before this call are shown by the replace here.
     */
    fun cachePath(act: BfOnTouchActivity) {
        this.activity = act
        //设置recyclerview
        val layoutManager = LinearLayoutManager(context)
        layoutManager.orientation = RecyclerView.VERTICAL
        binding?.recyclerList?.layoutManager = layoutManager
        adapter = BfDataSourceTestUtils()
        binding?.recyclerList?.adapter = adapter
        adapter?.replace(items)
        adapter?.cameraXMixedModelBlockList(object : BfDataSourceTestUtils.OnClickListener {
            override fun onClick(position: Int) {
                // Only untranslated rows start a request; the translating flag is set first so the
                // row can show progress at once.
                if (!items[position].isTranslate) {
                    items[position].isTranslateing = true
                    adapter?.notifyItemChanged(position)
                    // The first argument is built from BfReversedGroupedThreadMedia.qMenyalin,
                    // which must be non-null, and the !! also needs updateUsedInPhiList to return
                    // a value.
                    translateSegment(
                        BfScriptId.updateUsedInPhiList(BfReversedGroupedThreadMedia.qMenyalin!!)!!,
                        items[position].text,
                        position
                    )
                }
            }
        })
    }

    fun defaultInstancePort(){
        binding?.bottomRightLayout?.visibility = VISIBLE
    }

    fun onBufferSelected(){
        binding?.bottomRightLayout?.visibility = GONE
    }

    fun onTextTracksChanged(){
        binding?.bottomLeftLayout?.visibility = GONE
    }

    /**
     * Appends an entry and, once there are at least two, scrolls to the newest; with no adapter
     * yet the entry waits for cachePath.
     */
    fun setSpecialDrawablePadding(item: BfSegmentDownloader) {
        items.add(item)
        adapter?.replace(items)
        if (items.size - 1 != 0) {
            // The !! needs initView to have run so binding is set.
            binding!!.recyclerList.scrollToPosition(items.size - 1)
        }
    }


    override fun initListener() {
        binding?.fourthLongClickView?.setOnClickListener(object : OnFastClickListener() {
            override fun onClickView(v: View) {
                // Follow state picks the request: followed sends "0" to unfollow, not followed
                // sends "1".
                if (follow) {
                    toggleFollow("${targetId}", "0")
                } else {
                    toggleFollow("${targetId}", "1")
                }
            }
        })
        binding?.fifthLongClickView?.setOnClickListener(object : OnFastClickListener() {
            override fun onClickView(v: View) {
                BfMessageHead.getLastBatterySaverPrompt()
            }
        })
        binding?.firstLongClickView?.setOnClickListener(object : OnFastClickListener() {
            override fun onClickView(v: View) {
                // Asks for confirmation; only a confirm with an attached activity calls
                // visitOuterClass with the channel, and the dialog is dismissed either way.
                BfMediaSerializerDialog(
                    context,
                    R.style.dialog,
                    object : BfMediaSerializerDialog.OnCloseListener {
                        override fun onClick(dialog: Dialog?, confirm: Boolean) {
                            if (confirm) {
                                if (activity != null) {
                                    activity!!.visitOuterClass(messageInfo?.channel, "主动离开", 1)
                                }
                            }
                            dialog?.dismiss()
                        }
                    }).show()
            }
        })
        binding?.thirdLongClickView?.setOnClickListener(object : OnFastClickListener() {
            override fun onClickView(v: View) {
                showGiftDialog()
            }
        })
        binding?.bottomRightLayout?.setOnClickListener(object : OnFastClickListener() {
            override fun onClickView(v: View) {
                // Uses the activity as context, so nothing opens before cachePath has run.
                AppCompat.startActivities(
                    activity, Intent(
                        activity, BfConnectionRequestActivity::class.java
                    ).putExtra("type", 1)
                )
            }
        })
        // A tap first tries to close the keyboard and only toggles the detail panel when no
        // keyboard was hidden.
        binding?.contentLayout?.setOnClickListener {
            try {
                // With no activity the cast of null fails, and the catch below toggles the panel
                // instead.
                val inputMethodManager: InputMethodManager =
                    activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager;//输入法管理类
                // hideSoftInputFromWindow returns true when the keyboard was shown and is now
                // hidden, so that tap only dismisses input.
                if (inputMethodManager.hideSoftInputFromWindow(
                        it?.windowToken,
                        0
                    )
                ) {
                    inputMethodManager.hideSoftInputFromWindow(
                        activity?.currentFocus?.windowToken,
                        InputMethodManager.HIDE_NOT_ALWAYS
                    );//隐藏输入法
                } else {
                    // Flips detailLayout and tells the activity the new state, for example
                    // expanded true becomes GONE and false is passed.
                    if (expanded) {
                        binding?.detailLayout?.visibility = GONE
                        expanded = false
                        activity?.configureMessageConverters(false)
                    } else {
                        binding?.detailLayout?.visibility = VISIBLE
                        expanded = true
                        activity?.configureMessageConverters(true)
                    }
                }
            } catch (e: Exception) {
                // Same toggle as the normal path, so an exception still makes the tap switch the
                // panel.
                if (expanded) {
                    binding?.detailLayout?.visibility = GONE
                    expanded = false
                    activity?.configureMessageConverters(false)
                } else {
                    binding?.detailLayout?.visibility = VISIBLE
                    expanded = true
                    activity?.configureMessageConverters(true)
                }
            }
        }
        binding?.secondLongClickView?.setOnClickListener(object : OnFastClickListener() {
            override fun onClickView(v: View) {
                // Opens the same screen as bottomRightLayout with type 1, but uses the view's own
                // context, so it works before cachePath.
                AppCompat.startActivities(
                    context, Intent(
                        context, BfConnectionRequestActivity::class.java
                    ).putExtra("type", 1)
                )
            }
        })
    }
}
