/*
 * Abstract binding base for a list row that holds a LevelIconView2 and five TextViews, all set
 * once through the constructor; it declares no listener or variables.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.widget.LevelIconView2;

/**
 * ItemBinding - 列表项数据绑定基类
 * 字段: avatarView, nameText, levelText, scoreText, timeText, statusText
 */
public abstract class ItemBinding extends ViewDataBinding {
    public final LevelIconView2 avatarView;
    public final TextView nameText;
    public final TextView levelText;
    public final TextView scoreText;
    public final TextView timeText;
    public final TextView statusText;

    /**
     * The five TextViews are adjacent parameters of one type, so a subclass that passes them out
     * of order still compiles and shows text in the wrong place.
     */
    protected ItemBinding(Object bindingComponent, View root, int viewCount,
            LevelIconView2 avatarView,
            TextView nameText, TextView levelText,
            TextView scoreText, TextView timeText, TextView statusText) {
        super(bindingComponent, root, viewCount);
        this.avatarView = avatarView;
        this.nameText = nameText;
        this.levelText = levelText;
        this.scoreText = scoreText;
        this.timeText = timeText;
        this.statusText = statusText;
    }
}
