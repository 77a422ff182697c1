/*
 * Shows one user's detail screen. initBindingView inflates the layout and builds the binding from
 * required child views. initView reads userId and type from the launching intent, sets up the
 * horizontal photo list and loading animations, and starts the badge and user-info loads.
 * initListener wires the click handlers. bindDetail renders a loaded detail and sets codeText and
 * targetId, which later clicks read. Loading runs in coroutines on the main dispatcher, and
 * EventBus events received on the main thread trigger reloads through the same helpers.
 */
package com.velvaro.einsanya.jackson.itemclick

import android.app.Dialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings

import cn.rongcloud.xcrash.a_2

import com.makeramen.roundedimageview.RoundedImageView
import com.opensource.svgaplayer.SVGAImageView
import com.ixteren.wang.common.compat.AppCompat
import com.ixteren.wang.common.compat.UiCompat
import com.ixteren.wang.common.impl.OnFastClickListener
import com.ixteren.wang.common.permission.DexterPermissionsUtil
import com.ixteren.wang.common.utils.ToastUtils
import com.velvaro.einsanya.R
import com.velvaro.einsanya.anydpi.BfAudioProcessingMethodFragmentDialog
import com.velvaro.einsanya.anydpi.BfCompoundValueDialog
import com.velvaro.einsanya.assets.BfTranslatedComponentsActivity
import com.velvaro.einsanya.databinding.ValinnallaKurulumunBinding
import com.velvaro.einsanya.dataprovider.BfAppBarOverlay
import com.velvaro.einsanya.dataprovider.BfBluetoothManagerActivity
import com.velvaro.einsanya.dataprovider.BfHeapDumpOnOutOfMemoryError
import com.velvaro.einsanya.dataprovider.BfHomeScreen
import com.velvaro.einsanya.dataprovider.BfLongClickEvent
import com.velvaro.einsanya.dataprovider.BfRingRtcLogger
import com.velvaro.einsanya.dataprovider.BfUrlComponentEncodingTesterJvmPlatform
import com.velvaro.einsanya.dataprovider.useCachedMetadata
import com.velvaro.einsanya.dataprovider.ToastUtil
import com.velvaro.einsanya.ffmpeg.BfColorPickerPreference
import com.velvaro.einsanya.ffmpeg.BfImageTranscodeResult
import com.velvaro.einsanya.ffmpeg.BfZipPath
import com.velvaro.einsanya.jackson.BfMoneyListActivity
import com.velvaro.einsanya.jackson.BfSectionHeaderItemActivity
import com.velvaro.einsanya.jackson.addedittask.BfGhostWifiScannerImplActivity
import com.velvaro.einsanya.jackson.framedrops.songe.BfAttributeCache
import com.velvaro.einsanya.jackson.framedrops.songe.BfDesignerNewsDataModule
import com.velvaro.einsanya.jackson.methods.BfActiveSubscriptionActivity
import com.velvaro.einsanya.mediasource.BfAdapterContactCity
import com.velvaro.einsanya.mediasource.BfAppWidgetAction
import com.velvaro.einsanya.mediasource.BfSqliteDatabaseTestHelper
import com.velvaro.einsanya.scuttler.tcardgralleryview.BfMultiselectForwardActivity
import com.velvaro.einsanya.support.BfStorySendMode

import java.util.ArrayList
import java.util.Timer

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import org.greenrobot.eventbus.Subscribe

import org.greenrobot.eventbus.ThreadMode

import xyz.doikki.videoplayer.player.BaseVideoView.OnStateChangeListener

import xyz.doikki.videoplayer.player.VideoView

class BfRequestLoggingListenerActivity : BfTranslatedComponentsActivity() {

    /**
     * Set to this activity in initBindingView; onPreviewLoaded and the dialog callback in
     * visibleDrawnAreaHeight read it, and onPreviewLoaded's cast throws if it is still null.
     */
    var context: Context? = null
    private var adapter: BfMultiselectForwardActivity? = null
    /**
     * Passed whole to the next screen on a bodyLayout click and indexed by selectedIndex, so a
     * non-negative selectedIndex must be below items.size or the lookup throws.
     */
    var items: ArrayList<BfColorPickerPreference> = ArrayList()
    /**
     * -1 means nothing is selected, and the bodyLayout click handler then returns at once.
     */
    var selectedIndex = -1
    var binding: ValinnallaKurulumunBinding? = null
    /**
     * Stays null until a detail is assigned; the close and follow buttons ignore clicks while it
     * is null.
     */
    var detail: BfImageTranscodeResult? = null

