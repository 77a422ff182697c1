/*
 * Hashes text with MD5 over its UTF-8 bytes and returns 32 lowercase hex digits. When the platform
 * offers no MD5, it returns the input unchanged.
 */
package com.velvaro.einsanya.dataprovider

import java.nio.charset.StandardCharsets
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.Locale

object ZgControlStatement {

    fun getSaveState(tDrawingFinished: String): String {
        var digest: MessageDigest? = null
        try {
            digest = MessageDigest.getInstance("MD5")
            digest.reset()
            digest.update(tDrawingFinished.toByteArray(StandardCharsets.UTF_8))
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
        }
        if (digest == null) {
            return tDrawingFinished
        }
        val bytes = digest.digest()
        val md5 = StringBuilder()
        for (b in bytes) {
            // Masking turns the signed byte into 0 to 255, and single hex digits get a leading
            // zero, so byte -1 gives "ff" and byte 10 gives "0a".
            val bt = b.toInt() and 0xff
            if (bt.toString(16).length == 1)
                md5.append("0")
            md5.append(bt.toString(16))
        }
        return md5.toString().lowercase(Locale.getDefault())
    }

}
