package app.recycler.inset

import android.view.View
import androidx.core.graphics.Insets
import androidx.core.view.WindowInsetsAnimationCompat
import androidx.core.view.WindowInsetsAnimationCompat.Callback.DispatchMode
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsCompat.Type.InsetsType

/**
 * Moves view up with the deferred insets (the IME) while they animate, less the persistent insets
 * (the system bars) that the layout already leaves room for; back to 0 when the animation ends.
 */
class ConstraintInsetTranslationCallback(
    private val view: View,
    @InsetsType private val persistentInsetTypes: Int,
    @InsetsType private val deferredInsetTypes: Int,
    @DispatchMode dispatchMode: Int
) : WindowInsetsAnimationCompat.Callback(dispatchMode) {
    init {
        require(persistentInsetTypes and deferredInsetTypes == 0) {
            "persistentInsetTypes and deferredInsetTypes can not contain any of " +
                    " same WindowInsetsCompat.Type values"
        }
    }

    override fun onProgress(
        insets: WindowInsetsCompat,
        runningAnimations: MutableList<WindowInsetsAnimationCompat>
    ): WindowInsetsCompat {
        val diff = Insets.max(
            Insets.subtract(insets.getInsets(deferredInsetTypes), insets.getInsets(persistentInsetTypes)),
            Insets.NONE
        )
        view.translationX = (diff.left - diff.right).toFloat()
        view.translationY = (diff.top - diff.bottom).toFloat()
        return insets
    }

    override fun onEnd(animation: WindowInsetsAnimationCompat) {
        view.translationX = 0f
        view.translationY = 0f
    }
}
