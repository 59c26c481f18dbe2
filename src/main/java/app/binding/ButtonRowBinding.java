/*
 * Holds four views of a row: a confirm button, an image, and title and message texts. The concrete
 * binding that located them passes them in, and the remaining constructor arguments go straight to
 * ViewDataBinding.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import app.widget.FrescoImageView;

public abstract class ButtonRowBinding extends ViewDataBinding {

    public final MaterialButton confirmButton;
    public final FrescoImageView footer;
    public final TextView titleText;
    public final TextView messageText;

    protected ButtonRowBinding(Object obj, View view, int localFieldCount, MaterialButton confirmButton,
                               FrescoImageView footer, TextView titleText, TextView messageText) {
        super(obj, view, localFieldCount);
        this.confirmButton = confirmButton;
        this.footer = footer;
        this.titleText = titleText;
        this.messageText = messageText;
    }

}
