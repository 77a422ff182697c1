/*
 * Lazily creates one shared instance with double-checked locking on a volatile field, and hands
 * out animators by delegating to BfUrlImportActivity's own factory on each call.
 */
package com.velvaro.einsanya.mediasource

class BfPluginSettings {

    companion object {
        @Volatile
        private var INSTANCE: BfPluginSettings? = null

        val instance: BfPluginSettings
            get() = INSTANCE ?: synchronized(this) {
                INSTANCE ?: BfPluginSettings().also { INSTANCE = it }
            }
    }

    fun createAnimator(): BfDropOutAnimator {
        return BfUrlImportActivity.getInstance().create()
    }
}
