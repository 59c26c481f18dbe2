/*
 * Opens the owner's family page, taps its live-data entry and builds the page that tap started,
 * then answers the page's two sources: the salary path on the fake server and message 2529 on the
 * chat socket. The assertions read every text under the page's window, so both answers must have
 * arrived before the final check.
 */
package app.article;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.util.List;

import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.room.FamilyActivity;
import app.room.HelpPageActivity;
import app.testing.MeTab;
import app.testing.MyPages;
import app.testing.Screens;
import app.testing.SocketServer;
import jx.lv.gt.R;
import jx.soc.ShadowBaseSocket;

/**
 * The family's live data, from the owner's family page: the settlement from the server, the
 * anchors' days from the chat server (2529).
 */
@RunWith(RobolectricTestRunner.class)
public class IncomeFragmentTest {

    @Test
    public void theFamilysLiveDataShowsTheServersAnswers() throws Exception {
        FamilyActivity family = MyPages.family(MeTab.start());
        MeTab.server.answer("/room/getAnchorSalaryV2", "{\"Ucoin\":5000,\"anchorSum\":1200,\"roomSum\":300,"
                + "\"explain\":\"Paid on the 5th\",\"settlementType\":1,\"totalPage\":1,\"list\":[]}");
        Screens.tap(family.findViewById(R.id.menu_id_live_data));
        Intent next = shadowOf(family).getNextStartedActivity();
        HelpPageActivity page = Robolectric.buildActivity(HelpPageActivity.class, next).setup().get();
        // Idling the main looper lets the new page send its socket requests, so getFamilyInfo can
        // be seen among them.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowBaseSocket.requests().contains("getFamilyInfo"));

        SocketServer.answer(2529, "{\"type\":1,\"startDate\":\"2026-12-01\",\"endDate\":\"2026-12-15\","
                + "\"all\":[{\"nickname\":\"Bea\",\"useridx\":2002,\"gralcash\":800,\"phonetime\":7200,\"liveDay\":5}]}");
        // Waits for one value from each source, Bea from the socket and 5000 from the server,
        // before the full check.
        Screens.await(() -> Screens.texts(page.getWindow().getDecorView()).containsAll(List.of("Bea", "5000")));
        List<String> shown = Screens.texts(page.getWindow().getDecorView());
        // 1500 appears in neither answer; it equals anchorSum 1200 plus roomSum 300.
        assertTrue(shown.toString(), shown.containsAll(List.of("Settlement amount (coins)", "Paid on the 5th",
                "5000", "1200", "300", "1500", "2026-12-01", "2026-12-15", "Bea", "ID: 2002", "800", "5")));
    }
}
