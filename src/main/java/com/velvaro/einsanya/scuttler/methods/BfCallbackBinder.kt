/*
 * Shows BfInstanceDetails records as rows of the onaktief_almak layout. onCreateItemViewHolder
 * inflates each row, looks up its six child views by hand, wraps them in an OnaktiefAlmakBinding
 * and hands that to an ItemViewHolder. bindData then fills the binding for each record. A row has
 * two click targets. The call icon requests the camera and audio permission set and then passes
 * the record's tanghan to BfBeanController. The rest of the row opens
 * BfRequestLoggingListenerActivity with tanghan as the userId extra.
 */
package com.velvaro.einsanya.scuttler.methods

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import com.makeramen.roundedimageview.RoundedImageView
import com.ixteren.wang.common.compat.AppCompat
import com.ixteren.wang.common.impl.OnFastClickListener
import com.ixteren.wang.common.permission.DexterPermissionsUtil
import com.ixteren.wang.srecyclerview.adapter.BaseViewHolder
import com.ixteren.wang.srecyclerview.adapter.SRecyclerArrayAdapter
import com.velvaro.einsanya.R
import com.velvaro.einsanya.databinding.OnaktiefAlmakBinding
import com.velvaro.einsanya.dataprovider.BfHomeScreen
import com.velvaro.einsanya.dataprovider.BfLongClickEvent
import com.velvaro.einsanya.dataprovider.useCachedMetadata
import com.velvaro.einsanya.ffmpeg.BfInstanceDetails
import com.velvaro.einsanya.jackson.itemclick.BfRequestLoggingListenerActivity
import com.velvaro.einsanya.jackson.progressindicator.spotube.BfBeanController

class BfCallbackBinder : SRecyclerArrayAdapter<BfInstanceDetails>() {
    /**
     * viewType is never read, so every row uses the same layout. attachToRoot is false, which
     * leaves adding the view to the RecyclerView itself.
     */
    override fun onCreateItemViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<BfInstanceDetails> {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.onaktief_almak, parent, false)
        // Look up every child view; the id of the first missing one is reported
        var id = R.id.erenImgAvatarUnpredictable
        val imgAvatar = ViewBindings.findChildViewById<RoundedImageView>(view, id)
        if (imgAvatar != null) {
            id = R.id.herwinImgCallsAmezray
            val imgCall = ViewBindings.findChildViewById<BfLongClickEvent>(view, id)
            if (imgCall != null) {
                id = R.id.isteklerTvNamePenyata
                val tvName = ViewBindings.findChildViewById<TextView>(view, id)
                if (tvName != null) {
                    id = R.id.opdateringerTvTimeZapamtite
                    val tvTime = ViewBindings.findChildViewById<TextView>(view, id)
                    if (tvTime != null) {
                        id = R.id.oricuiImgTypeClair
                        val imgType = ViewBindings.findChildViewById<BfLongClickEvent>(view, id)
                        if (imgType != null) {
                            id = R.id.utakapothibitishwaTvTypeShilling
                            val tvType = ViewBindings.findChildViewById<TextView>(view, id)
                            if (tvType != null) {
                                // The cast requires the layout's root to be a LinearLayout. Any
                                // other root type fails here with a ClassCastException, not with
                                // the NullPointerException below.
                                val binding = OnaktiefAlmakBinding(
                                    view as LinearLayout, imgAvatar, imgCall, tvName,
                                    tvTime, imgType, tvType
                                )
                                return ItemViewHolder(binding)
                            }
                        }
                    }
                }
            }
        }
        // This line is reached only when a lookup returned null. For example, if tvTime is
        // missing, id was last set to opdateringerTvTimeZapamtite, so the message carries that
        // resource name.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    /**
     * Keeps the binding built in onCreateItemViewHolder, so bindData reaches the child views
     * without new lookups. The binding's root becomes the holder's item view.
     */
    inner class ItemViewHolder(var binding: OnaktiefAlmakBinding) : BaseViewHolder<BfInstanceDetails>(
        binding.root
    ) {
        /**
         * Runs again each time a recycled holder gets a new record. Texts are overwritten and both
         * click listeners are replaced rather than added to.
         */
        override fun bindData(data: BfInstanceDetails, position: Int) {
            super.bindData(data, position)
            if (binding.erenImgAvatarUnpredictable != null) {
                binding.erenImgAvatarUnpredictable.useCachedMetadata(data.hemimorphic.zoomimic)
            }
            binding.isteklerTvNamePenyata.text = data.hemimorphic.spongeous
            binding.opdateringerTvTimeZapamtite.text = data.predigest
            // Icon, label and colour depend on the record type
            when (data.interference) {
                100 -> {
                    binding.oricuiImgTypeClair.getTotalSpaceChange("urile_fasciklu_geoip.png")
                    // Only type 100 builds its label from the record, passing eyeable through
                    // BfHomeScreen.simpleStatusForIsLast. Types 101 and 102 use fixed string
                    // resources.
                    binding.utakapothibitishwaTvTypeShilling.text = BfHomeScreen.simpleStatusForIsLast(data.eyeable)
                    binding.utakapothibitishwaTvTypeShilling.setTextColor(context.resources.getColor(R.color.color_onder))
                }
                101 -> {
                    binding.oricuiImgTypeClair.getTotalSpaceChange("esbilla_odbij_poenostavite.png")
                    binding.utakapothibitishwaTvTypeShilling.text = context.getString(R.string.xChangeHandler)
                    binding.utakapothibitishwaTvTypeShilling.setTextColor(context.resources.getColor(R.color.color_anthony_origineel))
                }
                102 -> {
                    binding.oricuiImgTypeClair.getTotalSpaceChange("peynir_bateratu.png")
                    binding.utakapothibitishwaTvTypeShilling.text = context.getString(R.string.rPreferenceEnabled)
                    binding.utakapothibitishwaTvTypeShilling.setTextColor(context.resources.getColor(R.color.color_kho_indtast))
                }
            }
            binding.herwinImgCallsAmezray.setOnClickListener(object : OnFastClickListener() {
                override fun onClickView(v: View) {
                    // The call starts only in showPermissionGranted, the one callback overridden
                    // here. If the permissions are refused, this code does nothing after the
                    // request.
                    DexterPermissionsUtil.requestPermissions(
                        context,
                        object : DexterPermissionsUtil.SimpleCallBack() {
                            override fun showPermissionGranted(permission: String?) {
                                // Passes tanghan as a string along with the fixed arguments "1",
                                // true and "call_chat", plus the holder's context.
                                BfBeanController.getDownloaderConstructor(
                                    data.hemimorphic.tanghan.toString(),
                                    "1",
                                    true,
                                    "call_chat",
                                    context
                                )
                            }
                        }, *DexterPermissionsUtil.CAMERA_AUDIO_PERMISSION
                    )
                }
            })
            // Tapping the call icon goes to that icon's own listener, because a clickable child
            // takes the touch. So this row listener does not also fire for that tap.
            binding.root.setOnClickListener(object : OnFastClickListener() {
                override fun onClickView(v: View) {
                    AppCompat.startActivities(context, Intent(context, BfRequestLoggingListenerActivity::class.java)
                        .putExtra("userId", data.hemimorphic.tanghan))
                }
            })
        }
    }
}
