/*
 * Abstract binding base holding four ImageViews and one TextView, all final and filled once by a
 * subclass through the constructor.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * CardBinding2 - 卡片展示数据绑定基类
 * 字段: imageOne, imageTwo, imageThree, imageFour, textNine
 */
public abstract class CardBinding2 extends ViewDataBinding {

    /**
     * Protected so a subclass can keep the listener it wires up; this base declares no setter, so
     * how the field gets a value is up to the subclass.
     */
    protected View.OnClickListener clickListener;

    public final ImageView imageOne;
    public final ImageView imageTwo;
    public final ImageView imageThree;
    public final ImageView imageFour;
    public final TextView textNine;

    protected CardBinding2(Object bindingComponent, View root, int viewCount,
            ImageView imageOne, ImageView imageTwo, ImageView imageThree,
            ImageView imageFour, TextView textNine) {
        super(bindingComponent, root, viewCount);
        this.imageOne = imageOne;
        this.imageTwo = imageTwo;
        this.imageThree = imageThree;
        this.imageFour = imageFour;
        this.textNine = textNine;
    }
}
