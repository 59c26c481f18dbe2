/*
 * Edits a view's layout params in place and writes them back: heights, sizes and margins, mostly
 * converting dp values through DeviceUtils2.dpToPx, with raw pixel variants. Most methods expect
 * the view and its layout params to be non-null and of the cast type.
 */
package app.util;

import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

public class ViewLayoutUtils {

    public static void adjustHeight(View view,int space){
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // Adds space as raw pixels to the stored height, so the view needs an exact pixel height
        // rather than MATCH_PARENT or WRAP_CONTENT for the sum to mean a size.
        layoutParams.height += space;
        view.setLayoutParams(layoutParams);
    }

    public static void addDefaultHeight(View view){
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // Grows the height by DeviceUtils2.getStatusBarHeight() without any conversion.
        layoutParams.height += DeviceUtils2.getStatusBarHeight();
        view.setLayoutParams(layoutParams);
    }

    public static void setHeight(View view,int newHeight){
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.height = DeviceUtils2.dpToPx(newHeight);
        view.setLayoutParams(layoutParams);
    }

    public static void setConstraintValue(View view,int value){
        ConstraintLayout.LayoutParams cl = (ConstraintLayout.LayoutParams) view.getLayoutParams();
        // The int is widened to the float percentage; the cast throws ClassCastException unless
        // the params are ConstraintLayout ones.
        cl.matchConstraintPercentHeight = value;
        view.setLayoutParams(cl);
    }

    public static void setSize(View view,int size){
        setWidthHeight(view,size,size);
    }

    public static void setWidthHeight(View view,int width,int height){
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.width = DeviceUtils2.dpToPx(width);
        layoutParams.height = DeviceUtils2.dpToPx(height);
        view.setLayoutParams(layoutParams);
    }

    public static void setMargins(View view, int... ints){
        int length = ints.length;
        if(view==null||length ==0){
            return;
        }
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        // Values go left, top, right, bottom; the cases fall through, so a call with n values sets
        // the first n sides, and -1 leaves a side unchanged. For setMargins(v, 8, -1, 8), right
        // and left become dpToPx(8), top is kept and bottom is untouched.
        switch (length){
            case 4:
                if(ints[3]!=-1){
                    marginLayoutParams.bottomMargin = DeviceUtils2.dpToPx(ints[3]);
                }
            case 3:
                if(ints[2]!=-1){
                    marginLayoutParams.rightMargin = DeviceUtils2.dpToPx(ints[2]);
                }
            case 2:
                if(ints[1]!=-1){
                    marginLayoutParams.topMargin = DeviceUtils2.dpToPx(ints[1]);
                }
            case 1:
                if(ints[0]!=-1){
                    marginLayoutParams.leftMargin = DeviceUtils2.dpToPx(ints[0]);
                }
        }
        // With more than four values no case matches, and the params are written back unchanged.
        view.setLayoutParams(marginLayoutParams);
    }
    public static void setBottomMargin(View view,int bottom){
        if(view==null){
            return ;
        }
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        marginLayoutParams.bottomMargin = DeviceUtils2.dpToPx(bottom);
        view.setLayoutParams(marginLayoutParams);
    }
    public static void setBottomMarginRaw(View view,int bottom){
        // The three -1 entries skip left, top and right, so only the bottom margin is set, in
        // pixels.
        setRawMargins(view, -1,-1,-1,bottom);
    }
    public static void setRawMargins(View view, int... ints){
        int length = ints.length;
        if(view==null||length ==0){
            return;
        }
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        // Same fall-through order and -1 rule as setMargins, but values are stored as pixels
        // without conversion.
        switch (length){
            case 4:
                if(ints[3]!=-1){
                    marginLayoutParams.bottomMargin = ints[3];
                }
            case 3:
                if(ints[2]!=-1){
                    marginLayoutParams.rightMargin = ints[2];
                }
            case 2:
                if(ints[1]!=-1){
                    marginLayoutParams.topMargin = ints[1];
                }
            case 1:
                if(ints[0]!=-1){
                    marginLayoutParams.leftMargin = ints[0];
                }
        }
        view.setLayoutParams(marginLayoutParams);
    }

    public static void setVisibility(View view,int visibility){
        if(view==null){
            return ;
        }
        view.setVisibility(visibility);
    }
}
