/*
 * Binds chat-room message rows in a RecyclerView, turning each BfEaseInOut item into one colored,
 * partly clickable line of text plus a set of badge icons. onCreateItemViewHolder inflates a
 * MalikBerritikBinding and hands it, with the adapter's anchorId and fm, to a statusBarLightMode
 * holder. bindData builds a list of TextString segments: a sender prefix, then a body chosen by
 * data.type. It joins them through StringUtil.getString2Value and sets icon visibility. The
 * translate icon gets a MessageClickListener that may later rewrite the same TextView after a
 * lookup, so both classes work on the holder's binding.
 */
package com.velvaro.einsanya.scuttler.addedittask

import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import com.ixteren.wang.common.utils.StringUtil
import com.ixteren.wang.common.utils.StringUtil.TextString
import com.ixteren.wang.srecyclerview.adapter.BaseViewHolder
import com.ixteren.wang.srecyclerview.adapter.SRecyclerArrayAdapter
import com.velvaro.einsanya.R
import com.velvaro.einsanya.databinding.MalikBerritikBinding
import com.velvaro.einsanya.dataprovider.BfRingRtcLogger
import com.velvaro.einsanya.dataprovider.BfUrlComponentEncodingTesterJvmPlatform
import com.velvaro.einsanya.dataprovider.useCachedMetadata
import com.velvaro.einsanya.ffmpeg.BfEaseInOut
import com.velvaro.einsanya.support.BfStorySendMode
import org.greenrobot.eventbus.EventBus

/**
 * Adapter over BfEaseInOut messages; anchorId is compared with each sender's id when choosing the
 * nickname branch, and both constructor values are passed into every holder it creates.
 */
