/*
 * Bundles a list of BfTextStoryTextWatcher with an integer version, both read-only properties.
 */
package com.velvaro.einsanya.ffmpeg

class VersionedItems(val items: List<BfTextStoryTextWatcher>, val version: Int)
