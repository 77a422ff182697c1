/*
 * Serializable, fully mutable record whose hand-written equals and hashCode both use all six
 * properties, so instances with equal values match in hash-based collections.
 */
package com.velvaro.einsanya.ffmpeg

import java.io.Serializable

class BfBlockRenderer(
    var id: Int,
    var icon: String,
    var link: String,
    var people: Int,
    var max: Int,
    var mini_ratio: Double
) : Serializable {

    // Equality requires the exact same runtime class, not just an instance of it
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        // This cast cannot fail, since the class check above already matched.
        other as BfBlockRenderer

        if (id != other.id) return false
        if (icon != other.icon) return false
        if (link != other.link) return false
        if (people != other.people) return false
        if (max != other.max) return false
        if (mini_ratio != other.mini_ratio) return false

        return true
    }

    /**
     * Combines fields in declaration order, multiplying by 31 each step; changing any var after
     * storing the object in a hashed collection changes its hash.
     */
    override fun hashCode(): Int {
        var result = id
        result = 31 * result + icon.hashCode()
        result = 31 * result + link.hashCode()
        result = 31 * result + people
        result = 31 * result + max
        result = 31 * result + mini_ratio.hashCode()
        return result
    }
}
