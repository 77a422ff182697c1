/*
 * Mutable record of one action event. Only action_code must be passed; every other field has a
 * default.
 */
package com.velvaro.einsanya.ffmpeg

/**
 * opt_time is taken from the clock when each instance is built.
 */
class BfFutureTask(
     var sid: String? =  "",
     var channel : String? = "",
     var action_code : Int,
     var page : Int? = 0,
     var opt_time : Long = System.currentTimeMillis(),
     var resp_duration : Int? = 0,
     var result_code : Int? = 0,
     var result_msg_code : Int? = 0,
     var ext : String? = null

) {


}
