package com.velvaro.einsanya.support

import io.rong.imlib.model.Message

/**
 * A bus event carrying an IM message; id names what the receivers should do with it, e.g.
 * "xVideoTracks" shows the incoming-message popup.
 */
class BfForceBuild(val id: String, val message: Message)
