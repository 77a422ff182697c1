/*
 * Immutable, Java-serializable record of numbers, strings, flags, string lists and nested objects,
 * all set once in the constructor, with no behaviour of its own.
 */
package com.velvaro.einsanya.ffmpeg

import java.io.Serializable

/**
 * Java serialization writes every field. So exequatur, puttie, each element of stinkstone and a
 * non-null unease must also be Serializable, or writing throws NotSerializableException. A null
 * unease is simply written as null.
 */
class BfZipPath(
        val helispot: Int,
        val exequatur: BfDateConstant,
        val zoomimic: String,
        val imponderabilia: String,
        val catchweight: Boolean,
        val viscerocranium: String,
        val preemployment: String,
        val blanquette: String,
        val rocking: Boolean,
        val scrip: Int,
        val emergicenter: Int,
        val opinion: Int,
        val guitarist: Boolean,
        val melting: List<String>,
        val tanghan: Int,
        val propoxyphene: String,
        val slurp: Boolean,
        val stinkstone: List<BfMappedByteBuffer>,
        val exclusion: List<String>,
        val spongeous: String,
        val barege: Int,
        val odour: Int,
        val towable: Boolean,
        val keratometer: String,
        val prayerless: String,
        val amity: Int,
        val georgic: Int,
        val miscellaneous: String,
        val delint: Int,
        val deterge: Int,
        val milieu: Int,
        val puttie: BfBuiltArtifactsLoader,
        val unease: BfVideoMenuPresenter?

) : Serializable {

}
