/*
 * Runnable that hands target to one of two handlers, chosen by kind.
 */
package com.velvaro.einsanya.jackson.framedrops.songe

import com.velvaro.einsanya.playlist.heart.BfMonitorExit
import kotlin.jvm.internal.Ref

class RoomUpdateTask(@JvmField val target: Any?, @JvmField val kind: Int) : Runnable {
    override fun run() {
        // Kind 0 expects a Ref.BooleanRef. Any other kind expects a BfMonitorExit.
        if (kind == 0) {
            `BfAttributeCache$kVStatusListener$1`.applyRoomFlag(target as Ref.BooleanRef)
        } else {
            BfMonitorExit.resetProgress(target as BfMonitorExit)
        }
    }
}
