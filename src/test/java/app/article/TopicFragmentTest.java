/*
 * Runs the topic flow from the find tab. SocialTabs opens it with canned moments, an empty article
 * list, one recommended topic, one square tag, no followed topics and ok answers to follow and
 * unfollow. The test waits for the recommended Travel topic, taps the row holding R.string.pq,
 * builds the started intent into a MainActivity2, picks the Outdoors tag and finds Travel in the
 * square's list. Travel's follow button must switch from R.string.ki to R.string.dq after a
 * /FollowTopic request with topic=Travel, then back after exactly one /CancelFollowTopic request.
 */
package app.article;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import app.room.MainActivity;
import app.room.MainActivity2;
import app.room.StartRunner;
import app.testing.Screens;
import app.testing.SocialTabs;
import jx.lv.gt.R;

/** Topics: the recommended topics above the moments lead to the topic square, where a topic is followed and unfollowed. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TopicFragmentTest {

    @Test
    public void theSquareOpensFromTheRecommendedTopicsAndFollowsATopic() throws Exception {
        MainActivity main = SocialTabs.open(R.id.cl_find, "/GetNewMoments", SocialTabs.MOMENTS, "/essay/v2/get", "{\"list\":[]}",
                "/RecommendTopics", "{\"list\":[{\"id\":3,\"topic\":\"Travel\",\"num\":5}]}",
                "/SquareTag", "{\"list\":[{\"id\":4,\"tag\":\"Outdoors\"}]}", "/MyFollowTopic", "{\"list\":[]}",
                "/TopicSquare", "{\"list\":[{\"id\":3,\"topic\":\"Travel\",\"num\":5}]}",
                "/FollowTopic", "ok", "/CancelFollowTopic", "ok");
        // Travel first appears from the /RecommendTopics answer, shown above the moments.
        Screens.await(() -> Screens.withText(main.getWindow().getDecorView(), "Travel") != null);
        StartRunner.save(StartRunner.screenshot(main.getWindow().getDecorView(), null), new File("target", "screen-topics.png"));
        Screens.tap(Screens.rowWith(main.getWindow().getDecorView(), main.getString(R.string.pq)));
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(MainActivity2.class.getName(), next.getComponent().getClassName());

        MainActivity2 square = Robolectric.buildActivity(MainActivity2.class, next).setup().get();
        Screens.await(() -> Screens.withText(square.getWindow().getDecorView(), "Outdoors") != null);
        // Travel shows in the square only after the Outdoors tag is picked and the /TopicSquare
        // answer arrives.
        Screens.tap(Screens.withText(square.getWindow().getDecorView(), "Outdoors"));
        Screens.await(() -> Screens.withText(square.getWindow().getDecorView(), "Travel") != null);
        StartRunner.save(StartRunner.screenshot(square.getWindow().getDecorView(), null), new File("target", "screen-square.png"));
        // The row's parent is the list itself; inRowWith then finds the follow button inside the
        // row that holds Travel.
        RecyclerView topics = (RecyclerView) Screens.rowWith(square.getWindow().getDecorView(), "Travel").getParent();
        TextView follow = (TextView) Screens.inRowWith(topics, "Travel", R.id.bt_follow);
        assertEquals(square.getString(R.string.ki), follow.getText().toString());
        Screens.tap(follow);
        // The button is looked up again on each poll, so the check still holds if the list redraws
        // the row when the state changes.
        Screens.await(() -> square.getString(R.string.dq).contentEquals(((TextView) Screens.inRowWith(topics, "Travel", R.id.bt_follow)).getText()));
        assertTrue(SocialTabs.server.requests("/FollowTopic").get(0).url().query().contains("topic=Travel"));

        Screens.tap(Screens.inRowWith(topics, "Travel", R.id.bt_follow));
        Screens.await(() -> square.getString(R.string.ki).contentEquals(((TextView) Screens.inRowWith(topics, "Travel", R.id.bt_follow)).getText()));
        // Exactly one cancel request must have been sent, so the second tap unfollowed once.
        assertEquals(1, SocialTabs.server.requests("/CancelFollowTopic").size());
    }
}
