/*
 * Shows a PK rank. bindLevel looks up the level's config and derives from it a star count or
 * multiplier, a large rank image, an optional sub-level badge and the star drawable. The layout
 * binding is inflated once when the view is created and is returned to the caller.
 */
package app.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.core.PkLevelConfig;

import app.live.model.LevelConfig;
import jx.lv.gt.R;

import kotlin.ranges.RangesKt;

import app.navigation.ImageLoader;

import app.binding.RatingBinding2;

public final class PkDanView extends ConstraintLayout {

    private final RatingBinding2 binding = (RatingBinding2) ImageLoader.inflateBinding$default(this, R.layout.ic, false, 2, null);


    public PkDanView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PkDanView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

    }

    public final RatingBinding2 bindLevel(int pkLevel) {
        RatingBinding2 binding = this.binding;
        LevelConfig levelConfig = PkLevelConfig.INSTANCE.findLevelConfig(pkLevel);
        if (levelConfig != null) {
            // Position within the config's range, counting from 1. With minLevel 10, level 12
            // gives n = 3 and three stars, while level 16 gives n = 7, shown as one star and "X7".
            int n = pkLevel - levelConfig.getMinLevel() + 1;
            if (n > 4) {
                binding.scoreText.setVisibility(VISIBLE);
                binding.ratingBar.setNumStars(1);
                binding.scoreText.setText("X" + n);
            } else {
                binding.ratingBar.setNumStars(n);
                binding.scoreText.setVisibility(GONE);
            }

            // The tier is capped at 5 and used to build resource names. Tier 5 gets no badge;
            // lower tiers get one whose sub-level is capped at 3.
            int dan = RangesKt.coerceAtMost(levelConfig.getDan1(), 5);
            int bigDanRes = app.ext.ViewExtKt.getResId(this, "pk_big_dan" + dan);
            binding.avatarImage.setImageResource(bigDanRes);
            if (dan == 5) {
                binding.badgeImage.setVisibility(GONE);
            } else {
                int levelRes = app.ext.ViewExtKt.getResId(this, "pk_big_dan" + dan + "_level" + RangesKt.coerceAtMost(levelConfig.getDan2(), 3));
                binding.badgeImage.setImageResource(levelRes);
                binding.badgeImage.setVisibility(VISIBLE);
            }

            int numericdata = app.ext.ViewExtKt.getResId(this, "pk_dan" + RangesKt.coerceAtMost(levelConfig.getDan1(), 5) + "_star");
            Drawable progressDrawable = getResources().getDrawable(numericdata);
            binding.ratingBar.setProgressDrawableTiled(progressDrawable);
        }
        // For a level with no config, every view stays as it was and the binding is still
        // returned.
        return binding;
    }


}
