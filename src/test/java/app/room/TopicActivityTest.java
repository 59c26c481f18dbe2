/*
 * Checks that tapping a moment's topic in the social tabs' moments list starts TopicActivity. The
 * page is then built from that intent, and its TopicDetailFragment shows the topic's intro, its
 * name and its moments, fetched by the topic's name from the fake server. The visit must also end
 * up in the topic store, whose list of topics is polled until it is not empty.
 */
package app.room;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.article.TopicDetailFragment;
import app.database.DataRepository;
import app.live.model.Topic;
import app.testing.Screens;
import app.testing.SocialTabs;
import jx.lv.gt.R;

/** Topics: a moment's topic opens the topic's page with its moments, and the visit is remembered. */
@RunWith(RobolectricTestRunner.class)
public class TopicActivityTest {

    /**
     * One topic, "Travel", with one moment by Carl, "Alps at dawn". The empty arrays give the
     * moment no pictures, comments, likes or other topics.
     */
    static final String TOPIC = "{\"baseurl\":\"http://img.example/\",\"info\":{\"id\":3,\"topic\":\"Travel\","
            + "\"intro\":\"Trips to share\",\"num\":5,\"headpic\":\"t.png\"},\"list\":["
            + "{\"id\":9,\"useridx\":300,\"nickname\":\"Carl\",\"content\":\"Alps at dawn\",\"date\":\"2026-12-15 07:00:00\","
            + "\"append\":[],\"comments\":[],\"likeUsers\":[],\"likeCount\":0,\"commentCount\":0,\"topics\":[]}]}";

    @Test
    public void aMomentsTopicOpensTheTopicWithItsMoments() throws Exception {
        RecyclerView moments = SocialTabs.moments();
        // Answered before the tap, because opening the topic page asks for its moments at once.
        SocialTabs.server.answer("/GetMomentsOfTopic", TOPIC);
        Screens.tap(Screens.inRowWith(moments, "Bob", R.id.topic_layout1));
        Intent intent = shadowOf(SocialTabs.main).getNextStartedActivity();
        assertEquals(TopicActivity.class.getName(), intent.getComponent().getClassName());

        TopicActivity activity = Robolectric.buildActivity(TopicActivity.class, intent).setup().get();
        TopicDetailFragment page = Screens.find(activity.getSupportFragmentManager(), TopicDetailFragment.class);
        // labelA shows the intro and labelE the topic's name. Waiting on the intro ensures the
        // answer has been bound first.
        Screens.await(() -> "Trips to share".equals(page.getBinding().labelA.getText().toString()));
        assertEquals("Travel", page.getBinding().labelE.getText().toString());
        // The topic's name goes in the query string, not the body.
        String query = SocialTabs.server.requests("/GetMomentsOfTopic").get(0).url().query();
        assertTrue(query, query.contains("topic=Travel"));
        Screens.await(() -> Screens.texts(page.requireView()).contains("Alps at dawn"));

        // The visit is kept among the topics seen last.
        AtomicReference<List<Topic>> seen = new AtomicReference<>();
        // Each poll reads the store on a new thread and joins it before checking. blockingFirst
        // takes the list's first emission, and the poll repeats until the visit has been written.
        Screens.await(() -> {
            Thread reader = new Thread(() -> seen.set(DataRepository.getTopicDao().getAllTopics().blockingFirst()));
            reader.start();
            try {
                reader.join();
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            return !seen.get().isEmpty();
        });
        assertEquals("Travel", seen.get().get(0).getTopic());
    }
}
