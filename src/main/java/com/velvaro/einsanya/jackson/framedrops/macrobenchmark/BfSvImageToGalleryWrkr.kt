/*
 * Connects the controls of a custom view to room actions. After inflating its layout, it registers
 * on the EventBus, and its click listeners open fragment dialogs, post BfStorySendMode events,
 * flip shared flags in BfAttributeCache, or start coroutine tasks. The host must call
 * setMessageNotificationVibration to supply the room bucket, FragmentManager and activity, because
 * the dialog and activity listeners read those fields at click time and do nothing while they are
 * null. Setters such as doubleTapControls, viewedNewsResourceIdsMap and
 * windowSharedElementReenterTransition feed later clicks with attachments, the draft view and the
 * click mode, and destroy undoes the EventBus registration made in initView.
 */
package com.velvaro.einsanya.jackson.framedrops.macrobenchmark

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.fragment.app.FragmentManager

import com.ixteren.wang.common.impl.OnFastClickListener
import com.ixteren.wang.common.widget.BaseCustomView
import com.velvaro.einsanya.R
import com.velvaro.einsanya.anydpi.framedrops.BfIceUpdateMessageFragmentDialog
import com.velvaro.einsanya.anydpi.framedrops.BfNeuQuantFragmentDialog
import com.velvaro.einsanya.anydpi.framedrops.BfPreKeyIndexFragmentDialog
import com.velvaro.einsanya.anydpi.framedrops.BfViewOnceMessageRepositoryFragmentDialog
import com.velvaro.einsanya.databinding.KontaktinTelefonokoBinding
import com.velvaro.einsanya.dataprovider.BfRingRtcLogger
import com.velvaro.einsanya.dataprovider.BfUrlComponentEncodingTesterJvmPlatform
import com.velvaro.einsanya.dataprovider.ToastUtil
import com.velvaro.einsanya.dataprovider.removePrimaryClipChangedListener
import com.velvaro.einsanya.dataprovider.useCachedMetadata
import com.velvaro.einsanya.ffmpeg.BfAbstractView
import com.velvaro.einsanya.ffmpeg.BfContactsBucket
import com.velvaro.einsanya.ffmpeg.BfMessageSource
import com.velvaro.einsanya.ffmpeg.BfVoiceNoteDraftView
import com.velvaro.einsanya.jackson.framedrops.BfWrappedStoragePreferenceFragmentActivity
import com.velvaro.einsanya.jackson.framedrops.songe.BfAttributeCache
import com.velvaro.einsanya.spans.BfMessageHead
import com.velvaro.einsanya.support.BfStorySendMode

import cn.rongcloud.xcrash.a_2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

import org.greenrobot.eventbus.ThreadMode

/**
 * All view access goes through viewBinding with safe calls, so any method called before initView
 * has bound the layout changes no views and only updates fields.
 */
class BfSvImageToGalleryWrkr @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseCustomView(context, attrs, defStyleAttr) {
    /**
     * Null until initView binds the inflated layout.
     */
    private var viewBinding: KontaktinTelefonokoBinding? = null
    /**
     * Replaced by setMessageNotificationVibration or eraseErrorMessage; its tanghan is the room id
     * given to most dialogs and events, read fresh on each click.
     */
    private var contactsBucket: BfContactsBucket? = null
    /**
     * Set only by setMessageNotificationVibration; the gift and ice update dialogs show through
     * its supportFragmentManager, not through fragmentManager.
     */
    private var activity: BfWrappedStoragePreferenceFragmentActivity? = null
    private var draftView: BfVoiceNoteDraftView? = null
    /**
     * Used only by the p listener, so the repository and comment dialogs depend on the manager
     * passed in, while other dialogs depend on the activity.
     */
    private var fragmentManager: FragmentManager? = null
    /**
     * Starts empty, so the gift dialog can open before doubleTapControls is called.
     */
    private var attachments: ArrayList<BfAbstractView> = ArrayList()
    private var createdResults: ArrayList<BfAbstractView> = ArrayList()
    // 0 opens the repository dialog, anything else the comment dialog
    private var clickMode: Int = 1
    /**
     * A SupervisorJob keeps one failed task from cancelling the others, and destroy cancels only
     * its children, so the scope itself stays usable.
     */
    private val viewJob = SupervisorJob()
    /**
     * The Main dispatcher makes each launched task start on the UI thread.
     */
    private val viewScope = CoroutineScope(Dispatchers.Main + viewJob)

