/*
 * Kotlin zero-argument function that loads the red packet drawable from the given context; the
 * rain view wraps it in lazy so it runs only once.
 */
package app.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import jx.lv.gt.R;

final class RedPacketDrawableProvider extends Lambda<Drawable> implements Function0<Drawable> {
   final Context context;

   RedPacketDrawableProvider(Context context) {
      super(0);
      this.context = context;
   }

   @Override
   public final Drawable invoke() {
      return this.context.getDrawable(R.drawable.w7);
   }
}