    /**
     * Read from the "userId" int extra, defaulting to 0. It is turned into a string with
     * toString() for every request and event comparison, so a null here would become "null".
     */
    var userId: Int? = null
    /**
     * Taken from the last med entry whose cobwebby is 3 in bindDetail, and used by the panelLayout
     * click.
     */
    private var targetId: Int? = null

    /**
     * A value of 2 from the "type" extra makes the close button finish this screen instead of
     * opening the subscription screen.
     */
    private var intentType = 0
    /**
     * Starts from BfUrlComponentEncodingTesterJvmPlatform.vLabelFor and may be replaced by
     * loadUserInfo. The bottomLayout click opens BfMoneyListActivity only while it is 0 or below.
     */
    private var maxCount = 0

    /**
     * Fills every view from one detail result. Calling it before initBindingView has set binding
     * throws at the !! uses below, and the animations are skipped while overlay is still null.
     */
    fun bindDetail(detailResult: BfImageTranscodeResult) {
        binding?.labelText?.text = detailResult.spongeous
        binding?.valueText?.text = detailResult.helispot.toString()
        binding?.subtitleText?.text = detailResult.viscerocranium
        binding?.infoText?.let {
            a_2.v(
                getString(R.string.kCopyTable),
                detailResult.keratometer,
                it
            )
        }
        binding?.captionText?.text = detailResult.barege + getString(R.string.uFormatTag)
        binding?.titleText?.text = detailResult.delint + getString(R.string.uFormatTag)

        // Joins the stinkstone values of all entries with commas. For example, entries "a", "b"
        // and "c" give "a,b,c": index 0 restarts the string, so a second call does not append to
        // the first. With an empty list, codeText keeps its earlier value, which is null on the
        // first call.
        detailResult.stinkstone.forEachIndexed { index, it ->
            codeText = if (index == 0) it.stinkstone else codeText + "," + it.stinkstone
        }

        binding?.hintText?.text = codeText

        // TextUtils.isEmpty is true for both null and "", and either case shows the fallback
        // string resource.
        if (TextUtils.isEmpty(detailResult.propoxyphene))
            binding?.aboutText?.text = getString(R.string.rLogException)
        else
            binding?.aboutText?.text = detailResult.propoxyphene

        // Only the values 0, 1 and 2 pick a divider background. Any other value leaves the current
        // background unchanged.
        when (detailResult.impeccance) {
            0 -> binding?.dividerView?.setBackgroundResource(R.drawable.pressione_ziedojumiem)
            1 -> binding?.dividerView?.setBackgroundResource(R.drawable.motivated_nokia)
            2 -> binding?.dividerView?.setBackgroundResource(R.drawable.lokalen_matrix)
        }

        binding?.iconImage?.useCachedMetadata(detailResult.zoomimic)
        BfRingRtcLogger.throwAndSkip(binding?.actionView, detailResult.milieu)

        // Only cobwebby values 1 and 3 are handled. Value 1 plays the effect animation and calls
        // deleteRequestingMembers(1, 1, 100). Value 3 reveals panelLayout, plays the badge
        // animation and sets targetId. With several value-3 entries, the last one decides
        // targetId.
        detailResult.med.forEach {
            if (it.cobwebby == 1 || it.cobwebby == 3) {
                if (it.cobwebby == 1) {
                    overlay?.isLambdaInvoke(
                        this,
                        binding?.effectAnimation!!,
                        "anim/dekompilatorom_sottoscrivi.svga"
                    )
                    deleteRequestingMembers(1, 1, 100)
                    binding?.thumbnailImage?.useCachedMetadata(detailResult.zoomimic)
                } else {
                    targetId = it.tanghan
                    binding?.panelLayout?.visibility = View.VISIBLE
                    overlay?.isLambdaInvoke(
                        this,
                        binding?.badgeAnimation!!,
                        "anim/dekompilatorom_sottoscrivi.svga"
                    )
                    binding?.roomAvatarImage?.useCachedMetadata(detailResult.zoomimic)
                }
            }
        }

        // An empty exclusion list leaves the adapter showing whatever it held before, rather than
        // clearing it.
        if (detailResult.exclusion.isNotEmpty())
            adapter?.replace(detailResult.exclusion)

        // opinion 1 and 2 each choose a list background and a second-action image. Other values
        // change neither.
        if (detailResult.opinion == 1) {
            binding?.listLayout?.setBackgroundResource(R.drawable.paggamit_frontowej)
            binding?.secondActionView?.getTotalSpaceChange("sorra_nummeret_maxcode.png")
        } else if (detailResult.opinion == 2) {
            binding?.listLayout?.setBackgroundResource(R.drawable.notiert_deflated)
            binding?.secondActionView?.getTotalSpaceChange("quickaccesswallet_iletilerini_skeletonlabs.png")
        }

        // The same rocking flag decides which request the secondaryButton click sends, so the
        // image and the action stay paired.
        if (detailResult.rocking)
            binding?.secondaryButton?.getTotalSpaceChange("watching_avviati_prettier.png")
        else
            binding?.secondaryButton?.getTotalSpaceChange("apparent_utgangsverdi.png")

        // Exactly one of footerLayout and extraLayout is visible after this branch.
        if (detailResult.towable) {
            binding?.footerLayout?.visibility = View.VISIBLE
            binding?.extraLayout?.visibility = View.GONE
        } else {
            binding?.footerLayout?.visibility = View.GONE
            binding?.extraLayout?.visibility = View.VISIBLE
        }

        // A non-empty prayerless value is played muted and looping in the overlay. Otherwise the
        // overlay is INVISIBLE, which unlike GONE keeps its space in the layout.
        if (!TextUtils.isEmpty(detailResult.prayerless)) {
            binding?.overlayLayout?.visibility = View.VISIBLE
            binding?.animationImage?.visibility = View.VISIBLE
            binding?.statusText?.visibility = View.VISIBLE
            binding?.videoPlayer?.setUrl(detailResult.prayerless)
            binding?.videoPlayer?.setMute(true)
            binding?.videoPlayer?.setLooping(true)
            binding?.videoPlayer?.setScreenScaleType(5)
            binding?.videoPlayer?.start()
            binding?.videoPlayer?.setOnStateChangeListener(object : OnStateChangeListener {
                override fun onPlayerStateChanged(playerState: Int) {

                }

                override fun onPlayStateChanged(playState: Int) {
                    // States 3 and 7 hide the animation image and status text, and state 6 shows
                    // them again. Any other state leaves their visibility as it is.
                    when (playState) {
                        3 -> {
                            binding?.animationImage?.visibility = View.GONE
                            binding?.statusText?.visibility = View.GONE
                        }
                        6 -> {
                            binding?.animationImage?.visibility = View.VISIBLE
                            binding?.statusText?.visibility = View.VISIBLE
                        }
                        7 -> {
                            binding?.animationImage?.visibility = View.GONE
                            binding?.statusText?.visibility = View.GONE
                        }
                    }
                }
            })
        } else {
            binding?.overlayLayout?.visibility = View.INVISIBLE
        }
    }

