package views

import androidx.core.widget.NestedScrollView

/** Readies a form's scroll view: the content fills the visible height even when it is shorter. */
fun NestedScrollView.setupScroll() {
    isFillViewport = true
}
