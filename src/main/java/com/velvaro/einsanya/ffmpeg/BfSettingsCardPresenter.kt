package com.velvaro.einsanya.ffmpeg

/**
 * A plain class, so equality is by identity. Only rocking, emergicenter, garnish and catchweight
 * can change after construction.
 */
class BfSettingsCardPresenter(
    val tanghan: Int,
    val spongeous: String,
    val viscerocranium: String,
    var rocking: Boolean,
    var emergicenter: Int,
    var garnish: Int,
    val helispot: Int,
    val georgic: Int,
    val slurp: Boolean,
    val propoxyphene: String,
    val keratometer: String,
    val milieu: Int,
    val opinion: Int,
    val zoomimic: String,
    val towable: Boolean,
    val barege: Int,
    val delint: Int,
    val impeccance: Int,
    var catchweight: Boolean,
)
