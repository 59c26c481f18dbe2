/*
 * Abstract binding base for an avatar row that receives one ImageView and three TextViews through
 * the constructor; two extra fields give two of those TextViews a second name.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * AvatarBinding3 - 头像展示数据绑定基类
 * 4个字段
 */
public abstract class AvatarBinding3 extends ViewDataBinding {
    public final ImageView avatarImage;
    public final TextView nameText;
    public final TextView titleText;
    public final TextView descText;
    // the names the screens read these views under
    public final TextView badgeText;
    public final TextView subtitleText;

    protected AvatarBinding3(Object component, View root, int viewCount,
            ImageView avatarImage, TextView nameText, TextView titleText,
            TextView descText) {
        super(component, root, viewCount);
        this.avatarImage = avatarImage;
        this.nameText = nameText;
        this.titleText = titleText;
        this.descText = descText;
        // badgeText is the very descText object and subtitleText is the very titleText object, so
        // a write through either name changes the same on-screen view.
        this.badgeText = descText;
        this.subtitleText = titleText;
    }
}
