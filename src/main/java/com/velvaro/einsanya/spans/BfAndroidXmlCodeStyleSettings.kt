package com.velvaro.einsanya.spans

import io.agora.rtc2.IRtcEngineEventHandler

/**
 * Register it with BfKeybindDialog to receive forwarded engine callbacks.
 */
open class BfAndroidXmlCodeStyleSettings : IRtcEngineEventHandler() {
    // Channel this handler belongs to; channel-scoped events are only forwarded when it matches
    var wUpdateRotation: String? = null
}
