/*
 * An ArrayList of BfTextStyle in which each override only calls the ArrayList version, so size,
 * lookups and removals behave as in a plain ArrayList.
 */
package com.velvaro.einsanya.ffmpeg

class BfMultiplePulseRing : ArrayList<BfTextStyle>() {

	override val size: Int
		get() {
			return super.size
		}

	override fun contains(element: BfTextStyle): Boolean {
		return super.contains(element)
	}

	override fun indexOf(element: BfTextStyle): Int {
		return super.indexOf(element)
	}

	override fun lastIndexOf(element: BfTextStyle): Int {
		return super.lastIndexOf(element)
	}

	/**
	 * Removes only the first equal element and returns false when nothing matches.
	 */
	override fun remove(element: BfTextStyle): Boolean {
		return super.remove(element)
	}

	override fun removeAt(index: Int): BfTextStyle {
		return super.removeAt(index)
	}

}
