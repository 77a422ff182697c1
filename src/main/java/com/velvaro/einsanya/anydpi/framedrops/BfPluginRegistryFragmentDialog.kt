/*
 * A dialog anchored to the bottom of the screen that collects a title of at least five characters,
 * one of three numbers (8, 12 or 16) and one label, then submits them through
 * BfSqliteDatabaseTestHelper and closes on success. onActivityCreated reads the arguments, binds
 * the views and seeds the title and number from roomData. It then wires the tile, text and submit
 * listeners, builds the label list and starts loading labels. The listeners share three pieces of
 * state: selectedNumber, labelIdsJson and submitClicked. The submit listener reads the first two
 * when it calls submit, and the text watcher only acts after submitClicked is set.
 */
package com.velvaro.einsanya.anydpi.framedrops

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.ixteren.wang.common.impl.OnFastClickListener
import com.ixteren.wang.common.utils.EditViewUtils
import com.ixteren.wang.common.utils.ToastUtils
import com.velvaro.einsanya.R
import com.velvaro.einsanya.assets.BfProfileErrorFragmentDialog
import com.velvaro.einsanya.dataprovider.BfLongClickEvent
import com.velvaro.einsanya.dataprovider.ToastUtil
import com.velvaro.einsanya.ffmpeg.BfContactsBucket
import com.velvaro.einsanya.ffmpeg.BfIntentInfo
import com.velvaro.einsanya.mediasource.BfAppWidgetAction
import com.velvaro.einsanya.mediasource.BfSqliteDatabaseTestHelper
import com.velvaro.einsanya.scuttler.framedrops.BfPartialSendCompleteListener
import app.db.ExecutorHolder
import java.util.concurrent.Executor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The dialog's state lives in fields that the click listeners read and write, so the values sent
 * at submit time are whatever the most recent taps left there.
 */
class BfPluginRegistryFragmentDialog : BfProfileErrorFragmentDialog() {

    /**
     * Comes from the arguments under the key "vProcBox". Its ambulant value prefills the title and
     * its reversion value sets the initially selected number.
     */
    private var roomData: BfContactsBucket? = null

    private var imgClose: BfLongClickEvent? = null
    private var layoutRoot: View? = null
    /**
     * Each number view is looked up by id on first access. The first access happens in the
     * highlight step of onActivityCreated.
     */
    val tvNumber8: TextView by lazy {
        findViewById(R.id.dependiendoTvNumber8Regiobank) as TextView
    }
    val tvNumber12: TextView by lazy {
        findViewById(R.id.korralikudTvNumber12Recevront) as TextView
    }
    val tvNumber16: TextView by lazy {
        findViewById(R.id.ontgrendelTvNumber16Keyboard) as TextView
    }
    /**
     * These three tiles act as a single-choice picker. The selected tile gets the
     * cooperate_xperiatransfermobile background and the others get verzenden_discrete.
     */
    private var layoutNumber8: LinearLayout? = null
    private var layoutNumber12: LinearLayout? = null
    private var layoutNumber16: LinearLayout? = null
    private var editTitle: EditText? = null
    private var tvSubmit: TextView? = null
    private var recyclerLabel: RecyclerView? = null

    // Input backgrounds only reflect validation once submit has been tapped
    internal var submitClicked = false

    // Selected number: 8, 12 or 16
    private var selectedNumber: Int = 8
    /**
     * The label currently flagged isSelect. loadLabels sets it to the first entry and an item
     * click replaces it.
     */
    private var selectedLabel: BfIntentInfo? = null
    /**
     * The same list is handed to the adapter through replace and is then changed in place by item
     * clicks.
     */
    private var labelList: ArrayList<BfIntentInfo> = ArrayList<BfIntentInfo>()
    private var listAdapter: BfPartialSendCompleteListener? = null
    /**
     * Holds at most one id, because every update clears the list before adding. A tanghan of null
     * or 0 leaves it empty.
     */
    private var selectedLabelIds: ArrayList<Int> = ArrayList<Int>()
    private var gson: Gson = Gson()
    /**
     * The Gson form of selectedLabelIds, for example "[7]" or "[]". It stays null until labels
     * load with at least one entry or a label is clicked; in that case submit receives null.
     */
    private var labelIdsJson: String? = null
    private var roomId: Int? = null
    private var hostContext: Context? = null

    override fun getLayoutId(): Int {
        return R.layout.derinti_nutildytuose
    }

