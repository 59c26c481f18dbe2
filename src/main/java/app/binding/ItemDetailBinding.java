/*
 * Abstract binding for a detail item layout with eighteen child views: two ImageViews, four
 * FrescoImageViews and twelve TextViews, plus a protected click listener variable. The constructor
 * passes the component, root and local field count to ViewDataBinding, then copies each parameter
 * into the public final field of the same name. Subclasses implement setOnClickListener. No getter
 * is declared here, so the stored listener can be reached only from subclasses and this package.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.widget.FrescoImageView;

public abstract class ItemDetailBinding extends ViewDataBinding  {

    // variables
    protected View.OnClickListener onClickListener;
    public final ImageView avatarView;
    public final FrescoImageView primaryInfo;
    public final FrescoImageView secondaryInfo;
    public final FrescoImageView tertiaryInfo;
    public final FrescoImageView quaternaryInfo;
    public final ImageView badgeView;
    public final TextView label1;
    public final TextView label2;
    public final TextView label3;
    public final TextView label4;
    public final TextView label5;
    public final TextView label6;
    public final TextView label7;
    public final TextView label8;
    public final TextView label9;
    public final TextView label10;
    public final TextView label11;
    public final TextView label12;
    /**
     * Arguments are matched by position only. Neighbours of the same type, such as label1 to
     * label12 or the four FrescoImageViews, would be swapped without any compile error if a
     * subclass passed them out of order.
     */
    protected ItemDetailBinding(Object bindingComponent, View root, int localFieldCount
        , ImageView avatarView
        , FrescoImageView primaryInfo
        , FrescoImageView secondaryInfo
        , FrescoImageView tertiaryInfo
        , FrescoImageView quaternaryInfo
        , ImageView badgeView
        , TextView label1
        , TextView label2
        , TextView label3
        , TextView label4
        , TextView label5
        , TextView label6
        , TextView label7
        , TextView label8
        , TextView label9
        , TextView label10
        , TextView label11
        , TextView label12
        ) {
            super(bindingComponent, root, localFieldCount);
        this.avatarView = avatarView;
        this.primaryInfo = primaryInfo;
        this.secondaryInfo = secondaryInfo;
        this.tertiaryInfo = tertiaryInfo;
        this.quaternaryInfo = quaternaryInfo;
        this.badgeView = badgeView;
        this.label1 = label1;
        this.label2 = label2;
        this.label3 = label3;
        this.label4 = label4;
        this.label5 = label5;
        this.label6 = label6;
        this.label7 = label7;
        this.label8 = label8;
        this.label9 = label9;
        this.label10 = label10;
        this.label11 = label11;
        this.label12 = label12;
    }
    public abstract void setOnClickListener(View.OnClickListener onClickListener);

}
