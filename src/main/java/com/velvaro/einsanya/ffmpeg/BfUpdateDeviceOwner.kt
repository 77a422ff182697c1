/*
 * Both fields are var, so the BfIntentInfo list and Int can be reassigned.
 */
package com.velvaro.einsanya.ffmpeg

class BfUpdateDeviceOwner(
    var starlike: List<BfIntentInfo>,
    var irrotional: Int
)
