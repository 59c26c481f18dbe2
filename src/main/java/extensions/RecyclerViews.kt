package extensions

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/** Sets up a plain vertical list: a LinearLayoutManager on the view's context. */
fun RecyclerView.initList() {
    layoutManager = LinearLayoutManager(context)
}
