/*
 * A bottom-anchored dialog with two tab pages, a keyword search whose result list can replace the
 * pager, and a volume seek bar. onActivityCreated reads a room id and a BfVoiceNoteDraftView from
 * the arguments, binds every view, gives both tab fragments matching arguments and wires all
 * listeners, so it must run before any handler fires. Typing, tapping a result row and releasing
 * the seek bar each launch a Main-dispatcher coroutine that calls the BfSqliteDatabaseTestHelper
 * instance through getDbValue. On STATE_SUCCESS the coroutine rewrites the shared results list,
 * voiceNote and adapter. Other outcomes show a toast or are ignored.
 */
package com.velvaro.einsanya.anydpi.framedrops

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.EditText
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.ixteren.wang.common.impl.OnFastClickListener
import com.ixteren.wang.common.utils.EditViewUtils
import com.ixteren.wang.common.utils.ToastUtils
import com.ixteren.wang.srecyclerview.SRecyclerView
import com.velvaro.einsanya.R
import com.velvaro.einsanya.assets.BfProfileErrorFragmentDialog
import com.velvaro.einsanya.dataprovider.BfLongClickEvent
import com.velvaro.einsanya.ffmpeg.BfAudioTimestampPoller
import com.velvaro.einsanya.ffmpeg.BfByteBufferByteChannel
import com.velvaro.einsanya.ffmpeg.BfMediaPhotoProviderFactory
import com.velvaro.einsanya.ffmpeg.BfPullRefreshNestedScrollConnection
import com.velvaro.einsanya.ffmpeg.BfVoiceNoteDraftView
import com.velvaro.einsanya.mediasource.BfAppWidgetAction
import com.velvaro.einsanya.mediasource.BfSqliteDatabaseTestHelper
import com.velvaro.einsanya.scuttler.BfSettingsMenuDialog
import com.velvaro.einsanya.scuttler.framedrops.BfLeakTraceWrapper
import com.velvaro.einsanya.startup.framedrops.BfGlobalAppFragment
import com.velvaro.einsanya.support.BfStorySendMode
import org.greenrobot.eventbus.EventBus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class BfIntEnumFragmentDialog : BfProfileErrorFragmentDialog() {

    private var searchLayout: RelativeLayout? = null

    private var clearButton: BfLongClickEvent? = null // 清除按钮

    private var closeButton: BfLongClickEvent? = null // 关闭按钮

    private var seekBar: SeekBar? = null // 音量seekBar

    private var volumeText: TextView? = null // 音量text

    private var volumeIcon: BfLongClickEvent? = null // 音量icon

    private var searchInput: EditText? = null // 搜索输入框

    private var tabLayout: TabLayout? = null // 选项卡

    private var viewPager: ViewPager? = null // 分页控件

    private var pagerAdapter: BfSettingsMenuDialog? = null // 分页控件适配器

    private var backgroundLayout: RelativeLayout? = null  // 背景layout

    private var resultsRecycler: SRecyclerView? = null  // 搜索结果列表

    private var dismissView : View? = null //点击关闭弹窗的view

    private var hostContext: Context? = null

    private var roomId: Int? = null

    private var voiceNote: BfVoiceNoteDraftView? = null // 语音记录

    /**
     * Seek bar percentage, which is half the stored volume: a volume of 80 shows 40%, and
     * releasing the bar at 40 sends 80 back through updatePlayback.
     */
    private var lastProgress = 20

    private var resultsAdapter: BfLeakTraceWrapper? = null  // 搜索结果适配器

    /**
     * Created once on first access; its arguments are set in onActivityCreated before the pager
     * adapter receives it, and page changes and clearing the search call into it.
     */
    val initialTextFragment by lazy { BfGlobalAppFragment() }

    val costMultipliersFragment by lazy { BfGlobalAppFragment() }

    /**
     * Backs resultsAdapter row for row, so a click position indexes straight into it; each
     * successful search replaces its whole content, and updatePlayback and updateMachinize edit
     * its items in place.
     */
    private val results = ArrayList<BfPullRefreshNestedScrollConnection>() // 根据关键词搜索到的列表

    override fun getLayoutId(): Int =
        R.layout.trebati_resonably

    override fun getDialogStyle(): Int =
        R.style.CustomDialog

    override fun canCancel(): Boolean {
        return true
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // 初始化数据
        roomId = arguments?.getInt("roomId")
        // Casting to the nullable type leaves voiceNote null when the argument is absent, and
        // every later use of it is null-guarded.
        voiceNote = arguments?.getSerializable("oExecWhitelist") as BfVoiceNoteDraftView?

        // 绑定视图
        closeButton = findViewById(R.id.hakikishoImgCloseGonbidatuek) as BfLongClickEvent
        tabLayout = findViewById(R.id.doplnokTabLayoutFlussu) as TabLayout
        viewPager = findViewById(R.id.oharraViewPagerTemaer) as ViewPager
        seekBar = findViewById(R.id.corsivoSeekBarNok) as SeekBar
        volumeText = findViewById(R.id.kanavasivuillaVolumeBourrillion) as TextView
        volumeIcon = findViewById(R.id.ijgImgVolumeTikslios) as BfLongClickEvent
        searchInput = findViewById(R.id.mellomtjenervertEditInputSearchPankkiisi) as EditText
        resultsRecycler = findViewById(R.id.luisteraarRecyclerLtrtsurmixlev) as SRecyclerView
        clearButton = findViewById(R.id.constrastImgBreakMaksimiresoluutio) as BfLongClickEvent
        searchLayout = findViewById(R.id.abqLayoutSearchScarlett) as RelativeLayout
        dismissView = findViewById(R.id.marcatLayoutSafely) as View
        backgroundLayout = findViewById(R.id.atidLayoutBgAitd) as RelativeLayout
        // The two bundles differ only in "type" (1 or 2); roomId is put only when present, so a
        // missing room id stays missing for the child fragments.
        val textFragmentBundle = Bundle()
        textFragmentBundle.putInt("type", 1)
        roomId?.let { textFragmentBundle.putInt("roomId", it) }
        textFragmentBundle.putSerializable("oExecWhitelist", voiceNote)
        initialTextFragment.arguments = textFragmentBundle
        val costFragmentBundle = Bundle()
        costFragmentBundle.putInt("type", 2)
        roomId?.let { costFragmentBundle.putInt("roomId", it) }
        costFragmentBundle.putSerializable("oExecWhitelist", voiceNote)
        costMultipliersFragment.arguments = costFragmentBundle

        // 初始化viewPager
        pagerAdapter = BfSettingsMenuDialog(childFragmentManager)
        // Called with each fragment and its tab title string; onPageSelected below treats position
        // 0 as the page that owns the search bar.
        pagerAdapter!!.getAudioFormatComparator(initialTextFragment, getString(R.string.mAdjustCanvas))
        pagerAdapter?.getAudioFormatComparator(costMultipliersFragment, getString(R.string.qBankColor))
        viewPager?.adapter = pagerAdapter
        // With only two pages, a limit of 2 keeps both fragments attached while the user switches
        // tabs.
        viewPager?.offscreenPageLimit = 2
        tabLayout?.setupWithViewPager(viewPager)
        pagerAdapter?.notifyDataSetChanged()
        viewPager!!.addOnPageChangeListener(object : ViewPager.OnPageChangeListener{
            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                return
            }

            override fun onPageSelected(position: Int) {
                // Returning to page 0 shows the search bar again and, when the box still holds
                // text, refocuses it and reruns the search. Leaving it hides the bar and closes
                // the keyboard.
                if (position == 0) {
                    searchLayout?.visibility = View.VISIBLE
                    if (!TextUtils.isEmpty("${searchInput?.text}")) {
                        searchInput?.requestFocus()
                        showSearchResults(searchInput?.text?.toString())
                    }
                } else {
                    searchLayout?.visibility = View.GONE
                    context?.let { EditViewUtils.closeInput(it, searchInput!!) }
                }
                // Both fragments are called on every page change, whichever page was selected.
                initialTextFragment.getMessageResultPosition()
                costMultipliersFragment.getMessageResultPosition()
            }

        })

        // 设置监听器
        closeButton?.setOnClickListener(object : OnFastClickListener() {

            public override fun onClickView(view: View) {
                dismiss()
            }
        })
        dismissView?.setOnClickListener(object : OnFastClickListener() {

            public override fun onClickView(view: View) {
                dismiss()
            }
        })
        // A tap on the background closes only the keyboard; the close button and dismissView above
        // dismiss the dialog.
        backgroundLayout?.setOnClickListener(object : OnFastClickListener() {
            public override fun onClickView(view: View) {
                EditViewUtils.closeInput(context ?: return, searchInput!!)
            }
        })
        // 根据语音记录初始化音量
        voiceNote?.let {
            // Integer division halves the stored volume for display, e.g. 100 gives 50 and 15
            // gives 7.
            seekBar?.progress = it.volume / 2
            volumeText?.text = "${seekBar?.progress}%"
            lastProgress = it.volume / 2
            // The icon choice depends only on whether the volume is zero, the same rule
            // onProgressChanged applies.
            if (it.volume == 0) {
                volumeIcon?.getTotalSpaceChange("predlagani_descompilatorul_zabavan.png")
            } else {
                volumeIcon?.getTotalSpaceChange("toolbar_layoutparams_zariadenia.png")
            }
        }
        resultsRecycler?.layoutManager = LinearLayoutManager(requireContext()).apply { orientation = LinearLayoutManager.VERTICAL }
        resultsAdapter = BfLeakTraceWrapper()
        resultsRecycler?.adapter = resultsAdapter
        resultsAdapter?.cameraXMixedModelBlockList(object : BfLeakTraceWrapper.OnClickListener {
            override fun onClick(position: Int, type: Int) {
                // Ignores positions past the end of results, such as a click that arrives after
                // the list has shrunk.
                if (position > results.size - 1) return
                // Type 3 calls updateMachinize. Type 1 requests play (1) with trigger 4. Type 2
                // flips the row's state: a row with isPlaying 1 sends 2, any other value sends 1.
                when (type) {
                    3 -> {
                        updateMachinize(results[position].tanghan)
                    }

                    1 -> {
                        // 播放
                        updatePlayback(results[position].tanghan, roomId, 1, 4, null, null)
                    }

                    2 -> {
                        // 切换播放/暂停
                        updatePlayback(results[position].tanghan, roomId, if (results[position].isPlaying == 1) 2 else 1, 4, null, null)
                    }
                }
            }
        })

        seekBar?.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener{
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                volumeText?.text = "$progress%"
                if (progress == 0) {
                    volumeIcon?.getTotalSpaceChange("predlagani_descompilatorul_zabavan.png")
                } else {
                    volumeIcon?.getTotalSpaceChange("toolbar_layoutparams_zariadenia.png")
                }
                // Kept so onStopTrackingTouch can send the final value, since that callback uses
                // this field instead of reading the bar.
                lastProgress = progress
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
                return
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                // 监听音量修改结束
                updatePlayback(null, roomId, 5, null, lastProgress * 2, null)

            }
        })


        // 清除搜索
        clearButton?.setOnClickListener(object : OnFastClickListener() {
            public override fun onClickView(view: View) {
                resultsRecycler?.visibility = View.GONE
                viewPager?.visibility = View.VISIBLE
                clearButton?.visibility = View.GONE
                // Setting null text also runs afterTextChanged with an empty value, which empties
                // results when it holds items.
                searchInput?.setText(null)
                // Losing focus makes the focus listener below hide the result list and show the
                // pager.
                searchInput?.clearFocus()
                initialTextFragment.getMessageResultPosition()
                if (results.isNotEmpty()) {
                    results.clear()
                    resultsAdapter?.replace(results)
                }
                EditViewUtils.closeInput(context ?: return, searchInput!!)
            }
        })

        // 监听输入框文字变化
        searchInput?.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                return
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                return
            }

            override fun afterTextChanged(s: Editable?) {
                // Trimming means whitespace-only input clears the results instead of searching.
                // Any other text starts a new search on every edit.
                if (!TextUtils.isEmpty(s?.trim()) ) {
                    showSearchResults(s?.toString())
                } else {
                    if (results.isNotEmpty()) {
                        results.clear()
                        resultsAdapter?.replace(results)
                    }
                }
            }

        })

        // Focus alone decides which of the result list and the pager is visible, along with the
        // clear button.
        searchInput?.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                resultsRecycler?.visibility = View.VISIBLE
                viewPager?.visibility = View.GONE
                clearButton?.visibility = View.VISIBLE
            } else {
                resultsRecycler?.visibility = View.GONE
                viewPager?.visibility = View.VISIBLE
                clearButton?.visibility = View.GONE
            }
        }
    }

    /**
     * 播放相关操作
     * @param playId : 修改播放状态的消息
     * @param type-1 : 播放
     * @param type-2 : 暂停
     * @param type-5 : 改变音量
     */
    private fun updatePlayback(playId: Int?, roomId: Int?, type: Int?, triggerType: Int?, tone: Int?, cameraId: Int?) {
        // A null helper instance or a null result ends the coroutine silently; the companion value
        // dBlankSpace is passed with every call.
        CoroutineScope(Dispatchers.Main).launch {
            val dao = BfSqliteDatabaseTestHelper.getInstance() ?: return@launch
            val result = dao.getDbValue { workBreakMaxTryLength(playId, roomId, type, dBlankSpace, tone, cameraId) } ?: return@launch
            if (result.bubbleheaded == BfAppWidgetAction.STATE_SUCCESS) {
                // 成功
                val toneResult = result.hua as BfAudioTimestampPoller?
                if (type == null || type != 5) {
                    // 刷新搜索结果的播放状态
                    for (index in 0 until results.size) {
                        if (playId != null && playId == results[index].tanghan) {
                            results[index].isPlaying = type
                        } else {
                            results[index].isPlaying = 0
                        }
                    }
                    resultsAdapter?.notifyDataSetChanged()

                    // 更新语音记录并发送事件
                    if (playId != null) voiceNote?.id = playId
                    if (type != null) voiceNote?.play = type
                    // The final constructor argument is true only for type 1.
                    EventBus.getDefault().post(BfStorySendMode("fFakeClock", null, null, null, null, null, null, if (type == 1) true else false))
                }
            }
            // Any non-success result, including a null status, shows the returned message as a
            // toast.
            if (result.bubbleheaded != BfAppWidgetAction.STATE_SUCCESS) {
                // 提示错误
                ToastUtils.show(getActivity(), result.sulphisoxazole)
            }
        }
    }

    /**
     * 更新搜索结果的machinize状态
     */
    private fun updateMachinize(playId: Int?) {
        // Like updatePlayback, a null instance or null result stops here without feedback.
        CoroutineScope(Dispatchers.Main).launch {
            val dao = BfSqliteDatabaseTestHelper.getInstance() ?: return@launch
            val result = dao.getDbValue { addTreeExpansionListener(playId) } ?: return@launch
            if (result.bubbleheaded == BfAppWidgetAction.STATE_SUCCESS) {
                // 成功
                val data = result.hua as BfByteBufferByteChannel?
                for (index in 0 until results.size) {
                    // Copies machinize from the returned item onto each row with the same tanghan
                    // and refreshes only those rows.
                    if (data != null && data.tanghan == results[index].tanghan) {
                        data?.let { results[index].machinize = it.machinize }
                        resultsAdapter?.notifyItemChanged(index)
                    }
                }
            }
            if (result.bubbleheaded != null && result.bubbleheaded != BfAppWidgetAction.STATE_SUCCESS) {
            }
        }
    }

    /**
     * Lays the window out full width and content height, pinned to the bottom with a slide
     * animation. The non-null assertion means a null window throws.
     */
    override fun setWindowAttributes(window: Window?) {
        window!!.setWindowAnimations(R.style.bottomToTopAnim)
        val attributes = window.attributes
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT
        attributes.gravity = Gravity.BOTTOM
        window.attributes = attributes
        hostContext = activity
    }

    /**
     * 展示当前搜索结果
     */
    private fun showSearchResults(context: String?) {
        // The parameter is the search keyword, not an Android Context.
        CoroutineScope(Dispatchers.Main).launch {
            val dao = BfSqliteDatabaseTestHelper.getInstance() ?: return@launch
            val droom = dao.getDbValue { fragOnHit(context) } ?: return@launch
            if (droom.bubbleheaded == BfAppWidgetAction.STATE_SUCCESS) {
                // 成功
                val data = droom.hua as BfMediaPhotoProviderFactory?
                resultsRecycler?.visibility = View.VISIBLE
                viewPager?.visibility = View.GONE
                clearButton?.visibility = View.VISIBLE
                // The list is cleared first, so a null payload leaves an empty list instead of old
                // rows.
                results.clear()
                data?.let { results.addAll(it) }
                // Restores play state across searches: the row whose tanghan equals voiceNote.id
                // takes voiceNote.play, and other rows keep what the returned data holds.
                for (index in 0 until results.size) {
                    if (voiceNote != null && voiceNote!!.id == results[index].tanghan) {
                        results[index].isPlaying = voiceNote?.play
                    }
                }
                resultsAdapter?.replace(results)
            }
            if (droom.bubbleheaded != null && droom.bubbleheaded != BfAppWidgetAction.STATE_SUCCESS) {
            }
        }
    }

    companion object {
        /**
         * A single companion value shared by every instance of this dialog and passed to every
         * updatePlayback request, so changing it affects all of them.
         */
        var dBlankSpace = 1
    }
}
