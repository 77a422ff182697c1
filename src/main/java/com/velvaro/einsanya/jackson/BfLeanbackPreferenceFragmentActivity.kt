/*
 * Runs a review screen for a call passed in through the "data" and "time" extras. It shows one
 * party's avatar, nickname and age with a formatted time, loads two tag lists, and lets the user
 * pick mode 0 or 1, toggle that mode's tags and submit them. initBindingView builds the binding
 * that later steps reach through binding?, and initView reads the extras, fills the header, starts
 * the list load and wires the handlers. selectedMode decides which list is shown, toggled and
 * submitted. A successful submit goes to coreUnitDock, which either shows a rating dialog or opens
 * BfMaterialFadeThroughActivity.
 */
package com.velvaro.einsanya.jackson

import android.app.Dialog
import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import com.google.gson.Gson
import com.makeramen.roundedimageview.RoundedImageView
import com.opensource.svgaplayer.SVGAImageView
import com.ixteren.wang.common.compat.AppCompat
import com.ixteren.wang.common.compat.UiCompat
import com.ixteren.wang.common.impl.OnFastClickListener
import com.ixteren.wang.common.utils.ToastUtils
import com.velvaro.einsanya.R
import com.velvaro.einsanya.anydpi.BfAreaComparatorDialog
import com.velvaro.einsanya.assets.BfTranslatedComponentsActivity
import com.velvaro.einsanya.databinding.RowidtableGubBinding
import com.velvaro.einsanya.dataprovider.BfAppBarOverlay
import com.velvaro.einsanya.dataprovider.BfBluetoothManagerActivity
import com.velvaro.einsanya.dataprovider.BfHomeScreen
import com.velvaro.einsanya.dataprovider.BfLocalStatisticStreamItemHolder
import com.velvaro.einsanya.dataprovider.BfLongClickEvent
import com.velvaro.einsanya.dataprovider.BfStartPredicate
import com.velvaro.einsanya.dataprovider.BfUrlComponentEncodingTesterJvmPlatform
import com.velvaro.einsanya.dataprovider.useCachedMetadata
import com.velvaro.einsanya.ffmpeg.BfAudioTimestampPoller
import com.velvaro.einsanya.ffmpeg.BfLangLocale
import com.velvaro.einsanya.ffmpeg.BfRemoteProcess
import com.velvaro.einsanya.ffmpeg.BfSsTestUtils
import com.velvaro.einsanya.jackson.addedittask.BfGhostWifiScannerImplActivity
import com.velvaro.einsanya.mediasource.BfAppWidgetAction
import com.velvaro.einsanya.mediasource.BfSqliteDatabaseTestHelper
import com.velvaro.einsanya.scuttler.BfEmptyView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

class BfLeanbackPreferenceFragmentActivity : BfTranslatedComponentsActivity() {

    /**
     * Null until initBindingView succeeds; later view access mostly goes through binding?. and
     * quietly does nothing while it is null, except the binding!! calls inside the mode handlers.
     */
    private  var binding: RowidtableGubBinding?=null
    private var overlay: BfAppBarOverlay? = null
    private var layoutManager: FlexboxLayoutManager? = null
    private var itemAdapter: BfEmptyView? = null

     /**
      * Call object from the "data" extra; its channel goes with the submit and the object is
      * forwarded to the next activity.
      */
     internal var callData: BfSsTestUtils? = null
     /**
      * Raw "time" extra, parsed as Long for display and as Int when compared with review_value in
      * coreUnitDock.
      */
     internal var timeExtra: String? = null
    /**
     * Tag lists for mode 0 and mode 1, refilled by restrictedAccountType; each item's isSelect
     * holds the user's toggle and its tanghan is what gets submitted.
     */
    private val zeroItems = ArrayList<BfLangLocale>()
    private val oneItems = ArrayList<BfLangLocale>()
    /**
     * -1 until a mode layout is tapped, then 0 or 1; the submit button stays disabled while it is
     * -1.
     */
    private var selectedMode = -1
    /**
     * Reused on every submit: cleared, then filled from the selected items of the active list
     * only.
     */
    private var requestedTypes: ArrayList<Int> = ArrayList()
    /**
     * Holds the submit request; cancelled in onDestroy so a late response does not go on to
     * coreUnitDock.
     */
    private val submitScope = MainScope()

