/*
 * A Robolectric test checks that the find tab shows Bob's and Ann's moments in the server's order.
 * It also checks that the first load asked for user 100 from lastId 0 with a page size of 20.
 */
package app.article;

import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.testing.Screens;
import app.testing.SocialTabs;

/** The find tab's moments: the server's newest moments for the user. */
@RunWith(RobolectricTestRunner.class)
public class DynamicTabFragmentTest {

    @Test
    public void theFindTabListsTheServersNewestMoments() throws Exception {
        RecyclerView list = SocialTabs.moments();
        assertTrue(Screens.texts(list.getChildAt(0)).containsAll(List.of("Bob", "Sunny day")));
        assertTrue(Screens.texts(list.getChildAt(1)).containsAll(List.of("Ann", "My trip")));
        String query = SocialTabs.server.requests("/GetNewMoments").get(0).url().query();
        // lastId=0 marks the first page of moments.
        assertTrue(query, query.contains("useridx=100") && query.contains("lastId=0") && query.contains("size=20"));
    }
}
