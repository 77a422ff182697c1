/*
 * Pairs a primary and a secondary list of BfLangLocale, both read-only properties.
 */
package com.velvaro.einsanya.ffmpeg

class LocaleLists(val primary: List<BfLangLocale>, val secondary: List<BfLangLocale>)
