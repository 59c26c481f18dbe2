/*
 * A text view that, whichever constructor is used, replaces its typeface with a font file loaded
 * from the app's assets.
 */
package app.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public final class FontTextView
  extends AppCompatTextView
{
  public FontTextView(Context context, AttributeSet attrs)
  {
    this(context, attrs, 0);
  }
  
  public FontTextView(Context context, AttributeSet attrs, int defStyleAttr)
  {
    super(context, attrs, defStyleAttr);
    // Each instance loads the font from assets again; Typeface.createFromAsset throws a
    // RuntimeException if the file can't be read.
    Typeface typeface = Typeface.createFromAsset(getContext().getAssets(), "fonts/user_level_font.ttf");
    setTypeface(typeface);
  }
}
