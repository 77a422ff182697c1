/*
 * Serializable, mutable record tied to a nullable seat number and an optional user, with equality
 * and hashing written by hand.
 */
package com.velvaro.einsanya.ffmpeg

import java.io.Serializable

class BfAbstractView(var seat: Int?,
                     var user:BfAnimatedDrawableValueAnimatorHelper? = null,
                     var mic: Boolean = true,
                     var offline: Boolean = false,
                     var locked: Boolean = false,
                     var master: Boolean = false,
                     var giftIsSelect: Boolean = true,
                     var volume: Int = 0
                     ) : Serializable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Requires an exact class match, so a subclass instance never equals a base instance.
        if (javaClass != other?.javaClass) return false

        other as BfAbstractView

        // volume is not compared, so two records that differ only in volume are equal.
        if (seat != other.seat) return false
        if (user != other.user) return false
        if (mic != other.mic) return false
        if (offline != other.offline) return false
        if (locked != other.locked) return false
        if (master != other.master) return false
        if (giftIsSelect != other.giftIsSelect) return false

        return true
    }

    override fun hashCode(): Int {
        // A null seat hashes as 0, and each later field is folded in with the usual multiply-by-31
        // step; volume is left out so that hashing stays consistent with equals.
        var result = seat ?: 0
        result = 31 * result + (user?.hashCode()?:0)
        result = 31 * result + mic.hashCode()
        result = 31 * result + offline.hashCode()
        result = 31 * result + locked.hashCode()
        result = 31 * result + master.hashCode()
        result = 31 * result + giftIsSelect.hashCode()
        return result
    }
}
