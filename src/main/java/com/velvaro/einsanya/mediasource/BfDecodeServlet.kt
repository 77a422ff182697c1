/*
 * Holds eight mutable process-wide string fields on the companion object, readable and writable
 * without an instance.
 */
package com.velvaro.einsanya.mediasource

interface BfDecodeServlet {
    companion object {
        var iMineSpeed = ""
        var vActiveWidth = ""
        var vStreamElements = ""
        var mCreateStarted = ""
        var zDrawHint = ""
        var lInlineLabel = ""
        var aCityType = ""
        var lSlackApi = ""
    }
}
