/*
 * Holds a read-only Int and a mutable Boolean; it is a plain class, so equality is by identity.
 */
package com.velvaro.einsanya.ffmpeg

class BfWebSocketWillSendHandshakeRequestParams(val iceland: Int, var cynologist: Boolean) {}