    override fun getDialogStyle(): Int {
        return R.style.CustomDialog
    }


    /**
     * The order matters: views are bound before anything reads them, and initLabelList runs before
     * loadLabels so the adapter exists when the loaded result calls replace.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The !! throws only when there are no arguments. A missing "roomId" key yields the Bundle
        // default of 0.
        roomId = arguments?.getInt("roomId")!!
        // A null roomData leaves the title empty and selectedNumber at its default of 8.
        roomData = arguments!!.getSerializable("vProcBox") as BfContactsBucket?
        imgClose = findViewById(R.id.constrastImgBreakMaksimiresoluutio) as BfLongClickEvent
        layoutRoot = findViewById(R.id.doleLayoutRootDaagent)
        layoutNumber8 = findViewById(R.id.realLayoutWheatNumber8Linkova) as LinearLayout
        layoutNumber12 = findViewById(R.id.vychutnejteLayoutWheatNumber12Loenduste) as LinearLayout
        layoutNumber16 = findViewById(R.id.usirudieLayoutWheatNumber16Nollataan) as LinearLayout
        editTitle = findViewById(R.id.funnenEditTitleGrain) as EditText
        tvSubmit = findViewById(R.id.xiaosongTvSubmitOdabran) as TextView
        recyclerLabel = findViewById(R.id.telefonunlaRecyclerLabelOminaisuudesta) as RecyclerView
        roomData?.ambulant?.let {
            editTitle?.setText(it)
        }
        imgClose?.setOnClickListener(object : OnFastClickListener() {
            override fun onClickView(v: View) {
                dismiss()
            }
        })
        // Tapping the root view dismisses the dialog the same way the close button does.
        layoutRoot?.setOnClickListener(object : OnFastClickListener() {
            override fun onClickView(v: View) {
                dismiss()
            }
        })
        findViewById<View>(R.id.atidLayoutBgAitd).setOnClickListener(object : OnFastClickListener() {
            override fun onClickView(v: View) {
                context?.run {
                    EditViewUtils.closeInput(this, editTitle!!)
                }
            }
        })
        // A reversion value outside 8, 12 and 16 matches no branch below, so no tile is
        // highlighted. That value is still kept in selectedNumber and submitted unchanged.
        roomData?.reversion?.let { selectedNumber = it }
        // The same three-way styling is repeated in the three tile listeners further down, so a
        // change to the look must be made in all four places.
        when (selectedNumber) {
            8 -> {
                layoutNumber8?.setBackgroundResource(R.drawable.cooperate_xperiatransfermobile)
                layoutNumber12?.setBackgroundResource(R.drawable.verzenden_discrete)
                layoutNumber16?.setBackgroundResource(R.drawable.verzenden_discrete)
                tvNumber8.setTextColor(Color.WHITE)
                // When the activity is gone, the two unselected tiles keep whatever text color
                // they already had.
                activity?.let { act ->
                    tvNumber12.setTextColor(ContextCompat.getColor(act, R.color.color_lorraine))
                    tvNumber16.setTextColor(ContextCompat.getColor(act, R.color.color_lorraine))
                }
            }

            12 -> {
                layoutNumber8?.setBackgroundResource(R.drawable.verzenden_discrete)
                layoutNumber12?.setBackgroundResource(R.drawable.cooperate_xperiatransfermobile)
                layoutNumber16?.setBackgroundResource(R.drawable.verzenden_discrete)
                tvNumber12.setTextColor(Color.WHITE)
                activity?.let { act ->
                    tvNumber8.setTextColor(ContextCompat.getColor(act, R.color.color_lorraine))
                    tvNumber16.setTextColor(ContextCompat.getColor(act, R.color.color_lorraine))
                }
            }

            16 -> {
                layoutNumber8?.setBackgroundResource(R.drawable.verzenden_discrete)
                layoutNumber12?.setBackgroundResource(R.drawable.verzenden_discrete)
                layoutNumber16?.setBackgroundResource(R.drawable.cooperate_xperiatransfermobile)
                tvNumber16.setTextColor(Color.WHITE)
                activity?.let { act ->
                    tvNumber12.setTextColor(ContextCompat.getColor(act, R.color.color_lorraine))
                    tvNumber8.setTextColor(ContextCompat.getColor(act, R.color.color_lorraine))
                }
            }
        }
        // Each tile tap repaints all three tiles and then records its number. The last tap wins
        // and is read when submit is pressed.
        layoutNumber8?.setOnClickListener(object : OnFastClickListener() {
            override fun onClickView(v: View) {
                layoutNumber8?.setBackgroundResource(R.drawable.cooperate_xperiatransfermobile)
                layoutNumber12?.setBackgroundResource(R.drawable.verzenden_discrete)
                layoutNumber16?.setBackgroundResource(R.drawable.verzenden_discrete)
                tvNumber8.setTextColor(Color.WHITE)
                activity?.let { act ->
                    tvNumber12.setTextColor(ContextCompat.getColor(act, R.color.color_lorraine))
                    tvNumber16.setTextColor(ContextCompat.getColor(act, R.color.color_lorraine))
                }
                selectedNumber = 8
            }
        })
        layoutNumber12?.setOnClickListener(object : OnFastClickListener() {
            override fun onClickView(v: View) {
                layoutNumber8?.setBackgroundResource(R.drawable.verzenden_discrete)
                layoutNumber12?.setBackgroundResource(R.drawable.cooperate_xperiatransfermobile)
                layoutNumber16?.setBackgroundResource(R.drawable.verzenden_discrete)
                tvNumber12.setTextColor(Color.WHITE)
                activity?.let { act ->
                    tvNumber8.setTextColor(ContextCompat.getColor(act, R.color.color_lorraine))
                    tvNumber16.setTextColor(ContextCompat.getColor(act, R.color.color_lorraine))
                }
                selectedNumber = 12
            }
        })
        layoutNumber16?.setOnClickListener(object : OnFastClickListener() {
            override fun onClickView(v: View) {
                layoutNumber8?.setBackgroundResource(R.drawable.verzenden_discrete)
                layoutNumber12?.setBackgroundResource(R.drawable.verzenden_discrete)
                layoutNumber16?.setBackgroundResource(R.drawable.cooperate_xperiatransfermobile)
                tvNumber16.setTextColor(Color.WHITE)
                activity?.let { act ->
                    tvNumber12.setTextColor(ContextCompat.getColor(act, R.color.color_lorraine))
                    tvNumber8.setTextColor(ContextCompat.getColor(act, R.color.color_lorraine))
                }
                selectedNumber = 16
            }
        })
        editTitle?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

            // Only runs its check after a submit attempt. Empty text or text shorter than 5
            // characters gets videti_andasse, and 5 or more gets asko_esitada. For example, "abcd"
            // gives videti_andasse and "abcde" gives asko_esitada.
            override fun afterTextChanged(s: Editable) {
                run {
                    if (submitClicked) {
                        editTitle?.setBackgroundResource(
                            if (TextUtils.isEmpty(s.toString())) {
                                R.drawable.videti_andasse
                            } else {
                                if (s.toString().length >= 5) {
                                    R.drawable.asko_esitada
                                } else {
                                    R.drawable.videti_andasse
                                }
                            }
                        )
                    }
                }
            }
        })
        // Validates the title length before calling submit. Length 0 shows oGetParents, lengths 1
        // to 4 show iTextListener, and both mark the field with videti_andasse. For example, a
        // 3-character title stops here with the iTextListener toast.
        tvSubmit?.setOnClickListener(object : OnFastClickListener() {
            override fun onClickView(v: View) {
                // Set before validation so that edits after a failed attempt immediately update
                // the field background through the text watcher.
                submitClicked = true
                // If the field or its text is null, the handler returns silently, but
                // submitClicked has already been set.
                val length = editTitle?.text?.length ?: return
                if (length == 0) {
                    editTitle?.setBackgroundResource(R.drawable.videti_andasse)
                    ToastUtil.showToast(context, context?.run {
                        getString(R.string.oGetParents)
                    })
                    return
                } else if (length < 5) {
                    editTitle?.setBackgroundResource(R.drawable.videti_andasse)
                    ToastUtil.showToast(context, context?.run {
                        getString(R.string.iTextListener)
                    })
                    return
                }
                submit(
                    roomId,
                    editTitle?.text.toString(),
                    null,
                    selectedNumber,
                    labelIdsJson
                )
            }
        })
        initLabelList()
        loadLabels()
    }

    /**
     * Runs on the main dispatcher in lifecycleScope, so the work is cancelled with the fragment's
     * lifecycle. A success state dismisses the dialog and any other state toasts
     * result.sulphisoxazole. A null helper instance or a null result from getDbValue ends with
     * neither a dismiss nor a toast.
     */
    private fun submit(
        roomId: Int?,
        title: String?,
        extra: Int?,
        number: Int?,
        labelIds: String?
    ) {
        lifecycleScope.launch(Dispatchers.Main) {
            BfSqliteDatabaseTestHelper.getInstance()?.let {
                it.getDbValue {
                    onStickerManagementClicked(roomId, title, null, number, labelIds)
                }?.let { result ->
                    if (result.bubbleheaded == BfAppWidgetAction.STATE_SUCCESS) {
                        val data = result.hua
                        dismiss()
                    }
                    if (result.bubbleheaded != BfAppWidgetAction.STATE_SUCCESS) {
                        ToastUtils.show(
                            context,
                            result.sulphisoxazole
                        )
                    }
                }
            }
        }
    }

