/*
 * Drives the search screen the way a user reaches it, through the home tab, with HomeTab's fake
 * server answering each request path with the JSON set just before the action that makes the
 * request. openSearch must run first in each test, because it logs in, opens the home tab, taps
 * search and builds the SearchActivity from the intent that tap started. The static helpers
 * search, users, row and texts are shared with UserDetailActivityTest. The tests judge the screen
 * by the request bodies sent, the texts the rows show, view visibility, toasts and the intents
 * started, and endProcess resets the process after each one.
 */
package app.room;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import app.live.model.LiveRoom;
import app.testing.Screens;
import app.testing.FakeServer;
import app.testing.HomeTab;
import jx.lv.gt.R;

/** The search screen, opened from the home tab: rooms to try, users found by a word, the history, a user opened. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1000dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SearchActivityTest {

    /**
     * Two hot rooms, for users 11 and 21. openSearch waits until both are shown as rows.
     */
    static final String RECOMMENDED = "{\"totalPage\":1,\"list\":[{\"useridx\":11,\"myname\":\"Bea\",\"roomid\":12,\"serverid\":3},"
            + "{\"useridx\":21,\"myname\":\"Cid\",\"roomid\":22,\"serverid\":3}]}";

    /**
     * Builds one page of search results with userIdx counted up from 500 by position, so users(1,
     * "Beatrix", "Bear") gives Beatrix 500 and Bear 501. With no names the list is empty.
     */
    static String users(int totalPage, String... names) {
        StringBuilder list = new StringBuilder();
        for (int i = 0; i < names.length; i++) {
            // The comma goes before every entry but the first, so the list stays valid JSON.
            list.append(i > 0 ? "," : "").append("{\"userIdx\":").append(500 + i).append(",\"nickName\":\"").append(names[i]).append("\"}");
        }
        return "{\"totalPage\":" + totalPage + ",\"list\":[" + list + "]}";
    }

    @After
    public void endProcess() throws ReflectiveOperationException {
        HomeTab.endProcess();
    }

    /** Logs in, opens the home tab and taps its search button. */
    static SearchActivity openSearch() throws Exception {
        // The hot-room answer below is registered only after the start and before the home tab
        // opens.
        Activity start = HomeTab.start();
        HomeTab.server.answer("/room/GetHotLiveNewSort", RECOMMENDED);
        MainActivity main = HomeTab.open(start);
        Screens.tap(main.findViewById(R.id.iv_search));
        // Robolectric only records the started intent, so the test builds the search activity from
        // it.
        Intent intent = shadowOf(main).getNextStartedActivity();
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, intent).setup().get();
        // Returns only once the two recommended rooms are laid out as rows.
        FakeServer.await(() -> ((RecyclerView) search.findViewById(R.id.recommend_recycler_view)).getChildCount() == 2);
        return search;
    }

    /** Types {@code word} and taps the search button. */
    static void search(Activity search, String word) {
        ((EditText) search.findViewById(R.id.et_input)).setText(word);
        Screens.tap(search.findViewById(R.id.tv_search));
    }

    /** The texts each row of the list shows, row by row. */
    static List<String> rows(RecyclerView list) {
        // Runs the main looper's posted work for 100 ms so the list lays out its rows first. Only
        // attached children are read, so rows below the screen are left out.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(texts(list.getChildAt(i)));
        }
        return rows;
    }

    /** The list's row at {@code position}, scrolled onto the screen. */
    static View row(RecyclerView list, int position) {
        // Scrolling and then idling binds the row. Without the idle,
        // findViewHolderForAdapterPosition returns null for a row that was not yet on screen, and
        // .itemView throws.
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Flattens a view into text: a TextView gives its text, a group joins its children's texts
     * depth first, and any other view gives "". A row holding "Bea", "" and "12" gives "Bea 12".
     */
    static String texts(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        StringBuilder texts = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                String text = texts(((ViewGroup) view).getChildAt(i));
                // A space is added only between two non-empty texts, so empty views leave no
                // double spaces.
                texts.append(texts.length() > 0 && !text.isEmpty() ? " " : "").append(text);
            }
        }
        return texts.toString();
    }

    @Test
    public void searchFindsUsersAndOpensOne() throws Exception {
        SearchActivity search = openSearch();
        // Rooms to try are the server's hot rooms.
        FakeServer server = HomeTab.server;
        // Only the newest hot-room request is checked, because more than one may have been made.
        // It must ask for type 1.
        assertEquals("1", server.requests("/room/GetHotLiveNewSort").get(server.requests("/room/GetHotLiveNewSort").size() - 1)
                .url().queryParameter("type"));
        RecyclerView recommended = search.findViewById(R.id.recommend_recycler_view);
        List<String> tried = rows(recommended);
        // The checks use contains because a row's text also holds its other labels.
        assertTrue(tried.toString(), tried.stream().anyMatch(r -> r.contains("Bea")) && tried.stream().anyMatch(r -> r.contains("Cid")));

        // The two-user answer must be set before the tap that sends the search.
        server.answer("/UserInfo/SearchUser", users(1, "Beatrix", "Bear"));
        search(search, "Bea");
        RecyclerView results = search.findViewById(R.id.content_list);
        // The adapter may still be null until the first results arrive, so that is checked first.
        FakeServer.await(() -> results.getAdapter() != null && results.getAdapter().getItemCount() == 2);
        // The search goes out as a JSON body with the word in "where" and the page number counted
        // from 1.
        JSONObject body = new JSONObject(server.lastBody("/UserInfo/SearchUser"));
        assertEquals("Bea", body.getString("where"));
        assertEquals(1, body.getInt("page"));
        assertEquals(View.VISIBLE, results.getVisibility());
        assertEquals(View.GONE, search.findViewById(R.id.cl_recommend).getVisibility());
        assertTrue(texts(row(results, 0)), texts(row(results, 0)).contains("Beatrix"));
        assertTrue(texts(row(results, 1)), texts(row(results, 1)).contains("Bear"));
        // Saves the results screen to target/screen-search.png, with no dialog drawn over it.
        StartRunner.save(StartRunner.screenshot(search.getWindow().getDecorView(), null), new java.io.File("target", "screen-search.png"));

        Screens.tap(row(results, 1));
        Intent user = shadowOf(search).getNextStartedActivity();
        assertEquals(UserDetailActivity.class.getName(), user.getComponent().getClassName());
        // Bear is the second name, so users() gave it userIdx 501, and that is the id passed to
        // the user's page.
        assertEquals(501L, user.getLongExtra("userId", 0));
    }

    @Test
    public void searchFindsFamiliesAndMultiVideoRooms() throws Exception {
        SearchActivity search = openSearch();
        // No users, one family and one multi-video room, so the list holds two rows.
        HomeTab.server.answer("/UserInfo/SearchUser", "{\"totalPage\":1,\"list\":[],"
                + "\"familyList\":[{\"familyName\":\"Night Owls\",\"roomid\":9}],"
                + "\"multiRoomList\":[{\"myname\":\"Owl stage\",\"roomid\":31,\"serverid\":3,\"useridx\":30}]}");
        search(search, "Owl");
        RecyclerView results = search.findViewById(R.id.content_list);
        FakeServer.await(() -> results.getAdapter() != null && results.getAdapter().getItemCount() == 2);
        // The family comes first; it opens the family's page.
        assertTrue(texts(row(results, 0)), texts(row(results, 0)).contains("Night Owls"));
        Screens.tap(row(results, 0));
        Intent family = shadowOf(search).getNextStartedActivity();
        assertEquals(FamilyActivity.class.getName(), family.getComponent().getClassName());
        // The multi-video room opens as one (room type 3).
        Thread.sleep(700);
        Screens.tap(row(results, 1));
        LiveRoom room = shadowOf(search).getNextStartedActivity().getParcelableExtra("enter_room");
        // The room's ids come from multiRoomList: roomid 31 and useridx 30, with room type 3.
        assertEquals(Arrays.asList(31L, 30L, 3), Arrays.asList(room.getRoomId(), room.getUserIdx(), room.getRoomType()));
    }

    @Test
    public void historyPagingAndFailure() throws Exception {
        SearchActivity search = openSearch();
        FakeServer server = HomeTab.server;
        RecyclerView results = search.findViewById(R.id.content_list);

        // A failed search says so and shows the empty note.
        server.answer("/UserInfo/SearchUser", "[]");
        search(search, "Zed");
        FakeServer.await(() -> "Search failed".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertEquals(View.VISIBLE, search.findViewById(R.id.tv_search_empty).getVisibility());

        // Results come page by page as the list is scrolled to its end (a page longer than the screen), until the last page.
        String[] many = new String[20];
        for (int i = 0; i < many.length; i++) {
            many[i] = "User" + i;
        }
        // totalPage 2 with 20 users, so one more page is left to load.
        server.answer("/UserInfo/SearchUser", users(2, many));
        search(search, "User");
        FakeServer.await(() -> results.getAdapter().getItemCount() == 20);
        assertEquals(View.GONE, search.findViewById(R.id.tv_search_empty).getVisibility());
        // The second page's answer is set before the scroll that asks for it. It holds one user,
        // which makes 21 rows in all.
        server.answer("/UserInfo/SearchUser", users(2, "Last"));
        // Scrolling to the last of the 20 rows makes the list ask for page 2.
        results.scrollToPosition(19);
        FakeServer.await(() -> results.getAdapter().getItemCount() == 21);
        assertEquals(2, new JSONObject(server.lastBody("/UserInfo/SearchUser")).getInt("page"));
        // After page 2 of 2, scrolling to the new end must send no further request, so the request
        // counts before and after are compared.
        int asked = server.requests("/UserInfo/SearchUser").size();
        results.scrollToPosition(20);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        assertEquals(asked, server.requests("/UserInfo/SearchUser").size());

        // The words searched with a result (not the failed one) come back as history the next
        // time, newest first, and a tap searches again.
        search.finish();
        // A new search screen built from a plain intent, so its history must come from what the
        // first screen stored.
        SearchActivity again = Robolectric.buildActivity(SearchActivity.class,
                new Intent(search, SearchActivity.class)).setup().get();
        ViewGroup history = again.findViewById(R.id.flow_search_record);
        // Splitting the joined chip texts on spaces works only because each searched word has no
        // space in it.
        List<String> words = Arrays.asList(texts(history).split(" "));
        assertEquals(words.toString(), "User", words.get(0));
        assertTrue(words.toString(), !words.contains("Zed"));
        server.answer("/UserInfo/SearchUser", users(1, "Ursula"));
        // The first chip is the newest word, "User", and tapping it searches that word again and
        // fills the input with it.
        Screens.tap(history.getChildAt(0));
        RecyclerView found = again.findViewById(R.id.content_list);
        FakeServer.await(() -> found.getAdapter().getItemCount() == 1);
        assertEquals("User", new JSONObject(server.lastBody("/UserInfo/SearchUser")).getString("where"));
        assertEquals("User", ((EditText) again.findViewById(R.id.et_input)).getText().toString());
    }
}
