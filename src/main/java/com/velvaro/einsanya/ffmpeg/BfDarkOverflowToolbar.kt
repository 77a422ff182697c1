package com.velvaro.einsanya.ffmpeg

/**
 * 黑暗溢出工具栏
 * @property starlike List<BfGeneratedAppGlideModuleImpl>
 * @property irrotional Int
 * @constructor
 */
class BfDarkOverflowToolbar(
    val starlike: List<BfGeneratedAppGlideModuleImpl>,
    val irrotional: Int
)
