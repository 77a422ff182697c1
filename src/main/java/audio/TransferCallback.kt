package audio

/** The name the voice recorder dialog uses for [PlaybackListener]. */
typealias TransferCallback = PlaybackListener
