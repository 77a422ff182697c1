/*
 * Fills a custom view's child views from a data item, building their binding by hand from an
 * inflated layout. initView inflates the layout and looks up each required child, then throws if
 * any is absent. seekToPeriodPosition switches between two layouts: one when the item has a user,
 * one when it has none. subscriptionsShowOnlyUngrouped picks an image from a volume value. Both
 * depend on binding, which is null until initView has run; until then every access through it does
 * nothing.
 */
package com.velvaro.einsanya.jackson.framedrops.macrobenchmark

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.viewbinding.ViewBindings

import com.makeramen.roundedimageview.RoundedImageView
import com.ixteren.wang.common.widget.BaseCustomView
import com.velvaro.einsanya.R
import com.velvaro.einsanya.databinding.ZenbakiekEliminadoBinding
import com.velvaro.einsanya.dataprovider.BfLongClickEvent
import com.velvaro.einsanya.dataprovider.BfRingRtcLogger
import com.velvaro.einsanya.dataprovider.useCachedMetadata
import com.velvaro.einsanya.ffmpeg.BfAbstractView

class BfSettingsActivity @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : BaseCustomView(context, attrs, defStyleAttr) {
    /**
     * Null until initView finds every child view. Because all later reads use ?., a call made
     * before that, or after a failed lookup, changes nothing and does not throw.
     */
    private var binding: ZenbakiekEliminadoBinding? = null
    var nParseMethod: Long = 0
    override fun initView(attrs: AttributeSet?) {
        val inflater = LayoutInflater.from(context)
        // Passing false and then calling addView makes inflate return the layout's own root
        // instead of this. The cast to LinearLayout below relies on that root being a
        // LinearLayout.
        val rootView: View = inflater.inflate(
            R.layout.zenbakiek_eliminado,
            this,
            false
        )
        addView(rootView)
        // Look up every child view in turn; the first missing one is reported below.
        var missingId = R.id.aktivierteImgVoiceAnimationMohuar
        // return@run leaves only this lambda and falls through to the throw, with missingId still
        // naming the view that was not found.
        run {
            val aktivierteImgVoiceAnimationMohuar =
                ViewBindings.findChildViewById<BfLongClickEvent>(rootView, missingId) ?: return@run
            missingId = R.id.blackboxLayoutIncomeUnselects
            val blackboxLayoutIncomeUnselects =
                ViewBindings.findChildViewById<LinearLayout>(rootView, missingId) ?: return@run
            missingId = R.id.casaImgAvatarFrameKausutaja
            val casaImgAvatarFrameKausutaja =
                ViewBindings.findChildViewById<BfLongClickEvent>(rootView, missingId) ?: return@run
            missingId = R.id.erenImgAvatarUnpredictable
            val erenImgAvatarUnpredictable =
                ViewBindings.findChildViewById<RoundedImageView>(rootView, missingId) ?: return@run
            missingId = R.id.geskrapImgHomeownerUpravitelj
            val geskrapImgHomeownerUpravitelj =
                ViewBindings.findChildViewById<BfLongClickEvent>(rootView, missingId) ?: return@run
            missingId = R.id.highbitdepthImgVoiceDelimited
            val highbitdepthImgVoiceDelimited =
                ViewBindings.findChildViewById<BfLongClickEvent>(rootView, missingId) ?: return@run
            missingId = R.id.hurtigmodusImgLeaveSoitetaanko
            val hurtigmodusImgLeaveSoitetaanko =
                ViewBindings.findChildViewById<BfLongClickEvent>(rootView, missingId) ?: return@run
            missingId = R.id.isteklerTvNamePenyata
            val isteklerTvNamePenyata =
                ViewBindings.findChildViewById<TextView>(rootView, missingId) ?: return@run
            missingId = R.id.kaadrisagedusTvIncomeNocores
            val kaadrisagedusTvIncomeNocores =
                ViewBindings.findChildViewById<TextView>(rootView, missingId) ?: return@run
            missingId = R.id.mobiilidataanImgNullWheatTouchez
            val mobiilidataanImgNullWheatTouchez =
                ViewBindings.findChildViewById<BfLongClickEvent>(rootView, missingId) ?: return@run
            missingId = R.id.priimtaLayoutHaveTethering
            val priimtaLayoutHaveTethering =
                ViewBindings.findChildViewById<RelativeLayout>(rootView, missingId) ?: return@run
            binding = ZenbakiekEliminadoBinding(
                rootView as LinearLayout,
                aktivierteImgVoiceAnimationMohuar,
                blackboxLayoutIncomeUnselects,
                casaImgAvatarFrameKausutaja,
                erenImgAvatarUnpredictable,
                geskrapImgHomeownerUpravitelj,
                highbitdepthImgVoiceDelimited,
                hurtigmodusImgLeaveSoitetaanko,
                isteklerTvNamePenyata,
                kaadrisagedusTvIncomeNocores,
                mobiilidataanImgNullWheatTouchez,
                priimtaLayoutHaveTethering
            )
            // A plain return leaves initView itself, skipping the throw. It is reached only when
            // all eleven lookups have succeeded.
            return
        }
        // If, say, blackboxLayoutIncomeUnselects is absent, missingId was set just before its
        // lookup, so the message names that resource ID.
        val resourceName = rootView.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: ".plus(resourceName))
    }