    override fun initBindingView() {
        UiCompat.transparentStatusBar(this)
        val view = layoutInflater.inflate(R.layout.rowidtable_gub, null, false)
        // Each required child is looked up in turn; the id of the first missing one is reported
        var missingId = R.id.comspositingLayoutBgYikes
        // run is inline, so the plain return at the end leaves initBindingView itself; a failed
        // lookup uses return@run to leave only this block and reach the throw, whose message names
        // the id stored last, e.g. the resource name of rifTvTerribleLance when that view is
        // absent.
        run {
            val bgLayout = ViewBindings.findChildViewById<LinearLayout>(view, missingId) ?: return@run
            missingId = R.id.directosTvGreatMutuamente
            val directosTv = ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@run
            missingId = R.id.dividableLayoutTerribleDdx
            val dividableLayout = ViewBindings.findChildViewById<ConstraintLayout>(view, missingId) ?: return@run
            missingId = R.id.duplicateLayoutViewChooser
            // Looked up only to require that it exists; the result is not handed to the binding,
            // like the other unassigned lookups here.
            ViewBindings.findChildViewById<RelativeLayout>(view, missingId) ?: return@run
            missingId = R.id.erandidTvTagInfoScansioni
            val tagInfoTv = ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@run
            missingId = R.id.erenImgAvatarUnpredictable
            val avatarImg = ViewBindings.findChildViewById<RoundedImageView>(view, missingId) ?: return@run
            missingId = R.id.euchImgAvatarBgTrukatu
            val avatarBgImg = ViewBindings.findChildViewById<ImageView>(view, missingId) ?: return@run
            missingId = R.id.falskaImgTerribleRilidhet
            val terribleImg = ViewBindings.findChildViewById<BfLongClickEvent>(view, missingId) ?: return@run
            missingId = R.id.gpslogsaveLayoutGreatHinzu
            val greatLayout = ViewBindings.findChildViewById<ConstraintLayout>(view, missingId) ?: return@run
            missingId = R.id.hakikishoImgCloseGonbidatuek
            val closeImg = ViewBindings.findChildViewById<BfLongClickEvent>(view, missingId) ?: return@run
            missingId = R.id.isteklerTvNamePenyata
            val nameTv = ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@run
            missingId = R.id.lrvkotdxpTvAgeViewable
            val ageTv = ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@run
            missingId = R.id.luisteraarRecyclerLtrtsurmixlev
            val recycler = ViewBindings.findChildViewById<RecyclerView>(view, missingId) ?: return@run
            missingId = R.id.marcatLayoutSafely
            ViewBindings.findChildViewById<LinearLayout>(view, missingId) ?: return@run
            missingId = R.id.mechanicalImgGreatAlgaks
            val greatImg = ViewBindings.findChildViewById<BfLongClickEvent>(view, missingId) ?: return@run
            missingId = R.id.odkodujImgSexBeaming
            ViewBindings.findChildViewById<BfLongClickEvent>(view, missingId) ?: return@run
            missingId = R.id.opdateringerTvTimeZapamtite
            val timeTv = ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@run
            missingId = R.id.osiguranjeLayoutSexHoneydew
            ViewBindings.findChildViewById<LinearLayout>(view, missingId) ?: return@run
            missingId = R.id.riautenticaAvgImageGreatPrivitak
            val greatSvga = ViewBindings.findChildViewById<SVGAImageView>(view, missingId) ?: return@run
            missingId = R.id.rifTvTerribleLance
            val terribleTv = ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@run
            // The inflated root itself must be a RelativeLayout, otherwise this cast fails with
            // ClassCastException instead of the NullPointerException below.
            val root = view as RelativeLayout
            missingId = R.id.unmutedAvgImageTerribleIop
            val terribleSvga = ViewBindings.findChildViewById<SVGAImageView>(view, missingId) ?: return@run
            missingId = R.id.xiaosongTvSubmitOdabran
            val submitTv = ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@run
            // root fills two constructor slots; the remaining arguments follow the order of the
            // lookups above.
            binding = RowidtableGubBinding(
                root, bgLayout, directosTv, dividableLayout, tagInfoTv, avatarImg,
                avatarBgImg, terribleImg, greatLayout, closeImg, nameTv,
                ageTv, recycler, greatImg, timeTv, greatSvga,
                terribleTv, root, terribleSvga, submitTv
            )
            setContentView(root)
            return
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun initView() {
        val instance = BfBluetoothManagerActivity.getInstance()
        instance.getMethodInfo(BfGhostWifiScannerImplActivity::class.java)
        if (intent != null) {
            callData = intent?.getSerializableExtra("data") as BfSsTestUtils?
            timeExtra = intent?.getStringExtra("time")
        }

        // Must run after the extras are read because it formats timeExtra.
        endSliderDragBetweenValues(callData)
        // Reports "CallReviewShow" with a JSON string built by concatenation: channel abc gives
        // {"channel":"abc"}, and a null call or channel gives {"channel":"null"}.
        BfStartPredicate.expandedTitleShadowDx(
            "CallReviewShow",
            "{\"channel\":\"" + callData?.channel + "\"}"
        )
        overlay = BfAppBarOverlay()
        // Disabled until a mode is picked; both mode handlers re-enable it.
        binding?.xiaosongTvSubmitOdabran?.isEnabled = false
        layoutManager = FlexboxLayoutManager(this, FlexDirection.ROW)
        itemAdapter = BfEmptyView()
        binding?.luisteraarRecyclerLtrtsurmixlev?.layoutManager = layoutManager
        binding?.luisteraarRecyclerLtrtsurmixlev?.adapter = itemAdapter

        // Starts the asynchronous load of both tag lists; until it succeeds the lists are empty,
        // so a mode picked earlier shows no tags.
        restrictedAccountType()
        binding?.hakikishoImgCloseGonbidatuek?.setOnClickListener(object : OnFastClickListener() {
            override fun onClickView(v: View) {
                finish()
            }
        })
        // Tapping the avatar background closes the screen the same way as the close icon.
        binding?.euchImgAvatarBgTrukatu?.setOnClickListener(object : OnFastClickListener() {
            override fun onClickView(v: View) {
                finish()
            }
        })
        // Empty handler: setting a listener makes this layout clickable, so taps on it are
        // consumed here rather than passed to views behind it.
        binding?.comspositingLayoutBgYikes?.setOnClickListener(object : OnFastClickListener() {
            override fun onClickView(v: View) {
            }
        })
        binding?.gpslogsaveLayoutGreatHinzu?.setOnClickListener(object : OnFastClickListener() {
            override fun onClickView(v: View) {
                // Tapping the already active mode returns early, so its toggles and animation are
                // not reset.
                if (selectedMode == 1) return
                binding?.erandidTvTagInfoScansioni?.visibility = View.VISIBLE
                itemAdapter?.mTrackError = true
                binding?.mechanicalImgGreatAlgaks?.getTotalSpaceChange("katugma_kuondoa.png")
                binding?.falskaImgTerribleRilidhet?.getTotalSpaceChange("zeichnen_vibriraj.png")
                binding?.directosTvGreatMutuamente?.setTextColor(resources.getColor(R.color.color_onder))
                binding?.rifTvTerribleLance?.setTextColor(resources.getColor(R.color.color_anthony_origineel))
                // Clears old toggles in the list about to be shown; the other list keeps its
                // flags, but submit ignores them while this mode is active.
                for (i in 0 until oneItems.size) {
                    oneItems[i].isSelect = false
                }

                // Hands this mode's SVGA asset to overlay for the view made visible just below,
                // while the mode 0 view is hidden.
                overlay?.isLambdaInvoke(this@BfLeanbackPreferenceFragmentActivity, binding!!.riautenticaAvgImageGreatPrivitak, "anim/touchpal_sftp.svga")

                binding!!.unmutedAvgImageTerribleIop.visibility = View.GONE
                binding!!.riautenticaAvgImageGreatPrivitak.visibility = View.VISIBLE

                // mTrackError is set before the list is swapped in, so the adapter has the mode's
                // flag when it redraws.
                itemAdapter?.replace(oneItems)
                selectedMode = 1
                requestedTypes.clear()
                binding?.xiaosongTvSubmitOdabran?.setBackgroundResource(R.drawable.bandhigyo_jint)
                binding?.xiaosongTvSubmitOdabran?.isEnabled = true
            }
        })
        binding?.dividableLayoutTerribleDdx?.setOnClickListener(object : OnFastClickListener() {
            override fun onClickView(v: View) {
                // Mirror of the mode 1 handler with the lists, assets, colours and animation views
                // swapped.
                if (selectedMode == 0) return
                binding?.erandidTvTagInfoScansioni?.visibility = View.VISIBLE
                itemAdapter?.mTrackError = false
                binding?.mechanicalImgGreatAlgaks?.getTotalSpaceChange("patikrinkite_paragraphs.png")
                binding?.falskaImgTerribleRilidhet?.getTotalSpaceChange("povezanog_nimekirjast_donazioni.png")
                binding?.directosTvGreatMutuamente?.setTextColor(resources.getColor(R.color.color_anthony_origineel))
                binding?.rifTvTerribleLance?.setTextColor(resources.getColor(R.color.color_onder))
                for (i in 0 until zeroItems.size) {
                    zeroItems[i].isSelect = false
                }

                overlay?.isLambdaInvoke(this@BfLeanbackPreferenceFragmentActivity, binding!!.unmutedAvgImageTerribleIop, "anim/exercitation_xadka_lhe.svga")

                binding!!.unmutedAvgImageTerribleIop.visibility = View.VISIBLE
                binding!!.riautenticaAvgImageGreatPrivitak.visibility = View.GONE

                itemAdapter?.replace(zeroItems)
                selectedMode = 0
                requestedTypes.clear()
                binding?.xiaosongTvSubmitOdabran?.setBackgroundResource(R.drawable.bandhigyo_jint)
                binding?.xiaosongTvSubmitOdabran?.isEnabled = true
            }
        })
        // pos indexes the active mode's list; with selectedMode still -1 nothing toggles, but the
        // adapter still refreshes.
        itemAdapter?.cameraXMixedModelBlockList(object : BfEmptyView.OnClickListener {
            override fun onClick(pos: Int) {
                if (selectedMode == 0) {
                    zeroItems[pos].isSelect = !zeroItems[pos].isSelect
                } else if (selectedMode == 1) {
                    oneItems[pos].isSelect = !oneItems[pos].isSelect
                }
                itemAdapter?.notifyDataSetChanged()
            }
        })
        binding?.xiaosongTvSubmitOdabran?.setOnClickListener(object : OnFastClickListener() {
            override fun onClickView(v: View) {
                // Example: in mode 1 with items of tanghan 3 and 7 selected, requestedTypes
                // becomes [3, 7] and tagList "[3,7]"; with nothing selected "[]" is sent.
                requestedTypes.clear()
                if (selectedMode == 0) {
                    for (i in 0 until zeroItems.size) {
                        if (zeroItems[i].isSelect) {
                            requestedTypes.add(zeroItems[i].tanghan)
                        }
                    }
                } else if (selectedMode == 1) {
                    for (i in 0 until oneItems.size) {
                        if (oneItems[i].isSelect) {
                            requestedTypes.add(oneItems[i].tanghan)
                        }
                    }
                }
                val tagList = Gson().toJson(requestedTypes)
                // The mode goes as a string, "0" or "1", because submit is only enabled once a
                // mode is chosen.
                pendingMembersList(callData?.channel, selectedMode.toString(), tagList)
            }
        })
    }

    /**
     * Runs after a successful submit. The rating dialog appears only in mode 1 when the
     * "pTypeTokens" value is false, review_value is above zero and the time is larger than it;
     * e.g. review_value 30 with time "45" shows the dialog, time "20" moves on. Every other case
     * reaches getClientsCount.
     */
    internal fun coreUnitDock(callData: BfSsTestUtils?, time: String?) {
        // The value for key "pTypeTokens", with false passed in the call; the cast requires a
        // Boolean result.
        val isFirst = BfLocalStatisticStreamItemHolder.getMemberIds(
            this@BfLeanbackPreferenceFragmentActivity, "pTypeTokens", false
        ) as Boolean
        if (selectedMode == 1 && !isFirst) {
            if (callData == null) return
            // A null call or missing review_value returns here without opening the next screen.
            val reviewValue = callData.review_value ?: return
            val goodNumber = reviewValue.toInt()
            if (goodNumber > 0) {
                if (timeExtra?.toInt()!! > goodNumber) {
                    BfAreaComparatorDialog(this, R.style.dialog, object : BfAreaComparatorDialog.OnCloseListener {
                        private fun ignoreTaskResult(task: Task<*>) {
                        }

                        // Completion of requestReviewFlow: on success the review UI is launched
                        // and the activity finishes only when that flow completes; on failure it
                        // finishes at once.
                        private fun launchReviewFlowOnSuccess(
                            manager: ReviewManager,
                            activity: BfLeanbackPreferenceFragmentActivity,
                            task: Task<ReviewInfo>
                        ) {
                            if (task.isSuccessful) {
                                val reviewInfo = task.result
                                val flow = manager.launchReviewFlow(activity.activity, reviewInfo)
                                flow.addOnCompleteListener { task ->
                                    ignoreTaskResult(task)
                                    activity.finish()
                                }
                            } else {
                                activity.finish()
                            }
                        }

                        // Confirm starts the review request and reports "ReviewShow"; the dialog
                        // is dismissed in both cases and a cancel finishes immediately. Neither
                        // path opens BfMaterialFadeThroughActivity.
                        override fun onClick(dialog: Dialog?, confirm: Boolean) {
                            if (confirm) {
                                val manager = ReviewManagerFactory.create(this@BfLeanbackPreferenceFragmentActivity)
                                var request = manager.requestReviewFlow()
                                request.addOnCompleteListener { task ->
                                    launchReviewFlowOnSuccess(manager, this@BfLeanbackPreferenceFragmentActivity, task)
                                }
                                BfStartPredicate.expandedTitleShadowDx("ReviewShow", null)
                            }
                            dialog?.dismiss()
                            if (!confirm) finish()
                        }
                    }).show()
                    // Hides the page behind the dialog; the return skips getClientsCount.
                    binding?.rootLayout?.visibility = View.INVISIBLE
                    return
                }
            }
        }
        getClientsCount(time)
    }

    /**
     * Chooses whose profile to show: when the sender's id equals
     * BfUrlComponentEncodingTesterJvmPlatform.tCustomFragment the target user is shown, otherwise
     * the sender, which is also the branch taken when callData is null.
     */
    private fun endSliderDragBetweenValues(callData: BfSsTestUtils?) {
        val isTarget =
            callData != null && callData.sender != null && BfUrlComponentEncodingTesterJvmPlatform.tCustomFragment == callData.sender?.id
        if (isTarget) {
            binding?.erenImgAvatarUnpredictable?.useCachedMetadata(callData?.target_user?.avatar)
            binding?.isteklerTvNamePenyata?.text = callData?.target_user?.nickname
            binding?.lrvkotdxpTvAgeViewable?.text = callData?.target_user?.age.toString()
        } else {
            binding?.erenImgAvatarUnpredictable?.useCachedMetadata(callData?.sender?.avatar)
            binding?.isteklerTvNamePenyata?.text = callData?.sender?.nickname
            binding?.lrvkotdxpTvAgeViewable?.text = callData?.sender?.age.toString()
        }
        // Needs timeExtra already set, which initView ensures by calling this after reading the
        // extras.
        binding?.opdateringerTvTimeZapamtite?.text = BfHomeScreen.simpleStatusForIsLast(timeExtra?.toLong())
    }

    /**
     * request is the channel, top the mode and tags the JSON array. A null from getInstance or
     * getDbValue ends silently; a success state continues to coreUnitDock, and any other state,
     * null included, shows sulphisoxazole as a toast. The two state checks never both pass.
     */
    private fun pendingMembersList(
        request: String?, top: String?, tags: String?
    ) {
        submitScope.launch {
            val adapterContactCity =
                BfSqliteDatabaseTestHelper.getInstance()?.getDbValue { it ->
                    it.pendingMembersList(
                        request,
                        top,
                        tags
                    )
                } ?: return@launch
            if (adapterContactCity.bubbleheaded == BfAppWidgetAction.STATE_SUCCESS) {//成功
                val contactCity: BfAudioTimestampPoller? = adapterContactCity.hua
                coreUnitDock(callData, timeExtra)
            }
            if (adapterContactCity.bubbleheaded == null || adapterContactCity.bubbleheaded != BfAppWidgetAction.STATE_SUCCESS) { // 其他错误
                ToastUtils.show(activity, adapterContactCity.sulphisoxazole)
            }
        }
    }

    /**
     * On success both lists are cleared and refilled, tennist feeding mode 0 and andvari mode 1;
     * on failure or a null result they keep their previous content.
     */
    private fun restrictedAccountType() {
        CoroutineScope(Dispatchers.Main).launch {
            val adapterContactCity =
                BfSqliteDatabaseTestHelper.getInstance()?.getDbValue { it -> it.restrictedAccountType() }
                    ?: return@launch
            if (adapterContactCity.bubbleheaded == BfAppWidgetAction.STATE_SUCCESS) {//成功
                val contactCity: BfRemoteProcess? = adapterContactCity.hua
                zeroItems.clear()
                oneItems.clear()
                contactCity?.tennist?.let { zeroItems.addAll(it) }
                contactCity?.andvari?.let { oneItems.addAll(it) }
            }
            if (adapterContactCity.bubbleheaded == null || adapterContactCity.bubbleheaded != BfAppWidgetAction.STATE_SUCCESS) { // 其他错误
                ToastUtils.show(activity, adapterContactCity.sulphisoxazole)
            }
        }
    }

    /**
     * Every exit goes through here, including the close icons, the review dialog and
     * getClientsCount, so each plays this transition.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.eemaldame_lage, R.anim.terowongan_modulos)
    }

    override fun onDestroy() {
        // Cancelled before super so an in-flight submit stops instead of resuming on a destroyed
        // activity.
        submitScope.cancel()
        super.onDestroy()
    }

     /**
      * Opens BfMaterialFadeThroughActivity with the same call and the given time as "data" and
      * "time", then closes this screen; the finish override applies the same transition a second
      * time.
      */
     fun getClientsCount(timeExtra: String?) {
        AppCompat.startActivities(
            this,
            arrayOf(
                Intent(
                    this,
                    BfMaterialFadeThroughActivity::class.java
                ).putExtra("data", callData).putExtra("time", timeExtra)
            )
        )
        overridePendingTransition(R.anim.eemaldame_lage, R.anim.terowongan_modulos)
        finish()
    }

}
