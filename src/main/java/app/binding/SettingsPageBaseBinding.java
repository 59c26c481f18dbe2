/*
 * Base for a settings page that holds its icons, row layouts, texts, RecyclerView, switch,
 * ScrollView and footer as public final fields. The protected constructor stores every argument
 * and then gives the switch a second name, beautySwitch, that screens read. Subclasses implement
 * setClickListener; mClickCallback is declared beside it for them and is not read here.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class SettingsPageBaseBinding extends ViewDataBinding {

    // variables
    protected android.view.View.OnClickListener mClickCallback;

    // views
    public final ImageView iconA;
    public final ImageView iconB;
    public final ImageView iconC;
    public final RelativeLayout layoutA;
    public final RelativeLayout layoutB;
    public final RelativeLayout layoutC;
    public final TextView textA;
    public final RelativeLayout layoutD;
    public final RecyclerView recycler;
    public final RelativeLayout layoutF;
    public final SwitchCompat switchView;
    public final ScrollView scrollView;
    public final RelativeLayout layoutI;
    public final RelativeLayout layoutJ;
    public final TextView textB;
    public final TextView textC;
    public final TextView textD;
    public final TextView textE;
    public final TextView textF;
    public final TextView textG;
    public final TextView textH;
    /**
     * Typed as a plain View, so any view class the layout uses at this spot can be passed without
     * a cast.
     */
    public final View footerView;
    // the names the screens read these views under
    public final SwitchCompat beautySwitch;
    // variable getters and setters

    public abstract void setClickListener(android.view.View.OnClickListener clickListener);

    /**
     * Twenty-two positional arguments, with seven RelativeLayouts and eight TextViews among them,
     * must arrive in exactly this order; swapping two of one type compiles but binds the wrong row
     * or label.
     */
    protected SettingsPageBaseBinding(Object bindingComponent, View root, int localFieldCount
        , ImageView iconA
        , ImageView iconB
        , ImageView iconC
        , RelativeLayout layoutA
        , RelativeLayout layoutB
        , RelativeLayout layoutC
        , TextView textA
        , RelativeLayout layoutD
        , RecyclerView recycler
        , RelativeLayout layoutF
        , SwitchCompat switchView
        , ScrollView scrollView
        , RelativeLayout layoutI
        , RelativeLayout layoutJ
        , TextView textB
        , TextView textC
        , TextView textD
        , TextView textE
        , TextView textF
        , TextView textG
        , TextView textH
        , View footerView
        ) {
        super(bindingComponent, root, localFieldCount);
        this.iconA = iconA;
        this.iconB = iconB;
        this.iconC = iconC;
        this.layoutA = layoutA;
        this.layoutB = layoutB;
        this.layoutC = layoutC;
        this.textA = textA;
        this.layoutD = layoutD;
        this.recycler = recycler;
        this.layoutF = layoutF;
        this.switchView = switchView;
        this.scrollView = scrollView;
        this.layoutI = layoutI;
        this.layoutJ = layoutJ;
        this.textB = textB;
        this.textC = textC;
        this.textD = textD;
        this.textE = textE;
        this.textF = textF;
        this.textG = textG;
        this.textH = textH;
        this.footerView = footerView;
        // beautySwitch is the same SwitchCompat as switchView, so a checked state or listener set
        // through one name is seen through the other.
        this.beautySwitch = switchView;
    }
}
