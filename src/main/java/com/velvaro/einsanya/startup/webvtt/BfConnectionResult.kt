/*
 * Declares an empty subclass that adds nothing to its base class.
 */
package com.velvaro.einsanya.startup.webvtt

import com.velvaro.einsanya.smali.BfClientConfig

class BfConnectionResult : BfClientConfig()
