/*
 * A Robolectric test, with native graphics so a screenshot can be drawn, opens moment 7 from the
 * find tab's list. It then drives its detail page: like it once, try again, open its likers,
 * follow the author, comment, answer Carl's comment and delete Ann's comment through its
 * long-press menu. The comment helper opens a reply box, types, sends and waits for the box to
 * close, so each call starts with no reply box open. All server answers come from SocialTabs' fake
 * server.
 */
package app.article;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import app.room.EdgeToEdgePageActivity;
import app.room.InfoPageActivity;
import app.room.StartRunner;
import app.testing.Screens;
import app.testing.SocialTabs;
import app.ui2.ReplyFragment;
import jx.lv.gt.R;

/** A moment's page, opened from the find tab: liked, its likers, its author followed, commented, a comment answered and one's own deleted. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DynamicDetailFragmentTest {

    /**
     * The moment has likeCount 2, so one like shows 3. Its only comment is Carl's comment 11,
     * which the answer later targets.
     */
    static final String MOMENT = "{\"list\":[{\"id\":7,\"useridx\":200,\"nickname\":\"Bob\",\"content\":\"Sunny day\","
            + "\"date\":\"2026-12-15 09:00:00\",\"append\":[],\"likeUsers\":[],\"likeCount\":2,\"commentCount\":1,\"topics\":[],"
            + "\"comments\":[{\"Id\":11,\"Useridx\":300,\"Nickname\":\"Carl\",\"Content\":\"Lovely\",\"Reply\":0}]}]}";

    @Test
    public void aMomentIsLikedCommentedAnsweredAndItsCommentDeleted() throws Exception {
        RecyclerView moments = SocialTabs.moments();
        // Every AddComment call is answered with the same comment 12 by Ann, "Nice one".
        SocialTabs.server.answer("/ViewMoments", MOMENT).answer("/MomentLike", "ok").answer("/Dynamic/DelComment", "ok")
                .answer("/Dynamic/AddComment", "{\"Id\":12,\"Useridx\":100,\"Nickname\":\"Ann\",\"Content\":\"Nice one\",\"Reply\":0}");
        Screens.tap(Screens.inRowWith(moments, "Bob", View.NO_ID));
        Intent next = shadowOf(SocialTabs.main).getNextStartedActivity();
        assertEquals(7, next.getIntExtra("dynamicId", 0));
        EdgeToEdgePageActivity page = Robolectric.buildActivity(EdgeToEdgePageActivity.class, next).setup().get();
        DynamicDetailFragment detail = Screens.find(page.getSupportFragmentManager(), DynamicDetailFragment.class);
        View root = detail.requireView();
        // Carl's comment appearing shows that the page has loaded the moment.
        Screens.await(() -> Screens.withText(root, "Lovely") != null || Screens.texts(root).toString().contains("Lovely"));

        Screens.tap(root.findViewById(R.id.tv_like_count));
        // The count goes from 2 to 3.
        Screens.await(() -> Screens.withText(root.findViewById(R.id.tv_like_count), "3") != null);
        // The drawn page is saved to target/screen-moment.png.
        StartRunner.save(StartRunner.screenshot(page.getWindow().getDecorView(), null), new File("target", "screen-moment.png"));
        // A moment liked already is not liked again.
        Screens.tap(root.findViewById(R.id.tv_like_count));
        assertEquals(page.getString(R.string.ui), ShadowToast.getTextOfLatestToast());
        // The second tap only toasts string ui, so the server still has one like request.
        assertEquals(1, SocialTabs.server.requests("/MomentLike").size());
        // The second like counter opens the likers page for the same dynamicId.
        Screens.tap(root.findViewById(R.id.tv_like_count1));
        Intent likers = shadowOf(page).getNextStartedActivity();
        assertEquals(InfoPageActivity.class.getName(), likers.getComponent().getClassName());
        assertEquals(7, likers.getIntExtra("dynamicId", 0));

        // Ann follows Bob: the button goes and the follow is confirmed.
        SocialTabs.server.answer("/Fans/FollowUser", "{\"followNum\":1}");
        Screens.tap(root.findViewById(R.id.iv_follow));
        Screens.await(() -> root.findViewById(R.id.iv_follow).getVisibility() == View.GONE);
        // The follow button hides, and the toast shows string kn.
        assertEquals(page.getString(R.string.kn), ShadowToast.getTextOfLatestToast());

        // A comment on the moment, then an answer to Carl's comment.
        comment(page, root.findViewById(R.id.tv_comment_count), "Nice one");
        RecyclerView comments = root.findViewById(R.id.rv_comment);
        Screens.await(() -> Screens.texts(comments).toString().contains("Nice one"));
        // commentId=0 marks a comment on the moment itself rather than an answer.
        assertTrue(SocialTabs.server.lastBody("/Dynamic/AddComment").contains("commentId=0"));
        // The first text of the list belongs to Carl's row, so the reply box opens as an answer to
        // comment 11.
        comment(page, Screens.rowWith(comments, Screens.texts(comments).get(0)), "Thanks");
        Screens.await(() -> SocialTabs.server.requests("/Dynamic/AddComment").size() == 2);
        String body = SocialTabs.server.lastBody("/Dynamic/AddComment");
        assertTrue(body, body.contains("dynamicId=7") && body.contains("commentId=11") && body.contains("content=Thanks"));

        // Ann deletes her own comment through its menu.
        Screens.await(() -> comments.getChildCount() == 3);
        View own = Screens.rowWith(comments, Screens.texts(comments.getChildAt(1)).get(0));
        // The row must be on screen, and performLongClick returns true only when the long press
        // was handled.
        assertTrue(own.isShown() && own.performLongClick());
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // The first entry of the popup is the one that deletes.
        Screens.tap(((ViewGroup) menu.getContentView()).getChildAt(0));
        // Deleting comment 12 removes both of its rows, leaving only Carl's.
        Screens.await(() -> comments.getChildCount() == 1);
        assertTrue(SocialTabs.server.lastBody("/Dynamic/DelComment").contains("commentId=12"));
        assertFalse(Screens.texts(comments).toString().contains("Nice one"));
    }

    /** Taps {@code opener}, types {@code text} in the reply box that opens and sends it. */
    private static void comment(EdgeToEdgePageActivity page, View opener, String text) {
        Screens.tap(opener);
        // The reply box opens asynchronously, so the helper waits before reading its binding.
        Screens.await(() -> Screens.find(page.getSupportFragmentManager(), ReplyFragment.class) != null);
        ReplyFragment reply = Screens.find(page.getSupportFragmentManager(), ReplyFragment.class);
        ((EditText) reply.getBinding().inputField).setText(text);
        // Tapping hintText sends the typed text.
        Screens.tap(reply.getBinding().hintText);
        // Waiting for the box to close keeps the next call from finding this one.
        Screens.await(() -> Screens.find(page.getSupportFragmentManager(), ReplyFragment.class) == null);
    }
}
