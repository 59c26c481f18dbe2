/*
 * Lifts a RecyclerView during window-insets animations so it clears the deferred insets as they
 * animate. Each progress frame takes the deferred insets minus the persistent ones and subtracts
 * the height the parent has beyond the RecyclerView. It applies the rest as negative translationY.
 * Heights are read on the first frame; onEnd clears them and resets the translation.
 */
package app.recycler.inset

import android.view.View
import androidx.core.graphics.Insets
import androidx.core.view.WindowInsetsAnimationCompat
import androidx.core.view.WindowInsetsAnimationCompat.Callback.DispatchMode
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsCompat.Type.InsetsType
import androidx.recyclerview.widget.RecyclerView

class InsetTranslationCallback(
    private val recyclerView: RecyclerView,
    @InsetsType private val persistentInsetTypes: Int,
    @InsetsType private val deferredInsetTypes: Int,
    @DispatchMode dispatchMode: Int
) : WindowInsetsAnimationCompat.Callback(dispatchMode) {
    init {
        // Overlapping type masks make construction throw IllegalArgumentException.
        require(persistentInsetTypes and deferredInsetTypes == 0) {
            "persistentInsetTypes and deferredInsetTypes can not contain any of " +
                    " same WindowInsetsCompat.Type values"
        }
    }

    private val parentView = recyclerView.parent as View
    private var parentHeight = Int.MIN_VALUE
    private var viewHeight = Int.MIN_VALUE
    override fun onProgress(
        insets: WindowInsetsCompat,
        runningAnimations: MutableList<WindowInsetsAnimationCompat>
    ): WindowInsetsCompat {
        val typesInset: Insets = insets.getInsets(deferredInsetTypes)
        val otherInset: Insets = insets.getInsets(persistentInsetTypes)

        // Each side is clamped at zero: a deferred bottom of 900 and a persistent bottom of 100
        // give 800.
        val diff = Insets.max(
            Insets.subtract(typesInset, otherInset),
            Insets.NONE
        )

        if (parentHeight == Int.MIN_VALUE) {
            parentHeight = parentView.height
        }
        if (viewHeight == Int.MIN_VALUE) {
            viewHeight = recyclerView.height
        }
        val parentViewInvisibleHeight = parentHeight - viewHeight

        // Example: diff bottom 800, parent 2000 and view 1800 give 800 - 200 = 600, so the view
        // moves up 600 px. Negative results become 0, so it never moves down.
        val translationY = (diff.bottom - diff.top - parentViewInvisibleHeight).let {
            if (it < 0) 0 else it
        }

        recyclerView.translationY = -translationY.toFloat()
        return insets
    }

    override fun onEnd(animation: WindowInsetsAnimationCompat) {
        recyclerView.translationY = 0F

        parentHeight = Int.MIN_VALUE
        viewHeight = Int.MIN_VALUE
    }
}
