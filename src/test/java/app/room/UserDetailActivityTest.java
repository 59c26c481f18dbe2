/*
 * Reaches a user's page through SearchActivityTest's helpers: search "Bea", tap the single result,
 * and build UserDetailActivity from the started intent. openUser sets every answer the page asks
 * for beforehand and waits until the name is shown. The tests then check the requests sent, the
 * counts shown, following, entering the room the online lookup names, the fans' ranking in
 * AnchorPageActivity, the block and report menu, and failure cases. 1001 is the signed-in user's
 * id, the same one the own-page intent uses.
 */
package app.room;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Arrays;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import app.article.RankFragment2;
import app.article.UserInfoFragment2;
import app.live.model.LiveRoom;
import app.testing.Screens;
import app.testing.FakeServer;
import app.testing.HomeTab;
import jx.lv.gt.R;

/**
 * A user's page, reached from the search: the user loaded and shown, followed, their room entered,
 * their fans' ranking (AnchorPageActivity) opened.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1000dp")
public class UserDetailActivityTest {

    /**
     * The user's details. useridx 500 matches the only result users(1, "Beatrix") gives. Only
     * fansnum 120 and friendnum 7 are checked later. The room entered comes from the online
     * lookup, not from this roomid and serverid.
     */
    static final String BEA = "{\"baseInfo\":{\"useridx\":500,\"myname\":\"Beatrix\",\"roomid\":88,\"serverid\":3,\"grade\":4},"
            + "\"otherInfo\":{\"fansnum\":120,\"friendnum\":7},\"familyInfo\":{}}";

    @After
    public void endProcess() throws ReflectiveOperationException {
        HomeTab.endProcess();
    }

    /** Searches "Bea" from the home tab and opens the first user found. */
    static UserDetailActivity openUser() throws Exception {
        // By default the online lookup puts user 500 in room 99 on server 4, and
        // followsTheUserAndEntersTheirRoom expects exactly these ids.
        return openUser("{\"useridx\":500,\"roomid\":99,\"serverid\":4,\"roomtype\":0}");
    }

    /** As above, the server answering the lookup of the user's room with {@code online}. */
    static UserDetailActivity openUser(String online) throws Exception {
        SearchActivity search = SearchActivityTest.openSearch();
        FakeServer server = HomeTab.server;
        // Every request the page makes is answered before the search, most of them with empty
        // lists. answer returns the server, so the calls chain.
        server.answer("/UserInfo/SearchUser", SearchActivityTest.users(1, "Beatrix"))
                .answer("/UserInfo/GetUserDetail", BEA)
                .answer("/Room/GetOnlineUserInfo", online)
                .answer("/UserInfo/GetAlbumList", "[]")
                .answer("/essay/v2/get", "{\"list\":[]}")
                .answer("/GetNewMoments", "{\"list\":[]}")
                .answer("/Rank/UserRankData", "{}");
        SearchActivityTest.search(search, "Bea");
        RecyclerView results = search.findViewById(R.id.content_list);
        // The single result is Beatrix, with userIdx 500.
        FakeServer.await(() -> results.getAdapter().getItemCount() == 1);
        Screens.tap(SearchActivityTest.row(results, 0));
        Intent intent = shadowOf(search).getNextStartedActivity();
        UserDetailActivity user = Robolectric.buildActivity(UserDetailActivity.class, intent).setup().get();
        // The name in label6 shows that the detail answer has been bound.
        FakeServer.await(() -> "Beatrix".equals(((TextView) user.findViewById(R.id.label6)).getText().toString()));
        return user;
    }

    @Test
    public void showsTheUser() throws Exception {
        UserDetailActivity user = openUser();
        FakeServer server = HomeTab.server;
        String body = server.lastBody("/UserInfo/GetUserDetail");
        // The detail request is form-encoded, carrying the shown user in userIdx and the signed-in
        // user in operid.
        assertTrue(body, body.contains("userIdx=500") && body.contains("operid=1001"));
        // The online lookup goes by query parameter instead.
        assertEquals("500", server.requests("/Room/GetOnlineUserInfo").get(0).url().queryParameter("useridx"));
        assertEquals("Beatrix", user.getTitle().toString());
        assertEquals("120", ((TextView) user.findViewById(R.id.label1)).getText().toString());
        assertEquals("7", ((TextView) user.findViewById(R.id.label3)).getText().toString());
        // Without a short id the page shows the user's id.
        assertEquals(user.getString(R.string.mm, 500L), ((TextView) user.findViewById(R.id.label5)).getText().toString());
    }

    @Test
    public void followsTheUserAndEntersTheirRoom() throws Exception {
        UserDetailActivity user = openUser();
        FakeServer server = HomeTab.server;
        TextView follow = user.findViewById(R.id.title_text);
        assertEquals(user.getString(R.string.ki), follow.getText().toString());
        assertTrue(follow.isEnabled());

        // After following, the server reports one follow and 121 fans.
        server.answer("/Fans/FollowUser", "{\"followNum\":1,\"_fansNum\":121}");
        Screens.tap(user.findViewById(R.id.cl_follow));
        // The follow button is disabled once the follow succeeds, and the test waits on that.
        FakeServer.await(() -> !follow.isEnabled());
        String body = server.lastBody("/Fans/FollowUser");
        // type=1 marks a follow in the request body.
        assertTrue(body, body.contains("userIdx=500") && body.contains("type=1") && body.contains("operid=1001"));
        assertEquals(user.getString(R.string.kq), follow.getText().toString());
        assertEquals(View.GONE, user.findViewById(R.id.cover_image).getVisibility());

        // The room the server says the user is live in.
        Screens.tap(user.findViewById(R.id.tv_room_enter));
        Intent room = shadowOf(user).getNextStartedActivity();
        assertEquals(RoomActivity.class.getName(), room.getComponent().getClassName());
        LiveRoom entered = room.getParcelableExtra("enter_room");
        // The ids come from the online lookup, 99 and 4, and not from BEA's 88 and 3.
        assertEquals(Arrays.asList(500L, 99L, 4), Arrays.asList(entered.getUserIdx(), entered.getRoomId(), entered.getServerId()));
    }

    @Test
    public void fansRankingOpensFromTheUsersInfo() throws Exception {
        UserDetailActivity user = openUser();
        FakeServer server = HomeTab.server;
        // Two fans in price order, plus the signed-in user's own entry for the footer.
        server.answer("/Rank/UserRankData", "{\"totalPage\":1,\"rankList\":[{\"useridx\":601,\"myname\":\"Fan1\",\"sumprice\":300},"
                + "{\"useridx\":602,\"myname\":\"Fan2\",\"sumprice\":200}],\"myRankData\":{\"myname\":\"Ann\",\"sumprice\":5}}");
        Screens.tap(Screens.withText(user.findViewById(R.id.indicator), "Info"));
        UserInfoFragment2 info = HomeTab.await(user, UserInfoFragment2.class);
        androidx.viewpager.widget.ViewPager pager = user.findViewById(R.id.pager);
        // The Info tab is page 1 of the pager, and the tap on its view must wait until that page
        // is shown.
        Screens.awaitPage(pager, 1);
        Screens.tap(info.requireView().findViewById(R.id.tv_no_charm));
        Intent intent = shadowOf(user).getNextStartedActivity();
        // The ranking is opened for the shown user, id 500.
        assertEquals(500L, intent.getLongExtra("anchorId", 0));

        AnchorPageActivity anchor = Robolectric.buildActivity(AnchorPageActivity.class, intent).setup().get();
        RankFragment2 ranking = HomeTab.await(anchor, RankFragment2.class);
        RecyclerView list = ranking.getBinding().switchView;
        FakeServer.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        // Only the newest ranking request is checked.
        okhttp3.HttpUrl asked = server.requests("/Rank/UserRankData").get(server.requests("/Rank/UserRankData").size() - 1).url();
        // The ranking asks for ranktype 2, page 1, for user 500, and passes the signed-in user
        // 1001 as curuseridx.
        assertEquals(Arrays.asList("2", "1", "500", "1001"), Arrays.asList(asked.queryParameter("ranktype"),
                asked.queryParameter("page"), asked.queryParameter("useridx"), asked.queryParameter("curuseridx")));
        assertTrue(SearchActivityTest.texts(SearchActivityTest.row(list, 0)).contains("Fan1"));
        assertTrue(SearchActivityTest.texts(SearchActivityTest.row(list, 1)).contains("Fan2"));
        // The signed-in user's own entry is shown below the ranking of someone else's fans.
        assertEquals(View.VISIBLE, ranking.getBinding().footer.getVisibility());
        assertTrue(SearchActivityTest.texts(ranking.getBinding().footer).contains("Ann"));

        // A fan's row opens that fan's page.
        Screens.tap(SearchActivityTest.row(list, 1));
        // A fan's row starts the user page with that fan's id: Fan2 is 602.
        Intent fan = shadowOf(anchor).getNextStartedActivity();
        assertEquals(UserDetailActivity.class.getName(), fan.getComponent().getClassName());
        assertEquals(602L, fan.getLongExtra("userId", 0));
    }

    @Test
    public void moreMenuBlocksOrReportsTheUser() throws Exception {
        UserDetailActivity user = openUser();
        // Taps the more item through the options menu Robolectric kept, then reads the list dialog
        // it opened.
        android.view.Menu menu = shadowOf(user).getOptionsMenu();
        user.onOptionsItemSelected(menu.findItem(R.id.menu_id_more));
        androidx.appcompat.app.AlertDialog dialog = (androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        android.widget.ListView options = dialog.getListView();
        assertEquals(Arrays.asList("Block", "Report"), Arrays.asList(options.getAdapter().getItem(0), options.getAdapter().getItem(1)));
        // Blocking goes to the chat server.
        jx.soc.ShadowBaseSocket.reset();
        options.performItemClick(null, 0, 0);
        assertTrue(jx.soc.ShadowBaseSocket.requests().contains("pullBlack"));

        // Reporting opens the report page for this user.
        user.onOptionsItemSelected(menu.findItem(R.id.menu_id_more));
        // Each tap on more opens a new dialog, so the latest one is fetched again.
        dialog = (androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        dialog.getListView().performItemClick(null, 1, 1);
        Intent report = shadowOf(user).getNextStartedActivity();
        assertEquals(NavigationHostSecondActivity.class.getName(), report.getComponent().getClassName());
        assertEquals(500L, report.getLongExtra("userId", 0));

        // One's own page has no such menu.
        Intent own = new Intent(user, UserDetailActivity.class).putExtra("userId", 1001L);
        UserDetailActivity mine = Robolectric.buildActivity(UserDetailActivity.class, own).setup().get();
        assertEquals(null, shadowOf(mine).getOptionsMenu().findItem(R.id.menu_id_more));
    }

    @Test
    public void aFailedLookupOfTheUsersRoomStillShowsTheUser() throws Exception {
        // An array in place of the online user's object makes the room lookup fail. The page must
        // still show the user and stay open.
        UserDetailActivity user = openUser("[]");
        assertEquals("Beatrix", user.getTitle().toString());
        assertFalse(user.isFinishing());
    }

    @Test
    public void aFailedFollowSaysSoAndKeepsTheButton() throws Exception {
        UserDetailActivity user = openUser();
        // An array in place of the follow result makes the follow fail. A toast with that string
        // appears, and the button stays enabled so it can be tried again.
        HomeTab.server.answer("/Fans/FollowUser", "[]");
        Screens.tap(user.findViewById(R.id.cl_follow));
        FakeServer.await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(user.getString(R.string.kk), ShadowToast.getTextOfLatestToast());
        assertTrue(((TextView) user.findViewById(R.id.title_text)).isEnabled());
        assertFalse(user.isFinishing());
    }
}
