/*
 * Adapter that turns BfControlBarPresenter items into message rows, each drawn as a single styled
 * TextView built from coloured segments. onCreateItemViewHolder inflates an AbandonaLayerBinding
 * and wraps it in the inner holder. bindData resets the row's views, picks segments by data.type
 * and joins them with StringUtil.getString2Value. Taps post BfStorySendMode events on EventBus,
 * and the translate button fetches a translation on the main dispatcher and stores it in
 * data.translateText, so later binds show it too.
 */
package com.velvaro.einsanya.scuttler.framedrops

import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.fragment.app.FragmentManager

import com.ixteren.wang.common.impl.OnFastClickListener
import com.ixteren.wang.common.utils.StringUtil
import com.ixteren.wang.srecyclerview.adapter.BaseViewHolder
import com.ixteren.wang.srecyclerview.adapter.SRecyclerArrayAdapter
import com.velvaro.einsanya.R
import com.velvaro.einsanya.databinding.AbandonaLayerBinding
import com.velvaro.einsanya.dataprovider.BfRingRtcLogger
import com.velvaro.einsanya.dataprovider.BfReversedGroupedThreadMedia
import com.velvaro.einsanya.dataprovider.BfScriptId
import com.velvaro.einsanya.dataprovider.BfUrlComponentEncodingTesterJvmPlatform
import com.velvaro.einsanya.dataprovider.useCachedMetadata
import com.velvaro.einsanya.ffmpeg.BfControlBarPresenter
import com.velvaro.einsanya.ffmpeg.BfMayInitLinearMap
import com.velvaro.einsanya.mediasource.BfAppWidgetAction
import com.velvaro.einsanya.mediasource.BfDropOutAnimator
import com.velvaro.einsanya.mediasource.BfSqliteDatabaseTestHelper
import com.velvaro.einsanya.support.BfStorySendMode

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import org.greenrobot.eventbus.EventBus

/**
 * The FragmentManager given here is handed to every holder this adapter creates.
 */
class BfMobileCoinLedger(var fm: FragmentManager) : SRecyclerArrayAdapter<BfControlBarPresenter>() {

    override fun onCreateItemViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<BfControlBarPresenter> {
        val binding =
            AbandonaLayerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // Each created view gets its own holder, which keeps the binding for all later binds of
        // that row.
        return statusBarLightMode(binding, fm)
    }

