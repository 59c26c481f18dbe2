/*
 * Binds each ActivityInfo into a row by forcing the included view's layout width to the fixed
 * itemWidth given at construction, then loading the item's imageUrl into it.
 */
package app.feed

import app.binding.ContentBinding
import app.live.model.ActivityInfo
import jx.lv.gt.R
import ui.binding.BindingListAdapter

class PhotoAdapter(data: List<ActivityInfo>, private val itemWidth: Int) :
    BindingListAdapter<ActivityInfo, ContentBinding>(data, R.layout.a3) {
    override fun bindItem(binding: ContentBinding, item: ActivityInfo, position: Int) {
        val itemView=binding.include
        val lp = itemView.getLayoutParams()
        lp.width = itemWidth
        itemView.setLayoutParams(lp)
        binding.include.setImage(item.imageUrl)
    }
}
