/*
 * An ImageSpan that keeps its drawable behind a weak reference, reserves line height so the image
 * sits around the text, and draws it vertically centred between the line's top and bottom.
 */
package app.util;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

import java.lang.ref.WeakReference;

public class CachedDrawableSpan extends ImageSpan {
    private WeakReference<Drawable> cachedDrawable;

    public CachedDrawableSpan(Drawable drawable) {
        super(drawable);
    }


    private Drawable getCachedDrawable() {
        // 缓存 drawable ,当span 副用的时候能够节省内存
        Drawable drawable = null;
        if (this.cachedDrawable != null) {
            drawable = this.cachedDrawable.get();
        }
        // The referent may have been collected, so a cleared or absent cache falls back to
        // getDrawable and caches the result again.
        if (drawable == null) {
            drawable = getDrawable();
            this.cachedDrawable = new WeakReference<>(drawable);
        }
        return drawable;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        Drawable b = getCachedDrawable();
        canvas.save();
        // With top 0, bottom 60 and a drawable bounds bottom of 40, the gap is 20, so the image is
        // drawn 10 pixels below the line top.
        int transY = bottom - top - b.getBounds().bottom;
        // 在行内垂直居中绘制
        transY = transY / 2;
        canvas.translate(x, transY + top);
        b.draw(canvas);
        canvas.restore();
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        Drawable d = getCachedDrawable();
        Rect rect = d.getBounds();

        if (fm != null) {
            // 格式化字体尺寸
            Paint.FontMetricsInt fmPaint = paint.getFontMetricsInt();
            int fontHeight = fmPaint.bottom - fmPaint.top;
            int drHeight = rect.bottom - rect.top;
            // For a drawable 40 high and a font 48 high, offset is 12, so ascent becomes -32 and
            // descent 8.
            int offset = fontHeight / 4;
            fm.top = fm.ascent = -(drHeight / 2 + offset);
            fm.descent = fm.bottom = drHeight / 2 - offset;
        }

        // The span's width is the drawable's right bound.
        return rect.right;
    }
}
