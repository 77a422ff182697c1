// Stand-in for FloatingX's FxScopeType (io.github.petterpx:floatingx, here under com.pelvetix.floatingx).
package com.pelvetix.floatingx.assist

/**
 * Where the floating view lives: APP over the app's activities, SYSTEM_AUTO in a system overlay
 * window when allowed. This replacement has no overlay window, so both float over the app's
 * activities.
 */
enum class FxScopeType {
    APP,
    SYSTEM_AUTO
}
