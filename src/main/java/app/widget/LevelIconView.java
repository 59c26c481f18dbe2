/*
 * Shows a level badge chosen by two integers read from styled attributes: an animation type that
 * selects one of five tables (0 to 4), and a level. Each table maps only a few levels to an image,
 * and for any other pair the view hides itself. When the chosen drawable is an AnimationDrawable
 * it is started, so animated badges play once set. setLevel runs the same lookup again, while the
 * type stays fixed after construction.
 */
package app.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import app.resource.StyleableIds;

import jx.lv.gt.R;

public class LevelIconView extends AppCompatImageView {
    /**
     * Read once from attribute index 1 (default 0) and final, so a different table needs a new
     * view.
     */
    private final int animationType;
    private int level;

    public LevelIconView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public LevelIconView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, StyleableIds.levelIconAttrs);
        this.animationType = obtainStyledAttributes.getInt(1, 0);
        this.level = obtainStyledAttributes.getInteger(0, 0);
        obtainStyledAttributes.recycle();
        updateImage();
    }

    /**
     * i of -1 means no image. For example, type 3 with level 15 picks an image, while type 0 with
     * level 15 picks none.
     */
    private void updateImage() {
        int i;
        int level = this.level;
        switch (this.animationType) {
            // Type 0 covers levels 30, 34, 35 and 39, types 1 and 2 add 31, and types 3 and 4 also
            // add 15.
            case 0:
                if (level == 30) {
                    i = R.drawable.ne;
                } else if (level == 34) {
                    i = R.drawable.nf;
                } else if (level == 35) {
                    i = R.drawable.ng;
                } else if (level == 39) {
                    i = R.drawable.nh;
                } else {
                    i = -1;
                }
                break;
            case 1:
                if (level == 30) {
                    i = R.drawable.nw;
                } else if (level == 31) {
                    i = R.drawable.ny;
                } else if (level == 34) {
                    i = R.drawable.nx;
                } else if (level == 35) {
                    i = R.drawable.nz;
                } else if (level == 39) {
                    i = R.drawable.o0;
                } else {
                    i = -1;
                }
                break;
            case 2:
                if (level == 30) {
                    i = R.drawable.nr;
                } else if (level == 31) {
                    i = R.drawable.nt;
                } else if (level == 34) {
                    i = R.drawable.ns;
                } else if (level == 35) {
                    i = R.drawable.nu;
                } else if (level == 39) {
                    i = R.drawable.nv;
                } else {
                    i = -1;
                }
                break;
            case 3:
                if (level == 15) {
                    i = R.drawable.mn;
                } else if (level == 30) {
                    i = R.drawable.mo;
                } else if (level == 31) {
                    i = R.drawable.mq;
                } else if (level == 34) {
                    i = R.drawable.mp;
                } else if (level == 35) {
                    i = R.drawable.mx;
                } else if (level == 39) {
                    i = R.drawable.n4;
                } else {
                    i = -1;
                }
                break;
            case 4:
                if (level == 15) {
                    i = R.drawable.nl;
                } else if (level == 30) {
                    i = R.drawable.nm;
                } else if (level == 31) {
                    i = R.drawable.no;
                } else if (level == 34) {
                    i = R.drawable.nn;
                } else if (level == 35) {
                    i = R.drawable.np;
                } else if (level == 39) {
                    i = R.drawable.nq;
                } else {
                    i = -1;
                }
                break;
            // A type outside 0 to 4 never shows an image.
            default:
                i = -1;
                break;
        }
        // GONE (8) when there is no image, VISIBLE (0) otherwise. The previous image stays set
        // while the view is hidden.
        setVisibility(i == -1 ? 8 : 0);
        if (i == -1) {
            return;
        }
        setImageResource(i);
        Drawable drawable = getDrawable();
        // start is called on every update, even when the same level is set again.
        if (drawable instanceof AnimationDrawable) {
            ((AnimationDrawable) drawable).start();
        }
    }

    public void setLevel(int i) {
        // Any int is accepted; a level missing from the current table hides the view.
        this.level = i;
        updateImage();
    }
}
