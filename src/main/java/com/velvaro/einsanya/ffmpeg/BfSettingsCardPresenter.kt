package com.velvaro.einsanya.ffmpeg

/**
 * A plain class, so equality is by identity. Only expanded, rank, score and checked can change
 * after construction.
 */
class BfSettingsCardPresenter(
    val id: Int,
    val name: String,
    val title: String,
    var expanded: Boolean,
    var rank: Int,
    var score: Int,
    val priority: Int,
    val count: Int,
    val enabled: Boolean,
    val description: String,
    val code: String,
    val margin: Int,
    val padding: Int,
    val label: String,
    val selectable: Boolean,
    val width: Int,
    val depth: Int,
    val weight: Int,
    var checked: Boolean,
)
