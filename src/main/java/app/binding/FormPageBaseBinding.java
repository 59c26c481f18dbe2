/*
 * Base for a form page that holds its barrier, button, three inputs, groups, icons, spacer views
 * and texts as positional public fields. The protected constructor stores each argument and then
 * assigns a second set of named fields that point at some of the same views, so a screen can use
 * either name for one widget. Subclasses implement setClickListener; mClickCallback is declared
 * beside it for them.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

public abstract class FormPageBaseBinding extends ViewDataBinding {

    // variables
    protected android.view.View.OnClickListener mClickCallback;

    // views
    public final Barrier barrier;
    public final Button button;
    public final EditText inputA;
    public final EditText inputB;
    public final EditText inputC;
    public final Group groupA;
    public final Group groupB;
    public final ImageView iconA;
    public final ImageView iconB;
    public final View viewA;
    public final View viewB;
    public final View viewC;
    public final TextView textA;
    public final TextView textB;
    public final TextView textC;
    public final TextView textD;
    public final TextView textE;
    public final TextView textF;
    public final TextView textG;
    public final TextView textH;
    public final TextView tvSubtitle;
    /**
     * These three groups are separate parameters with no alias, unlike groupA and groupB, so
     * toggling one of them leaves passwordGroup and codeGroup as they are unless the layout gives
     * them shared views.
     */
    public final Group codeLoginGroup;
    public final Group otherOptionsGroup;
    public final Group extraOptionsGroup;
    // the names the login page reads these views under
    public final EditText etPhone;
    public final EditText etPassword;
    public final EditText etCode;
    public final TextView tvTitle;
    public final TextView tvSendCode;
    public final TextView tvCountryCode;
    public final ImageView ivPasswordStatus;
    public final Group passwordGroup;
    public final Group codeGroup;
    // variable getters and setters

    public abstract void setClickListener(android.view.View.OnClickListener clickListener);

    /**
     * Twenty-four arguments, most sharing a type, must arrive in exactly this order; a swapped
     * pair of EditTexts or TextViews would still compile but would also move the aliases, because
     * they are copied from the positional fields.
     */
    protected FormPageBaseBinding(Object bindingComponent, View root, int localFieldCount
        , Barrier barrier
        , Button button
        , EditText inputA
        , EditText inputB
        , EditText inputC
        , Group groupA
        , Group groupB
        , ImageView iconA
        , ImageView iconB
        , View viewA
        , View viewB
        , View viewC
        , TextView textA
        , TextView textB
        , TextView textC
        , TextView textD
        , TextView textE
        , TextView textF
        , TextView textG
        , TextView textH
        , TextView tvSubtitle
        , Group codeLoginGroup
        , Group otherOptionsGroup
        , Group extraOptionsGroup
        ) {
        super(bindingComponent, root, localFieldCount);
        this.barrier = barrier;
        this.button = button;
        this.inputA = inputA;
        this.inputB = inputB;
        this.inputC = inputC;
        this.groupA = groupA;
        this.groupB = groupB;
        this.iconA = iconA;
        this.iconB = iconB;
        this.viewA = viewA;
        this.viewB = viewB;
        this.viewC = viewC;
        this.textA = textA;
        this.textB = textB;
        this.textC = textC;
        this.textD = textD;
        this.textE = textE;
        this.textF = textF;
        this.textG = textG;
        this.textH = textH;
        this.tvSubtitle = tvSubtitle;
        this.codeLoginGroup = codeLoginGroup;
        this.otherOptionsGroup = otherOptionsGroup;
        this.extraOptionsGroup = extraOptionsGroup;
        // Each alias is the same object as its source, e.g. etPhone and inputA are one EditText,
        // so setting text through either name changes the same view; passing a different view as
        // inputA changes etPhone as well.
        this.etPhone = inputA;
        this.etPassword = inputB;
        this.etCode = inputC;
        // The aliases do not follow parameter order: tvTitle takes textG, tvSendCode textD and
        // tvCountryCode textE, so these mappings must be kept when TextView parameters are
        // reordered.
        this.tvTitle = textG;
        this.tvSendCode = textD;
        this.tvCountryCode = textE;
        this.ivPasswordStatus = iconB;
        // passwordGroup and codeGroup are groupA and groupB under other names, so hiding codeGroup
        // hides exactly what groupB references.
        this.passwordGroup = groupA;
        this.codeGroup = groupB;
    }
}
