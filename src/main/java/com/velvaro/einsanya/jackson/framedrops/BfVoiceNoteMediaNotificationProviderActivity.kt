/*
 * Runs a form screen: the user types a title, picks one of three values (8, 12 or 16) and one
 * entry from a horizontal list loaded through BfSqliteDatabaseTestHelper, then submits. The view
 * lookups build the binding that every other method reads, and each step that needs a view is
 * skipped while the binding or that view is null. The option taps set selectedValue, and list taps
 * keep selectedInfo, selectedIds and recvBubble in step. A submit with a trimmed title of at least
 * five characters sends these through needsFadingLow, which finishes the activity on success and
 * otherwise shows the server message.
 */
package com.velvaro.einsanya.jackson.framedrops

import android.graphics.Color
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings

import com.google.gson.Gson
import com.ixteren.wang.common.impl.OnFastClickListener
import com.ixteren.wang.common.utils.EditViewUtils
import com.ixteren.wang.common.utils.ToastUtils
import com.velvaro.einsanya.R
import com.velvaro.einsanya.assets.BfTranslatedComponentsActivity
import com.velvaro.einsanya.databinding.BortsetGalvenajaiBinding
import com.velvaro.einsanya.dataprovider.BfLongClickEvent
import com.velvaro.einsanya.dataprovider.BfScriptId
import com.velvaro.einsanya.dataprovider.ToastUtil
import com.velvaro.einsanya.dataprovider.ZgModelTwo
import com.velvaro.einsanya.ffmpeg.BfIntentInfo
import com.velvaro.einsanya.ffmpeg.BfStreamRequest
import com.velvaro.einsanya.jackson.framedrops.songe.BfAttributeCache
import com.velvaro.einsanya.jackson.framedrops.songe.BfDesignerNewsDataModule
import com.velvaro.einsanya.mediasource.BfAppWidgetAction
import com.velvaro.einsanya.mediasource.BfSqliteDatabaseTestHelper
import com.velvaro.einsanya.scuttler.framedrops.BfPartialSendCompleteListener

