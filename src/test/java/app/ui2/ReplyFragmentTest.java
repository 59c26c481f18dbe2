/*
 * Opens the reply box from the comment count in a moment's row, types a comment and sends it. It
 * then checks that the comment appears in that same row and that the fake server received
 * /Dynamic/AddComment with the operator, the moment, the comment id and the encoded text.
 */
package app.ui2;

import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.room.MainActivity;
import app.testing.Screens;
import app.testing.SocialTabs;
import jx.lv.gt.R;

/** Commenting on a moment of the find tab through the reply box. */
@RunWith(RobolectricTestRunner.class)
public class ReplyFragmentTest {

    @Test
    public void aCommentTypedUnderAMomentIsSentAndShown() throws Exception {
        RecyclerView list = SocialTabs.moments();
        MainActivity main = SocialTabs.main;
        // The answer is registered before the reply box is opened so it is in place when the send
        // posts; its Content matches the typed text, which the row then shows.
        SocialTabs.server.answer("/Dynamic/AddComment", "{\"Id\":1,\"Useridx\":100,\"Nickname\":\"Ann\",\"Content\":\"Nice one\",\"Reply\":0}");
        Screens.tap(Screens.inRowWith(list, "Bob", R.id.tv_comment_count));
        Screens.await(() -> Screens.find(main.getSupportFragmentManager(), ReplyFragment.class) != null);
        ReplyFragment reply = Screens.find(main.getSupportFragmentManager(), ReplyFragment.class);
        reply.getBinding().inputField.setText("Nice one");
        Screens.tap(reply.getBinding().hintText);

        Screens.await(() -> Screens.texts(Screens.inRowWith(list, "Bob", View.NO_ID)).stream().anyMatch(t -> t.contains("Nice one")));
        String body = SocialTabs.server.lastBody("/Dynamic/AddComment");
        // The space in the typed text arrives percent-encoded as %20, so the body is checked for
        // the encoded form.
        assertTrue(body, body.contains("operid=100") && body.contains("dynamicId=7") && body.contains("commentId=0")
                && body.contains("content=Nice%20one"));
    }
}
