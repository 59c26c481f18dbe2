/*
 * A Robolectric test taps the like counter of Bob's moment on the find tab. It checks that the
 * count becomes 3 and that the like request names user 100 and moment 7. A second tap only shows
 * string ui and sends nothing.
 */
package app.article;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.room.MainActivity;
import app.testing.Screens;
import app.testing.SocialTabs;
import jx.lv.gt.R;

/** Liking a moment on the find tab. */
@RunWith(RobolectricTestRunner.class)
public class DynamicListFragmentTest {

    @Test
    public void likingAMomentSendsTheLikeAndCountsIt() throws Exception {
        RecyclerView list = SocialTabs.moments();
        MainActivity main = SocialTabs.main;
        SocialTabs.server.answer("/MomentLike", "ok");
        Screens.tap(Screens.inRowWith(list, "Bob", R.id.tv_like_count));
        Screens.await(() -> "3".equals(((TextView) Screens.inRowWith(list, "Bob", R.id.tv_like_count)).getText().toString()));
        String body = SocialTabs.server.lastBody("/MomentLike");
        // The body is JSON in which both ids are quoted as strings.
        assertTrue(body, body.contains("\"useridx\":\"100\"") && body.contains("\"momentId\":\"7\""));

        // A moment already liked is not liked again.
        Screens.tap(Screens.inRowWith(list, "Bob", R.id.tv_like_count));
        assertEquals(main.getString(R.string.ui), ShadowToast.getTextOfLatestToast());
        // One request in total means the repeated tap was stopped before the server.
        assertEquals(1, SocialTabs.server.requests("/MomentLike").size());
    }
}
