// Stand-in for SVGAPlayer's SVGAVideoEntity (com.github.yyued:SVGAPlayer-Android): a decoded animation; there is no decoder here, so none is ever made.
package com.opensource.svgaplayer

class SVGAVideoEntity internal constructor()