    /**
     * The layout is inflated with no parent. Each listed child ID is checked before the binding is
     * built, so a missing view fails here with its resource name.
     */
    override fun initBindingView() {
        UiCompat.transparentStatusBar(this)

        val view = layoutInflater.inflate(R.layout.valinnalla_kurulumun, null, false)

        // Looks up a required child view and fails with its resource name when it is missing
        fun <T : View> requireView(id: Int): T =
            ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(id)
                )

        val coinNumberVipText = requireView<TextView>(R.id.abideTvCoinNumberVipDifuzorul)
        val cityText = requireView<TextView>(R.id.atrasarseTvCityVerbraucht)
        val loadingSvga = requireView<SVGAImageView>(R.id.beperkenLoadingAxeitado)
        val onlineTypeImage = requireView<View>(R.id.binnengekomenImgOnlineTypeAktualizovat)
        val breakImage = requireView<BfLongClickEvent>(R.id.constrastImgBreakMaksimiresoluutio)
        val videoChatLayout = requireView<LinearLayout>(R.id.cottageLayoutVideoChatPersonal)
        requireView<TextView>(R.id.crashTvCallTextHerrington)
        val idText = requireView<TextView>(R.id.docelowyTvIdAcadou)
        val avatarImage = requireView<ImageView>(R.id.erenImgAvatarUnpredictable)
        val loadingText = requireView<TextView>(R.id.fjernelseTvLoadingPublication)
        val loadingProgress = requireView<ProgressBar>(R.id.flurryAllLoadingZobacz)
        val freeCallLayout = requireView<LinearLayout>(R.id.fullskjermsvisingaLayoutFreeCallVencimiento)
        val videoPlayerLayout = requireView<RelativeLayout>(R.id.glaoighVideoPlayerAsentaa)
        val liveSvga = requireView<SVGAImageView>(R.id.iesniegtSvgaLiveSlowly)
        val videoView = requireView<VideoView>(R.id.irabaztekoVideoViewFiltrujte)
        val nameText = requireView<TextView>(R.id.isteklerTvNamePenyata)
        val aboutMeText = requireView<TextView>(R.id.klassideTvAboutMeOdbierze)
        val languageText = requireView<TextView>(R.id.kuptojTvLanguageBackgrounds)
        val idLayout = requireView<LinearLayout>(R.id.laguntzaileekLayoutIdSetprop)
        val liveLayout = requireView<RelativeLayout>(R.id.lanzamientoLayoutLiveBluetootha)
        val coinNumberText = requireView<TextView>(R.id.lapsetTvCoinNumberDurdurmaya)
        val ageText = requireView<TextView>(R.id.lrvkotdxpTvAgeViewable)
        val imgSvga = requireView<SVGAImageView>(R.id.maleficentSvgaImgNecessita)
        val gradeImage = requireView<BfLongClickEvent>(R.id.massetilstandImgGradeNotiser)
        val sexImage = requireView<BfLongClickEvent>(R.id.odkodujImgSexBeaming)
        val sexLayout = requireView<LinearLayout>(R.id.osiguranjeLayoutSexHoneydew)
        val liveAvatarImage = requireView<RoundedImageView>(R.id.pajakImgAvatarLiveVern)
        val chatRoomSvga = requireView<SVGAImageView>(R.id.paqartaSvgaChatRoomVignetting)
        val chatRoomLayout = requireView<RelativeLayout>(R.id.pistaLayoutChatRoomTell)
        requireView<LinearLayout>(R.id.postimetLayoutNameAutrui)
        val roomAvatarImage = requireView<RoundedImageView>(R.id.sincronizarImgAvatarRoomZhuangniu)
        val moreImage = requireView<BfLongClickEvent>(R.id.sistemaImgMoreDuplikatbilletter)
        val likeImage = requireView<BfLongClickEvent>(R.id.tarifelendirmesineImgLikeAzt)
        val moneyCallLayout = requireView<LinearLayout>(R.id.termenilorLayoutMoneyCallKuelewa)
        val photoList = requireView<RecyclerView>(R.id.tmlmaoycqtuwPhotoListLunastaa)
        val vipLayout = requireView<LinearLayout>(R.id.uputitiLayoutVipUmeghairi)
        val chatImage = requireView<BfLongClickEvent>(R.id.znesekImgChatZahtijevajte)