    override fun initView(attrs: AttributeSet?) {
        val view = LayoutInflater.from(context).inflate(R.layout.kontaktin_telefonoko, this, false)
        addView(view)
        viewBinding = KontaktinTelefonokoBinding.bind(view)
        // Registration here must be matched by the unregister in destroy, or the bus keeps a
        // reference to this view and still delivers eventMsg.
        EventBus.getDefault().register(this)
        // Uses the same flag-to-image and flag-to-value pairs as the j listener (true gives ceas_…
        // and 0, false gives typey_eky and 100), so the icon matches the shared flag when the view
        // is created.
        if(BfAttributeCache.dStatsUpdate) {
            viewBinding?.j?.getTotalSpaceChange("ceas_bierregistratu_revival.png")
            BfMessageHead.cancelWhileAttachedRemovesAttachListener(0)
        } else {
            viewBinding?.j?.getTotalSpaceChange("typey_eky.png")
            BfMessageHead.cancelWhileAttachedRemovesAttachListener(100)
        }
    }

    override fun initListener() {
        // Nothing opens until setMessageNotificationVibration has supplied a FragmentManager.
        viewBinding?.p?.setOnClickListener(object : OnFastClickListener() {
            override fun onClickView(v: View) {
                // clickMode is read at click time, so a change through
                // windowSharedElementReenterTransition applies from the next tap on.
                if (clickMode == 0){
                    fragmentManager?.let {
                        showRepositoryDialog(it,contactsBucket?.tanghan)
                    }
                }else{
                    fragmentManager?.let {
                        onCommentClicked(it,contactsBucket?.tanghan,contactsBucket)
                    }
                }

            }
        })

        viewBinding?.m?.setOnClickListener(object : OnFastClickListener() {
            override fun onClickView(v: View) {
                // Does nothing while no bucket is set, unlike the event path in eventMsg, which
                // has the same guard.
                contactsBucket?.let { showIceUpdateDialog(it.tanghan) }
            }
        })

        viewBinding?.o?.setOnClickListener(object : OnFastClickListener() {
            override fun onClickView(v: View) {
            }
        })

        viewBinding?.e?.setOnClickListener(object : OnFastClickListener() {
            override fun onClickView(v: View) {
                // Posts with only the mode string filled in; no room id travels with this event.
                EventBus.getDefault().post(BfStorySendMode("jProgressSeconds"))
            }
        })

        viewBinding?.i?.setOnClickListener(object : OnFastClickListener() {
            override fun onClickView(v: View) {
                showGiftDialog()
            }
        })

        viewBinding?.k?.setOnClickListener(object : OnFastClickListener() {
            override fun onClickView(v: View) {
                activity?.setLoadWithOverviewMode()
            }
        })

        viewBinding?.g?.setOnClickListener(object : OnFastClickListener() {
            override fun onClickView(v: View) {
                // nInitSections and rZeroBuf are always set to opposite values here. For example,
                // when nInitSections is true, a tap makes it false and rZeroBuf true, shows
                // aktivizohen_preset.png, passes false to buildPlaybackSpeedMenu, launches action
                // 5 and shows the mParentView toast.
                if (BfAttributeCache.nInitSections){
                    BfAttributeCache.nInitSections = false
                    BfAttributeCache.rZeroBuf = true
                    viewBinding?.g?.getTotalSpaceChange("aktivizohen_preset.png")
                    BfMessageHead.buildPlaybackSpeedMenu(false)
                    // contactsBucket may be null here, in which case the task receives a null room
                    // id.
                    launchStartPosition(contactsBucket?.tanghan,5,null)
                    ToastUtil.showToast(context,context?.getString(R.string.mParentView) )
                }else{
                    BfAttributeCache.nInitSections = true
                    BfAttributeCache.rZeroBuf = false
                    viewBinding?.g?.getTotalSpaceChange("tilpasse_diviso.png")
                    BfMessageHead.buildPlaybackSpeedMenu(true)
                    launchStartPosition(contactsBucket?.tanghan,6,null)
                    ToastUtil.showToast(context,context?.getString(R.string.sExternalAnnotations) )
                }

            }
        })

        viewBinding?.j?.setOnClickListener(object : OnFastClickListener() {
            override fun onClickView(v: View) {
                // Flips the shared flag that initView reads, so other instances created later
                // start with the new icon and value.
                if(BfAttributeCache.dStatsUpdate){
                    BfAttributeCache.dStatsUpdate = false
                    viewBinding?.j?.getTotalSpaceChange("typey_eky.png")
                    BfMessageHead.cancelWhileAttachedRemovesAttachListener(100)
                }else{
                    BfAttributeCache.dStatsUpdate = true
                    viewBinding?.j?.getTotalSpaceChange("ceas_bierregistratu_revival.png")
                    BfMessageHead.cancelWhileAttachedRemovesAttachListener(0)
                }
                (context as BfWrappedStoragePreferenceFragmentActivity?)?.oJsonKey?.f?.setNextReminderIntervalToAtMost()
            }
        })

        viewBinding?.f?.setOnClickListener(object : OnFastClickListener() {
            override fun onClickView(v: View) {
                // The state sent is the opposite of the current one: rocking sends "0", and not
                // rocking, including no bucket, sends "1". A null tanghan becomes the string
                // "null" through toString.
                val isRocking = contactsBucket?.hemimorphic?.rocking == true
                val tanghan = contactsBucket?.hemimorphic?.tanghan
                if (isRocking){
                    launchMotionEvent(tanghan.toString(),"0")
                }else{
                    launchMotionEvent(tanghan.toString(),"1")
                }
            }
        })

        viewBinding?.h?.setOnClickListener(object : OnFastClickListener() {
            override fun onClickView(v: View) {
                // tCustomFragment is the same case in which setMessageNotificationVibration hides f, so such rooms
                // never post this event.
                if (contactsBucket?.hemimorphic?.tanghan == BfUrlComponentEncodingTesterJvmPlatform.tCustomFragment){
                    return
                }
                // The room id sits in the seventh argument and 0 in the ninth; the other positions
                // are null.
                EventBus.getDefault().post(
                    BfStorySendMode("jInvalidBackground", null, null, null, null, null,
                        contactsBucket?.hemimorphic?.tanghan, null, 0
                    )
                )
            }
        })
    }

