/*
 * Gives typed access to a layout's cover and level images, its RatingBar and its score text. No
 * value is bound here, so whoever sets the bar's rating must update scoreText as well if the two
 * are to agree.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class RatingBinding extends ViewDataBinding {
    public final ImageView coverImage;
    public final ImageView levelIcon;
    public final RatingBar ratingBar;
    public final TextView scoreText;

    protected RatingBinding(Object bindingComponent, View root, int localFieldCount,
                            ImageView coverImage, ImageView levelIcon, RatingBar ratingBar,
                            TextView scoreText) {
        super(bindingComponent, root, localFieldCount);
        this.coverImage = coverImage;
        this.levelIcon = levelIcon;
        this.ratingBar = ratingBar;
        this.scoreText = scoreText;
    }
}
