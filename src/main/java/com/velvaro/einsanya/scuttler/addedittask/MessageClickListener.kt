/*
 * Handles a tap on a chat row's translate icon. It resolves a context and an id, then on a
 * main-thread coroutine asks BfSqliteDatabaseTestHelper about the message text. When the result
 * has bubbleheaded 0, it stores the returned text as data.translateText and redraws the row as
 * prefix plus translation. Keeping the text on the item means later adapter binds show the
 * translation and hide the icon. The row is only rewritten if its text is unchanged since the tap,
 * because the holder may have been rebound to another message meanwhile.
 */
package com.velvaro.einsanya.scuttler.addedittask

import android.content.Context
import android.text.method.LinkMovementMethod
import android.view.View
import com.ixteren.wang.common.impl.OnFastClickListener
import com.ixteren.wang.common.utils.StringUtil
import com.ixteren.wang.common.utils.StringUtil.TextString
import com.velvaro.einsanya.dataprovider.BfReversedGroupedThreadMedia
import com.velvaro.einsanya.dataprovider.BfScriptId
import com.velvaro.einsanya.dataprovider.BfUrlComponentEncodingTesterJvmPlatform
import com.velvaro.einsanya.ffmpeg.BfEaseInOut
import com.velvaro.einsanya.mediasource.BfSqliteDatabaseTestHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The holder passed in is the one bound when the listener was set, not necessarily the one showing
 * this data when the result arrives.
 */
class MessageClickListener(private val data: BfEaseInOut,private val mode: BfLastEndOfPeriod.statusBarLightMode,private val listener: View.OnClickListener):OnFastClickListener(){
    override fun onClickView(v: View) {
        // With no context, or no id from updateUsedInPhiList, the tap does nothing.
        val context: Context? = BfReversedGroupedThreadMedia.qMenyalin

        context?.let {
            val  encodeId= BfScriptId.updateUsedInPhiList(it)
                encodeId?.let {
                    // Snapshot of the displayed text, compared after the lookup to detect a
                    // rebind.
                    val boundText = mode.binding.ladiaciTvChatEstates.text.toString()
                    CoroutineScope(Dispatchers.Main).launch {
                        // A null instance or a null result skips the update.
                        val baseEntity =   BfSqliteDatabaseTestHelper.instance?.getDbValue {
                            it.advancePeekPosition(encodeId, data.text)
                        }

                        if (baseEntity != null) {
                            when(baseEntity.bubbleheaded){
                                0->{
                                    data.translateText = baseEntity.hua?.greenskeeper
                                    val clickSpans: MutableList<TextString> = ArrayList()
                                    // The prefix always ends in ": ", whatever the message type;
                                    // the vip branch adds leading spaces.
                                    if(data.user!=null&&data.user!!.id == mode.anchorId) {
                                        clickSpans.add(TextString("${data.user?.nickname}: ", "#CCCCCC",listener))

                                    }else if(data.user!= null && data.user!!.vip > 0){
                                        clickSpans.add(TextString("            ${data.user?.nickname}: ", "#CCCCCC",listener))
                                    }else if(data.user != null && data.user!!.id == BfUrlComponentEncodingTesterJvmPlatform.tCustomFragment){
                                        clickSpans.add(TextString("${data.user?.nickname}: ", "#CCCCCC",listener))
                                    }else if(data.user!= null){
                                        clickSpans.add(TextString("${data.user?.nickname}: ","#CCCCCC",listener))
                                    }

                                    clickSpans.add(TextString(data.translateText, "#FFFFFF"))
                                    if (mode.binding.ladiaciTvChatEstates.text.toString() == boundText) {
                                        mode.binding.ladiaciTvChatEstates.text = StringUtil.getString2Value(mode.context,clickSpans)

                                        mode.binding.ladiaciTvChatEstates.movementMethod = LinkMovementMethod.getInstance()

                                        mode.binding.nenhumaImgTranslateIneligible.visibility = View.GONE
                                    }
                                }
                            }
                            // Value 1, like any value other than 0, leaves the row as it is.
                            when(baseEntity.bubbleheaded){
                                1->{
                                }
                            }
                        }
                }
            }

        }
    }
}
