/*
 * Holds the views of a post editor layout for a subclass binding to fill. The subclass constructor
 * passes each view in, and this class keeps it in a final field. Four more fields give second
 * names to views already held: contentEdit, titleEdit, countView and originalView refer to the
 * same objects as contentInput, titleInput, tvTextLength and tvCancel. The click listener is set
 * through the abstract setClickListener, and getClickListener only returns what the subclass has
 * stored in clickListener.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * The post editor: title and body inputs, their container, length label, image list and buttons.
 */
public abstract class PostEditorContentBase extends ViewDataBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;
    @NonNull
    public final android.widget.EditText contentInput;
    @NonNull
    public final android.widget.EditText titleInput;
    @NonNull
    public final android.widget.ImageView ivBack;
    @NonNull
    public final android.view.View line;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final androidx.core.widget.NestedScrollView scrollView;
    @NonNull
    public final android.widget.TextView tvCancel;
    @NonNull
    public final android.widget.TextView tvPublish;
    @NonNull
    public final android.widget.TextView tvTextLength;
    // the names the screens read these views under
    public final android.widget.EditText contentEdit;
    public final android.widget.EditText titleEdit;
    public final android.widget.TextView countView;
    public final android.widget.TextView originalView;
    @Nullable
    protected android.view.View.OnClickListener clickListener;
    /**
     * The views must be passed in the order declared here. Each is stored once, and none of these
     * final fields can be reassigned afterwards.
     */
    protected PostEditorContentBase(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout contentLayout
        , android.widget.EditText contentInput
        , android.widget.EditText titleInput
        , android.widget.ImageView ivBack
        , android.view.View line
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , androidx.core.widget.NestedScrollView scrollView
        , android.widget.TextView tvCancel
        , android.widget.TextView tvPublish
        , android.widget.TextView tvTextLength) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentLayout = contentLayout;
        this.contentInput = contentInput;
        this.titleInput = titleInput;
        this.ivBack = ivBack;
        this.line = line;
        this.recyclerView = recyclerView;
        this.scrollView = scrollView;
        this.tvCancel = tvCancel;
        this.tvPublish = tvPublish;
        this.tvTextLength = tvTextLength;
        // These aliases take the same references as the fields above, so a change made through
        // either name reaches the same view.
        this.contentEdit = contentInput;
        this.titleEdit = titleInput;
        this.countView = tvTextLength;
        this.originalView = tvCancel;
    }

    /**
     * An implementation must write the listener into clickListener; otherwise getClickListener
     * keeps returning null.
     */
    public abstract void setClickListener(@Nullable android.view.View.OnClickListener clickListener);

    @Nullable
    public android.view.View.OnClickListener getClickListener() {
        return clickListener;
    }
}
