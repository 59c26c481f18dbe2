package utils

import android.content.res.Resources

/** This many dp in pixels, on the device's screen density. */
val Float.dp: Float
    get() = this * Resources.getSystem().displayMetrics.density
