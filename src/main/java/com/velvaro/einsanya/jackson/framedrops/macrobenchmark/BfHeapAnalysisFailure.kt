/*
 * A seat view: initView inflates the layout, and seekToPeriodPosition switches it between an
 * occupied look (income, nickname, avatar, level, mic and offline marks) and an empty look (an
 * icon chosen by the lock flag, plus the seat number), depending on whether the data has a user.
 * subscriptionsShowOnlyUngrouped posts a volume value, and the companion maps it in steps of 20 to
 * an icon on view b. Until initView has run, the binding is null, so every update does nothing.
 */
package com.velvaro.einsanya.jackson.framedrops.macrobenchmark

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.ixteren.wang.common.widget.BaseCustomView
import com.velvaro.einsanya.R
import com.velvaro.einsanya.databinding.RotationsSignatureBinding
import com.velvaro.einsanya.dataprovider.BfRingRtcLogger
import com.velvaro.einsanya.dataprovider.useCachedMetadata
import com.velvaro.einsanya.ffmpeg.BfAbstractView

class BfHeapAnalysisFailure @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : BaseCustomView(context, attrs, defStyle) {

    /**
     * Set only by initView; every access uses safe calls, so updates made before inflation are
     * silently skipped.
     */
    private var binding: RotationsSignatureBinding? = null

    override fun initView(attrs: AttributeSet?) {
        val inflater = LayoutInflater.from(context)
        // Passing false returns the inflated child itself, which is added by hand and then bound,
        // so the binding refers to that child.
        val view = inflater.inflate(R.layout.rotations_signature, this, false)
        addView(view)
        binding = RotationsSignatureBinding.bind(view)
    }

    fun seekToPeriodPosition(data: BfAbstractView) {
        if (data.user != null) {
            binding?.l?.visibility = VISIBLE
            binding?.k?.visibility = GONE
            binding?.c?.visibility = VISIBLE
            // A null income shows "0" instead of empty text.
            binding?.j?.text = data.user?.income?.toString() ?: "0"
            binding?.i?.text = data.user?.nickname
            binding?.e?.useCachedMetadata(data.user?.avatar)

            binding?.let {
                // Offline wins over the mic flag: an offline user shows h and g and hides b
                // whatever mic holds.
                if (data.offline) {
                    it.h?.visibility = VISIBLE
                    it.g?.visibility = VISIBLE
                    it.b?.visibility = GONE
                } else {
                    it.h?.visibility = GONE
                    if (data.mic) {
                        it.g?.visibility = GONE
                        it.b?.visibility = VISIBLE
                    } else {
                        it.g?.visibility = VISIBLE
                        it.b?.visibility = GONE

                    }
                }
            }

            BfRingRtcLogger.setOnCommentsSelectedListener(binding?.d, data.user?.level)
        } else {
            binding?.l?.visibility = GONE
            binding?.k?.visibility = VISIBLE
            // INVISIBLE keeps c's space in the layout, unlike GONE used on l.
            binding?.c?.visibility = INVISIBLE
            if (data.locked) {
                binding?.k?.getTotalSpaceChange("channels_platinti.png")
            } else {
                binding?.k?.getTotalSpaceChange("wajah_pasi.png")
            }
            // An empty seat shows its seat number where the nickname would go.
            binding?.i?.text = data.seat.toString()
        }
        // The master mark is set in both branches, so it can appear on an empty seat too.
        if (data.master) binding?.f?.visibility = VISIBLE else binding?.f?.visibility = GONE
    }

    fun subscriptionsShowOnlyUngrouped(volume: Int) {
        // Posting defers the icon change to the view's UI message queue, so callers on other
        // threads can use this method.
        this.post {
            applyVolumeIcon(volume, this)
        }
    }


    companion object {
        // Picks the voice level icon for the given volume; volumes outside 1..200 leave it unchanged
        @JvmStatic
        private fun applyVolumeIcon(volume: Int, view: BfHeapAnalysisFailure) = when (volume) {
            in 1..19 -> {
                // For example, volume 45 falls in 40..59 and picks the third icon.
                view.binding?.b?.getTotalSpaceChange("abide_optimeeri_cadrelor.png")
            }
            in 20..39 -> {
                view.binding?.b?.getTotalSpaceChange("role_zyskiem.png")
            }
            in 40..59 -> {
                view.binding?.b?.getTotalSpaceChange("dibagikan_rollot_nada.png")
            }
            in 60..79 -> {
                view.binding?.b?.getTotalSpaceChange("fotosunu_seqno_alcanzado.png")
            }
            in 80..99 -> {
                view.binding?.b?.getTotalSpaceChange("lcm_reaniciu.png")
            }
            in 100..119 -> {
                view.binding?.b?.getTotalSpaceChange("avvise_compromis_vuole.png")
            }
            in 120..139 -> {
                view.binding?.b?.getTotalSpaceChange("agire_lparen_insignas.png")
            }
            in 140..159 -> {
                view.binding?.b?.getTotalSpaceChange("circuit_puro_workingdir.png")
            }
            in 160..179 -> {
                view.binding?.b?.getTotalSpaceChange("zun_bleue.png")
            }
            in 180..200 -> {
                // The last band covers 21 values, 180 to 200, while the others cover 20.
                view.binding?.b?.getTotalSpaceChange("cumascadh_ulat.png")
            }
            else -> {}

        }
    }
}
