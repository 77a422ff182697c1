package com.velvaro.einsanya.mediasource

class BfPluginSettings {

    companion object {
        /**
         * Volatile plus the second null check inside the lock keeps creation to one instance.
         */
        @Volatile
        private var qGetBackup: BfPluginSettings? = null

        val instance: BfPluginSettings
            get() = qGetBackup ?: synchronized(this) {
                qGetBackup ?: BfPluginSettings().also { qGetBackup = it }
            }
    }

    fun createAnimator(): BfDropOutAnimator {
        return BfUrlImportActivity.getInstance().create()
    }
}
