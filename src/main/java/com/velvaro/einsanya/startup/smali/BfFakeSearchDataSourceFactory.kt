package com.velvaro.einsanya.startup.smali

import com.velvaro.einsanya.smali.BfClientConfig

/**
 * Declares no members of its own. Everything comes from BfClientConfig.
 */
class BfFakeSearchDataSourceFactory : BfClientConfig()
