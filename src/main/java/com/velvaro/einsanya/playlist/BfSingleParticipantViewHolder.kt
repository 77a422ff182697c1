/*
 * Holds six nullable, mutable constructor properties and defines no behaviour, so any field may be
 * reassigned or left null at any time.
 */
package com.velvaro.einsanya.playlist

class BfSingleParticipantViewHolder(
                               var eClipBegin:String?,
                               var uGoldenResult:Long?,
                               var sFlutterEngine:Int?,
                               var mTrackError:Int?,
                               var mLabelWidth:Int?,
                               var kInitializeBitmap:Boolean?)
