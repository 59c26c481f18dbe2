/*
 * Holds a single FrescoImageView, named include, which a concrete subclass locates and passes in
 * along with the ViewDataBinding arguments.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.widget.FrescoImageView;

public abstract class ContentBinding extends ViewDataBinding {

    public final FrescoImageView include;

    protected ContentBinding(Object obj, View view, int localFieldCount, FrescoImageView include) {
        super(obj, view, localFieldCount);
        this.include = include;
    }

}
