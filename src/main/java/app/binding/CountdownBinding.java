/*
 * Holds one TopicBarView under the name countdownView, supplied by a concrete subclass; the other
 * arguments go straight to ViewDataBinding.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.widget.TopicBarView;

public abstract class CountdownBinding extends ViewDataBinding {

    public final TopicBarView countdownView;

    protected CountdownBinding(Object obj, View view, int localFieldCount, TopicBarView countdownView) {
        super(obj, view, localFieldCount);
        this.countdownView = countdownView;
    }

}