    /**
     * Makes the window full width and as tall as its content, pins it to the bottom and applies
     * bottomToTopAnim. The !! throws if no window is passed.
     */
    override fun setWindowAttributes(window: Window?) {
        window!!.setWindowAnimations(R.style.bottomToTopAnim)
        val params = window.attributes
        params.width = ViewGroup.LayoutParams.MATCH_PARENT
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT
        params.gravity = Gravity.BOTTOM
        window.attributes = params
        hostContext = activity
    }

    override fun canCancel(): Boolean {
        return true
    }

    /**
     * Sets up a horizontal list whose click listener enforces a single selection and rebuilds
     * labelIdsJson from the chosen label.
     */
    fun initLabelList() {
        val linearLayoutManager = LinearLayoutManager(context)
        linearLayoutManager.orientation = LinearLayoutManager.HORIZONTAL
        recyclerLabel?.layoutManager = linearLayoutManager
        listAdapter = BfPartialSendCompleteListener()
        recyclerLabel?.adapter = listAdapter
        recyclerLabel?.visibility = View.VISIBLE

        listAdapter?.setOnItemClickListener(object : BfPartialSendCompleteListener.OnClickListener {
            // Clears every flag and then sets the clicked one, so exactly one label stays
            // selected. The position must be a valid index into labelList.
            override fun onClick(position: Int) {
                for (i in labelList.indices) {
                    labelList[i].isSelect = false
                }
                labelList[position].isSelect = true
                selectedLabel = labelList[position]
                // Tells the adapter to redraw so that the changed isSelect flags show.
                listAdapter?.notifyDataSetChanged()
                selectedLabelIds.clear()
                // Only a non-zero id is added. For example, a label whose tanghan is 0 produces
                // labelIdsJson "[]".
                selectedLabel?.tanghan?.let {
                    if (it != 0) {
                        selectedLabelIds.add(it)
                    }
                }
                labelIdsJson = gson.toJson(selectedLabelIds)
            }
        })
    }

