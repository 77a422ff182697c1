/*
 * Keeps values read through BfLocalStatisticStreamItemHolder.getMemberIds in the mutable fields of
 * one singleton, parsing stored JSON text with a single shared Gson instance. onScrollingStarted
 * reads several BfVpnNetworkInfo keys, parses the pGridPreference text into zRawResult and copies
 * its fields out, then calls absDeltaY to parse the nSerializeUsing text into aSlotCount. The
 * fields hold whatever the latest of these calls left.
 */
package com.velvaro.einsanya.dataprovider

import android.content.Context
import android.text.TextUtils
import com.google.gson.Gson
import com.velvaro.einsanya.ffmpeg.BfPaymentPreferencesDirections
import com.velvaro.einsanya.ffmpeg.BfVideoMenuPresenter

object BfUrlComponentEncodingTesterJvmPlatform {
    /**
     * Parsed from the nSerializeUsing text by absDeltaY; it stays null until that runs, and also
     * whenever the text parses to null.
     */
    var aSlotCount: BfVideoMenuPresenter? = null

    var mBlendColors: String? = null

    private val gson = Gson()
    /**
     * Parsed from mBlendColors by onScrollingStarted; its truthfulness, tanghan and cmh feed
     * vWriteWeather, tCustomFragment and oDecodeInsn.
     */
    var zRawResult: BfPaymentPreferencesDirections? = null

    /**
     * Set true by onScrollingStarted only when truthfulness has text, and set false by
     * adaptiveTrackCount; onScrollingStarted never sets it back to false.
     */
    var rFormatTitle = false

    var vWriteWeather = ""

    var tCustomFragment = 0
    var nNewRound = ""
    var iHasEmpty = ""
    var vLabelFor = ""
    var qSetValues = ""
    var kResourceListener = ""

    fun absDeltaY(context: Context?) {

        val typeToken = BfLocalStatisticStreamItemHolder.getMemberIds(context,
            BfVpnNetworkInfo.nSerializeUsing,"").toString()
        kResourceListener = typeToken
        aSlotCount = gson.fromJson(typeToken, BfVideoMenuPresenter::class.java)


    }

    fun adaptiveTrackCount(context: Context) {
        // Passes the same context with eleven keys in turn, then clears rFormatTitle.
        BfLocalStatisticStreamItemHolder.getMainActivityNameThroughActivityAliasTag(context, BfVpnNetworkInfo.pGridPreference)
        BfLocalStatisticStreamItemHolder.getMainActivityNameThroughActivityAliasTag(context, BfVpnNetworkInfo.lGetAdmins)
        BfLocalStatisticStreamItemHolder.getMainActivityNameThroughActivityAliasTag(context, BfVpnNetworkInfo.tTransformUrl)
        BfLocalStatisticStreamItemHolder.getMainActivityNameThroughActivityAliasTag(context, BfVpnNetworkInfo.gMetricsFolder)
        BfLocalStatisticStreamItemHolder.getMainActivityNameThroughActivityAliasTag(context, BfVpnNetworkInfo.iTotalIterations)
        BfLocalStatisticStreamItemHolder.getMainActivityNameThroughActivityAliasTag(context, BfVpnNetworkInfo.vCommentId)
        BfLocalStatisticStreamItemHolder.getMainActivityNameThroughActivityAliasTag(context, BfVpnNetworkInfo.eFirstUpdate)
        BfLocalStatisticStreamItemHolder.getMainActivityNameThroughActivityAliasTag(context, BfVpnNetworkInfo.bInsertEntities)
        BfLocalStatisticStreamItemHolder.getMainActivityNameThroughActivityAliasTag(context, BfVpnNetworkInfo.qOutBuild)
        BfLocalStatisticStreamItemHolder.getMainActivityNameThroughActivityAliasTag(context, BfVpnNetworkInfo.xWasCached)
        BfLocalStatisticStreamItemHolder.getMainActivityNameThroughActivityAliasTag(context, BfVpnNetworkInfo.wConnectionEnd)
        rFormatTitle = false
    }


    var oDecodeInsn: Boolean? = false
    fun currentDelegate(oDecodeInsn: Boolean?, context: Context?) {
        this.oDecodeInsn = oDecodeInsn
        // The stored wConnectionEnd value, with default false, is what oDecodeInsn holds
        // afterwards; a stored value that is not a Boolean makes this cast throw
        // ClassCastException.
        this.oDecodeInsn = BfLocalStatisticStreamItemHolder.getMemberIds(
            context,
            BfVpnNetworkInfo.wConnectionEnd,
            false
        ) as Boolean?
    }


//  读取储存的原始数据并解析
    fun onScrollingStarted(context: Context?) {
        mBlendColors =
            BfLocalStatisticStreamItemHolder.getMemberIds(context, BfVpnNetworkInfo.pGridPreference, "").toString()
        nNewRound =
            BfLocalStatisticStreamItemHolder.getMemberIds(context, BfVpnNetworkInfo.vCommentId, "").toString()
        iHasEmpty =
            BfLocalStatisticStreamItemHolder.getMemberIds(context, BfVpnNetworkInfo.eFirstUpdate, "").toString()
        vLabelFor =
            BfLocalStatisticStreamItemHolder.getMemberIds(context, BfVpnNetworkInfo.bInsertEntities, "").toString()
        qSetValues =
            BfLocalStatisticStreamItemHolder.getMemberIds(context, BfVpnNetworkInfo.pStorageManager, "0").toString()
        zRawResult = gson.fromJson(mBlendColors, BfPaymentPreferencesDirections::class.java)
        if (zRawResult != null) {
            vWriteWeather =
                zRawResult?.truthfulness.toString()
            // The !! throws NullPointerException when the parsed object has no tanghan, so the
            // rest of this method does not run.
            tCustomFragment = zRawResult?.tanghan!!
            oDecodeInsn = zRawResult?.cmh
            // A null truthfulness leaves vWriteWeather holding the text "null", because toString
            // is called on a nullable receiver, yet it fails this check, so rFormatTitle keeps its
            // earlier value.
            if (!TextUtils.isEmpty(zRawResult?.truthfulness?.toString())) {
                rFormatTitle = true
            }
        }
        oDecodeInsn = BfLocalStatisticStreamItemHolder.getMemberIds(
            context,
            BfVpnNetworkInfo.wConnectionEnd,
            false
        ) as Boolean?
        absDeltaY(context)
    }

}