import java.util.Locale

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class BfVoiceNoteMediaNotificationProviderActivity : BfTranslatedComponentsActivity() {
    /**
     * Stays null until initBindingView has found all its views; the listeners and loaders below
     * check it before each use.
     */
    var binding: BortsetGalvenajaiBinding? = null
    /**
     * False until the first submit tap, so the title field shows no error styling while the user
     * is still typing for the first time.
     */
    var showNext = false
    /**
     * JSON array text of the chosen list entry's id, for example "[42]", or "[]" when that id is
     * 0; it stays null until the list loads with at least one entry or an entry is tapped.
     */
    private var recvBubble: String? = null
    /**
     * Backing data for the adapter; it is refilled by insnStringBuilder and its isSelect flags are
     * changed in place on each tap.
     */
    private var infos: ArrayList<BfIntentInfo> = ArrayList()
    private var selectedInfo: BfIntentInfo? = null
    private var streamRequests: ArrayList<BfStreamRequest> = ArrayList()
    /**
     * Holds 8, 12 or 16, set by the three option taps; it starts at 8, so a submit without any
     * option tap sends 8.
     */
    private var selectedValue = 8
    private var adapter: BfPartialSendCompleteListener? = null
    /**
     * Cleared before each add, so it holds one id at most.
     */
    private var selectedIds: ArrayList<Int> = ArrayList()
    private var gson: Gson = Gson()
    private var hasObserver = 0
    override fun initBindingView() {
        val view = layoutInflater.inflate(R.layout.bortset_galvenajai, null, false)
        // id is reassigned before each lookup, so if a lookup fails the exception at the end names
        // the first view that was not found.
        var id = R.id.atidLayoutBgAitd
        val layoutBg = ViewBindings.findChildViewById<RelativeLayout>(view, id)
        if (layoutBg != null) {
            id = R.id.constrastImgBreakMaksimiresoluutio
            val backImage = ViewBindings.findChildViewById<BfLongClickEvent>(view, id)
            if (backImage != null) {
                id = R.id.dependiendoTvNumber8Regiobank
                val number8Text = ViewBindings.findChildViewById<TextView>(view, id)
                if (number8Text != null) {
                    id = R.id.funnenEditTitleGrain
                    val titleEdit = ViewBindings.findChildViewById<EditText>(view, id)
                    if (titleEdit != null) {
                        id = R.id.korralikudTvNumber12Recevront
                        val number12Text = ViewBindings.findChildViewById<TextView>(view, id)
                        if (number12Text != null) {
                            id = R.id.ontgrendelTvNumber16Keyboard
                            val number16Text = ViewBindings.findChildViewById<TextView>(view, id)
                            if (number16Text != null) {
                                id = R.id.pickingToolbarJooksnud
                                val toolbar = ViewBindings.findChildViewById<Toolbar>(view, id)
                                if (toolbar != null) {
                                    id = R.id.realLayoutWheatNumber8Linkova
                                    val number8Layout = ViewBindings.findChildViewById<LinearLayout>(view, id)
                                    if (number8Layout != null) {
                                        id = R.id.telefonunlaRecyclerLabelOminaisuudesta
                                        val recycler = ViewBindings.findChildViewById<RecyclerView>(view, id)
                                        if (recycler != null) {
                                            id = R.id.usirudieLayoutWheatNumber16Nollataan
                                            val number16Layout = ViewBindings.findChildViewById<LinearLayout>(view, id)
                                            if (number16Layout != null) {
                                                id = R.id.vychutnejteLayoutWheatNumber12Loenduste
                                                val number12Layout =
                                                    ViewBindings.findChildViewById<LinearLayout>(view, id)
                                                if (number12Layout != null) {
                                                    id = R.id.xiaosongTvSubmitOdabran
                                                    val submitText = ViewBindings.findChildViewById<TextView>(view, id)
                                                    if (submitText != null) {
                                                        // The layout root is cast to ConstraintLayout; a
                                                        // different root type throws ClassCastException
                                                        // here.
                                                        val root = view as ConstraintLayout
                                                        binding = BortsetGalvenajaiBinding(
                                                            root, layoutBg, backImage, number8Text, titleEdit,
                                                            number12Text, number16Text, toolbar, number8Layout,
                                                            recycler, number16Layout, number12Layout, submitText
                                                        )
                                                        // Content is set only after every view was found,
                                                        // and the return skips the exception below.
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
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    override fun initListener() {
        binding?.funnenEditTitleGrain?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(editable: Editable) {
                runOnUiThread { updateBackground(editable) }
            }

            // Only marks the title field once a submit has been attempted
            private fun updateBackground(editable: Editable) {
                // Before the first submit nothing changes; afterwards, for example, "abc" gets the
                // error background and "abcde" gets the other one.
                if (showNext) {
                    if (TextUtils.isEmpty(editable.toString())) {
                        if (binding == null || binding!!.funnenEditTitleGrain == null) {
                            return
                        }
                        binding!!.funnenEditTitleGrain!!.setBackgroundResource(R.drawable.videti_andasse)
                        return
                    } else if (editable.toString().length >= 5) {
                        if (binding == null || binding!!.funnenEditTitleGrain == null) {
                            return
                        }
                        binding!!.funnenEditTitleGrain!!.setBackgroundResource(R.drawable.asko_esitada)
                        return
                    } else {
                        if (binding == null || binding!!.funnenEditTitleGrain == null) {
                            return
                        }
                        binding!!.funnenEditTitleGrain!!.setBackgroundResource(R.drawable.videti_andasse)
                        return
                    }
                }
            }
        })
        if (binding != null && binding!!.constrastImgBreakMaksimiresoluutio != null) {
            // The back image closes the screen without sending anything.
            binding!!.constrastImgBreakMaksimiresoluutio!!.setOnClickListener(object : OnFastClickListener() {
                override fun onClickView(v: View) {
                    finish()
                }
            })
        }
        if (binding != null && binding!!.rootView != null) {
            binding!!.rootView!!.setOnClickListener(object : OnFastClickListener() {
                override fun onClickView(v: View) {
                    // Tapping the root, the toolbar or the background layout hides the keyboard
                    // for the title field.
                    EditViewUtils.closeInput(
                        this@BfVoiceNoteMediaNotificationProviderActivity,
                        binding?.funnenEditTitleGrain!!
                    )
                }
            })
        }
        if (binding != null && binding!!.pickingToolbarJooksnud != null) {
            binding!!.pickingToolbarJooksnud!!.setOnClickListener(object : OnFastClickListener() {
                override fun onClickView(v: View) {
                    EditViewUtils.closeInput(
                        this@BfVoiceNoteMediaNotificationProviderActivity,
                        binding?.funnenEditTitleGrain!!
                    )
                }
            })
        }
        if (binding != null && binding!!.atidLayoutBgAitd != null) {
            binding!!.atidLayoutBgAitd!!.setOnClickListener(object : OnFastClickListener() {
                override fun onClickView(v: View) {
                    EditViewUtils.closeInput(
                        this@BfVoiceNoteMediaNotificationProviderActivity,
                        binding?.funnenEditTitleGrain!!
                    )
                }
            })
        }
        // The three option handlers follow one pattern: the tapped layout gets the highlighted
        // background and white text, the other two get the plain background and color_lorraine
        // text, and selectedValue records the choice.
        if (binding != null && binding!!.realLayoutWheatNumber8Linkova != null) {
            binding!!.realLayoutWheatNumber8Linkova!!.setOnClickListener(object : OnFastClickListener() {
                override fun onClickView(v: View) {
                    if (binding != null && binding!!.realLayoutWheatNumber8Linkova != null) {
                        binding!!.realLayoutWheatNumber8Linkova!!.setBackgroundResource(R.drawable.cooperate_xperiatransfermobile)
                    }
                    if (binding != null && binding!!.vychutnejteLayoutWheatNumber12Loenduste != null) {
                        binding!!.vychutnejteLayoutWheatNumber12Loenduste!!.setBackgroundResource(R.drawable.verzenden_discrete)
                    }
                    if (binding != null && binding!!.usirudieLayoutWheatNumber16Nollataan != null) {
                        binding!!.usirudieLayoutWheatNumber16Nollataan!!.setBackgroundResource(R.drawable.verzenden_discrete)
                    }
                    if (binding != null && binding!!.dependiendoTvNumber8Regiobank != null) {
                        binding!!.dependiendoTvNumber8Regiobank!!.setTextColor(Color.WHITE)
                    }
                    if (binding != null && binding!!.korralikudTvNumber12Recevront != null) {
                        binding!!.korralikudTvNumber12Recevront!!.setTextColor(ContextCompat.getColor(activity, R.color.color_lorraine))
                    }
                    if (binding != null && binding!!.ontgrendelTvNumber16Keyboard != null) {
                        binding!!.ontgrendelTvNumber16Keyboard!!.setTextColor(ContextCompat.getColor(activity, R.color.color_lorraine))
                    }
                    // Only this field is read on submit; the backgrounds and colours are display
                    // only.
                    selectedValue = 8
                }
            })
        }
        if (binding != null && binding!!.vychutnejteLayoutWheatNumber12Loenduste != null) {
            binding!!.vychutnejteLayoutWheatNumber12Loenduste!!.setOnClickListener(object : OnFastClickListener() {
                override fun onClickView(v: View) {
                    if (binding != null && binding!!.realLayoutWheatNumber8Linkova != null) {
                        binding!!.realLayoutWheatNumber8Linkova!!.setBackgroundResource(R.drawable.verzenden_discrete)
                    }
                    if (binding != null && binding!!.vychutnejteLayoutWheatNumber12Loenduste != null) {
                        binding!!.vychutnejteLayoutWheatNumber12Loenduste!!.setBackgroundResource(R.drawable.cooperate_xperiatransfermobile)
                    }
                    if (binding != null && binding!!.usirudieLayoutWheatNumber16Nollataan != null) {
                        binding!!.usirudieLayoutWheatNumber16Nollataan!!.setBackgroundResource(R.drawable.verzenden_discrete)
                    }
                    if (binding != null && binding!!.korralikudTvNumber12Recevront != null) {
                        binding!!.korralikudTvNumber12Recevront!!.setTextColor(Color.WHITE)
                    }
                    if (binding != null && binding!!.dependiendoTvNumber8Regiobank != null) {
                        binding!!.dependiendoTvNumber8Regiobank!!.setTextColor(ContextCompat.getColor(activity, R.color.color_lorraine))
                    }
                    if (binding != null && binding!!.ontgrendelTvNumber16Keyboard != null) {
                        binding!!.ontgrendelTvNumber16Keyboard!!.setTextColor(ContextCompat.getColor(activity, R.color.color_lorraine))
                    }
                    selectedValue = 12
                }
            })
        }
        if (binding != null && binding!!.usirudieLayoutWheatNumber16Nollataan != null) {
            binding!!.usirudieLayoutWheatNumber16Nollataan!!.setOnClickListener(object : OnFastClickListener() {
                override fun onClickView(v: View) {
                    if (binding != null && binding!!.realLayoutWheatNumber8Linkova != null) {
                        binding!!.realLayoutWheatNumber8Linkova!!.setBackgroundResource(R.drawable.verzenden_discrete)
                    }
                    if (binding != null && binding!!.vychutnejteLayoutWheatNumber12Loenduste != null) {
                        binding!!.vychutnejteLayoutWheatNumber12Loenduste!!.setBackgroundResource(R.drawable.verzenden_discrete)
                    }
                    if (binding != null && binding!!.usirudieLayoutWheatNumber16Nollataan != null) {
                        binding!!.usirudieLayoutWheatNumber16Nollataan!!.setBackgroundResource(R.drawable.cooperate_xperiatransfermobile)
                    }
                    if (binding != null && binding!!.ontgrendelTvNumber16Keyboard != null) {
                        binding!!.ontgrendelTvNumber16Keyboard!!.setTextColor(Color.WHITE)
                    }
                    if (binding != null && binding!!.dependiendoTvNumber8Regiobank != null) {
                        binding!!.dependiendoTvNumber8Regiobank!!.setTextColor(ContextCompat.getColor(activity, R.color.color_lorraine))
                    }
                    if (binding != null && binding!!.korralikudTvNumber12Recevront != null) {
                        binding!!.korralikudTvNumber12Recevront!!.setTextColor(ContextCompat.getColor(activity, R.color.color_lorraine))
                    }
                    selectedValue = 16
                }
            })
        }
        if (binding != null && binding!!.xiaosongTvSubmitOdabran != null) {
            binding!!.xiaosongTvSubmitOdabran!!.setOnClickListener(object : OnFastClickListener() {
                override fun onClickView(v: View) {
                    // Set before validation, so the text watcher restyles the field on later edits
                    // even when this submit fails.
                    showNext = true
                    // Length is measured on trimmed text and the tap is ignored if the field is
                    // not available; "  ab  " counts as 2.
                    val length = binding?.funnenEditTitleGrain?.text?.trim()?.length ?: return
                    // An empty or all-space title gets the error background and the first message.
                    if (length == 0) {
                        if (binding != null && binding!!.funnenEditTitleGrain != null) {
                            binding!!.funnenEditTitleGrain!!.setBackgroundResource(R.drawable.videti_andasse)
                        }
                        ToastUtil.showToast(
                            this@BfVoiceNoteMediaNotificationProviderActivity,
                            getString(R.string.oGetParents)
                        )
                    } else if (length < 5) {
                        // One to four visible characters give the second message, then the error
                        // background.
                        ToastUtil.showToast(
                            this@BfVoiceNoteMediaNotificationProviderActivity,
                            getString(R.string.iTextListener)
                        )
                        if (binding != null && binding!!.funnenEditTitleGrain != null) {
                            binding!!.funnenEditTitleGrain!!.setBackgroundResource(R.drawable.videti_andasse)
                        }
                    } else {
                        // The untrimmed text is sent, so "  hello  " passes the check as 5
                        // characters and goes out with its spaces; the first argument is always 3
                        // here.
                        needsFadingLow(
                            3,
                            binding?.funnenEditTitleGrain?.text?.toString(),
                            hasObserver,
                            selectedValue,
                            recvBubble
                        )
                    }
                }
            })
        }
    }

    override fun initView() {
        ZgModelTwo.placeLandBuild(activity)
        val manager = LinearLayoutManager(this)
        manager.orientation = LinearLayoutManager.HORIZONTAL
        if (binding != null && binding!!.telefonunlaRecyclerLabelOminaisuudesta != null) {
            binding!!.telefonunlaRecyclerLabelOminaisuudesta!!.layoutManager = manager
        }
        // The adapter is created and attached before loading starts, so the loaded list has an
        // adapter to go to.
        verticalPositionMinimum()
        insnStringBuilder()
    }

    fun insnStringBuilder() {
        // Runs in lifecycleScope, so the load is cancelled if the activity is destroyed first.
        lifecycleScope.launch(Dispatchers.Main) {
            val instance = BfSqliteDatabaseTestHelper.instance ?: return@launch
            // A null result from getDbValue ends the load with nothing changed.
            val house = instance.getDbValue { animator ->
                animator.insnStringBuilder()
            } ?: return@launch
            // Only a success status changes the list; any other status, null included, leaves it
            // as it was.
            if (house.bubbleheaded != null && house.bubbleheaded == BfAppWidgetAction.STATE_SUCCESS) {
                val bases = house.hua
                infos.clear()
                bases?.starlike?.let { infos.addAll(it) }
                // The first entry is preselected, so a submit without a list tap still carries an
                // id; if the list is empty, selectedInfo and recvBubble keep their previous
                // values.
                if (infos.size > 0) {
                    infos.get(0).isSelect = true
                    selectedInfo = infos.get(0)
                    selectedIds.clear()
                    // An id of 0 is left out, giving "[]".
                    if (selectedInfo != null && selectedInfo!!.tanghan != 0) {
                        selectedIds.add(selectedInfo!!.tanghan)
                    }
                    recvBubble = gson.toJson(selectedIds)
                }
                // The adapter gets the refreshed list even when it is empty.
                if (adapter != null) {
                    adapter!!.replace(infos)
                }
            }
        }
    }

    fun verticalPositionMinimum() {
        // A new adapter replaces any earlier one each time this runs, and the tap handler below is
        // registered on it.
        adapter = BfPartialSendCompleteListener()
        if (binding != null && binding!!.telefonunlaRecyclerLabelOminaisuudesta != null) {
            binding!!.telefonunlaRecyclerLabelOminaisuudesta!!.adapter = adapter
        }
        if (binding != null && binding!!.telefonunlaRecyclerLabelOminaisuudesta != null) {
            binding!!.telefonunlaRecyclerLabelOminaisuudesta!!.visibility = View.VISIBLE
        }
        if (adapter != null) {
            adapter!!.cameraXMixedModelBlockList(object : BfPartialSendCompleteListener.OnClickListener {
                override fun onClick(position: Int) {
                    // All flags are cleared first so only the tapped position is marked; position
                    // must be within infos or get throws.
                    for (index in infos.indices) {
                        infos.get(index).isSelect = false
                    }
                    infos.get(position).isSelect = true
                    selectedInfo = infos.get(position)
                    if (adapter != null) {
                        // Redraws the whole list so the previously marked entry loses its
                        // highlight.
                        adapter!!.notifyDataSetChanged()
                    }
                    selectedIds.clear()
                    if (selectedInfo != null && selectedInfo!!.tanghan != 0) {
                        selectedIds.add(selectedInfo!!.tanghan)
                    }
                    // Rebuilt the same way as after loading, so recvBubble always matches the most
                    // recent selection.
                    recvBubble = gson.toJson(selectedIds)
                }
            })
        }
    }

    /**
     * The defaults are evaluated on each call; language is the default locale's language name
     * written in that language, for example "English" or "français".
     */
    private fun needsFadingLow(
        type: Int?,
        content: String?,
        observer: Int?,
        value: Int?,
        ids: String?,
        scriptId: String? = BfScriptId.updateUsedInPhiList(this),
        language: String = Locale.getDefault().displayLanguage
    ) {
        // This scope is not bound to the activity lifecycle, so the request and its handling
        // continue after the screen is left.
        CoroutineScope(Dispatchers.Main).launch {
            val instance = BfSqliteDatabaseTestHelper.instance ?: return@launch
            // Arguments are forwarded in this order with null in the third slot; the observer
            // parameter is not forwarded.
            val house = instance.getDbValue { animator ->
                animator.needsFadingLow(
                    type,
                    content,
                    null,
                    scriptId,
                    language,
                    value,
                    ids
                )
            } ?: return@launch
            // On success the returned data and flag are stored in BfAttributeCache before
            // initCompatMultiProcess runs, and the screen closes afterwards.
            if (house.bubbleheaded == BfAppWidgetAction.STATE_SUCCESS) {
                val contactsBucket = house.hua
                BfAttributeCache.rRangeFill = true
                BfDesignerNewsDataModule.allowTouchInterceptionWhileZoomed()
                BfAttributeCache.vProcBox = contactsBucket
                BfAttributeCache.initCompatMultiProcess(this@BfVoiceNoteMediaNotificationProviderActivity, 0)
                finish()
            }
            // The complement of the check above, so exactly one of the two branches runs; a null
            // status lands here and shows the message carried in the result.
            if (house.bubbleheaded != BfAppWidgetAction.STATE_SUCCESS) {
                ToastUtils.show(activity, house.sulphisoxazole)
            }
        }
    }
}
