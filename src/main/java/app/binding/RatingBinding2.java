/*
 * Base binding that exposes two image views, a RatingBar and a score text view as final fields,
 * set once in the constructor after the ViewDataBinding parent is built.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class RatingBinding2 extends ViewDataBinding {
    public final ImageView avatarImage;
    public final ImageView badgeImage;
    public final RatingBar ratingBar;
    public final TextView scoreText;
    protected RatingBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView avatarImage
        , ImageView badgeImage
        , RatingBar ratingBar
        , TextView scoreText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarImage = avatarImage;
        this.badgeImage = badgeImage;
        this.ratingBar = ratingBar;
        this.scoreText = scoreText;
    }
}