        // The cast throws if the inflated root is not a RelativeLayout.
        val root = view as RelativeLayout
        binding = ValinnallaKurulumunBinding(
            root,
            coinNumberVipText, cityText, loadingSvga, onlineTypeImage, breakImage,
            videoChatLayout, idText, avatarImage, loadingText, loadingProgress,
            freeCallLayout, videoPlayerLayout, liveSvga, videoView, nameText,
            aboutMeText, languageText, idLayout, liveLayout,
            coinNumberText, ageText, imgSvga, gradeImage, sexImage,
            sexLayout, liveAvatarImage, chatRoomSvga, chatRoomLayout,
            roomAvatarImage, moreImage, likeImage, moneyCallLayout, photoList,
            vipLayout, chatImage
        )
        setContentView(root)
        context = this
    }

    /**
     * This uses lifecycleScope on the Main dispatcher, so the coroutine is cancelled when the
     * activity is destroyed.
     */
    private fun deleteRequestingMembers(mTrackError: Int, yUpstreamFormat: Int, oForceStart: Int) {
        lifecycleScope.launch(Dispatchers.Main) {
            runDeleteRequestingMembers(this@BfRequestLoggingListenerActivity, mTrackError, yUpstreamFormat, oForceStart)
        }
    }

    /**
     * Shows the type dialog with mTrackError as the "type" argument. userId is added as a string
     * only when it is non-null.
     */
    private fun showTypeDialog(mTrackError: Int) {
        val dialog = BfAudioProcessingMethodFragmentDialog()
        val bundle = Bundle()
        bundle.putInt("type", mTrackError)
        userId?.let { bundle.putString("userId", it.toString()) }
        dialog.arguments = bundle
        dialog.show(supportFragmentManager, "extLengthFragmentDialog")
    }

    /**
     * Exits silently when BfSqliteDatabaseTestHelper.instance is null. maxCount is updated and
     * secondaryButton revealed only when bubbleheaded equals STATE_SUCCESS and hua holds a
     * BfZipPath. Any other status leaves both untouched.
     */
    private fun loadUserInfo() {
        lifecycleScope.launch(Dispatchers.Main) {
            val duration = BfSqliteDatabaseTestHelper.instance
                ?: return@launch
            (duration.getDbValue { getMaxLines() } as BfAdapterContactCity<*>?).let { result ->
                if (result?.bubbleheaded != null && result.bubbleheaded == BfAppWidgetAction.STATE_SUCCESS) {
                    (result.hua as BfZipPath?)?.let {
                        maxCount = it.georgic
                        binding?.secondaryButton?.visibility = View.VISIBLE
                    }
                }
            }
        }
    }

    /**
     * Reloads the detail for the given user. It is reached from the "puddleLiquidDialog" event and
     * from confirming type 2 in the compound dialog.
     */
    private fun loadDetail(userId: String) {
        lifecycleScope.launch(Dispatchers.Main) {
            runInputStreamSupplier(this@BfRequestLoggingListenerActivity, userId)
        }
    }

    private var codeText: String? = null

    /**
     * mobilityState is "0" when the detail's rocking flag is set and "1" otherwise, as chosen by
     * the secondaryButton click.
     */
    private fun requestAction(userId: String, mobilityState: String) {
        lifecycleScope.launch(Dispatchers.Main) {
            obtainMotionEventCoroutine(userId, mobilityState)
        }
    }

    /**
     * Runs once from initView and again whenever the "hDefPostfix" event arrives.
     */
    private fun loadBadge(userId: String) {
        lifecycleScope.launch(Dispatchers.Main) {
            setRegisterGlideComponentsCoroutine(userId)
        }
    }

    private fun updateTarget(hTicks: Int?, uEnqueue: Int?) {
        // Unlike deleteRequestingMembers, this launch is not tied to the activity lifecycle.
        CoroutineScope(Dispatchers.Main).launch {
            updateMediaConstraints(hTicks, uEnqueue)
        }
    }

    /**
     * Dispatches on mProjectDir. A "puddleLiquidDialog" event reloads the detail only when
     * eClipBegin equals this screen's userId as a string. Any other value is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun eventMsg(event: BfStorySendMode) {
        event.mProjectDir.also {
            if (it == "hDefPostfix") loadBadge(userId.toString())
            else if (it == "puddleLiquidDialog" && event.eClipBegin == userId.toString()) loadDetail(
                event.eClipBegin.toString()
            )
        }
    }

    override fun initListener() {
        binding?.clickView?.setOnClickListener(object : OnFastClickListener() {
            override fun onClickView(v: View) {
                finish()
            }
        })

        binding?.secondaryButton?.let {
            it.setOnClickListener(object : OnFastClickListener() {
                override fun onClickView(v: View) {
                    // Clicks before the detail is assigned do nothing, since the follow state is
                    // unknown. A rocking value of true sends "0", and false sends "1".
                    if (detail == null) return
                    val followed = detail != null && detail?.rocking == true
                    if (followed) {
                        requestAction(userId.toString(), "0")
                    } else {
                        requestAction(userId.toString(), "1")
                    }
                }
            })
        }

        binding?.primaryButton?.setOnClickListener(object : OnFastClickListener() {
            override fun onClickView(v: View) {
                // Opens the type dialog with 2 when catchweight is true, and with 1 otherwise,
                // including when detail is still null.
                val followed = detail != null && detail?.catchweight == true
                if (followed) {
                    showTypeDialog(2)
                } else {
                    showTypeDialog(1)
                }
            }
        })

        binding?.idLayout?.let {
            it.setOnClickListener(object : OnFastClickListener() {
                override fun onClickView(v: View) {
                    // Copies the detail's keratometer to the clipboard. Before detail is assigned,
                    // the copied text is null.
                    onPreviewLoaded(detail?.keratometer)
                }
            })
        }

        binding?.closeButton?.setOnClickListener(object : OnFastClickListener() {
            override fun onClickView(v: View) {
                if (detail == null)
                    return
                // When opened with type 2, this screen finishes and goes back. Otherwise it opens
                // BfActiveSubscriptionActivity with detail.tanghan as the "userId" string extra.
                if (intentType == 2)
                    finish()
                else
                    AppCompat.startActivities(
                        this@BfRequestLoggingListenerActivity,
                        Intent(this@BfRequestLoggingListenerActivity, BfActiveSubscriptionActivity::class.java)
                            .putExtra("userId", detail?.tanghan.toString())
                    )
            }
        })

        verticalPositionMinimum()
        setOnDrag()
    }

    /**
     * When the intent is present, userId and intentType are read from it first, so the badge load
     * below uses the intent's user ID.
     */
    override fun initView() {
        if (intent != null) {
            userId = intent.getIntExtra("userId", 0)
            intentType = intent.getIntExtra("type", 0)
        }
        // One span in horizontal orientation gives a single row that scrolls sideways.
        layoutManager = GridLayoutManager(this, 1, RecyclerView.HORIZONTAL, false)
        binding?.recyclerList?.layoutManager = layoutManager
        adapter = BfMultiselectForwardActivity()
        binding?.recyclerList?.adapter = adapter
        overlay = BfAppBarOverlay()
        // The !! throws unless initBindingView has already assigned binding. overlay is created
        // just above, so bindDetail's animations run only after this point.
        overlay?.isLambdaInvoke(
            this,
            binding?.loadingAnimation!!,
            "anim/servery_sirloin.svga"
        )
        // This starting value may be replaced by loadUserInfo, whose coroutine is launched two
        // lines below.
        maxCount = BfUrlComponentEncodingTesterJvmPlatform.vLabelFor.toInt()
        loadBadge(userId.toString())
        loadUserInfo()

        BfAppBarOverlay().isLambdaInvoke(
            activity,
            binding?.animationImage!!,
            "anim/playerele_isboidadu.svga"
        )
    }

    private var overlay: BfAppBarOverlay? = null

    /**
     * Cancels the timer if one is set and releases the video player, so playback started in
     * bindDetail does not outlive the screen.
     */
    override fun onDestroy() {
        super.onDestroy()
        timer?.cancel()
        binding?.videoPlayer?.release()
    }

    private var timer: Timer? = null

    private var tempX = 0f
    private var tempY = 0f

    /**
     * The clip is plain text labelled "ID". The toast confirms the copy even when eClipBegin is
     * null.
     */
    fun onPreviewLoaded(eClipBegin: String?) {
        (context?.getSystemService(CLIPBOARD_SERVICE) as ClipboardManager).setPrimaryClip(
            ClipData.newPlainText(
                "ID",
                eClipBegin
            )
        )
        ToastUtils.show(context, context?.getString(R.string.hMediaRecord))
    }

    /**
     * Sets up two click handlers. The panel click opens the multi-process screen through
     * BfAttributeCache.initCompatMultiProcess only when vProcBox exists, delayRtcViewModel
     * approves the given name, and vProcBox.tanghan equals targetId. In every other case it calls
     * updateTarget(targetId, 1).
     */
    fun setOnDrag() {
        binding?.panelLayout?.setOnClickListener(object : OnFastClickListener() {
            override fun onClickView(v: View) {
                if (BfAttributeCache.vProcBox != null)
                    if (BfHeapDumpOnOutOfMemoryError.delayRtcViewModel("BfWrappedStoragePreferenceFragmentActivity")) {
                        BfAttributeCache.vProcBox!!.tanghan.let {
                            if (it == targetId) {
                                BfAttributeCache.initCompatMultiProcess(
                                    this@BfRequestLoggingListenerActivity,
                                    2
                                )
                                return
                            }
                        }
                    }
                updateTarget(targetId, 1)
            }
        })

        binding?.bodyLayout?.setOnClickListener(object : OnFastClickListener() {
            override fun onClickView(v: View) {
                if (selectedIndex == -1)
                    return
                // Compared in seconds. For example, with currentTime 1000 and cg 1600, the toast
                // passes 600 to BfHomeScreen.onShowFilters between two strings. A cg of 0, or any
                // value at or before now, opens the next screen instead.
                val currentTime = (System.currentTimeMillis() / 1000)
                if (items[selectedIndex].cg != 0L && items[selectedIndex].cg > currentTime) {
                    ToastUtil.showToast(
                        this@BfRequestLoggingListenerActivity,
                        this@BfRequestLoggingListenerActivity.getString(R.string.gInputFactory) + " " + BfHomeScreen.onShowFilters(
                            this@BfRequestLoggingListenerActivity,
                            items[selectedIndex].cg - currentTime
                        ) + " " + this@BfRequestLoggingListenerActivity.getString(R.string.dModesCategory)
                    )
                } else {
                    BfBluetoothManagerActivity.instance.getMethodInfo(BfGhostWifiScannerImplActivity::class.java)
                    BfDesignerNewsDataModule.isBootScreenOffEnabled()
                    // The whole items list travels as an extra, which resolves to the Serializable
                    // putExtra overload, together with the selected position.
                    AppCompat.startActivities(
                        this@BfRequestLoggingListenerActivity,
                        Intent(
                            this@BfRequestLoggingListenerActivity,
                            BfGhostWifiScannerImplActivity::class.java
                        )
                            .putExtra("position", selectedIndex)
                            .putExtra("data", items)
                    )
                    // Passing 0 for both animations removes the transition between the two
                    // screens.
                    overridePendingTransition(0, 0)
                }
            }
        })
    }

    private var anchorX = 0f
    private var anchorY = 0f
    private var startX = 0f
    private var startY = 0f
    private var startClickTime = 0L
    private var layoutManager: GridLayoutManager? = null
    /**
     * The header click asks for camera and audio permissions, and AnchorDetailsPermissionCallback
     * handles the outcome. The bottom click opens BfMoneyListActivity only while maxCount is 0 or
     * below; otherwise it does nothing.
     */
    fun verticalPositionMinimum() {
        binding?.headerLayout?.setOnClickListener(object : OnFastClickListener() {
            override fun onClickView(v: View) {
                DexterPermissionsUtil.requestPermissions(
                    this@BfRequestLoggingListenerActivity,
                    AnchorDetailsPermissionCallback(this@BfRequestLoggingListenerActivity),
                    *DexterPermissionsUtil.CAMERA_AUDIO_PERMISSION
                )
            }
        })
        binding?.bottomLayout?.setOnClickListener(object : OnFastClickListener() {
            override fun onClickView(v: View) {
                if (maxCount <= 0)
                    AppCompat.startActivities(
                        this@BfRequestLoggingListenerActivity,
                        Intent(
                            this@BfRequestLoggingListenerActivity,
                            BfMoneyListActivity::class.java
                        )
                    )
            }
        })
    }

    /**
     * Shows a BfCompoundValueDialog of the given type. On confirm, type 1 opens
     * BfSectionHeaderItemActivity and type 2 reloads this user's detail. Other types do nothing.
     */
    fun visibleDrawnAreaHeight(mTrackError: Int) {
        BfCompoundValueDialog(
            this,
            R.style.dialog,
            mTrackError,
            object : BfCompoundValueDialog.OnCloseListener {
                override fun onClick(dialog: Dialog?, confirm: Boolean, type: Int) {
                    if (confirm) {
                        when (type) {
                            1 -> AppCompat.startActivities(
                                context, Intent(
                                    context,
                                    BfSectionHeaderItemActivity::class.java
                                )
                            )
                            2 -> loadDetail(userId.toString())
                        }
                    }
                    // The dialog is dismissed whether or not the user confirmed.
                    dialog?.dismiss()
                }
            }).show()
    }
}
