/*
 * Decrypts Base64 text with AES in CBC mode with PKCS5 padding, using the UTF-8 bytes of
 * cResponseTwo as the key, and returns the result as UTF-8 text.
 */
package com.velvaro.einsanya.dataprovider

import android.util.Base64
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

object BfDimensionReplacement {

    fun getDialogName(cResponseTwo: String?, vNetworkChange: String?): String {
        try {
            val decoded = Base64.decode(vNetworkChange, Base64.DEFAULT)
            val secretKeySpec = SecretKeySpec(cResponseTwo?.toByteArray(Charsets.UTF_8), "AES")
            val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
            // the key bytes double as the IV
            cipher.init(Cipher.DECRYPT_MODE, secretKeySpec, IvParameterSpec(cResponseTwo?.toByteArray(Charsets.UTF_8)))
            return String(cipher.doFinal(decoded), Charsets.UTF_8)
        } catch (e: Exception) {
            e.printStackTrace()
            // Any failure, such as a null argument, bad Base64, a key that is not 16 bytes (CBC
            // needs a 16-byte IV) or bad padding, returns an empty string.
            return ""
        }
    }

}
