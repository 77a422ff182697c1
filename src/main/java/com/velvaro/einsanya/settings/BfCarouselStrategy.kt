/*
 * Sends three kinds of Adjust events, each built from an event token held in BfDecodeServlet. The
 * first records a user id with an app id, the second records a coin order, and the third records
 * revenue for an order.
 */
package com.velvaro.einsanya.settings

import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.velvaro.einsanya.mediasource.BfDecodeServlet

object BfCarouselStrategy {

    fun getOuterCls(userid: String?) {
        val event = AdjustEvent(
            BfDecodeServlet.zDrawHint
        )
        event.addCallbackParameter("UserId", userid)
        event.addCallbackParameter("appid", BfDecodeServlet.mCreateStarted)
        Adjust.trackEvent(event)
    }

    fun blockCoreShard() {
        val event = AdjustEvent(
            BfDecodeServlet.lInlineLabel
        )
        event.addCallbackParameter("order_type", "coin")
        Adjust.trackEvent(event)
    }

    fun crossProductZ(orderId: String?, costPrice: Double?) {
        val event = AdjustEvent(
            BfDecodeServlet.aCityType
        )
        event.setOrderId(orderId)
        // A null costPrice throws NullPointerException here, so no event is tracked; revenue is
        // always reported in USD.
        event.setRevenue(costPrice!!, "USD")
        Adjust.trackEvent(event)
    }
}