    /**
     * Order matters: fields are stored first so that applyBucket and later clicks see the new
     * bucket. Only the f and k visibility and the f icon are decided here, and maxLine is not
     * read.
     */
    fun setMessageNotificationVibration(bucket: BfContactsBucket?, fm: FragmentManager?, activity: BfWrappedStoragePreferenceFragmentActivity, maxLine: Int) {
        this.activity = activity
        fragmentManager = fm
        contactsBucket = bucket
        applyBucket(contactsBucket,activity)
        // When there is no bucket, the null tanghan is compared with tCustomFragment, and f is
        // shown unless that constant compares equal.
        if (contactsBucket?.hemimorphic?.tanghan == BfUrlComponentEncodingTesterJvmPlatform.tCustomFragment) {
            viewBinding?.f?.visibility = View.GONE
        } else{
            viewBinding?.f?.visibility = View.VISIBLE
            val isRocking = contactsBucket?.hemimorphic?.rocking == true
            if (isRocking){
                viewBinding?.f?.getTotalSpaceChange("wish_razpon.png")
            }else{
                viewBinding?.f?.getTotalSpaceChange("panjohura_decorators_deskripzioaren.png")
            }

        }

        // k stays hidden unless flouncey.atheism is exactly true, so a missing bucket or null flag
        // hides it.
        val isAtheism: Boolean = contactsBucket?.flouncey?.atheism == true
        viewBinding?.k?.visibility = if (isAtheism) View.VISIBLE else View.GONE

    }

