/*
 * A full-width popup that slides in at the bottom of the screen and holds a FontResizeView
 * inflated from a layout. The popup registers itself as that view's listener, so the subclass
 * callbacks receive every font change. setFontSize pushes the current size into the view.
 */
package app.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.PopupWindow;

import com.ljx.view.FontResizeView;

import jx.lv.gt.R;

/**
 * Abstract: subclasses supply the FontResizeView.OnFontChangeListener callbacks that this popup registers.
 */
public abstract class FontSizePopup extends PopupWindow implements FontResizeView.OnFontChangeListener {
    private Context context;
    private FontResizeView fontResizeView;

    public FontSizePopup(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    private void initView() {
        View view = View.inflate(this.context, R.layout.ir, null);
        this.fontResizeView = (FontResizeView) view.findViewById(R.id.font_adjust);
        // Registering this popup routes changes to the callbacks the subclass implements.
        this.fontResizeView.setOnFontChangeListener(this);
        setContentView(view);
        // -1 is MATCH_PARENT for the width and -2 is WRAP_CONTENT for the height.
        setWidth(-1);
        setHeight(-2);
        // Focusable, so the popup takes input focus and the back key dismisses it.
        setFocusable(true);
        setAnimationStyle(R.style.a3a);
        // A transparent ColorDrawable gives the window a background without drawing anything
        // behind the layout.
        setBackgroundDrawable(new ColorDrawable(0));
    }

    public void setFontSize(float fontSize) {
        this.fontResizeView.setFontSize(fontSize);
    }

    public void showAtBottom(View view) {
        super.showAtLocation(view, Gravity.BOTTOM, 0, 0);
    }
}
