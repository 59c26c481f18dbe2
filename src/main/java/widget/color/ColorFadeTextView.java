/*
 * A text view whose text color blends between two colors as a transition progresses, with empty
 * start and end callbacks.
 */
package widget.color;

import android.content.Context;

import net.lucode.hackware.magicindicator.buildins.ArgbEvaluatorHolder;

public class ColorFadeTextView extends widget.color.BaseTextView {

    public ColorFadeTextView(Context context) {
        super(context);
    }

    @Override
    public void onStart(int index, int count) {

    }

    @Override
    public void onProgressForward(int index, int count, float progress, boolean invert) {
        // Forward progress 0 shows secondaryColor and 1 shows primaryColor; the backward callback
        // runs the same blend in reverse.
        this.setTextColor(ArgbEvaluatorHolder.evaluate(progress, secondaryColor, primaryColor));
    }

    @Override
    public void onEnd(int index, int count) {

    }

    @Override
    public void onProgressBackward(int index, int count, float progress, boolean invert) {
        this.setTextColor(ArgbEvaluatorHolder.evaluate(progress, primaryColor, secondaryColor));
    }
}
