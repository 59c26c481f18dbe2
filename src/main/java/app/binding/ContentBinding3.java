/*
 * Abstract binding base exposing a single ProgressIndicator, named contentView, which a subclass
 * supplies through the constructor and which stays fixed afterwards.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.widget.ProgressIndicator;

/**
 * ContentBinding3 - 内容视图数据绑定基类
 * 特征: 单个 ContentView
 */
public abstract class ContentBinding3 extends ViewDataBinding {
    public final ProgressIndicator contentView;

    protected ContentBinding3(Object bindingComponent, View root, int viewCount,
            ProgressIndicator contentView) {
        super(bindingComponent, root, viewCount);
        this.contentView = contentView;
    }
}
