// Stand-in for MagicIndicator (com.github.hackware1993:MagicIndicator), which no registry here serves:
// the members the app calls, written from its callers.
package net.lucode.hackware.magicindicator.buildins

/** Blends two ARGB colours channel by channel. */
object ArgbEvaluatorHolder {
    @JvmStatic
    fun evaluate(fraction: Float, startValue: Int, endValue: Int): Int {
        fun mix(shift: Int): Int {
            val a = (startValue shr shift) and 0xff
            val b = (endValue shr shift) and 0xff
            return (a + (fraction * (b - a)).toInt()) shl shift
        }
        return mix(24) or mix(16) or mix(8) or mix(0)
    }
}
