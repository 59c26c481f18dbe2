// Stand-in for SVGAPlayer (com.github.yyued:SVGAPlayer-Android), an animation renderer no registry here
// serves: parsing hands back an entity without frames, the view shows a plain placeholder and tells
// its callback that playing ended.
package com.opensource.svgaplayer

import android.graphics.Bitmap
import android.text.TextPaint

/** Images and texts the app puts into named slots of the animation. */
class SVGADynamicEntity {
    val dynamicImages = HashMap<String, Bitmap>()
    val dynamicTexts = HashMap<String, String>()

    fun setDynamicImage(bitmap: Bitmap, forKey: String) {
        dynamicImages[forKey] = bitmap
    }

    fun setDynamicText(text: String, textPaint: TextPaint, forKey: String) {
        dynamicTexts[forKey] = text
    }
}
