package app.widget;

import android.content.Context;
import android.text.method.LinkMovementMethod;
import android.text.method.MovementMethod;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A comment's text view whose ClickableSpans (names, links) take taps through LinkMovement.
 */
public class ProgressIndicator extends AppCompatTextView {
    public static final Companion Companion = new Companion();

    public ProgressIndicator(Context context) {
        this(context, null);
    }

    public ProgressIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMovementMethod(LinkMovement.get());
    }

    public static final class Companion {
        private Companion() {
        }

        /** The movement method that lets the spans of a text view be tapped. */
        public MovementMethod movementMethod() {
            return LinkMovement.get();
        }
    }

    /** One shared LinkMovementMethod for every comment text. */
    public static final class LinkMovement extends LinkMovementMethod {
        private static LinkMovement instance;

        public static LinkMovement get() {
            if (instance == null) instance = new LinkMovement();
            return instance;
        }
    }
}
