/*
 * Focus listener that ignores every focus change.
 */
package com.velvaro.einsanya.jackson.methods

import android.view.View

class BfActiveSubscriptionNoOpFocusListener : View.OnFocusChangeListener {
    override fun onFocusChange(v: View?, hasFocus: Boolean) = Unit
}
