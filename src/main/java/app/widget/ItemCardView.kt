/*
 * Fills a preview card from a BagItem2 config plus the current user's level and nickname, using a
 * binding created once at construction. bind can be called again and again; each call overwrites
 * the texts, colors and images and the owner block's start margin.
 */
package app.widget

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.RoomInfoBinding
import app.navigation.ImageLoader
import app.util.CommonUtils
import app.util.DeviceUtils2
import app.live.model.BagItem2
import app.live.model.UserInfoHolder
import jx.lv.gt.R

class ItemCardView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = ImageLoader.inflateBinding<RoomInfoBinding>(this, R.layout.beauty_preview_view)

    fun bind(cfg: BagItem2) = with(binding) {
        roomFooter.setLevel(UserInfoHolder.get().gradeLevel)
        roomSubtitle.text = UserInfoHolder.get().nickname
        // fontColor must be in a form that CommonUtils.parseIntColor accepts; the same value also
        // goes to the owner block.
        roomSubtitle.setTextColor(CommonUtils.parseIntColor(cfg.fontColor))
        roomTitle.setText(R.string.a4g)
        ownerBlock.bindBeauty(cfg.bgImg, cfg.shortIdx,cfg.fontColor)
        roomSubtitle.isSelected = true
        avatarBlock.setImageSizedDp(cfg.preview,260,44)
        // Config ids up to 20 get a 14dp start margin, and higher ids get 37dp.
        val margin = if(cfg.configId<=20) 14 else 37
        ownerBlock.layoutParams.apply {
            this as ViewGroup.MarginLayoutParams
            marginStart = DeviceUtils2.dpToPx(margin.toFloat())
            // Assigning the params back makes the layout apply the changed margin.
            ownerBlock.layoutParams = this
        }
    }

}
