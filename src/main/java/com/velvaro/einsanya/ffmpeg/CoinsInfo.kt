package com.velvaro.einsanya.ffmpeg

/**
 * Coin summary for the room rows sheet: the coin count, the VIP info (null or empty when the user
 * has no VIP) and the price shown beside it.
 */
class CoinsInfo(val coins: Int, val vipInfo: String?, val price: Double)
