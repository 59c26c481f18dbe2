package app.article;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import app.live.model.LiveRoom;
import app.room.MainActivity;
import app.room.RoomActivity;
import app.room.GameWebActivity;
import app.room.SearchActivity;
import app.room.TransparentFragmentActivity;
import app.room.WebActivity;
import app.testing.FakeServer;
import app.testing.HomeTab;
import app.testing.Screens;
import jx.lv.gt.R;

/** The home tab: its tabs and live-room lists, loaded from the server, refreshed, paged, and a room opened. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1000dp")
public class HomeTabsFragment2Test {

    static final String TABS = "[{\"tabid\":1,\"tabName\":\"Hot\",\"supTab\":1},{\"tabid\":7,\"tabName\":\"New\",\"supTab\":1}]";

    static String room(long idx, String name) {
        return "{\"useridx\":" + idx + ",\"myname\":\"" + name + "\",\"roomid\":" + (idx + 1)
                + ",\"serverid\":3,\"allnum\":12,\"bigpic\":\"http://pic.example/" + idx + ".png\"}";
    }

    static String page(int totalPage, String... rooms) {
        return "{\"totalPage\":" + totalPage + ",\"list\":[" + String.join(",", rooms) + "]}";
    }

    /** Rooms idx from, from + 1, ... named by their idx. */
    static String[] rooms(int from, int count) {
        String[] rooms = new String[count];
        for (int i = 0; i < count; i++) {
            rooms[i] = room(from + i, "R" + (from + i));
        }
        return rooms;
    }

    /** The names the list's rows show, in order. */
    static List<String> names(RecyclerView list) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            android.widget.TextView name = row.findViewById(R.id.tv_nickname);
            if (name != null) {
                names.add(name.getText().toString());
            }
        }
        return names;
    }

    static LiveHomeFragment openHot(String... rooms) throws Exception {
        Activity start = HomeTab.start();
        // The server's switch shows the game button (2), read once the store connects.
        HomeTab.server.answer("/room/GetHotTabV2", TABS).answer("/room/GetHotLiveNewSort", page(2, rooms))
                .answer("/Game/ExitGame", "2");
        MainActivity main = HomeTab.open(start);
        LiveHomeFragment hot = HomeTab.await(main, LiveHomeFragment.class);
        RecyclerView list = hot.getBinding().imageView;
        FakeServer.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == rooms.length);
        frame();
        return hot;
    }

    @After
    public void endProcess() throws ReflectiveOperationException {
        HomeTab.endProcess();
    }

    @Test
    public void homeShowsTheServersRooms() throws Exception {
        LiveHomeFragment hot = openHot(room(11, "Bea"), room(21, "Cid"), room(31, "Dan"));

        FakeServer server = HomeTab.server;
        assertEquals("1", server.requests("/room/GetHotTabV2").get(0).url().queryParameter("supTab"));
        okhttp3.HttpUrl feed = server.requests("/room/GetHotLiveNewSort").get(0).url();
        assertEquals(Arrays.asList("1", "1", "1001"), Arrays.asList(feed.queryParameter("tabId"),
                feed.queryParameter("page"), feed.queryParameter("useridx")));
        // The rows on the screen show the first rooms' names.
        assertEquals(Arrays.asList("Bea", "Cid", "Dan").subList(0, hot.getBinding().imageView.getChildCount()),
                names(hot.getBinding().imageView));
        // The first two rooms also play in the two tiles above the list.
        assertEquals(View.VISIBLE, hot.getBinding().root.getVisibility());
        // The tab titles are the server's.
        HomeTabsFragment3 tabs = Screens.find(hot.requireActivity().getSupportFragmentManager(), HomeTabsFragment3.class);
        assertEquals("Hot", tabs.getBinding().tabLayout.getTabAt(0).getText().toString());
        assertEquals("New", tabs.getBinding().tabLayout.getTabAt(1).getText().toString());
    }

    @Test
    public void otherTabShowsItsRooms() throws Exception {
        LiveHomeFragment hot = openHot(room(11, "Bea"), room(21, "Cid"));
        HomeTabsFragment3 tabs = Screens.find(hot.requireActivity().getSupportFragmentManager(), HomeTabsFragment3.class);
        tabs.getBinding().tabLayout.getTabAt(1).select();
        frame();

        FollowFragment other = Screens.find(tabs.getChildFragmentManager(), FollowFragment.class);
        RecyclerView list = other.getBinding().rvList;
        FakeServer.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        frame();
        assertTrue(HomeTab.server.requests("/room/GetHotLiveNewSort").stream()
                .anyMatch(r -> "7".equals(r.url().queryParameter("tabId"))));
        assertEquals(Arrays.asList("Bea", "Cid"), names(list));
        // The tabs' pager comes to rest on the page (it scrolls as the screen is drawn, frame by frame).
        View page = list;
        while (!(page instanceof androidx.viewpager.widget.ViewPager)) {
            page = (View) page.getParent();
        }
        androidx.viewpager.widget.ViewPager pager = (androidx.viewpager.widget.ViewPager) page;
        Screens.await(() -> {
            pager.computeScroll();
            return pager.getScrollX() == pager.getCurrentItem() * pager.getWidth();
        });
        Screens.tap(row(list, 1));
        LiveRoom room = shadowOf(hot.requireActivity()).getNextStartedActivity().getParcelableExtra("enter_room");
        assertEquals(21L, room.getUserIdx());
    }

    @Test
    public void tappingARoomOpensIt() throws Exception {
        LiveHomeFragment hot = openHot(room(11, "Bea"), room(21, "Cid"), "{\"useridx\":41,\"myname\":\"Off\"}");
        RecyclerView list = hot.getBinding().imageView;

        Screens.tap(row(list, 1));
        Intent intent = shadowOf(hot.requireActivity()).getNextStartedActivity();
        assertEquals(RoomActivity.class.getName(), intent.getComponent().getClassName());
        LiveRoom room = intent.getParcelableExtra("enter_room");
        assertEquals(Arrays.asList(21L, 22L, 3), Arrays.asList(room.getUserIdx(), room.getRoomId(), room.getServerId()));
        // The room screen can swipe on through the shown rooms; a room without a place is left out.
        ArrayList<LiveRoom> rooms = intent.getParcelableArrayListExtra("follow_list");
        assertTrue(rooms.size() > 0);
        for (LiveRoom each : rooms) {
            assertTrue(each.isLegal());
        }

        // A room the server gives no place in cannot be opened.
        Screens.tap(row(list, 2));
        assertNull(shadowOf(hot.requireActivity()).getNextStartedActivity());

        // The tile above the list opens the first room (a tap a moment later: taps in quick
        // succession are ignored).
        Thread.sleep(700);
        Screens.tap(hot.requireView().findViewById(R.id.video_left));
        assertEquals(11L, ((LiveRoom) shadowOf(hot.requireActivity()).getNextStartedActivity()
                .getParcelableExtra("enter_room")).getUserIdx());
    }

    @Test
    public void refreshAndPaging() throws Exception {
        LiveHomeFragment hot = openHot(rooms(100, 10));
        RecyclerView list = hot.getBinding().imageView;
        FakeServer server = HomeTab.server;

        // Scrolled to the end, the list asks for page 2 and shows it below the first.
        server.answer("/room/GetHotLiveNewSort", page(2, rooms(200, 4)));
        list.scrollToPosition(9);
        FakeServer.await(() -> list.getAdapter().getItemCount() == 14);
        assertEquals("2", last(server).queryParameter("page"));
        // Past the last page nothing more is asked for.
        int asked = server.requests("/room/GetHotLiveNewSort").size();
        list.scrollToPosition(13);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(asked, server.requests("/room/GetHotLiveNewSort").size());
        assertEquals("No more data", ShadowToast.getTextOfLatestToast());

        // Pulled down, the list is the server's first page again.
        server.answer("/room/GetHotLiveNewSort", page(1, room(300, "New")));
        pull(hot.getBinding().shapeView);
        FakeServer.await(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("1", last(server).queryParameter("page"));

        // A refresh the server fails keeps the shown rooms and says so.
        server.answer("/room/GetHotLiveNewSort", "[]");
        pull(hot.getBinding().shapeView);
        FakeServer.await(() -> "Load failed".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertEquals(1, list.getAdapter().getItemCount());
        assertTrue(!hot.getBinding().shapeView.isRefreshing());
    }

    @Test
    public void bannerOpensItsRoomOrPage() throws Exception {
        String banner = "{\"bannerList\":[{\"roomid\":77,\"serverid\":3,\"useridx\":76,\"title\":\"Live\",\"cutTime\":5},"
                + "{\"link\":\"http://event.example/a\",\"title\":\"Event\",\"cutTime\":5}]}";
        LiveHomeFragment hot = openHot(room(11, "Bea"), room(21, "Cid"), banner);

        // Each page of the banner row is tapped as it is shown (the banner turns every cutTime
        // seconds): the first opens its room, the second its web page.
        androidx.viewpager.widget.ViewPager pager = (androidx.viewpager.widget.ViewPager) ((android.view.ViewGroup)
                row(hot.getBinding().imageView, 2).findViewById(R.id.banner_view)).getChildAt(0);
        List<String> opened = new ArrayList<>();
        for (int i = 0; i < 2; i++) {
            int page = pager.getCurrentItem() + i;
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(5 * i));
            Screens.awaitPage(pager, page);
            Screens.tap(shownPage(pager));
            Intent intent = shadowOf(hot.requireActivity()).getNextStartedActivity();
            LiveRoom room = intent.getParcelableExtra("enter_room");
            opened.add(room != null ? "room " + room.getUserIdx() + "/" + room.getRoomId()
                    : intent.getComponent().getShortClassName() + " " + intent.getStringExtra("web_url"));
        }
        assertTrue(opened.toString(), opened.contains("room 76/77"));
        assertTrue(opened.toString(), opened.stream().anyMatch(o -> o.startsWith(WebActivity.class.getName() + " http://event.example/a")));
    }

    @Test
    public void topButtonsOpenSearchRankingsAndGames() throws Exception {
        LiveHomeFragment hot = openHot(room(11, "Bea"));
        Activity main = hot.requireActivity();
        View bar = Screens.find(((androidx.fragment.app.FragmentActivity) main).getSupportFragmentManager(), HomeTabsFragment2.class).requireView();
        Screens.tap(bar.findViewById(R.id.iv_search));
        assertEquals(SearchActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        Screens.tap(bar.findViewById(R.id.iv_rank));
        assertEquals(TransparentFragmentActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // The game page is the H5 server's, for the signed-in user (the bar's own button comes
        // first: the room cards below have a game icon under that id too).
        Screens.tap(bar.findViewById(R.id.iv_game));
        Intent game = shadowOf(main).getNextStartedActivity();
        assertEquals(GameWebActivity.class.getName(), game.getComponent().getClassName());
        okhttp3.HttpUrl url = okhttp3.HttpUrl.get(game.getStringExtra("web_url"));
        assertEquals("/h5/game/index", url.encodedPath());
        assertEquals(Arrays.asList("1001", "web-token"), Arrays.asList(url.queryParameter("useridx"), url.queryParameter("token")));
    }

    /** The page of {@code pager} that lies on the screen. */
    static View shownPage(android.view.ViewGroup pager) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) {
                return pager.getChildAt(i);
            }
        }
        throw new AssertionError("no page shown");
    }

    /** The list's row at {@code position}, scrolled onto the screen. */
    static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        frame();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Lets the screen draw its next frame (the list lays out its rows). */
    static void frame() {
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
    }

    static okhttp3.HttpUrl last(FakeServer server) {
        List<okhttp3.Request> requests = server.requests("/room/GetHotLiveNewSort");
        return requests.get(requests.size() - 1).url();
    }

    /** The user's pull on the list: the layout tells its listener, as at the end of the gesture. */
    static void pull(SwipeRefreshLayout layout) throws ReflectiveOperationException {
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        layout.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
    }
}
