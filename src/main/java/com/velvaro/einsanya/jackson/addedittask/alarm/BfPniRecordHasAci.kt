/*
 * A custom view that inflates one layout, checks that eleven required child views exist, and keeps
 * a binding built from them. setMessageNotificationVibration stores the activity and the
 * preference, fills the views from preference.hemimorphic and attaches a horizontal adapter. It
 * then starts a load whose successful result replaces the shared items list that the adapter's
 * click handler reads. The click listeners and remoteViewsTarget read binding, preference and
 * activity through null-safe calls. Any of them that runs before initView or
 * setMessageNotificationVibration has set these fields does nothing.
 */
package com.velvaro.einsanya.jackson.addedittask.alarm

import android.content.Context
import android.content.Intent
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBindings
import cn.rongcloud.xcrash.a_2
import com.makeramen.roundedimageview.RoundedImageView
import com.ixteren.wang.common.compat.AppCompat
import com.ixteren.wang.srecyclerview.SRecyclerView
import com.velvaro.einsanya.R
import com.velvaro.einsanya.databinding.BijeliWyczyszczonoBinding
import com.velvaro.einsanya.dataprovider.BfHomeScreen
import com.velvaro.einsanya.dataprovider.BfLongClickEvent
import com.velvaro.einsanya.dataprovider.BfRingRtcLogger
import com.velvaro.einsanya.dataprovider.ToastUtil
import com.velvaro.einsanya.dataprovider.removePrimaryClipChangedListener
import com.velvaro.einsanya.dataprovider.useCachedMetadata
import com.velvaro.einsanya.ffmpeg.BfColorPickerPreference
import com.velvaro.einsanya.ffmpeg.BfRecipientIdDatabaseDetector
import com.velvaro.einsanya.jackson.addedittask.BfGhostWifiScannerImplActivity
import com.velvaro.einsanya.mediasource.BfAdapterContactCity
import com.velvaro.einsanya.mediasource.BfAppWidgetAction
import com.velvaro.einsanya.mediasource.BfDropOutAnimator
import com.velvaro.einsanya.mediasource.BfSqliteDatabaseTestHelper
import com.velvaro.einsanya.scuttler.addedittask.BfOverridingDeprecatedMember
import com.velvaro.einsanya.support.BfStorySendMode
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

