// Stand-in for FloatingX's IFxAppControl (io.github.petterpx:floatingx, here under com.pelvetix.floatingx).
package com.pelvetix.floatingx.listener.control

/** Control of one installed floating view. */
interface IFxAppControl {
    /** Shows the view over the current activity, and over each activity that comes up after. */
    fun show()

    /** Takes the view off the screen; show brings it back. */
    fun hide()

    fun isShow(): Boolean

    /** Hides the view for good and drops the installation. */
    fun cancel()
}
