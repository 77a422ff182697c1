package com.velvaro.einsanya.ffmpeg

/**
 * A plain ArrayList of BfColorPickerPreference, as the server sends the rows as a JSON array.
 */
class BfRecipientIdDatabaseDetector : ArrayList<BfColorPickerPreference>()
