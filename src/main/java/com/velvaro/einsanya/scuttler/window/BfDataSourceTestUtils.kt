/*
 * Renders BfSegmentDownloader messages as chat rows from PoskytneteSteadyBinding. Type 999 shows
 * the text as a plain tip, while other types build a colored line through
 * StringUtil.getString2Value and may show a translate control. The control's label follows the
 * item's isTranslate and isTranslateing flags. A tap on it is forwarded with the row position to
 * the listener set through cameraXMixedModelBlockList, leaving the translating itself to that
 * listener.
 */
package com.velvaro.einsanya.scuttler.window

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.ixteren.wang.common.utils.StringUtil
import com.ixteren.wang.common.utils.StringUtil.TextString
import com.ixteren.wang.srecyclerview.adapter.BaseViewHolder
import com.ixteren.wang.srecyclerview.adapter.SRecyclerArrayAdapter
import com.velvaro.einsanya.R
import com.velvaro.einsanya.databinding.PoskytneteSteadyBinding
import com.velvaro.einsanya.dataprovider.BfUrlComponentEncodingTesterJvmPlatform
import com.velvaro.einsanya.ffmpeg.BfSegmentDownloader

class BfDataSourceTestUtils : SRecyclerArrayAdapter<BfSegmentDownloader>() {
    /**
     * One listener is shared by every row; it stays null until cameraXMixedModelBlockList is
     * called, and while it is null, translate taps do nothing.
     */
    private var translateClickListener: OnClickListener? = null

    fun cameraXMixedModelBlockList(onClickListener: OnClickListener?) {
        translateClickListener = onClickListener
    }

    interface OnClickListener {
        fun onClick(position: Int)
    }

    override fun onCreateItemViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<BfSegmentDownloader> {
        return ItemViewHolder(PoskytneteSteadyBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    inner class ItemViewHolder(var binding: PoskytneteSteadyBinding) : BaseViewHolder<BfSegmentDownloader>(binding.root) {
        override fun bindData(data: BfSegmentDownloader, position: Int) {
            super.bindData(data, position)
            // Colored segments are collected in order and joined into one styled text. For a type
            // 4 item this gives the nickname, a colon and the gInputProducer string in white, then
            // the gift name in #FEE001.
            val textStrings = ArrayList<TextString>()

            if (data.type == 999) {
                binding.layoutChat.visibility = View.GONE
                binding.tvTips.visibility = View.VISIBLE
                binding.tvTips.text = data.text
            } else {
                binding.layoutChat.visibility = View.VISIBLE
                binding.tvTips.visibility = View.GONE
                // With a null nickname neither the message text nor lrTranslate is updated, so a
                // recycled row keeps what an earlier item set there.
                if (data.user.nickname != null) {
                    if (data.type == 4) {//礼物消息
                        textStrings.add(TextString(data.user.nickname + ":" + context.getString(R.string.gInputProducer) + " ", "#FFFFFF"))
                        val gift = data.gift
                        val textString = TextString(gift?.name, "#FEE001")
                        textStrings.add(textString)
                        binding?.tvNameContent?.setText(StringUtil.getString2Value(context, textStrings))
                    } else {
                        val userId = data.user.userId
                        // Both branches add the nickname in #CCCCCC; this check tests userId for
                        // equality with tCustomFragment, whereas the translate check below uses
                        // contains.
                        if (userId != null && userId == BfUrlComponentEncodingTesterJvmPlatform.tCustomFragment.toString()) {
                            val textString = TextString(data.user.nickname, "#CCCCCC")
                            textStrings.add(textString)
                        } else {
                            val textString = TextString(data.user.nickname, "#CCCCCC")
                            textStrings.add(textString)
                        }
                        textStrings.add(TextString(" : " + data.text, "#FFFFFF"))
                        binding?.tvNameContent?.setText(StringUtil.getString2Value(context, textStrings))
                    }

                    // Translation is offered only for type 1 messages whose userId does not
                    // contain the tCustomFragment text; a null userId counts as not containing it.
                    if (data.user.userId?.contains(BfUrlComponentEncodingTesterJvmPlatform.tCustomFragment.toString()) == true || data.type != 1) {
                        binding.lrTranslate.visibility = View.GONE
                    } else {
                        binding.lrTranslate.visibility = View.VISIBLE
                        // A finished translation replaces the label with translateText and hides
                        // the icon; otherwise the icon shows with wDecodeCallback while
                        // isTranslateing is set, and with dSubscribeActual when it is not.
                        if (data.isTranslate) {
                            binding.imgTap.visibility = View.GONE
                            binding.tvTap.text = data.translateText
                        } else {
                            if (data.isTranslateing) {
                                binding.imgTap.visibility = View.VISIBLE
                                binding.tvTap.text = context.getString(R.string.wDecodeCallback)
                            } else {
                                binding.imgTap.visibility = View.VISIBLE
                                binding.tvTap.text = context.getString(R.string.dSubscribeActual)
                            }
                        }
                    }
                }
            }
            // The handler is reinstalled on every bind and reports the position given to that
            // bind, even on rows where lrTranslate is hidden.
            binding.lrTranslate.setOnClickListener {
                if (translateClickListener != null) {
                    translateClickListener!!.onClick(position)
                }
            }
        }
    }
}
