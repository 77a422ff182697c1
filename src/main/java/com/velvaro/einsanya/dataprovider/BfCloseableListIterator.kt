/*
 * Holds one shared mutable integer with a starting value of zero.
 */
package com.velvaro.einsanya.dataprovider

object BfCloseableListIterator {
    var jVisualTransformation: Int = 0
}
