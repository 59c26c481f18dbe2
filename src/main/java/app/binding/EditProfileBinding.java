/*
 * Abstract binding holder for a profile-editing form: a save button, three ConstraintLayout
 * sections, eleven label TextViews and one EditText. It also carries two bound values, a selected
 * index and a click listener, kept in protected fields. Subclasses implement the setters that
 * store and apply them; only the index has a getter here.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class EditProfileBinding extends ViewDataBinding {

    public final Button saveButton;

    public final ConstraintLayout formLayout;

    public final ConstraintLayout headerLayout;

    public final ConstraintLayout footerLayout;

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

    public final EditText inputField;

    /**
     * 0 until a subclass's setSelectedIndex changes it; getSelectedIndex returns the stored value
     * as is.
     */
    protected int selectedIndex;

    protected View.OnClickListener clickListener;

    /**
     * Parameter order matches field order: the save button, then the form, header and footer
     * layouts, then label1 to label11, then the input field; eleven TextView parameters in a row
     * mean a swapped pair still compiles.
     */
    protected EditProfileBinding(Object bindingComponent, View root, int index, Button saveButton, ConstraintLayout formLayout, ConstraintLayout headerLayout, ConstraintLayout footerLayout, TextView label1, TextView label2, TextView label3, TextView label4, TextView label5, TextView label6, TextView label7, TextView label8, TextView label9, TextView label10, TextView label11, EditText inputField) {
        super(bindingComponent, root, index);
        this.saveButton = saveButton;
        this.formLayout = formLayout;
        this.headerLayout = headerLayout;
        this.footerLayout = footerLayout;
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
        this.inputField = inputField;
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }
    public abstract void setSelectedIndex(int selectedIndex);

    /**
     * No getter is declared for this listener, so only subclasses can read the protected field.
     */
    public abstract void setClickListener(View.OnClickListener clickListener);
}
