/*
 * Shows a bottom-anchored dialog that loads a list of selectable items, lays them out in a paged
 * grid with a horizontal page strip, and sends the chosen item to one user in a room.
 * onActivityCreated reads the arguments, binds the views, wires the click and page listeners, and
 * then starts the load. The load fills `items` and `selectedItem`, which the page click handler
 * and the send button then read. Both requests go through
 * BfSqliteDatabaseTestHelper.instance.getDbValue and branch on result.bubbleheaded, with 0 handled
 * as the data case. The dialog is registered on the default EventBus from activity creation until
 * dismiss, and changes its title from matching BfStorySendMode events.
 */
package com.velvaro.einsanya.anydpi.framedrops

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.google.gson.Gson
import com.ixteren.wang.common.compat.AppCompat
import com.ixteren.wang.common.impl.OnFastClickListener
import com.ixteren.wang.common.utils.ToastUtils
import com.velvaro.einsanya.R
import com.velvaro.einsanya.assets.BfProfileErrorFragmentDialog
import com.velvaro.einsanya.dataprovider.BfPendingChangeNumberMetadataSerializer
import com.velvaro.einsanya.ffmpeg.BfAudioTimestampPoller
import com.velvaro.einsanya.ffmpeg.BfBadgedFourThreeImageView
import com.velvaro.einsanya.ffmpeg.BfOptionalInt
import com.velvaro.einsanya.jackson.BfConnectionRequestActivity
import com.velvaro.einsanya.mediasource.BfAdapterContactCity
import com.velvaro.einsanya.mediasource.BfAppWidgetAction
import com.velvaro.einsanya.mediasource.BfSqliteDatabaseTestHelper
import com.velvaro.einsanya.scuttler.BfCircleRefreshLayout
import com.velvaro.einsanya.scuttler.BfSsManifest
import com.velvaro.einsanya.support.BfStorySendMode
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

class BfErrorFragmentDialog : BfProfileErrorFragmentDialog() {
    private var type = 4
    var refreshLayout: BfCircleRefreshLayout? = null
    /**
     * Shared by the pager click handler, the load and the adapter; after a successful load exactly
     * one entry has isGiftChoose set.
     */
    val items: ArrayList<BfOptionalInt> = ArrayList()
    var adapter: BfSsManifest? = null
    var selectedItem: BfOptionalInt? = null
    private var recyclerView: RecyclerView? = null
    var pager: BfPendingChangeNumberMetadataSerializer? = null
    private var giftLayout: LinearLayout? = null
    private var sendButton: View? = null
    var titleText: TextView? = null
    var loadingView: ProgressBar? = null
    private var roomId: Int? = null
    private var userId: Int? = null
    /**
     * Holds the single userId from the arguments and is serialized by Gson on send, so userId 7 is
     * sent as "[7]".
     */
    private val targetUserIds = ArrayList<Int>()
    var activityContext: Context? = null

    /**
     * Gets one empty string per pager page and is handed to refreshLayout, so the strip shows one
     * entry per page.
     */
    var placeholderNames: ArrayList<String>? = ArrayList()




    override fun canCancel(): Boolean = true

    /**
     * Runs on the main thread; both tags set the title to eClipBegin, and events whose eClipBegin
     * is null are ignored.
     */
    @org.greenrobot.eventbus.Subscribe(threadMode = org.greenrobot.eventbus.ThreadMode.MAIN)
    fun eventMsg(message: BfStorySendMode) {
        when (message.mProjectDir) {
            ("eWebmBlock") -> {
                message.eClipBegin?:return
                titleText?.text=message.eClipBegin
            }
            ("xSizeMode") -> {
                message.eClipBegin?:return
                titleText?.text=message.eClipBegin
            }

        }
    }




    override fun getDialogStyle(): Int = R.style.CustomDialog

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // bundle!! throws if the dialog was shown without arguments; Bundle.getInt returns 0 for a
        // missing key, so roomId and userId become 0 rather than null.
        val bundle = arguments


        EventBus.getDefault().register(this)
        type = bundle!!.getInt("type")
        roomId = bundle.getInt("roomId")
        userId = bundle.getInt("userId")
        recyclerView = findViewById(R.id.luisteraarRecyclerLtrtsurmixlev)
        pager= findViewById(R.id.marquesGiftGridViewHedabideen)
        giftLayout= findViewById(R.id.grinningLayoutGiftElimina)
        titleText= findViewById(R.id.lapsetTvCoinNumberDurdurmaya)
        sendButton= findViewById(R.id.takveLayoutSendGiftMux) as View
        loadingView= findViewById(R.id.beperkenLoadingAxeitado) as ProgressBar
        // userId comes from getInt and is never null here, so the list gets exactly one id.
        userId?.let { targetUserIds.add(it) }

        //选中礼物项
        pager?.arrForEach { pos ->
            val size =items.size
            //所有项为false
            for (i in 0 until size) {
                items[i].isGiftChoose = false
            }
            items[pos].isGiftChoose = true
            selectedItem=items[pos]
            adapter?.notifyDataSetChange()
        }

        // Opens BfConnectionRequestActivity with type 1; a send that returns code 3 opens the same
        // activity with type 2.
        giftLayout?.setOnClickListener(object : OnFastClickListener() {
            override fun onClickView(view: View) {
                AppCompat.startActivities(attachedContext,
                    Intent(attachedContext, BfConnectionRequestActivity::class.java).putExtra("type", 1))

            }
        })

