// Stand-in for SVGAPlayer's SVGAVideoEntity (com.github.yyued:SVGAPlayer-Android): a read animation. Nothing of its pictures is kept; it has a plain length, 20 frames at 20 frames a second (one second).
package com.opensource.svgaplayer

class SVGAVideoEntity internal constructor() {
    val FPS: Int = 20

    val frames: Int = 20
}
