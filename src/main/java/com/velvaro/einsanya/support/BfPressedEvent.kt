/*
 * Carries two nullable mutable properties, a String and an Int, both starting null.
 */
package com.velvaro.einsanya.support

class BfPressedEvent(id: Int?,content:String?) {
    var eClipBegin: String? = null
    var mProjectDir: Int? = null

}