class BfPniRecordHasAci @kotlin.jvm.JvmOverloads constructor(
    context: Context,
    attrs: android.util.AttributeSet? = null,
    defStyle: Int = 0
) : com.ixteren.wang.common.widget.BaseCustomView(context, attrs, defStyle) {

    /**
     * Set only by setMessageNotificationVibration. Until then remoteViewsTarget has no activity to
     * post to, so its update is dropped.
     */
    private var activity: com.velvaro.einsanya.jackson.addedittask.BfGhostWifiScannerImplActivity? = null
    private var adapter: com.velvaro.einsanya.scuttler.addedittask.BfOverridingDeprecatedMember? = null
    internal var binding: com.velvaro.einsanya.databinding.BijeliWyczyszczonoBinding? = null
    /**
     * Refilled only after a successful load. Adapter clicks index into it by position, and the
     * same list is sent as the "data" extra.
     */
    private val items = java.util.ArrayList<com.velvaro.einsanya.ffmpeg.BfColorPickerPreference>()
    internal var preference: com.velvaro.einsanya.ffmpeg.BfColorPickerPreference? = null

    override fun initView(attrs: android.util.AttributeSet?) {
        // The layout is inflated without attaching it and is then added explicitly. Its root must
        // be a FrameLayout, or the cast when the binding is built throws ClassCastException.
        val inflate = android.view.LayoutInflater.from(context).inflate(R.layout.bijeli_wyczyszczono, this, false)
        addView(inflate)
        // i always holds the id currently being looked up. If any lookup returns null, the chain
        // stops and the exception after it reports that id.
        var i = R.id.cortosTvHintHac
        val findChildViewById = ViewBindings.findChildViewById<TextView>(inflate, i)
        if (findChildViewById != null) {
            i = R.id.docelowyTvIdAcadou
            val findChildViewById2 = ViewBindings.findChildViewById<TextView>(inflate, i)
            if (findChildViewById2 != null) {
                i = R.id.erenImgAvatarUnpredictable
                val findChildViewById3 = ViewBindings.findChildViewById<RoundedImageView>(inflate, i)
                if (findChildViewById3 != null) {
                    i = R.id.hakikishoImgCloseGonbidatuek
                    val findChildViewById4 = ViewBindings.findChildViewById<BfLongClickEvent>(inflate, i)
                    if (findChildViewById4 != null) {
                        i = R.id.hittingHeadImgAvatarFrameBhim
                        val findChildViewById5 = ViewBindings.findChildViewById<BfLongClickEvent>(inflate, i)
                        if (findChildViewById5 != null) {
                            i = R.id.isteklerTvNamePenyata
                            val findChildViewById6 = ViewBindings.findChildViewById<TextView>(inflate, i)
                            if (findChildViewById6 != null) {
                                i = R.id.luisteraarRecyclerLtrtsurmixlev
                                val findChildViewById7 = ViewBindings.findChildViewById<SRecyclerView>(inflate, i)
                                if (findChildViewById7 != null) {
                                    i = R.id.misgegaanImgFollowUge
                                    val findChildViewById8 = ViewBindings.findChildViewById<BfLongClickEvent>(inflate, i)
                                    if (findChildViewById8 != null) {
                                        i = R.id.parasitmanagerImgEndTagPrevelika
                                        val findChildViewById9 = ViewBindings.findChildViewById<BfLongClickEvent>(inflate, i)
                                        if (findChildViewById9 != null) {
                                            i = R.id.sangLayoutHeadAmealikwa
                                            val findChildViewById10 = ViewBindings.findChildViewById<LinearLayout>(inflate, i)
                                            if (findChildViewById10 != null) {
                                                i = R.id.standardsImgEndLiveBgTeo
                                                val findChildViewById11 = ViewBindings.findChildViewById<BfLongClickEvent>(inflate, i)
                                                if (findChildViewById11 != null) {
                                                    // This is reached only when all eleven lookups
                                                    // succeed. The return skips the throw below.
                                                    binding = BijeliWyczyszczonoBinding(
                                                        inflate as FrameLayout,
                                                        findChildViewById,
                                                        findChildViewById2,
                                                        findChildViewById3,
                                                        findChildViewById4,
                                                        findChildViewById5,
                                                        findChildViewById6,
                                                        findChildViewById7,
                                                        findChildViewById8,
                                                        findChildViewById9,
                                                        findChildViewById11
                                                    )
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
        // This runs only when a lookup failed. For example, if erenImgAvatarUnpredictable is
        // absent, i still equals that id and its resource name appears in the message.
        throw java.lang.NullPointerException("Missing required view with ID: " + inflate.resources.getResourceName(i))
    }

    /**
     * Fills the view for one preference. A null preference passes null to every setter and takes
     * the "not rocking" branch below. mTrackError 1 or 2 picks the image and the label text, and
     * any other value leaves both as they were.
     */
    fun setMessageNotificationVibration(
        preference: BfColorPickerPreference?,
        mTrackError: Int,
        activity: BfGhostWifiScannerImplActivity
    ) {
        this.activity = activity
        this.preference = preference

        // Every field comes from preference.hemimorphic. If either the preference or hemimorphic
        // is null, each of these calls receives null.
        binding?.d?.useCachedMetadata(preference?.hemimorphic?.zoomimic)
        binding?.g?.text = preference?.hemimorphic?.spongeous
        binding?.c?.let { a_2.v(context.getString(R.string.kCopyTable), preference?.hemimorphic?.keratometer, it) }
        BfRingRtcLogger.setOnCommentsSelectedListener(binding?.f, preference?.hemimorphic?.milieu)
        binding?.k?.removePrimaryClipChangedListener(preference?.hemimorphic?.zoomimic)
        if (mTrackError == 1) {
            binding?.j?.getTotalSpaceChange("tapaa_yigitcagdas_hill.png")
            binding?.b?.text = context.getString(R.string.kSevenZip)
        } else if (mTrackError == 2) {
            binding?.j?.getTotalSpaceChange("niks_kilidiniz.png")
            binding?.b?.text = context.getString(R.string.sMovingEdge)
        }
        // Only an explicit true selects the first image. A false or null value selects the other
        // one. remoteViewsTarget repeats this choice on the same view.
        if (preference?.hemimorphic?.rocking == true) {
            binding?.i?.getTotalSpaceChange("wish_razpon.png")
        } else {
            binding?.i?.getTotalSpaceChange("panjohura_decorators_deskripzioaren.png")
        }

        //adapter
        binding?.h?.layoutManager = LinearLayoutManager(context).apply {
            // The list scrolls sideways.
            orientation = LinearLayoutManager.HORIZONTAL
        }
        // Each call creates a new adapter. Calling this method again drops the earlier adapter and
        // its click handler, then starts a fresh load.
        adapter = BfOverridingDeprecatedMember()
        binding?.h?.setAdapter(adapter)

        adapter?.cameraXMixedModelBlockList(object : BfOverridingDeprecatedMember.OnClickListener {
            override fun onClick(position: Int) {
                // A non-zero cg is compared against the current time in seconds. For example, with
                // cg = 1,700,000,600 and now at 1,700,000,000, onShowFilters receives 600, and the
                // toast shows its result between two strings.
                if (items[position].cg != 0L) {
                    val currentTimeMillis = System.currentTimeMillis() / 1000
                    ToastUtil.showToast(
                        context,
                        context?.getString(R.string.gInputFactory) + " " + BfHomeScreen.onShowFilters(
                            context,
                            items[position].cg - currentTimeMillis
                        ) + " " + context?.getString(R.string.dModesCategory)
                    )
                } else {
                    // With cg equal to 0, the current activity finishes and the same activity
                    // class is started again. The new instance gets the tapped position and the
                    // whole items list. That ArrayList goes through the Serializable overload of
                    // putExtra, so its elements must be serializable at runtime.
                    activity.finish()
                    AppCompat.startActivities(
                        context, arrayOf(
                            Intent(context, BfGhostWifiScannerImplActivity::class.java)
                                .putExtra("position", position)
                                .putExtra("data", items)
                        )
                    )
                }
            }
        })

        // The list is loaded only after the adapter exists, so the successful result always has an
        // adapter to replace into.
        deleteRequestingMembers()

    }

    /**
     * The lives offered instead of the ended one: the first page of the same list the home tab
     * shows (type 1, 100 a page).
     */
    private fun deleteRequestingMembersBlock(): suspend BfDropOutAnimator.(BfDropOutAnimator) -> BfAdapterContactCity<BfRecipientIdDatabaseDetector>? =
        { deleteRequestingMembers(1, 1, 100) }

    /**
     * Runs the request on the main dispatcher. If the helper instance or its result is null,
     * nothing happens, and refreshing is not turned off either.
     */
    private fun deleteRequestingMembers() {
        CoroutineScope(Dispatchers.Main).launch {
            val dbValueObj = BfSqliteDatabaseTestHelper.instance
                ?.getDbValue(block = deleteRequestingMembersBlock())
            dbValueObj?.apply {
                // On success, the contents of items are swapped for hua, or cleared when hua is
                // null. The adapter is then given the same list object.
                if (this.bubbleheaded == BfAppWidgetAction.STATE_SUCCESS) {
                    val list = hua
                    binding?.h?.setRefreshing(false)
                    items.clear()
                    if (list != null) {
                        items.addAll(list)
                    }
                    adapter?.replace(items)
                }
                // This is the opposite of the check above, so every non-null result stops the
                // refresh indicator exactly once.
                if (this.bubbleheaded != BfAppWidgetAction.STATE_SUCCESS) {
                    binding?.h?.setRefreshing(false)
                }
            }
        }
    }

    /**
     * Redraws the same image as setMessageNotificationVibration, using the caller's flag, on the
     * activity's UI thread. It does not change preference.hemimorphic.rocking, so the click
     * handler on that image still decides from the stored value.
     */
    fun remoteViewsTarget(rocking: Boolean) {
        activity?.runOnUiThread {
            val img8 = binding?.i ?: return@runOnUiThread
            if (rocking) {
                img8.getTotalSpaceChange("wish_razpon.png")
            } else {
                img8.getTotalSpaceChange("panjohura_decorators_deskripzioaren.png")
            }
        }
    }

    /**
     * Each call starts its own main-dispatcher coroutine and passes this view to loadMotionEvents
     * along with the id and flag.
     */
    private fun obtainMotionEvent(id: String, flag: String) {
        CoroutineScope(Dispatchers.Main).launch {
            loadMotionEvents(id, flag, this@BfPniRecordHasAci)
        }
    }

    /**
     * The close button leaves the room the same way the live view's close button does.
     */
    private fun initListener1() = object : com.ixteren.wang.common.impl.OnFastClickListener() {
        override fun onClickView(view: android.view.View) {
            EventBus.getDefault().post(BfStorySendMode("kElfClass"))
        }
    }

    /**
     * Taps on the view itself are consumed, so they never reach the page underneath.
     */
    private fun initListener4() = object : com.ixteren.wang.common.impl.OnFastClickListener() {
        override fun onClickView(view: android.view.View) = Unit
    }

    override fun initListener() {
        super.initListener()
        // If binding is still null when this runs, none of the four listeners are attached.
        binding?.e?.setOnClickListener(initListener1())
        binding?.d?.setOnClickListener(object : com.ixteren.wang.common.impl.OnFastClickListener() {
            override fun onClickView(view: android.view.View) {
                // The event carries the current preference's tanghan. It is read at click time, so
                // it follows the latest setMessageNotificationVibration call.
                EventBus.getDefault().post(BfStorySendMode("yGetAvatars", tOpenSimple =  preference?.hemimorphic?.tanghan))
            }
        })
        binding?.i?.setOnClickListener(object : com.ixteren.wang.common.impl.OnFastClickListener() {
            override fun onClickView(view: android.view.View) {
                // The flag sent is the opposite of the stored state: rocking true sends "0", and
                // false or null sends "1". A null tanghan is sent as the text "null", because
                // Kotlin's toString on a null receiver returns that string.
                if (preference?.hemimorphic?.rocking == true) {
                    obtainMotionEvent(preference?.hemimorphic?.tanghan.toString(), "0")
                } else {
                    obtainMotionEvent(preference?.hemimorphic?.tanghan.toString(), "1")
                }
            }
        })
        binding?.a?.setOnClickListener(initListener4())
    }
}
