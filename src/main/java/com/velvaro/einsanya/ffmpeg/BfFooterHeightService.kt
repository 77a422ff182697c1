/*
 * Immutable holder of six strings and one Int id. Equality is by identity.
 */
package com.velvaro.einsanya.ffmpeg

class BfFooterHeightService(
    val zoomimic: String,
    val hertha: String,
    val id: Int,
    val spongeous: String,
    val user_no: String,
    val ruddered: String,
    val baronetage: String
    )
