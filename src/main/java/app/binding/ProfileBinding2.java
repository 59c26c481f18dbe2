/*
 * Abstract binding base holding a RedPacketRainView, named photoView, and two TextViews for a name
 * and a bio. Each is set once through the constructor and stays final afterwards; the class has no
 * listener or variables.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.widget.RedPacketRainView;

/**
 * ProfileBinding2 - 个人资料数据绑定基类
 * 字段: photoView(RedPacketRainView), nameText, bioText
 */
public abstract class ProfileBinding2 extends ViewDataBinding {
    public final RedPacketRainView photoView;
    public final TextView nameText;
    public final TextView bioText;

    protected ProfileBinding2(Object bindingComponent, View root,
            int viewCount, RedPacketRainView photoView,
            TextView nameText, TextView bioText) {
        super(bindingComponent, root, viewCount);
        this.photoView = photoView;
        this.nameText = nameText;
        this.bioText = bioText;
    }
}
