// Stand-in for SVGAPlayer (com.github.yyued:SVGAPlayer-Android), an animation renderer no registry here
// serves: parsing hands back an entity without frames, the view shows a plain placeholder and tells
// its callback that playing ended.
package com.opensource.svgaplayer

/** A parsed animation: here only where it came from. */
class SVGAVideoEntity(val source: String) {
    val frames: Int get() = 0
}