class BfLastEndOfPeriod(var anchorId: Int, var fm: FragmentManager) :
    SRecyclerArrayAdapter<BfEaseInOut>() {

    /**
     * Inflates with attachToRoot false because the RecyclerView attaches the row itself; a binding
     * is made once per holder, not once per bind.
     */
    override fun onCreateItemViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<BfEaseInOut> {
        return statusBarLightMode(
            MalikBerritikBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            anchorId,
            fm
        )
    }

    /**
     * Holds the row binding and anchorId; MessageClickListener reads the binding, anchorId and
     * context after a tap, so they must stay reachable from outside.
     */
    inner class statusBarLightMode(
        var binding: MalikBerritikBinding, var anchorId: Int, var fm: FragmentManager
    ) :
        BaseViewHolder<BfEaseInOut>(binding.root) {
        /**
         * Runs on every rebind of a recycled row, so each view it touches must be set to a
         * definite state for this item; views that only some branches turn on are reset first.
         */
        override fun bindData(data: BfEaseInOut, position: Int) {
            super.bindData(data, position)
            // Segments in display order, each with its text, a hex color and optionally a click
            // listener; they are joined into one styled text near the end of the method.
            val clickSpans: MutableList<TextString> = ArrayList()
            // These three are reset here because only some message types turn them back on further
            // down.
            binding.mechanicalImgGreatAlgaks.visibility = View.GONE
            binding.fmserviceImgGamebgOntgrendel.visibility = View.GONE
            binding.erenImgAvatarUnpredictable.visibility = View.GONE
            // Shared by every nickname segment and passed on to MessageClickListener. A tap posts
            // a BfStorySendMode event tagged "yGetAvatars" with the sender's id on the default
            // EventBus, and does nothing when the message has no user.
            var listener = View.OnClickListener {
                if (data.user != null) {
                    data.user!!.id
                    val eventBean =
                        BfStorySendMode("yGetAvatars", tOpenSimple = data.user?.id)
                    EventBus.getDefault().post(eventBean)
                }
            }

            // The translate icon shows only when the message allows translation, its sender is not
            // the tCustomFragment id, and no translateText is stored yet; once
            // MessageClickListener saves a translation, later binds hide it.
            if (data.translate) {
                if (data.user!= null && data.user!!.id == BfUrlComponentEncodingTesterJvmPlatform.tCustomFragment) {
                    binding.nenhumaImgTranslateIneligible.visibility = View.GONE
                } else {
                    if (data.translateText == null) {
                        binding.nenhumaImgTranslateIneligible.visibility = View.VISIBLE
                    } else {
                        binding.nenhumaImgTranslateIneligible.visibility = View.GONE
                    }
                }
            } else {
                binding.nenhumaImgTranslateIneligible.visibility = View.GONE
            }

            // The VIP badge is hidden first so a recycled row never keeps it; a missing user
            // leaves it hidden, and vip of 1 or more shows it.
            binding.verifikuesImgVipPersoane.visibility = View.GONE
            if(data.user !=null) {
                if(data.user!!.vip>0){
                    binding.verifikuesImgVipPersoane.visibility = View.VISIBLE
                }else{
                    binding.verifikuesImgVipPersoane.visibility = View.GONE
                }
            }

            // Nombre User
            if (data.type !=-1  && data.type != 7 ) {
                // The enclosing check skips types -1 and 7, which write their own text. All four
                // branches build the same string: for types 2 and 3 the nickname is followed by a
                // space so it runs into the sentence, otherwise by ": ", so "Ana" gives "Ana " or
                // "Ana: ". With no user, no prefix is added.
                if (data.user != null && data.user!!.id == anchorId) {
                    var mensaje:String? = null
                    if(data.type == 2 || data.type == 3){
                        val nickname = data.user?.nickname
                        mensaje = "$nickname "
                    }else{
                        val nickname = data.user?.nickname
                        mensaje = "$nickname: "
                    }
                    clickSpans.add(TextString(mensaje, "#CCCCCC", listener))
                } else if (data.user != null && data.user!!.vip > 0) {
                    var mensaje:String? = null
                    if(data.type == 2 || data.type == 3){
                        val nickname = data.user?.nickname
                        mensaje = "$nickname "
                    }else{
                        val nickname = data.user?.nickname
                        mensaje = "$nickname: "
                    }
                    clickSpans.add(TextString(mensaje, "#CCCCCC", listener))
                } else if (data.user != null && data.user!!.id == BfUrlComponentEncodingTesterJvmPlatform.tCustomFragment) {
                    var mensaje:String? = null
                    if(data.type == 2 || data.type == 3){
                        val nickname = data.user?.nickname
                        mensaje = "$nickname "
                    }else{
                        val nickname = data.user?.nickname
                        mensaje = "$nickname: "
                    }
                    clickSpans.add(TextString(mensaje, "#CCCCCC", listener))
                } else if (data.user != null) {
                    var mensaje:String? = null
                    if(data.type == 2 || data.type == 3){
                        val nickname = data.user?.nickname
                        mensaje = "$nickname "
                    }else{
                        val nickname = data.user?.nickname
                        mensaje = "$nickname: "
                    }
                    clickSpans.add(TextString(mensaje,"#CCCCCC",listener))
                }
            }

            // Body chosen by type; any type other than -1, 0, 1, 2, 3 and 7 adds nothing after the
            // prefix.
            when (data.type) {
                -1 -> {
                    // Type -1 has no sender prefix, only this string in light blue.
                    val text = context.getString(R.string.zFallbackEvents)
                    clickSpans.add(TextString(text, "#7ED1FF"))
                }
                0 -> {
                    val text = context.getString(R.string.eRemovedItem)
                    clickSpans.add(TextString(text, "#FFFFFF"))
                    // The level badge is hidden when the level is 0 or missing, which includes a
                    // null user; otherwise it is shown and the view and level go to
                    // BfRingRtcLogger.throwAndSkip. Types 1, 2 and 3 repeat this rule.
                    if (data.user?.level == 0 && data.user != null || data.user?.level == null) {
                        binding.mechanicalImgGreatAlgaks.visibility = View.GONE
                    } else {
                        binding.mechanicalImgGreatAlgaks.visibility = View.VISIBLE
                        BfRingRtcLogger.throwAndSkip(binding.mechanicalImgGreatAlgaks, data.user?.level)
                    }
                }
                1 -> {
                    // Once a translation has been stored on the item, it replaces the original
                    // text.
                    if (data.translateText == null) {
                        clickSpans.add(TextString(data.text, "#FFFFFF"))
                    } else {
                        clickSpans.add(TextString(data.translateText, "#FFFFFF"))
                    }
                    if (data.user?.level == 0 && data.user != null || data.user?.level == null) {
                        binding.mechanicalImgGreatAlgaks.visibility = View.GONE
                    } else {
                        binding.mechanicalImgGreatAlgaks.visibility = View.VISIBLE
                        BfRingRtcLogger.throwAndSkip(binding.mechanicalImgGreatAlgaks, data.user?.level)
                    }
                }
                2 -> {
                    // gift
                    val text = context.getString(R.string.gUnzippingStream)
                    clickSpans.add(TextString(text, "#FFFFFF"))
                    // Gift name in yellow with a leading space, so a row reads prefix "Ana ", then
                    // the gift string, then " Rose".
                    clickSpans.add(TextString(" ${data.gift?.name}", "#FFD500"))
                    if (data.user?.level == 0 && data.user != null || data.user?.level == null) {
                        binding.mechanicalImgGreatAlgaks.visibility = View.GONE
                    } else {
                        binding.mechanicalImgGreatAlgaks.visibility = View.VISIBLE
                        BfRingRtcLogger.throwAndSkip(binding.mechanicalImgGreatAlgaks, data.user?.level)
                    }
                }
                3 -> {
                    val text = context.getString(R.string.aByOthers)
                    clickSpans.add(TextString(text, "#FFFFFF"))
                    if (data.user?.level == 0 && data.user != null || data.user?.level == null) {
                        binding.mechanicalImgGreatAlgaks.visibility = View.GONE
                    } else {
                        binding.mechanicalImgGreatAlgaks.visibility = View.VISIBLE
                        BfRingRtcLogger.throwAndSkip(binding.mechanicalImgGreatAlgaks, data.user?.level)
                    }
                }
                // Type 7 rows show the avatar in place of the level badge, followed by the send
                // string, the nickname, the amount and the game name.
                7 -> {
                    binding.mechanicalImgGreatAlgaks.visibility = View.GONE
                    binding.erenImgAvatarUnpredictable.visibility = View.VISIBLE
                    useCachedMetadata(binding.erenImgAvatarUnpredictable, data.user?.avatar)
                    val sendString = context.getString(R.string.cCharSequence) + " "
                    clickSpans.add(TextString(sendString, "#FFFFFF"))
                    data.user?.let {
                        if (it.nickname != null) {
                            // Nicknames longer than five characters are cut to the first five plus
                            // "...", so "Alexandra" becomes "Alexa..."; a five-character name
                            // stays whole.
                            if(it.nickname!!.length>5){
                                    clickSpans.add(TextString(data.user?.nickname?.substring(0,5)+"...", "#CCCCCC"))
                            }else{
                                clickSpans.add(TextString(data.user?.nickname, "#CCCCCC"))
                            }
                        }
                    }
                    val forString = " " + context.getString(R.string.ePayloadData) + " "
                    clickSpans.add(TextString(forString, "#FFFFFF"))
                    // Amount in gold; gameWin 300 gives "300 ", the unit string, then a space.
                    val firstNum = "${data.gameWin} ${context.getString(R.string.iAmmoFract)} "
                    clickSpans.add(TextString(firstNum, "#FFCE20"))
                    val endString = context.getString(R.string.oResultLen) + " ${data.gameName}"
                    clickSpans.add(TextString(endString, "#FFFFFF"))
                }
            }

            binding.ladiaciTvChatEstates.text = StringUtil.getString2Value(context, clickSpans)
            // Without LinkMovementMethod the segments carrying listeners would not receive taps.
            binding.ladiaciTvChatEstates.movementMethod = LinkMovementMethod.getInstance()
            // Type 7 rows drop the bubble background and show the game background image; the VIP
            // badge set earlier is hidden again here.
            if (data.type == 7) {
                binding.fmserviceImgGamebgOntgrendel.visibility = View.VISIBLE
                binding.marcatLayoutSafely.setBackgroundResource(0)
                binding.verifikuesImgVipPersoane.visibility = View.GONE
            } else {
                binding.marcatLayoutSafely.setBackgroundResource(R.drawable.azt_poikkeuksia)
            }
            // Set on every bind so the listener holds the item and holder of this bind.
            binding.nenhumaImgTranslateIneligible.setOnClickListener(MessageClickListener(data,this@statusBarLightMode,listener))
        }
    }
}
