/*
 * Stores eight views of one bound card layout as final fields: a root ConstraintLayout, a
 * ProgressBar, a FrescoImageView, four TextViews and a LevelTextView. The root is exposed a second
 * time as levelBackground. No binding variables are declared, so progress and text are set
 * directly by callers.
 */
package app.binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.widget.FrescoImageView;
import app.widget.LevelTextView;

public abstract class ProgressCardBinding extends ViewDataBinding {

    public final ConstraintLayout root;
    public final ProgressBar progress;
    public final FrescoImageView icon;
    public final TextView text1;
    public final TextView text2;
    public final TextView text3;
    public final TextView text4;
    public final LevelTextView model;
    // the names the screens read these views under
    public final ConstraintLayout levelBackground;

    protected ProgressCardBinding(Object binding, View view, int variable, ConstraintLayout root, ProgressBar progress, FrescoImageView icon, TextView text1, TextView text2, TextView text3, TextView text4, LevelTextView model)
    {
        super(binding, view, variable);
        this.root = root;
        this.progress = progress;
        this.icon = icon;
        this.text1 = text1;
        this.text2 = text2;
        this.text3 = text3;
        this.text4 = text4;
        this.model = model;
        // Same object as root, so a change through either field reaches the same ConstraintLayout.
        this.levelBackground = root;
    }
}
