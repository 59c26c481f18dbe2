package widget.color;

import android.content.Context;

import net.lucode.hackware.magicindicator.buildins.ArgbEvaluatorHolder;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class ColorFadeTextView extends SimplePagerTitleView {

    public ColorFadeTextView(Context context) {
        super(context);
    }

    /**
     * No setup at start or end; the color changes only through the progress callbacks.
     */
    @Override
    public void onSelected(int index, int count) {

    }

    @Override
    public void onEnter(int index, int count, float progress, boolean invert) {
        // Colors go secondary then primary here and the reverse in onProgressBackward, so the two
        // directions fade toward opposite colors.
        this.setTextColor(ArgbEvaluatorHolder.evaluate(progress, mNormalColor, mSelectedColor));
    }

    @Override
    public void onDeselected(int index, int count) {

    }

    @Override
    public void onLeave(int index, int count, float progress, boolean invert) {
        this.setTextColor(ArgbEvaluatorHolder.evaluate(progress, mSelectedColor, mNormalColor));
    }
}
