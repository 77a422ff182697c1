// Stand-in for FloatingX's FxAppHelper (io.github.petterpx:floatingx, here under com.pelvetix.floatingx): the floating view's settings.
package com.pelvetix.floatingx.assist.helper

import android.app.Activity
import android.content.Context
import android.view.View
import com.pelvetix.floatingx.assist.FxGravity
import com.pelvetix.floatingx.assist.FxScopeType

class FxAppHelper private constructor(
    internal val context: Context?,
    internal val layoutView: View?,
    internal val scopeType: FxScopeType,
    internal val blackList: Set<Class<out Activity>>,
    internal val offsetX: Float,
    internal val offsetY: Float,
    internal val gravity: FxGravity?,
    /** Margins from the content edges, in pixels: top, left, bottom, right. */
    internal val marginTop: Float,
    internal val marginLeft: Float,
    internal val marginBottom: Float,
    internal val marginRight: Float
) {

    class Builder internal constructor() {
        private var context: Context? = null
        private var layoutView: View? = null
        private var scopeType = FxScopeType.APP
        private val blackList = LinkedHashSet<Class<out Activity>>()
        private var offsetX = 0F
        private var offsetY = 0F
        private var gravity: FxGravity? = null
        private var marginTop = 0F
        private var marginLeft = 0F
        private var marginBottom = 0F
        private var marginRight = 0F

        fun setContext(context: Context): Builder = apply { this.context = context }

        fun setLayoutView(view: View): Builder = apply { layoutView = view }

        fun setScopeType(type: FxScopeType): Builder = apply { scopeType = type }

        /** The floating view is not shown over these activities. */
        fun addInstallBlackClass(vararg activities: Class<out Activity>): Builder =
            apply { blackList.addAll(activities) }

        /** Shifts the view from its gravity position, in pixels. */
        fun setOffsetXY(x: Float, y: Float): Builder = apply {
            offsetX = x
            offsetY = y
        }

        fun setGravity(gravity: FxGravity): Builder = apply { this.gravity = gravity }

        fun setBorderMargin(top: Float, left: Float, bottom: Float, right: Float): Builder = apply {
            marginTop = top
            marginLeft = left
            marginBottom = bottom
            marginRight = right
        }

        fun build(): FxAppHelper = FxAppHelper(
            context, layoutView, scopeType, blackList.toSet(), offsetX, offsetY, gravity,
            marginTop, marginLeft, marginBottom, marginRight
        )
    }

    companion object {
        @JvmStatic
        fun builder(): Builder = Builder()
    }
}
