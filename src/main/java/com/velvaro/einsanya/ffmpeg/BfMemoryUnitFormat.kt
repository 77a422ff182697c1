/*
 * Plain holder of a BfDataSources list and two Ints that compares by identity, not by value.
 */
package com.velvaro.einsanya.ffmpeg

class BfMemoryUnitFormat(
   val starlike: List<BfDataSources>,
  val irrotional: Int,
  val deterge: Int
)
