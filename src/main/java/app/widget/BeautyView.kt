/*
 * Shows a number over a badge background, sizing the container and aligning the text from the
 * background id and the number's digit count. bindBeauty does all the work; setShortId forwards to
 * it, and getBeautyId reads the shown text back as a string.
 */
package app.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import app.resources.BadgeResources
import app.binding.ItemTextBinding
import app.ext.bindView
import app.util.CommonUtils
import app.util.DeviceUtils2
import jx.lv.gt.R

/** 靓号容器 */
class BeautyView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0)
    : ConstraintLayout(context, attrs, defStyle) {
    private var beautyBgId = 0
    private val binding = bindView<ItemTextBinding>(R.layout.beauty_view)

    fun getBeautyId() = binding.textView.text.toString()

    fun getBeautyBgId() = beautyBgId

    fun setBeautyBgId(bgId: Int) {
        beautyBgId = bgId
    }

    fun setShortId(bgId: Int, beautyId: Int, color: Int) = bindBeauty(bgId, beautyId, color)

    fun bindBeauty(bgId: Int, beautyId: Int, color: Int) {
        this.beautyBgId = bgId
        // Width in dp: backgrounds under 100 get 38; others get 70 for eight or more digits, 60
        // for seven and 53 below that, e.g. bgId 120 with 1234567 gives 60.
        val width = when {
            bgId < 100 -> 38
            beautyId >= 10000000 -> 70
            beautyId >= 1000000 -> 60
            else -> 53
        }
        // The cast needs layout params already set on this view, so call this only after it has
        // been added to a parent or given params.
        val lp = layoutParams as ViewGroup.LayoutParams
        lp.width = DeviceUtils2.dpToPx(width.toFloat())
        layoutParams = lp

        // Small backgrounds center the text with no padding; larger ones start-align it with 21dp
        // padding below five digits and 18dp from five up.
        val padding = if (bgId < 100) {
            binding.textView.gravity = Gravity.CENTER
            0
        } else {
            binding.textView.gravity = Gravity.START
            if (beautyId < 10000) {
                21
            } else 18
        }
        binding.textView.setPadding(DeviceUtils2.dpToPx(padding.toFloat()), 0, 0, 0)
        binding.textView.text = beautyId.toString()
        binding.textView.setTextColor(CommonUtils.parseIntColor(color))
        binding.contentView.setImage(BadgeResources.getBadgeRes(bgId))
    }
}
