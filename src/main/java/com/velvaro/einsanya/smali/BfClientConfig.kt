/*
 * Android view model holding an integer preset to 1 and an observable integer.
 */
package com.velvaro.einsanya.smali

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

open class BfClientConfig: ViewModel() {
    var yUpstreamFormat: Int = 1
    var mCancelAnimation: MutableLiveData<Int> = MutableLiveData<Int>()
}
