package com.velvaro.einsanya.dataprovider

/**
 * Process-wide UI lock: while uMethodI is true the match buttons, blacklist taps and live gift
 * requests do nothing. It starts false.
 */
object BfDataBinding {
    @Volatile
    var uMethodI: Boolean = false
}
