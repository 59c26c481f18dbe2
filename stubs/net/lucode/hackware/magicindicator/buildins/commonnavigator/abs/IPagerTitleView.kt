// Stand-in for MagicIndicator (com.github.hackware1993:MagicIndicator), which no registry here serves:
// the members the app calls, written from its callers.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs

/**
 * One title of the navigator, under the names the app's title views give these calls: [onStart]
 * when it becomes the selected one, [onEnd] when it stops being it, [onProgressForward] while it
 * comes in (progress 0 to 1), [onProgressBackward] while it goes out.
 */
interface IPagerTitleView {
    fun onStart(index: Int, totalCount: Int)
    fun onEnd(index: Int, totalCount: Int)
    fun onProgressForward(index: Int, totalCount: Int, progress: Float, leftToRight: Boolean)
    fun onProgressBackward(index: Int, totalCount: Int, progress: Float, leftToRight: Boolean)
}