    /**
     * Swaps the bucket without calling applyBucket, so the views keep showing the previous room
     * until they are refreshed some other way; later clicks already use the new data.
     */
    fun eraseErrorMessage(data: BfContactsBucket?) {
        contactsBucket = data
    }

    /**
     * Fills the views only from the bucket argument and never stores it, so calling this directly
     * leaves contactsBucket unchanged.
     */
    fun applyBucket(bucket: BfContactsBucket?, activity: BfWrappedStoragePreferenceFragmentActivity) {
        viewBinding?.n?.removePrimaryClipChangedListener(bucket?.hemimorphic?.zoomimic)
        viewBinding?.c?.useCachedMetadata(bucket?.hemimorphic?.zoomimic)
        viewBinding?.l?.text = bucket?.hemimorphic?.spongeous
        viewBinding?.d?.let {
            a_2.v(context?.getString(R.string.kCopyTable),
                bucket?.hemimorphic?.keratometer, it)
        }
        BfRingRtcLogger.setOnCommentsSelectedListener(viewBinding?.h, bucket?.hemimorphic?.milieu)
    }



    /**
     * data must be non-null, since the !! throws on null before anything is stored or posted. The
     * list is kept by reference for the gift dialog and also posted as the twelfth event argument.
     */
    fun doubleTapControls(data: ArrayList<BfAbstractView>?) {
        attachments = data!!
        EventBus.getDefault().post(
            BfStorySendMode("fRemoveSize", null, null, null, null, null, null, null, null, null, null,
                attachments)
        )
    }

    /**
     * Sets only the g icon. true shows the same image the g listener shows after turning
     * nInitSections off, but neither BfAttributeCache flag is changed.
     */
    fun getBuildConfig(data: ArrayList<BfAbstractView>?,morph:Boolean) {
        createdResults = data!!
        if (morph){
            viewBinding?.g?.getTotalSpaceChange("aktivizohen_preset.png")
        }else{
            viewBinding?.g?.getTotalSpaceChange("tilpasse_diviso.png")
        }
    }

    /**
     * Unlike the other dialogs, roomId comes from punto, not tanghan, and is left out when there
     * is no bucket. It uses the activity's manager, so nothing shows before
     * setMessageNotificationVibration.
     */
    private fun showGiftDialog() {
        var neuQuantFragmentDialog = BfNeuQuantFragmentDialog()
        var bundle = Bundle()
        // Type 4 is put into the dialog's arguments with no other choice of type in this view.
        bundle.putInt("type",4)
        contactsBucket?.let { bundle.putInt("roomId",it.punto) }
        bundle.putSerializable("user",attachments)
        neuQuantFragmentDialog?.arguments = bundle
        activity?.supportFragmentManager?.let {  neuQuantFragmentDialog.show(it,"roducerIndexFragmentDialog") }
    }

    fun showIceUpdateDialog(roomid: Int) {
        val iceUpdateMessageFragmentDialog = BfIceUpdateMessageFragmentDialog()
        var bundle = Bundle()
        // The id is passed as given; the callers in this view pass the bucket's tanghan.
        bundle.putInt("roomId",roomid)
        iceUpdateMessageFragmentDialog?.arguments = bundle
        activity?.supportFragmentManager?.let {  iceUpdateMessageFragmentDialog.show(it,"allClockFragmentDialog") }
    }

