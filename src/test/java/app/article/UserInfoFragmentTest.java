/*
 * Drives the ME tab's live page under Robolectric and checks that opening it sends the
 * getMyUserInfo request over the socket. It then feeds a canned 2528 reply and checks that the
 * page shows the family, the ID, the date range and each day's income from that reply.
 */
package app.article;

import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.room.UserProfileActivity;
import app.testing.MeTab;
import app.testing.MyPages;
import app.testing.Screens;
import app.testing.SocketServer;
import jx.soc.ShadowBaseSocket;

/** My live income, from the ME tab's live page: the chat server answers the request (2528). */
@RunWith(RobolectricTestRunner.class)
public class UserInfoFragmentTest {

    @Test
    public void myLiveIncomeShowsTheServersAnswer() throws Exception {
        UserProfileActivity page = MyPages.live(MeTab.start());
        assertTrue(ShadowBaseSocket.requests().contains("getMyUserInfo"));

        SocketServer.answer(2528, "{\"idx\":1001,\"nickname\":\"Ann\",\"familyname\":\"Night Owls\",\"gralcash\":800,"
                + "\"lastgralcash\":500,\"all\":[{\"time\":\"2026-12-15\",\"phonetime\":3600,\"gralcash\":300},"
                + "{\"time\":\"2026-12-14\",\"phonetime\":1800,\"gralcash\":500}]}");
        // The reply is shown only after the page handles it, so the test polls until the older
        // day's date appears before it reads every text on the screen.
        Screens.await(() -> Screens.texts(page.getWindow().getDecorView()).contains("2026-12-14"));
        List<String> shown = Screens.texts(page.getWindow().getDecorView());
        // The range joins the two dates of "all", older first ("2026-12-14 - 2026-12-15"). Each
        // day's gralcash is shown as a float, so 300 appears as "300.0". The list itself is the
        // failure message.
        assertTrue(shown.toString(), shown.containsAll(List.of("Family: Night Owls", "ID: 1001",
                "2026-12-14 - 2026-12-15", "2026-12-15", "300.0", "500.0")));
    }
}
