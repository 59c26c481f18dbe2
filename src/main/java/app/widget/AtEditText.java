/*
 * Keeps one tracked "@nickname," mention in the text, marked by a ForegroundColorSpan, and treats
 * it as a single unit. insertAtUser writes the text and span and records the user. A text watcher
 * forgets the user once that text is gone, and it notifies AtListener when '@' is typed before the
 * cursor. onSelectionChanged keeps the cursor out of the span. A backspace, whether from a
 * hardware key or a soft keyboard's deleteSurroundingText, reaches onDeleteKey, which can delete
 * the mention whole. Listeners are attached only in onFinishInflate, so the view must come from
 * XML inflation.
 */
package app.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;

import androidx.appcompat.widget.AppCompatEditText;

import app.ui.SimpleTextWatcher;
import app.util.KeyboardUtils;
import app.live.model.UserInfo;

public class AtEditText extends AppCompatEditText {
    /**
     * Copy of the listener given to setOnKeyListener, so AtInputConnection can call it for
     * soft-keyboard deletes.
     */
    private View.OnKeyListener keyListener;
    /**
     * The mentioned user. While null, onDeleteKey and the selection clamp leave the text alone.
     */
    private UserInfo atUser;
    private AtListener atListener;

    public AtEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private void setupListeners() {
        addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable e) {
                String content = e.toString();
                // Drops the user as soon as its exact "@nickname," text no longer occurs anywhere,
                // for example after an edit inside it.
                if (atUser != null && !content.contains("@" + atUser.getNickname() + ",")) atUser = null;

                // For "hi @" with the cursor at 4, charAt(3) is '@', so the listener fires.
                int position = getSelectionEnd();
                if (position > 0 && e.charAt(position - 1) == '@')
                    if (atListener != null) atListener.onAtTriggered();
            }
        });
        // The method reference goes through the overridden setOnKeyListener, so keyListener
        // receives it too.
        setOnKeyListener(this::onDeleteKey);
    }

    /**
     * Handles only a backspace ACTION_DOWN while a user is set, and it looks only at the first
     * span. Returning false lets the default deletion run.
     */
    private boolean onDeleteKey(View v, int k, KeyEvent e) {
        if (k == KeyEvent.KEYCODE_DEL && e.getAction() == KeyEvent.ACTION_DOWN) {
            UserInfo user = atUser;
            if (user == null) return false;

            Editable content = getText();
            if (content == null) return false;

            var cursorStart = getSelectionStart();
            var cursorEnd = getSelectionEnd();

            // These zero defaults leave spanEnd at 0 when there is no span, so the cursorEnd > 0
            // check below blocks the whole-mention branch.
            int spanStart = 0;
            int spanEnd = 0;

            ForegroundColorSpan[] spans = content.getSpans(0, content.length(), ForegroundColorSpan.class);
            if (spans.length > 0) {
                ForegroundColorSpan span = spans[0];
                spanStart = content.getSpanStart(span);
                spanEnd = content.getSpanEnd(span);
            }
            // A selection is deleted here directly. The user is cleared only if the selection
            // covers the span and extends past its end. The text watcher may also clear it during
            // the delete once the "@nickname," text is gone.
            if (cursorStart != cursorEnd) {
                getText().delete(cursorStart, cursorEnd);
                if (cursorStart <= spanStart && cursorEnd > spanEnd) atUser = null;

                return true;
            } else if (cursorEnd > 0 && cursorEnd == spanEnd) {
                // Backspace right after the mention removes it as a whole
                content.delete(spanStart, spanEnd);
                atUser = null;
                return true;
            }
        }
        return false;
    }

    public UserInfo getAtUser() {
        return atUser;
    }

    /**
     * Removes every existing ForegroundColorSpan before doing anything else. A null user then only
     * removes a '@' just before the cursor, which cancels a triggered mention. Any other user is
     * inserted at the cursor.
     */
    public void insertAtUser(UserInfo o) {
        setVisibility(VISIBLE);
        Editable editable = getText();
        if (editable == null) return;

        atUser = o;
        for (ForegroundColorSpan span : editable.getSpans(0, editable.length(), ForegroundColorSpan.class)) {
            editable.removeSpan(span);
        }
        int oldEnd = getSelectionEnd();
        if (o == null) {
            if (oldEnd > 0 && editable.charAt(oldEnd - 1) == '@') editable.delete(oldEnd - 1, oldEnd);
            return;
        }
        String name = o.getNickname();
        name += ",";
        // Reuses a '@' the user typed just before the cursor; otherwise it adds one.
        if (oldEnd == 0 || editable.charAt(oldEnd - 1) != '@') name = "@" + name;
        editable.insert(oldEnd, name);
        // With "hi @", cursor 4 and nickname "Ann", "Ann," is inserted at 4 and the span covers
        // 3..8, the reused '@' through the comma.
        int start = name.startsWith("@") ? oldEnd : oldEnd - 1;
        int end = oldEnd + name.length();
        // EXCLUSIVE_EXCLUSIVE keeps text typed at either edge out of the colored span.
        editable.setSpan(new ForegroundColorSpan(Color.parseColor("#cc7832")), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        requestFocus();
        KeyboardUtils.showKeyboardDelayed(AtEditText.this, 100);
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        InputConnection connection = super.onCreateInputConnection(outAttrs);
        // The wrapper lets single-character soft-keyboard deletes be redirected to onDeleteKey.
        return new AtInputConnection(connection, true);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        setupListeners();
    }

    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart, selEnd);
        Editable content = getText();

        int spanStart = 0;
        int spanEnd = 0;
        if (content != null) {
            ForegroundColorSpan[] spans = content.getSpans(0, content.length(), ForegroundColorSpan.class);
            if (spans.length > 0) {
                spanStart = content.getSpanStart(spans[0]);
                spanEnd = content.getSpanEnd(spans[0]);
            }
        }
        // Keep the cursor and selection from splitting the mention
        if (spanStart != spanEnd) {
            if (atUser == null) return;
            if (selStart == selEnd) {
                if (selStart > spanStart && selStart < spanEnd) setSelection(spanEnd);
            } else {
                if (selStart > spanStart && selStart < spanEnd) setSelection(spanStart, selEnd);
                else if (selEnd > spanStart && selEnd < spanEnd) setSelection(selStart, spanEnd);
            }
        }
    }

    public void setAtListener(AtListener atListener) {
        this.atListener = atListener;
    }

    @Override
    public void setOnKeyListener(View.OnKeyListener l) {
        super.setOnKeyListener(l);
        keyListener = l;
    }

    /**
     * Called whenever an edit leaves '@' just before the cursor.
     */
    public interface AtListener {
        void onAtTriggered();
    }

    private class AtInputConnection extends InputConnectionWrapper {
        public AtInputConnection(InputConnection target, boolean mutable) {
            super(target, mutable);
        }

        // Soft keyboards delete via the input connection, so route it to the key listener
        @Override
        public boolean deleteSurroundingText(int beforeLength, int afterLength) {
            boolean success = false;
            // Only a one-character backward delete is routed. If the key listener consumed it, the
            // deletion already happened; otherwise the wrapped connection deletes normally.
            if (beforeLength == 1 && afterLength == 0) {
                if (keyListener != null) success = keyListener.onKey(AtEditText.this, KeyEvent.KEYCODE_DEL, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
            }
            return success || super.deleteSurroundingText(beforeLength, afterLength);
        }
    }
}