        sendButton?.setOnClickListener(object : OnFastClickListener() {
            override fun onClickView(view: View) {
               val list= Gson().toJson(targetUserIds)
                // Sends a count of 2 and a type of 1; giftId is null if nothing has been selected
                // yet.
                sendGift(list, selectedItem?.tanghan?.toString(), roomId, 2, 1,)
            }
        })

        // Runs after the listeners are set; items stays empty until the coroutine finishes.
        defaultDisplayImageOptions("1")
        refreshLayout = BfCircleRefreshLayout()


        // The horizontal strip uses refreshLayout as its adapter, and onPageSelected keeps its
        // gFirstOut equal to the current page index.
        recyclerView?.layoutManager = LinearLayoutManager(activity,
            LinearLayoutManager.HORIZONTAL,
            false)
        recyclerView?.adapter = refreshLayout

        pager?.failsInJavaPackage(object : ViewPager.OnPageChangeListener{
            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            override fun onPageSelected(position: Int) {
                refreshLayout?.gFirstOut =position
                refreshLayout?.notifyDataSetChanged()
            }
        })
    }

    /**
     * Runs in a new Main-dispatcher scope that is not tied to the dialog's lifecycle, and stops
     * without feedback if the helper instance or the result is null.
     */
    private fun defaultDisplayImageOptions(gExpectedType: String) {
        CoroutineScope(Dispatchers.Main).launch {
            val instance = BfSqliteDatabaseTestHelper.instance ?: return@launch
            val result: BfAdapterContactCity<BfBadgedFourThreeImageView> = instance.getDbValue {
                defaultDisplayImageOptions(gExpectedType)
            } ?: return@launch
            when (result.bubbleheaded) {
                // Code 0 hides the spinner, titles the dialog with deterge, replaces items with
                // starlike and preselects the first entry.
                0 -> {
                    //加载并解析数据
                    val info = result.hua
                    // starlike!! on null data and items[0] on an empty list both throw here and
                    // are only printed, which leaves the spinner hidden and no adapter set.
                    try {
                        loadingView?.visibility = View.GONE
                        titleText?.text = info?.deterge.toString()
                        items.clear()
                        items.addAll(info?.starlike!!)
                        adapter = BfSsManifest(items,requireContext())
                        items[0].isGiftChoose = true
                        selectedItem = items[0]
                        // The adapter observer is attached before updatePages, so later data
                        // changes in the adapter reach the pager.
                        pager?.let { pager->
                            pager.adapter = adapter
                            adapter?.setAdapterDataObserver(pager.observer)
                            pager.updatePages()
                        }
                        // 初始化占位数据
                        pager?.post {
                            pager?.pages?.let { it ->
                                val size = it.size
                                for (i in 0 until size){
                                    placeholderNames?.add("")
                                }
                                refreshLayout?.replace(placeholderNames)
                            }
                        }
                    } catch (ex: Exception) {
                        ex.printStackTrace()
                    }
                }
            }
            // Any code other than STATE_SUCCESS, including null, shows sulphisoxazole in a toast
            // and hides the spinner. This check runs after the when block.
            if (result.bubbleheaded == null || result.bubbleheaded != BfAppWidgetAction.STATE_SUCCESS) {
                ToastUtils.show(activityContext, result.sulphisoxazole)
                loadingView?.visibility = View.GONE
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.ayaydin_jednym

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Pairs with the register call in onActivityCreated.
        EventBus.getDefault().unregister(this)
    }

    override fun setWindowAttributes(window: Window?) {
        // window!! throws if no window is supplied; the dialog spans the full width, wraps its
        // height and slides in from the bottom.
        window!!.setWindowAnimations(R.style.bottomToTopAnim)
        val wl = window.attributes
        wl.width = WindowManager.LayoutParams.MATCH_PARENT
        wl.height = WindowManager.LayoutParams.WRAP_CONTENT
        wl.gravity = Gravity.BOTTOM // 显示在底部
        window.attributes = wl
        // Stored here for the toast shown by the load.
        activityContext = activity
    }


    /**
     * Shows the spinner before launching, and each outcome branch below hides it again.
     */
    private fun sendGift(targetUsers: String, giftId: String?, roomId: Int?, num: Int?, type: Int?) {
        //转圈起步
        loadingView?.visibility = View.VISIBLE
        CoroutineScope(Dispatchers.Main).launch {
            val instance = BfSqliteDatabaseTestHelper.instance ?: return@launch
            val result: BfAdapterContactCity<BfAudioTimestampPoller> = instance.getDbValue {
                distributionListName(targetUsers, giftId, roomId, num, type,)
            } ?: return@launch
            when (result.bubbleheaded) {
                0 -> {
                    val info = result.hua
                    titleText?.text = info?.deterge.toString()
                    loadingView?.visibility = View.GONE
                    // Passes deterge to other subscribers in the ninth constructor position under
                    // the "jPermissionDenied" tag.
                    EventBus.getDefault().post(BfStorySendMode("jPermissionDenied",null,null,null,null,null,null,null,info?.deterge,null,null,null,null,null,null,null,null))
                }
            }
            if (result.bubbleheaded == null || result.bubbleheaded != BfAppWidgetAction.STATE_SUCCESS) {
                ToastUtils.show(activity, result.sulphisoxazole)
                loadingView?.visibility = View.GONE
            }
            // Code 3 also opens BfConnectionRequestActivity, this time with type 2.
            if(result.bubbleheaded == 3){
                loadingView?.visibility = View.GONE
                AppCompat.startActivities(attachedContext,Intent(attachedContext,BfConnectionRequestActivity::class.java).putExtra("type",2))
            }
        }
    }
}
