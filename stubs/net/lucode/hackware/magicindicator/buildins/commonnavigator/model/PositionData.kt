// Stand-in for MagicIndicator (com.github.hackware1993:MagicIndicator), which no registry here serves:
// the members the app calls, written from its callers.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.model

/** Where one title sits in the navigator: its bounds, and those of its text when known. */
class PositionData {
    var mLeft = 0
    var mTop = 0
    var mRight = 0
    var mBottom = 0
    var mContentLeft = 0
    var mContentRight = 0

    fun width() = mRight - mLeft
    fun horizontalCenter() = mLeft + width() / 2
}
