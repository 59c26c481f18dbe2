package app.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.RatingBinding
import app.core.PkLevelConfig
import app.ext.bindView
import app.ext.getResId
import app.util.DeviceUtils2
import jx.lv.gt.R

/**
 * pk人气等级图标
 */
class DanBadgeView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0)
    : ConstraintLayout(context, attrs, defStyle) {
    /**
     * Inflates pk_level_layout and attaches it to this layout through bindView.
     */
    private val binding = bindView<RatingBinding>(R.layout.pk_level_layout)
    /**
     * Last level passed to showLevel, stored even when no config is found for it.
     */
    var level = 0

    /** 调整星级与等级图标的约束 */
    fun adjustLayout(): RatingBinding = binding.also {
        // -1 clears a constraint and 0 targets the parent, so the stars anchor to the left edge
        // while the cover image follows the star count text.
        with(it.ratingBar.layoutParams as ConstraintLayout.LayoutParams) {
            leftToLeft = 0
            leftToRight = -1
            it.ratingBar.layoutParams = this
        }
        with(it.coverImage.layoutParams as ConstraintLayout.LayoutParams) {
            leftToRight = R.id.tv_star_count
            marginStart = DeviceUtils2.dpToPx(2f)
            goneStartMargin = 0
            leftToLeft = -1
            it.coverImage.layoutParams = this
        }
    }

    /** 显示人气等级图标 */
    fun showLevel(level: Int, isLivePk: Boolean): RatingBinding = binding.also {
        this.level = level
        // With no config for this level nothing is updated, and the badge keeps its previous look.
        PkLevelConfig.findLevelConfig(level)?.let { info ->
            if (isLivePk) {
                // Stars give the position within the tier, e.g. minLevel 10 and level 12 give 3;
                // above four, one star plus "X5" and so on is shown instead.
                val numStar = level - info.minLevel + 1
                binding.ratingBar.visibility = View.VISIBLE
                if (numStar > 4) {
                    binding.scoreText.visibility = View.VISIBLE
                    binding.ratingBar.numStars = 1
                    binding.scoreText.text = "X$numStar"
                } else {
                    binding.ratingBar.numStars = numStar
                    binding.scoreText.visibility = View.GONE
                }
                // Tiers above 5 reuse tier 5's star drawable.
                val internal = info.dan1.coerceAtMost(5)
                val drawableRes = getResId("pk_dan${internal}_star")
                it.ratingBar.setProgressDrawableTiled(resources.getDrawable(drawableRes))
            } else {
                binding.scoreText.visibility = View.GONE
                binding.ratingBar.visibility = View.GONE
            }

            val internal = info.dan1.coerceAtMost(5)
            it.coverImage.setImageResource(getResId("pk_dan${internal}"))
            // Tier 5 and above hide the level icon; lower tiers use dan2 capped at 3, e.g. dan1 2
            // and dan2 4 load pk_dan2_level3.
            if (internal == 5) {
                it.levelIcon.visibility = GONE
            } else {
                it.levelIcon.setImageResource(getResId("pk_dan${internal}_level${info.dan2.coerceAtMost(3)}"))
                it.levelIcon.visibility = VISIBLE
            }
        }
    }

    /** 刷新人气等级图标，并显示星级 */
    fun showLevelQuiet(level: Int) = binding.also {
        // Same as showLevel with stars shown.
        showLevel(level, true)
    }
}