    inner class statusBarLightMode(var binding: AbandonaLayerBinding, var fm: FragmentManager) :
        BaseViewHolder<BfControlBarPresenter>(binding.root) {

        override fun bindData(
            data: BfControlBarPresenter,
            position: Int
        ) {
            super.bindData(data, position)
            // Rows are reused, so these views are hidden first and each type branch below turns on
            // only what it needs.
            binding.giftIcon.visibility = View.GONE
            binding.translateButton.visibility = View.GONE
            binding.avatar.visibility = View.GONE
            binding.badge.visibility = View.GONE
            // Segments are drawn in list order; each has text, a hex colour and, optionally, a
            // click listener.
            val textStringList = ArrayList<StringUtil.TextString>()

            // Shared by the sender's nickname segment and a single gift target's nickname segment;
            // nothing is posted when the sender has no id.
            var listener = View.OnClickListener {
                if (data.user?.id != null) {
                    EventBus.getDefault().post(BfStorySendMode("yGetAvatars", tOpenSimple = data.user?.id))
                }
            }

            BfRingRtcLogger.throwAndSkip(binding.primary, data.user?.level)
            // A null translate flag counts as false, so the button stays hidden.
            if (data.translate == true) {
                // No translate button for own messages or already translated ones
                if (data.user?.id == BfUrlComponentEncodingTesterJvmPlatform.tCustomFragment || data.translateText != null) {
                    binding.translateButton.visibility = View.GONE
                } else {
                    binding.translateButton.visibility = View.VISIBLE
                }
            } else {
                binding.translateButton.visibility = View.GONE
            }

            binding.vipIcon.visibility = View.GONE
            // The icon needs vip above zero, but the name prefix at the next check only needs vip
            // to be non-null: with vip = 0 and role 1, a type 1 row shows "nick: " without the
            // icon.
            if ((data.user?.vip != null && data.user?.vip!! > 0) && data.type != -1 && data.type != 7) {
                binding.vipIcon.visibility = View.VISIBLE
            }
            if (data.type != -1 && data.type != 7) {
                if (data.user?.role == 2 || data.user?.vip != null) {
                    // Types 2 and 3 end the name with a space instead of a colon, since the next
                    // segment goes on with the same phrase.
                    textStringList.add(
                        StringUtil.TextString(
                            (if (data.type == 2 || data.type == 3) "${data.user?.nickname} " else "${data.user?.nickname}: "), "#CCCCCC", listener
                        )
                    )
                }
            }
            // Type -1 shows only a fixed light-blue string, with no name prefix and the primary
            // view hidden.
            if (data.type == -1) {
                textStringList.add(
                    StringUtil.TextString(context?.getString(R.string.zFallbackEvents)!!, "#7ED1FF")
                )
                binding.primary.visibility = View.GONE
            } else if (data.type == 1) {
                // Once a translation is stored, type 1 shows it in place of the original text.
                textStringList.add(
                    StringUtil.TextString(data.translateText ?: data.text, "#FFFFFF")
                )
            } else if (data.type == 3) {
                textStringList.add(
                    StringUtil.TextString((context?.getString(R.string.aByOthers))!!, "#FFFFFF")
                )
            } else if (data.type == 7) {
                // Type 7 shows the avatar and builds a line from fixed strings, the sender's
                // nickname, data.gameWin in yellow and data.gameName.
                binding.primary.visibility = View.GONE
                binding.avatar.visibility = View.VISIBLE
                binding.avatar.useCachedMetadata(data.user?.avatar)
                textStringList.add(
                    StringUtil.TextString(
                        "${context?.getString(R.string.cCharSequence)} ", "#FFFFFF"
                    )
                )
                val nickname = data.user?.nickname
                if (nickname != null) {
                    // Long nicknames are cut to five characters
                    if (nickname.length > 5) {
                        // For example, "Alexander" (9 characters) becomes "Alexa... ", while "Mia"
                        // stays "Mia ". A null nickname adds no segment.
                        textStringList.add(
                            StringUtil.TextString("${data.user?.nickname?.substring(0, 5)}... ", "#FFFFFF")
                        )
                    } else {
                        textStringList.add(
                            StringUtil.TextString("${data.user?.nickname} ", "#FFFFFF")
                        )
                    }
                }

                textStringList.add(
                    StringUtil.TextString("${context?.getString(R.string.ePayloadData)!!} ", "#FFFFFF")
                )

                textStringList.add(
                    StringUtil.TextString(
                        "${data.gameWin} ${context?.getString(R.string.iAmmoFract)} ", "#FFF423"
                    )
                )
                textStringList.add(
                    StringUtil.TextString("${context?.getString(R.string.oResultLen)} ${data.gameName}", "#FFFFFF")
                )
            } else if (data.type == 2) {
                // Type 2 shows the gift icon. A null targetUser list adds no text at all.
                binding.giftIcon.visibility = View.VISIBLE
                binding.giftIcon.useCachedMetadata(data.gift?.icon)
                val targetUser = data.targetUser
                if (targetUser != null) {
                    // Two or more targets give two fixed segments and no names.
                    if (targetUser.size >= 2) {
                        textStringList.add(
                            StringUtil.TextString(context?.getString(R.string.jChildPaths)!!, "#FFFFFF")
                        )
                        textStringList.add(
                            StringUtil.TextString(
                                " ${context?.getString(R.string.kCommandPrint)}", "#FFEC45"
                            )
                        )
                    } else {
                        textStringList.add(
                            StringUtil.TextString("${context?.getString(R.string.fPathsBlocks)!!} ", "#FFFFFF")
                        )
                        // The size check keeps an empty list from failing at index 0, and the
                        // first target's name is added only under the same role/vip rule used for
                        // the sender.
                        if (targetUser.size > 0 && (targetUser[0]?.role == 2 || targetUser[0]?.vip != null)) {
                            textStringList.add(
                                StringUtil.TextString(" ${targetUser[0]?.nickname}", "#CCCCCC", listener)
                            )
                        }
                    }
                }
            }
            // All segments become one CharSequence, replacing whatever the reused view showed
            // before.
            binding.text.text = StringUtil.getString2Value(context, textStringList)
            // Without LinkMovementMethod, the listeners inside the segments would never get taps.
            binding.text.movementMethod = LinkMovementMethod.getInstance()
            if (data.type == 7) {
                binding.badge.visibility = View.VISIBLE
                // Resource 0 clears the background, so type 7 rows have no bubble.
                binding.background.setBackgroundResource(0)
                binding.vipIcon.visibility = View.GONE
            } else {
                binding.background.setBackgroundResource(R.drawable.azt_poikkeuksia)
            }
            binding.translateButton.setOnClickListener(object : OnFastClickListener() {
                override fun onClickView(v: View) {
                    // Nothing happens unless qMenyalin is non-null and updateUsedInPhiList returns
                    // a value.
                    BfReversedGroupedThreadMedia.qMenyalin?.apply {
                        val t = BfScriptId.updateUsedInPhiList(this)
                        t?.let {
                            // Taken before the async request so the result can be checked against
                            // what the row shows when it arrives.
                            val boundText = binding.text.text.toString()
                            // Main dispatcher, because the result is written straight into the
                            // views.
                            CoroutineScope(Dispatchers.Main).launch {
                                BfSqliteDatabaseTestHelper.instance?.getDbValue<BfMayInitLinearMap> { animator: BfDropOutAnimator ->
                                    animator.advancePeekPosition(it, data.text)
                                }?.also {
                                    // Any state other than STATE_SUCCESS leaves the row and the
                                    // data unchanged.
                                    if (it.bubbleheaded == BfAppWidgetAction.STATE_SUCCESS) {
                                        // Stored on the item, so a later bind shows the
                                        // translation at the type 1 branch and hides the button
                                        // through the translateText check.
                                        data.translateText = it.hua?.greenskeeper
                                        // This rebuilt line always ends the name with a colon and
                                        // does not look at data.type.
                                        val textStringList = ArrayList<StringUtil.TextString>()
                                        if (data.user?.role == 2 || data.user?.vip != null) {
                                            textStringList.add(
                                                StringUtil.TextString(
                                                    "${data.user?.nickname}: ", "#CCCCCC", listener
                                                )
                                            )
                                        }
                                        textStringList.add(
                                            StringUtil.TextString(data.translateText, "#FFFFFF")
                                        )
                                        // If the holder was rebound to another item in the
                                        // meantime, its text differs, so the views are left alone
                                        // while data.translateText is still kept.
                                        if (binding.text.text.toString() == boundText) {
                                            binding.text.text = StringUtil.getString2Value(context, textStringList)
                                            binding.text.movementMethod = LinkMovementMethod.getInstance()
                                            binding.translateButton.visibility = View.GONE
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            })
            // This tap posts a different event from the nickname listener, with mVideoRenderer
            // fixed at 0.
            binding.text.setOnClickListener(object : OnFastClickListener() {
                override fun onClickView(v: View) {
                    // Clicking one's own message does nothing
                    if (data.user?.id != BfUrlComponentEncodingTesterJvmPlatform.tCustomFragment) {
                        EventBus.getDefault().post(
                            BfStorySendMode(
                                "jInvalidBackground", tOpenSimple = data.user?.id, mVideoRenderer = 0
                            )
                        )
                    }
                }
            })
        }
    }

    override fun onViewRecycled(holder: BaseViewHolder<BfControlBarPresenter>) {
        super.onViewRecycled(holder)
        // After the base class has handled recycling, a layout pass is requested on the view with
        // this id.
        holder.itemView.findViewById<TextView>(R.id.ladiaciTvChatEstates).requestLayout()
    }
}