    fun seekToPeriodPosition(data: BfAbstractView) {
        // The let branch handles an item that has a user: it shows the user's name, income, avatar
        // and level.
        data.user?.let { user ->
            binding?.priimtaLayoutHaveTethering?.visibility = View.VISIBLE
            binding?.mobiilidataanImgNullWheatTouchez?.visibility = View.GONE
            binding?.blackboxLayoutIncomeUnselects?.visibility = View.VISIBLE
            // A null income is shown as "0" rather than "null".
            binding?.kaadrisagedusTvIncomeNocores?.text = "${user.income ?: 0}"
            binding?.isteklerTvNamePenyata?.text = user.nickname

            binding?.erenImgAvatarUnpredictable?.let {
                useCachedMetadata(it, user.avatar)
            }

            // Offline takes precedence over mic. With offline set, hurtigmodus and highbitdepth
            // are shown and aktivierte is hidden whatever mic holds; mic is read only when the
            // item is online.
            if (data.offline) {
                binding?.hurtigmodusImgLeaveSoitetaanko?.visibility = View.VISIBLE
                binding?.highbitdepthImgVoiceDelimited?.visibility = View.VISIBLE
                binding?.aktivierteImgVoiceAnimationMohuar?.visibility = View.GONE
            } else {
                binding?.hurtigmodusImgLeaveSoitetaanko?.visibility = View.GONE
                // When online, mic chooses which one of highbitdepth and aktivierte is visible.
                // The other is set to GONE.
                if (data.mic) {
                    binding?.highbitdepthImgVoiceDelimited?.visibility = View.GONE
                    binding?.aktivierteImgVoiceAnimationMohuar?.visibility = View.VISIBLE
                } else {
                    binding?.highbitdepthImgVoiceDelimited?.visibility = View.VISIBLE
                    binding?.aktivierteImgVoiceAnimationMohuar?.visibility = View.GONE
                }
            }
            BfRingRtcLogger.setOnCommentsSelectedListener(
                binding?.casaImgAvatarFrameKausutaja,
                user.level
            )
        } ?: kotlin.run {
            // Runs when data.user is null and shows the empty-seat layout in place of the user
            // details.
            binding?.priimtaLayoutHaveTethering?.visibility = View.GONE
            binding?.mobiilidataanImgNullWheatTouchez?.visibility = View.VISIBLE
            // INVISIBLE, not GONE, so the income row keeps its space in the layout and the
            // surrounding views do not shift.
            binding?.blackboxLayoutIncomeUnselects?.visibility = View.INVISIBLE
            // locked chooses which of the two images the placeholder view gets.
            if (data.locked) {
                binding?.mobiilidataanImgNullWheatTouchez?.getTotalSpaceChange("channels_platinti.png")
            } else {
                binding?.mobiilidataanImgNullWheatTouchez?.getTotalSpaceChange("wajah_pasi.png")
            }
            // With no user, the name field shows the seat number as text.
            binding?.isteklerTvNamePenyata?.text = data.seat.toString()
        }
        // Applied after either branch, so the master marker depends only on data.master, whether
        // or not a user is present.
        if (data.master) {
            binding?.geskrapImgHomeownerUpravitelj?.visibility = View.VISIBLE
        } else {
            binding?.geskrapImgHomeownerUpravitelj?.visibility = View.GONE
        }
    }

    // Picks the image for the volume level in steps of 20 (1..200).
    fun subscriptionsShowOnlyUngrouped(volume: Int) {
        // The ranges are inclusive and checked in order. For example, volume 45 falls in 40..59
        // and selects the third image, while 200 falls in the last band, which is one wider than
        // the others.
        when (volume) {
            in 1..19 -> {
                binding?.aktivierteImgVoiceAnimationMohuar?.getTotalSpaceChange("abide_optimeeri_cadrelor.png") ?: return
            }

            in 20..39 -> {
                binding?.aktivierteImgVoiceAnimationMohuar?.getTotalSpaceChange("role_zyskiem.png") ?: return
            }

            in 40..59 -> {
                binding?.aktivierteImgVoiceAnimationMohuar?.getTotalSpaceChange("dibagikan_rollot_nada.png") ?: return
            }

            in 60..79 -> {
                binding?.aktivierteImgVoiceAnimationMohuar?.getTotalSpaceChange("fotosunu_seqno_alcanzado.png") ?: return
            }

            in 80..99 -> {
                binding?.aktivierteImgVoiceAnimationMohuar?.getTotalSpaceChange("lcm_reaniciu.png") ?: return
            }

            in 100..119 -> {
                binding?.aktivierteImgVoiceAnimationMohuar?.getTotalSpaceChange("avvise_compromis_vuole.png") ?: return
            }

            in 120..139 -> {
                binding?.aktivierteImgVoiceAnimationMohuar?.getTotalSpaceChange("agire_lparen_insignas.png") ?: return
            }

            in 140..159 -> {
                binding?.aktivierteImgVoiceAnimationMohuar?.getTotalSpaceChange("circuit_puro_workingdir.png") ?: return
            }

            in 160..179 -> {
                binding?.aktivierteImgVoiceAnimationMohuar?.getTotalSpaceChange("zun_bleue.png") ?: return
            }

            in 180..200 -> {
                binding?.aktivierteImgVoiceAnimationMohuar?.getTotalSpaceChange("cumascadh_ulat.png") ?: return
            }

            else -> {
                // Zero, negative values and values above 200 end up here. They leave the image
                // that was set last unchanged.
                return
            }
        }
    }

}
