/*
 * Custom view that shows the other party's profile and follow state, a scrolling message list
 * whose rows can be translated on tap, timer and countdown texts, and a bottom panel with a user
 * avatar, icon and count. initView inflates the binding. cachePath must then be called with the
 * host activity to wire the list and to give the leave, dialog and keyboard actions a host.
 * setMessageNotificationVibration fills in the profile and the follow state that the follow button
 * later toggles. Messages are appended to the shared items list that backs the adapter, and
 * translation and follow requests run on main-thread coroutines that update the row or icon, or
 * show a toast on failure.
 */
package com.velvaro.einsanya.jackson.window.alarm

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
import com.velvaro.einsanya.ffmpeg.BfSegmentDownloader
import com.velvaro.einsanya.ffmpeg.BfSsTestUtils
import com.velvaro.einsanya.jackson.BfConnectionRequestActivity
import com.velvaro.einsanya.jackson.window.BfGroupMemberJoinedUpdateActivity
import com.velvaro.einsanya.mediasource.BfAppWidgetAction
import com.velvaro.einsanya.mediasource.BfDropOutAnimator
import com.velvaro.einsanya.mediasource.BfSqliteDatabaseTestHelper
import com.velvaro.einsanya.scuttler.window.BfDataSourceTestUtils
import com.velvaro.einsanya.spans.BfMessageHead
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class BfGeneratedAppGlideModule @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : BaseCustomView(
    context, attrs, defStyle
) {
    /**
     * Null until initView inflates the layout. Every access is null-safe except in
     * setSpecialDrawablePadding, which uses !!.
     */
    private var binding: TransistorKamaBinding? = null
    /**
     * Set from the shown party's follow flag in setMessageNotificationVibration and changed
     * afterwards only by a successful follow request. It decides whether the follow button sends
     * "0" or "1".
     */
    private var isFollowing = false
    /**
     * Starts true, matching a visible detailLayout. toggleInputPanel flips it together with the
     * layout and reports the new value to the host.
     */
    private var detailShown = true
    /**
     * Set by cachePath and null until then. While it is null, confirming the leave dialog does
     * nothing and collectionClassName throws on its !!.
     */
    private var hostActivity: BfGroupMemberJoinedUpdateActivity? = null
    /**
     * Kept so the leave dialog can pass its channel to the host.
     */
    private var chatData: BfSsTestUtils? = null
    private var trackError: Int? = null
    /**
     * Id of the party shown in the header. The follow button sends it through toString().
     */
    private var targetId: Int? = null
    /**
     * Backing list for the message adapter. Shown code only appends to it, so a position captured
     * on click still points at the same item when the translation result arrives.
     */
    private val items = ArrayList<BfSegmentDownloader>()
    private var adapter: BfDataSourceTestUtils? = null

    override fun initView(attrs: AttributeSet?) {
        val captchaView = LayoutInflater.from(context)
        binding = TransistorKamaBinding.inflate(captchaView, this)
    }

    /**
     * Messages appended before this runs stay in items and reach the new adapter through replace.
     * Taps on rows need this call first, because the click listener is attached here.
     */
    fun cachePath(activity: BfGroupMemberJoinedUpdateActivity) {
        hostActivity = activity
        val linearLayoutManager = LinearLayoutManager(context)
        linearLayoutManager.orientation = RecyclerView.VERTICAL
        binding?.recyclerList?.layoutManager = linearLayoutManager
        adapter = BfDataSourceTestUtils()
        binding?.recyclerList?.adapter = adapter
        adapter?.replace(items)
        adapter?.cameraXMixedModelBlockList(object : BfDataSourceTestUtils.OnClickListener {
            override fun onClick(position: Int) {
                // Only untranslated rows start a request. The row is marked in progress and
                // redrawn before the request is sent.
                if (!items[position].isTranslate) {
                    items[position].isTranslateing = true
                    adapter?.notifyItemChanged(position)
                    // The request key comes from BfReversedGroupedThreadMedia.qMenyalin, which
                    // must be non-null here, as must the derived key.
                    val cCheckFd =
                        BfScriptId.updateUsedInPhiList(BfReversedGroupedThreadMedia.qMenyalin!!)
                    advancePeekPosition(cCheckFd!!, items[position].text, position)
                }
            }
        })
    }

    /**
     * Chooses which party to display. When the sender id equals tCustomFragment, the target user
     * is shown, otherwise the sender. For example, sender id 7 and tCustomFragment 7 show
     * target_user. Avatar, name, number text, follow flag and id all come from that one party.
     */
    fun setMessageNotificationVibration(vProcBox: BfSsTestUtils?, tCustomFragment: Int?) {
        chatData = vProcBox
        if (vProcBox?.sender?.id == tCustomFragment) {
            binding?.avatarImage?.let {
                useCachedMetadata(it, vProcBox?.target_user?.avatar)
            }
            binding?.callTimeText?.text = vProcBox?.target_user?.nickname
            binding?.subtitleText?.let {
                cn.rongcloud.xcrash.a_2.v(
                    context.getString(R.string.kCopyTable),
                    vProcBox?.target_user?.user_no,
                    it
                )
            }
            isFollowing = vProcBox?.target_user?.follow!!
            targetId = vProcBox!!.target_user?.id
        } else {
            binding?.avatarImage?.let {
                useCachedMetadata(it, vProcBox?.sender?.avatar)
            }
            binding?.callTimeText?.text = vProcBox?.sender?.nickname
            binding?.subtitleText?.let {
                cn.rongcloud.xcrash.a_2.v(
                    context.getString(R.string.kCopyTable),
                    vProcBox?.sender?.user_no,
                    it
                )
            }
            isFollowing = vProcBox?.sender?.follow!!
            targetId = vProcBox!!.sender?.id
        }
        // Same icon mapping as obtainMotionEvent: wish_razpon.png while following, the other image
        // otherwise.
        if (isFollowing) {
            binding?.fourthLongClickView?.getTotalSpaceChange("wish_razpon.png")
        } else {
            binding?.fourthLongClickView?.getTotalSpaceChange("panjohura_decorators_deskripzioaren.png")
        }
    }

    fun onTextTracksChanged() {
        binding?.bottomLeftLayout?.visibility = GONE
    }

    /**
     * Converts the Int to Long and posts the formatted text, so callers need not be on the UI
     * thread.
     */
    fun createExtXStreamInfMetadata(oGetGutter: Int) {
        post {
            binding?.timeText?.text = BfHomeScreen.simpleStatusForIsLast(oGetGutter.toLong())
        }
    }

    fun defaultInstancePort() {
        post {
            binding?.bottomRightLayout?.visibility = VISIBLE
        }
    }

    /**
     * Unlike the neighbouring panel methods, this runs directly rather than through post, so it
     * belongs on the UI thread. The count is written as plain decimal text. An exception from the
     * image loads or text updates is printed, and the remaining updates are skipped.
     */
    fun ammoPerItem(vProcBox: BfSegmentDownloader, eAnimDuration: Int) {
        binding?.bottomLeftLayout?.visibility = VISIBLE
        try {
            binding?.coverImage?.let { useCachedMetadata(it, vProcBox.user?.avatar) }
            binding?.iconImage?.let { useCachedMetadata(it, vProcBox.gift?.icon) }
            binding?.nameText?.text = eAnimDuration.toString()
            binding?.titleText?.text = vProcBox.user?.nickname
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun onBufferSelected() {
        post {
            binding?.bottomRightLayout?.visibility = GONE
        }
    }

    override fun initListener() {
        binding?.fourthLongClickView?.setOnClickListener(object : OnFastClickListener() {
            override fun onClickView(v: View) {
                // The second argument is the requested new state. isFollowing itself changes only
                // once obtainMotionEvent gets a success.
                if (isFollowing) {
                    obtainMotionEvent(targetId.toString(), "0")
                } else {
                    obtainMotionEvent(targetId.toString(), "1")
                }
            }
        })
        binding?.fifthLongClickView?.setOnClickListener(object : OnFastClickListener() {
            override fun onClickView(v: View) {
                BfMessageHead.getLastBatterySaverPrompt()
            }
        })
        binding?.secondLongClickView?.setOnClickListener(object : OnFastClickListener() {
            override fun onClickView(v: View) {
                AppCompat.startActivities(
                    context, Intent(
                        context, BfConnectionRequestActivity::class.java
                    ).putExtra("type", 1)
                )
            }
        })
        // The dialog is dismissed whatever the choice. Only a confirm with a host set asks the
        // host to finish with chatData's channel, the fixed reason text and code 3.
        binding?.firstLongClickView?.setOnClickListener(object : OnFastClickListener() {
            override fun onClickView(v: View) {
                BfMediaSerializerDialog(
                    context,
                    R.style.dialog,
                    object : BfMediaSerializerDialog.OnCloseListener {
                        override fun onClick(dialog: Dialog?, confirm: Boolean) {
                            if (confirm) {
                                if (hostActivity != null) {
                                    hostActivity!!.finishCallWithReason(chatData?.channel, "主动离开", 3)
                                }
                            }
                            dialog?.dismiss()
                        }
                    }).show()
            }
        })
        binding?.thirdLongClickView?.setOnClickListener(object : OnFastClickListener() {
            override fun onClickView(v: View) {
                collectionClassName()
            }
        })
        // Same launch as the second button, but with hostActivity as the context instead of this
        // view's context.
        binding?.bottomRightLayout?.setOnClickListener(object : OnFastClickListener() {
            override fun onClickView(v: View) {
                AppCompat.startActivities(
                    hostActivity, Intent(
                        hostActivity, BfConnectionRequestActivity::class.java
                    ).putExtra("type", 1)
                )
            }
        })
        binding?.contentLayout?.setOnClickListener { view ->
            toggleInputPanel(view)
        }
    }

    /**
     * Requests a translation of vGoButton under key cCheckFd and writes the result into the row at
     * tOpenSimple. The main dispatcher keeps list and adapter updates on the UI thread. If no
     * database helper exists or getDbValue yields null, the coroutine returns early and the row
     * keeps its in-progress flag.
     */
    private fun advancePeekPosition(cCheckFd: String, vGoButton: String?, tOpenSimple: Int) {
        CoroutineScope(Dispatchers.Main).launch {
            val dbHelper = BfSqliteDatabaseTestHelper.getInstance() ?: return@launch
            val response = dbHelper.getDbValue { service: BfDropOutAnimator ->
                service.advancePeekPosition(
                    cCheckFd,
                    vGoButton
                )
            } ?: return@launch
            // 现在，response 已经是加载了 BfMayInitLinearMap 数据的 BfAdapterContactCity<BfMayInitLinearMap> 类型的非空对象
            if (response.bubbleheaded == BfAppWidgetAction.STATE_SUCCESS) {
                // 处理成功情况
                val translation = response.hua
                items[tOpenSimple].isTranslateing = false
                items[tOpenSimple].isTranslate = true
                items[tOpenSimple].translateText = translation?.greenskeeper
                adapter?.notifyItemChanged(tOpenSimple)
                // The list scrolls only when the translated row is the last one. For example, with
                // 5 items, position 4 scrolls to 4, while position 2 does not scroll.
                if (items.size - 1 == tOpenSimple) {
                    binding?.recyclerList?.scrollToPosition(items.size - 1)
                }
            }
            // Any status other than STATE_SUCCESS, including null, clears the in-progress flag and
            // shows the response's sulphisoxazole as a toast.
            if (response.bubbleheaded == null || response.bubbleheaded != BfAppWidgetAction.STATE_SUCCESS) {
                // 处理错误情况
                items[tOpenSimple].isTranslateing = false
                adapter?.notifyItemChanged(tOpenSimple)
                val error = response.sulphisoxazole
                ToastUtils.show(context, error)
            }
        }
    }

    /**
     * Appends the item and hands the whole list to the adapter. It scrolls to the end only from
     * the second message on. With 1 item, size - 1 is 0 and nothing scrolls. With 3 items, it
     * scrolls to index 2.
     */
    fun setSpecialDrawablePadding(vProcBox: BfSegmentDownloader) {
        items.add(vProcBox)
        adapter?.replace(items)
        if (items.size - 1 != 0) {
            binding!!.recyclerList.scrollToPosition(items.size - 1)
        }
    }

    /**
     * Passes type 2 in the arguments. It needs hostActivity from cachePath, because the fragment
     * manager is unwrapped with !!.
     */
    private fun collectionClassName() {
        val bulidDlg = BfResourceDecodersFragmentDialog()
        val bundle = Bundle()
        bundle.putInt("type", 2)
        bulidDlg.arguments = bundle
        bulidDlg.show(hostActivity?.supportFragmentManager!!, "ewBoolFragmentDialog")
    }

    /**
     * Sends the follow change for id lCapturedOutput with state tExpectedAdapter on a main-thread
     * coroutine. A missing helper or a null result ends it without feedback.
     */
    private fun obtainMotionEvent(lCapturedOutput: String, tExpectedAdapter: String) {
        CoroutineScope(Dispatchers.Main).launch {
            val dbHelper = BfSqliteDatabaseTestHelper.getInstance() ?: return@launch
            val response = dbHelper.getDbValue { service: BfDropOutAnimator ->
                service.obtainMotionEvent(
                    lCapturedOutput,
                    tExpectedAdapter
                )
            } ?: return@launch
            // 现在，response 已经是已检查的 BfAdapterContactCity<BfAudioTimestampPoller> 类型的非空对象
            if (response.bubbleheaded == BfAppWidgetAction.STATE_SUCCESS) {
                // 处理成功情况
                val model = response.hua
                // On success, the local flag, icon and toast follow the requested state, not a
                // value read from the response.
                if (tExpectedAdapter == "0") {
                    isFollowing = false
                    binding?.fourthLongClickView?.getTotalSpaceChange("panjohura_decorators_deskripzioaren.png")
                    ToastUtils.show(context, context.getString(R.string.cancel_success))
                } else {
                    isFollowing = true
                    binding?.fourthLongClickView?.getTotalSpaceChange("wish_razpon.png")
                    ToastUtils.show(context, context.getString(R.string.vAbsoluteDir))
                }
            }
            if (response.bubbleheaded == null || response.bubbleheaded != BfAppWidgetAction.STATE_SUCCESS) {
                // 处理错误情况
                val error = response.sulphisoxazole
                ToastUtils.show(context, error)
            }
        }
    }

    /**
     * Takes the raw Long, unlike createExtXStreamInfMetadata, and posts the formatted countdown to
     * the UI thread.
     */
    fun removeCancelsDownload(pClearAmount: Long) {
        post {
            binding?.countdownText?.text = BfHomeScreen.simpleStatusForIsLast(pClearAmount)
        }
    }

    // Hides the soft keyboard if it is showing, otherwise toggles the detail panel
    private fun toggleInputPanel(vInputExtra: View?) {
        try {
            // If hostActivity is null, casting null to InputMethodManager throws, and the catch
            // below performs the same detail toggle.
            val manager =
                hostActivity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            // A true result from hiding through the tapped view's window is followed by a second
            // hide on the focused window with HIDE_NOT_ALWAYS. Only a false result lets the tap
            // toggle the detail panel.
            if (manager.hideSoftInputFromWindow(vInputExtra?.windowToken, 0)) {
                manager.hideSoftInputFromWindow(
                    hostActivity?.currentFocus?.windowToken, InputMethodManager.HIDE_NOT_ALWAYS
                )
            } else if (detailShown) {
                binding?.detailLayout?.visibility = GONE
                detailShown = false
                hostActivity?.configureMessageConverters(false)
            } else {
                binding?.detailLayout?.visibility = VISIBLE
                detailShown = true
                hostActivity?.configureMessageConverters(true)
            }
        } catch (e: java.lang.Exception) {
            // Fallback that toggles the detail panel and its host notification without touching
            // the keyboard.
            val view = binding?.detailLayout
            if (detailShown) {
                view?.visibility = GONE
                detailShown = false
                hostActivity?.configureMessageConverters(false)
            } else {
                view?.visibility = VISIBLE
                detailShown = true
                hostActivity?.configureMessageConverters(true)
            }
        }
    }
}