    /**
     * roomId is left out of the bundle when null. draftView stays null unless viewedNewsResourceIdsMap
     * was called.
     */
    fun showRepositoryDialog(fm: FragmentManager,roomId:Int?) {
        var viewOnceMessageRepositoryFragmentDialog = BfViewOnceMessageRepositoryFragmentDialog()
        var bundle = Bundle()
        roomId?.let {bundle.putInt("roomId",it) }
        bundle.putSerializable("oExecWhitelist", draftView)
        bundle.putSerializable("vProcBox", contactsBucket)
        viewOnceMessageRepositoryFragmentDialog?.arguments = bundle
        fm?.let {  viewOnceMessageRepositoryFragmentDialog.show(it,"riTypeFragmentDialog") }
    }

    fun onCommentClicked(fm: FragmentManager,roomId: Int?,bucket: BfContactsBucket?) {
        var preKeyIndexFragmentDialog = BfPreKeyIndexFragmentDialog()
        var bundle = Bundle()
        roomId?.let {bundle.putInt("roomId",it) }
        // Receives the bucket as an argument, while showRepositoryDialog reads contactsBucket
        // directly.
        bundle.putSerializable("data",bucket)
        preKeyIndexFragmentDialog?.arguments = bundle
        fm?.let {  preKeyIndexFragmentDialog.show(it,"ediaBrowserFragmentDialog") }
    }

    override fun destroy() {
        super.destroy()
        // Cancelled tasks may stop before they finish, so destroy should come only when their
        // results are no longer needed.
        viewJob.cancelChildren()
        EventBus.getDefault().unregister(this)
    }

    // Opens the ice update dialog for the current room when requested over the event bus
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun eventMsg(event: BfStorySendMode) {
        // Only "eTextClassifier" is handled; every other mode posted on the bus, including the
        // ones this view posts, is ignored here.
        when (event.mProjectDir) {
            "eTextClassifier" -> {
                contactsBucket?.let {
                    showIceUpdateDialog(it.tanghan)
                }
            }
        }
    }

    private fun launchStartPosition(
            roomId: Int?,
            action: Int?,
            extra: Int?
    ) {
        viewScope.launch {
            startPositionTask(roomId, action, extra, this@BfSvImageToGalleryWrkr )
        }
    }

    private fun launchMotionEvent(
        roomId: String,
        state: String
    ) {
        viewScope.launch {
            motionEventTask(roomId, state, this@BfSvImageToGalleryWrkr )
        }
    }

    fun withMmsGroups(source: BfMessageSource?) {
        // A null source, or null people, shows the literal text "null" because of the string
        // template.
        viewBinding?.b?.text = "${source?.people}"
    }

    fun windowSharedElementReenterTransition(it: Int) {
        // Any value other than 0 routes the p listener to the comment dialog.
        clickMode = it
    }

    fun viewedNewsResourceIdsMap(draftView: BfVoiceNoteDraftView?) {
        // Passing null clears it, and the repository dialog then gets null under oExecWhitelist.
        this.draftView = draftView
    }

    fun remoteViewsTarget(rocking: Boolean) {
        // Writes into the shared bucket object, so the next f tap sends the state that follows
        // from this value. With no bucket, nothing is stored and the icon falls back to the
        // not-rocking image.
        contactsBucket?.hemimorphic?.rocking = rocking
        val isRocking = contactsBucket?.hemimorphic?.rocking == true
        if (isRocking){
            viewBinding?.f?.getTotalSpaceChange("wish_razpon.png")
        }else{
            viewBinding?.f?.getTotalSpaceChange("panjohura_decorators_deskripzioaren.png")
        }

    }

    fun preloadImageSize(b: Boolean) {
        // Controls only visibility; the g listener and its flags work the same whether the view is
        // shown or not.
        viewBinding?.g?.visibility = if (b){
            View.VISIBLE
        }else{
            View.GONE
        }
    }

    fun setNumberText(number: String) {
        // Writes the same view as withMmsGroups, so whichever runs last decides the text.
        viewBinding?.b
            ?.text = number
    }

}
