// Stand-in for FloatingX's FloatingX entry point (io.github.petterpx:floatingx, here under com.pelvetix.floatingx).
package com.pelvetix.floatingx

import com.pelvetix.floatingx.assist.helper.FxAppHelper
import com.pelvetix.floatingx.impl.FxAppControlImpl
import com.pelvetix.floatingx.listener.control.IFxAppControl

object FloatingX {
    /** Installs a floating view with these settings; it stays hidden until show. */
    @JvmStatic
    fun install(helper: FxAppHelper): IFxAppControl = FxAppControlImpl(helper)
}