    /**
     * Fetches labels through getDbValue with insnStringBuilder. On success it replaces labelList
     * with result.hua.starlike and preselects the first entry, building labelIdsJson the same way
     * an item click does. A non-success or null result leaves the list and selection unchanged.
     */
    fun loadLabels() {
        lifecycleScope.launch(Dispatchers.Main) {
            BfSqliteDatabaseTestHelper.getInstance()?.let {
                it.getDbValue { insnStringBuilder() }?.let { result ->
                    if (result.bubbleheaded == BfAppWidgetAction.STATE_SUCCESS) {
                        val data = result.hua
                        // Cleared before addAll so that repeated loads do not duplicate entries.
                        labelList.clear()
                        data?.let {
                            if (it.starlike != null) {
                                labelList.addAll(it.starlike!!)
                            }
                        }
                        // An empty result leaves selectedLabel and labelIdsJson as they were,
                        // which is null on the first load.
                        if (labelList.isNotEmpty()) {
                            labelList[0].isSelect = true
                            selectedLabel = labelList[0]
                            selectedLabelIds.clear()
                            selectedLabel?.tanghan?.let { id ->
                                if (id != 0) {
                                    selectedLabelIds.add(id)
                                }
                            }
                            labelIdsJson = gson.toJson(selectedLabelIds)
                        }
                        // Called even when the list is empty, so the adapter is given the emptied
                        // list.
                        listAdapter?.replace(labelList)
                    }

                }
            }
        }
    }
}
