/*
 * Holds one selectable entry made of a flag and two strings.
 */
package com.velvaro.einsanya.ffmpeg

/**
 * isSelect starts false and, being a var, can change after construction.
 */
data class BfAssembler(var invitational:Boolean,var tanghan:String,var ambulant:String,var isSelect:Boolean=false
)
