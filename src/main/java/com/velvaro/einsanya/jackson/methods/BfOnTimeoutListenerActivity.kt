/*
 * A search screen: it builds its view binding by hand, fills a vertical list from a database query
 * on the typed text, and switches between that list and an empty-state layout. initBindingView
 * must run before initView, because every later step reads viewBinding. The search button shows
 * only while the field has text. A one-shot Timer fires after 600 ms and posts message 1 to the
 * main-thread handler, which opens the keyboard on the search field. Taps on the background, the
 * list area or the toolbar close the keyboard, and onDestroy cancels the timer.
 */
package com.velvaro.einsanya.jackson.methods

import android.os.Handler
import android.os.Message
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBindings
import com.ixteren.wang.common.compat.UiCompat
import com.ixteren.wang.common.impl.OnFastClickListener
import com.ixteren.wang.common.utils.EditViewUtils
import com.ixteren.wang.common.utils.ToastUtils
import com.ixteren.wang.srecyclerview.SRecyclerView
import com.velvaro.einsanya.R
import com.velvaro.einsanya.alarm.BfTryCatch
import com.velvaro.einsanya.databinding.HabilitadasDescarteBinding
import com.velvaro.einsanya.dataprovider.BfLongClickEvent
import com.velvaro.einsanya.ffmpeg.BfZzInfoObtain
import com.velvaro.einsanya.mediasource.BfAdapterContactCity
import com.velvaro.einsanya.mediasource.BfDropOutAnimator
import com.velvaro.einsanya.mediasource.BfSqliteDatabaseTestHelper
import java.util.Timer
import java.util.TimerTask
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class BfOnTimeoutListenerActivity : com.velvaro.einsanya.assets.BfTranslatedComponentsActivity() {

    /**
     * Stays null until initBindingView succeeds, so the safe calls in initView and the listeners
     * do nothing before that.
     */
    internal var viewBinding: HabilitadasDescarteBinding? = null

    internal var adapter: com.velvaro.einsanya.scuttler.methods.BfFileOpenMode? = null

    private var timer: Timer? = null
    /**
     * The no-argument Handler takes the looper of the creating thread, which is the main thread
     * for an activity field. That lets the Timer thread hand the keyboard call over to the UI
     * thread.
     */
    private val handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if (msg.what == 1) {
                EditViewUtils.openInput(this@BfOnTimeoutListenerActivity, this@BfOnTimeoutListenerActivity.viewBinding!!.editSearch)
            }
        }
    }

    override fun initBindingView() {
        UiCompat.transparentStatusBar(this)
        //binding view
        val view = layoutInflater.inflate(R.layout.habilitadas_descarte, null, false)
        val rootLayout = view as RelativeLayout
        // id always holds the last id looked up, so when a lookup fails, the exception below names
        // exactly that view. If the edit text is missing, for example, the message reports
        // merupakanEditSearchTsenseeritud.
        var id = R.id.linganishaLayoutNotDataTermination
        val layoutNotData = ViewBindings.findChildViewById<LinearLayout>(view, id)
        if (layoutNotData != null) {
            id = R.id.luisteraarRecyclerLtrtsurmixlev
            val recyclerView = ViewBindings.findChildViewById<SRecyclerView>(view, id)
            if (recyclerView != null) {
                // required view that the binding does not keep
                id = R.id.marcatLayoutSafely
                if (ViewBindings.findChildViewById<LinearLayout>(view, id) != null) {
                    id = R.id.merupakanEditSearchTsenseeritud
                    val editSearch = ViewBindings.findChildViewById<EditText>(view, id)
                    if (editSearch != null) {
                        id = R.id.peldankekTvSearchUtilizando
                        val tvSearch = ViewBindings.findChildViewById<TextView>(view, id)
                        if (tvSearch != null) {
                            id = R.id.pranojeLayoutRecyclerSpalvos
                            val layoutRecycler = ViewBindings.findChildViewById<RelativeLayout>(view, id)
                            if (layoutRecycler != null) {
                                // required view that the binding does not keep
                                id = R.id.verifikacijskiImgSearchEzifakiwe
                                if (ViewBindings.findChildViewById<BfLongClickEvent>(view, id) != null) {
                                    id = R.id.videosamtaleToolbarViewVerplaatst
                                    val toolbarView = ViewBindings.findChildViewById<BfTryCatch>(view, id)
                                    if (toolbarView != null) {
                                        // rootLayout is passed twice: once as the binding root and
                                        // once as the rootLayout field that setupClickListeners
                                        // uses.
                                        viewBinding = HabilitadasDescarteBinding(
                                            rootLayout, rootLayout, layoutNotData, recyclerView,
                                            editSearch, tvSearch, layoutRecycler, toolbarView
                                        )
                                        setContentView(rootLayout)
                                        // Returning here skips the throw, which only runs when one
                                        // of the nested lookups came back null.
                                        return
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric id into its resource name, so the NullPointerException
        // names the missing view.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun initView() {
        viewBinding?.toolbarView?.getFlexItemCount(getString(R.string.mShowNode))

        //设置recyclerView布局样式：RecyclerView的模式
        val manager = LinearLayoutManager(this)
        manager.orientation = LinearLayoutManager.VERTICAL//布局方式：线性布局
        viewBinding?.recyclerView?.layoutManager = manager//给RecyclerView绑定一个布局管理器
        //设置适配器
        adapter = com.velvaro.einsanya.scuttler.methods.BfFileOpenMode()//初始化适配器
        viewBinding?.recyclerView?.adapter = adapter//给RecyclerView绑定适配器

        //点击搜索按钮，根据输入内容查询数据
        viewBinding?.tvSearch?.setOnClickListener(object : OnFastClickListener() {
            override fun onClickView(v: View) {
                val editContent = viewBinding?.editSearch?.text
                // An empty field only shows a toast. No query runs and the list is left as it was.
                if (TextUtils.isEmpty(editContent.toString())) {
                    ToastUtils.show(this@BfOnTimeoutListenerActivity, getString(R.string.vIsClosed))
                    return
                }
                val content = viewBinding?.editSearch?.text
                // The keyboard is closed after the query is launched. The query runs in a
                // coroutine, so it has not finished at this point.
                loadPreference(content.toString())
                //收起键盘
                EditViewUtils.closeInput(this@BfOnTimeoutListenerActivity, viewBinding?.editSearch!!)
            }
        })
        //addTextChangedListener监听文本框改变之后，如果不为空的话，就显示搜索按钮
        viewBinding?.editSearch?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable) {
                // TextWatcher callbacks on an EditText already arrive on the main thread, so
                // runOnUiThread runs the update right away instead of queuing it.
                runOnUiThread(Runnable { updateClearButtonVisibility(s, this@BfOnTimeoutListenerActivity) })
            }
        })
        // The task runs once, 600 ms after initView. It delays opening the keyboard until after
        // the screen is set up.
        timer = Timer()
        timer?.schedule(object : TimerTask() {
            override fun run() {
                val message = Message()
                message.what = 1
                handler.sendMessage(message)
            }
        }, 600)

        setupClickListeners()
    }

    override fun onDestroy() {
        timer?.cancel()
        timer = null
        super.onDestroy()
    }

    /**
     * The view toggled is tvSearch, the search button. Typing "a" makes it visible, and deleting
     * back to "" hides it again.
     */
    private fun updateClearButtonVisibility(s: Editable, bfOnTimeoutListenerActivity: BfOnTimeoutListenerActivity) {
        val isEmpty = TextUtils.isEmpty(s.toString());
        val btnDeleteImageView = bfOnTimeoutListenerActivity.viewBinding?.tvSearch ?: return
        btnDeleteImageView.visibility = if (isEmpty) View.GONE else View.VISIBLE

    }

    //设置点击事件监听器
    fun setupClickListeners() {
        // Root layout click
        viewBinding?.rootLayout?.setOnClickListener(object : OnFastClickListener() {
            override fun onClickView(v: View) {
                EditViewUtils.closeInput(this@BfOnTimeoutListenerActivity, viewBinding?.editSearch!!)
            }
        })

        // Title bar click listener
        viewBinding?.toolbarView?.cameraXMixedModelBlockList(object : com.velvaro.einsanya.alarm.BfTryCatch.OnClickListener {
            override fun onClick(type: Int) {
                // Type 1 closes the screen. Every other type only dismisses the keyboard.
                if (type == 1) {
                    this@BfOnTimeoutListenerActivity.finish()
                } else {
                    //关闭键盘
                    EditViewUtils.closeInput(this@BfOnTimeoutListenerActivity, viewBinding?.editSearch!!)
                }
            }
        })

        // Recycler layout click
        viewBinding?.layoutRecycler?.setOnClickListener(object : OnFastClickListener() {
            override fun onClickView(v: View) {
                EditViewUtils.closeInput(this@BfOnTimeoutListenerActivity, viewBinding?.editSearch!!)
            }
        })

        // RecyclerView click
        viewBinding?.recyclerView?.setOnClickListener(object : OnFastClickListener() {
            override fun onClickView(v: View) {
                EditViewUtils.closeInput(this@BfOnTimeoutListenerActivity, viewBinding?.editSearch!!)
            }
        })
    }


    //查询数据库
    private fun loadPreference(searchContent: String) {
        // The coroutine is tied to the activity's lifecycle, so it is cancelled on destroy. It
        // runs on Main, which allows the views to be updated directly afterwards.
        lifecycleScope.launch(Dispatchers.Main) {
            val instance: BfSqliteDatabaseTestHelper? = BfSqliteDatabaseTestHelper.getInstance()
            // Without a helper instance the search silently does nothing, and the UI keeps its
            // previous state.
            if (instance == null) {
                return@launch
            }

            // The lambda builds the query from the search text through the BfDropOutAnimator
            // passed in. The result may be null, and then nothing changes.
            val sysMessage: BfAdapterContactCity<BfZzInfoObtain>? =
                instance.getDbValue { animator: BfDropOutAnimator ->
                    animator.stringSetPreference(searchContent)
                }
            sysMessage?.let { message ->
                when (message.bubbleheaded) {
                    0 -> {
                        val searchResultData = message.hua
                        // The adapter receives starlike even when it is null, so the previous rows
                        // are replaced either way.
                        adapter?.replace(searchResultData?.starlike)

                        // This is true only for a non-null result with a non-null, empty starlike.
                        // Zero items shows the empty-state layout, while three items, or a null
                        // result or list, shows the list.
                        val responseResult = searchResultData != null
                                && searchResultData.starlike != null
                                && searchResultData.starlike.size == 0
                        if (responseResult) {
                            viewBinding?.recyclerView?.visibility = View.GONE
                            viewBinding?.layoutNotData?.visibility = View.VISIBLE
                        } else {
                            viewBinding?.recyclerView?.visibility = View.VISIBLE
                            viewBinding?.layoutNotData?.visibility = View.GONE
                        }
                    }
                }
            }
        }
    }
}
