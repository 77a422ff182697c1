// Stand-in for FloatingX's FxGravity (io.github.petterpx:floatingx, here under com.pelvetix.floatingx).
package com.pelvetix.floatingx.assist

import android.view.Gravity

/** Where the floating view sits in the screen's content area. */
enum class FxGravity(internal val value: Int) {
    RIGHT_OR_BOTTOM(Gravity.END or Gravity.BOTTOM)
}
