package com.velvaro.einsanya.dataprovider

/**
 * This is a process-wide mutable value that starts at 0. Access to it is not synchronized.
 */
object GlobalIntHolder {
    var visualTransformation: Int = 0
}
