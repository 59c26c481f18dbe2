// Stand-in for SVGAPlayer (com.github.yyued:SVGAPlayer-Android), an animation renderer no registry here
// serves: parsing hands back an entity without frames, the view shows a plain placeholder and tells
// its callback that playing ended.
package com.opensource.svgaplayer

/** Told of the animation's progress. */
interface SVGACallback {
    fun onPause()
    fun onFinished()
    fun onRepeat() {}
    fun onStep(frame: Int, percentage: Double) {}
}
