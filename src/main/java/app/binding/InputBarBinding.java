/*
 * Abstract data-binding holder for an input bar: it keeps fourteen views plus two variables, a
 * click listener and an integer mode. setVariable handles only the listener under id 3. The mode
 * can only be changed through a direct call to setMode, which a subclass implements, and getMode
 * reads back whatever value that subclass stored.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

abstract public class InputBarBinding extends ViewDataBinding {


    /**
     * Each view below is final and is set once by the constructor; subclasses and callers read
     * them but never replace them.
     */
    @NonNull
    public final android.widget.TextView titleText;

    @NonNull
    public final android.widget.Button sendButton;

    @NonNull
    public final android.widget.ImageView emojiButton;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout inputLayout;

    @NonNull
    public final android.widget.EditText inputText;

    @NonNull
    public final android.widget.ImageView moreButton;

    @NonNull
    public final app.widget.FrescoImageView counterHolder;

    @NonNull
    public final android.widget.TextView hintText;

    @NonNull
    public final android.widget.ImageView giftIcon;

    @NonNull
    public final android.widget.ImageView voiceIcon;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout panelLayout;

    @NonNull
    public final android.widget.TextView noticeText;

    @NonNull
    public final android.widget.TextView countdownText;

    @NonNull
    public final android.widget.TextView tipText;

    // local fields
    @Nullable
    protected android.view.View.OnClickListener clickListener;
    /**
     * Starts at 0, Java's default for an int field, so getMode returns 0 until a subclass's
     * setMode stores another value.
     */
    protected int mode;


    // getters and setters
    public abstract void setClickListener(@Nullable android.view.View.OnClickListener clickListener);

    /**
     * setVariable has no branch for the mode, so this direct call is the only way in.
     */
    public abstract void setMode(int mode);

    public int getMode() {
        // Returns the stored field as is; no dirty-flag state is read, so a pending rebind does
        // not affect the value.
        return mode;
    }


    protected InputBarBinding(Object bindingComponent, @NonNull View root,
            int bindingFieldCount, @NonNull android.widget.TextView titleText, @NonNull android.widget.Button sendButton,
            @NonNull android.widget.ImageView emojiButton, @NonNull androidx.constraintlayout.widget.ConstraintLayout inputLayout,
            @NonNull android.widget.EditText inputText, @NonNull android.widget.ImageView moreButton, @NonNull app.widget.FrescoImageView counterHolder,
            @NonNull android.widget.TextView hintText, @NonNull android.widget.ImageView giftIcon, @NonNull android.widget.ImageView voiceIcon,
            @NonNull androidx.constraintlayout.widget.ConstraintLayout panelLayout, @NonNull android.widget.TextView noticeText,
            @NonNull android.widget.TextView countdownText, @NonNull android.widget.TextView tipText) {
        // The superclass gets the root and field count before the fourteen view references are
        // stored.
        super(bindingComponent, root, bindingFieldCount);
        this.titleText = titleText;
        this.sendButton = sendButton;
        this.emojiButton = emojiButton;
        this.inputLayout = inputLayout;
        this.inputText = inputText;
        this.moreButton = moreButton;
        this.counterHolder = counterHolder;
        this.hintText = hintText;
        this.giftIcon = giftIcon;
        this.voiceIcon = voiceIcon;
        this.panelLayout = panelLayout;
        this.noticeText = noticeText;
        this.countdownText = countdownText;
        this.tipText = tipText;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        // Only id 3 maps to a variable; the cast rejects anything that is not a
        // View.OnClickListener with ClassCastException, while null is passed on.
        if (3 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            // Any other id, including a mode value sent through this generic path, returns false
            // and changes nothing.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Neither variable is an observable field, so there is never a field change to handle.
        return false;
    }
}
