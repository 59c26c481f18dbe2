/*
 * Opens the find tab with two moments, posts a new one from the add dialog, and checks three
 * things: the request body, the reloaded list with the new moment on top, and that the dialog is
 * gone.
 */
package app.ui2;

import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.article.DynamicTabFragment;
import app.room.MainActivity;
import app.testing.Screens;
import app.testing.SocialTabs;
import jx.lv.gt.R;

/** Posting a moment from the find tab: the text goes to the server and the moments reload with it. */
@RunWith(RobolectricTestRunner.class)
public class AddDynamicDialogTest {

    @Test
    public void aPostedMomentIsSentAndJoinsTheMoments() throws Exception {
        RecyclerView list = SocialTabs.moments();
        MainActivity main = SocialTabs.main;
        Screens.tap(Screens.find(main.getSupportFragmentManager(), DynamicTabFragment.class).requireView()
                .findViewById(R.id.iv_add_dynamic));
        Screens.await(() -> Screens.find(main.getSupportFragmentManager(), AddDynamicDialog.class) != null);
        AddDynamicDialog dialog = Screens.find(main.getSupportFragmentManager(), AddDynamicDialog.class);

        // Both answers are set before publishing; the reloaded list puts moment 10 ahead of the
        // two existing moments, which gives the count of 3 awaited below.
        SocialTabs.server.answer("/AddMoments", "ok").answer("/GetNewMoments", SocialTabs.MOMENTS.replace("{\"list\":[",
                "{\"list\":[{\"id\":10,\"useridx\":100,\"nickname\":\"Ann\",\"content\":\"Fresh snow\",\"date\":\"2026-12-15 11:00:00\","
                        + "\"append\":[],\"comments\":[],\"likeUsers\":[],\"likeCount\":0,\"commentCount\":0,\"topics\":[]},"));
        ((EditText) dialog.requireView().findViewById(R.id.et_content)).setText("Fresh snow");
        Screens.tap(dialog.requireView().findViewById(R.id.tv_publish));

        // Three rows can appear only after the reload that follows a successful post.
        Screens.await(() -> list.getChildCount() == 3);
        assertTrue(Screens.texts(list.getChildAt(0)).contains("Fresh snow"));
        // The body is a form upload whose parts carry name="..." headers, so the check looks for
        // each field name and each value separately.
        String body = SocialTabs.server.lastBody("/AddMoments");
        assertTrue(body, body.contains("name=\"useridx\"") && body.contains("100") && body.contains("name=\"content\"")
                && body.contains("Fresh snow"));
        // Passes whether the dialog has been dismissed or no longer has a dialog at all.
        assertTrue(dialog.getDialog() == null || !dialog.getDialog().isShowing());
    }
}
