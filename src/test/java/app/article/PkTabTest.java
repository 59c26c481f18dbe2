/*
 * Checks the home screen's PK tab. The fake server gets two hot tabs, the second with tabid 101,
 * plus a user detail with glory 30 and one PK record. After the home opens, the test taps the PK
 * tab, waits for the pager to reach page 1 and expects PkRankFragment to show the glory formatted
 * by R.string.mg. The record button then opens RecordStatsFragment as a child fragment, whose
 * counts and opponent come from the canned record. Tapping the total button must send a second
 * records request with type 2 and move the selection.
 */
package app.article;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.room.MainActivity;
import app.testing.HomeTab;
import app.testing.Screens;
import app.ui2.RecordStatsFragment;
import jx.lv.gt.R;

/** The home's PK tab (tab id 101): the user's PK page, its glory from the server, its records. */
@RunWith(RobolectricTestRunner.class)
public class PkTabTest {

    @After
    public void endProcess() throws ReflectiveOperationException {
        HomeTab.endProcess();
    }

    @Test
    public void thePkTabShowsTheUsersGloryAndOpensTheRecords() throws Exception {
        Activity start = HomeTab.start();
        // The answers are registered before HomeTab.open, so the home's first requests already
        // find them; each chained call adds to the same server.
        HomeTab.server.answer("/room/GetHotTabV2", "[{\"tabid\":1,\"tabName\":\"Hot\",\"supTab\":1},{\"tabid\":101,\"tabName\":\"PK\",\"supTab\":1}]")
                .answer("/room/GetHotLiveNewSort", "{\"totalPage\":1,\"list\":[]}")
                .answer("/UserInfo/GetUserDetail", "{\"baseInfo\":{\"useridx\":1001,\"myname\":\"Ann\",\"pklevel\":2,\"glory\":30},\"otherInfo\":{},\"familyInfo\":{}}")
                .answer("/PkInfo/GetMyPkRecords", "{\"totalPage\":1,\"list\":[{\"fromuseridx\":1001,\"fromname\":\"Ann\",\"fromlscash\":90,\"touseridx\":2002,\"toname\":\"Bea\",\"tolscash\":40,\"winuseridx\":1001}],\"muNum\":{\"winnum\":3,\"allnum\":7,\"pklevel\":2}}");
        MainActivity main = HomeTab.open(start);
        HomeTabsFragment3 tabs = HomeTab.await(main, HomeTabsFragment3.class);
        Screens.await(() -> Screens.withText(tabs.requireView(), "PK") != null);
        // The tab is the title's parent.
        Screens.tap((View) Screens.withText(tabs.requireView(), "PK").getParent());
        ViewPager pager = tabs.getBinding().viewPager;
        // Page 1 of the pager is the second tab, the one with tabid 101.
        Screens.awaitPage(pager, 1);
        PkRankFragment pk = HomeTab.await(main, PkRankFragment.class);
        // The expected text is built from the app's own format string with 30, the glory in the
        // canned user detail.
        String glory = main.getString(R.string.mg, 30);
        Screens.await(() -> Screens.withText(pk.requireView(), glory) != null);

        // The records: 3 wins of 7 PKs, a 42% win rate (truncated); then the all-time records.
        Screens.tap(pk.requireView().findViewById(R.id.bt_pk_record));
        RecordStatsFragment records = Screens.find(pk.getChildFragmentManager(), RecordStatsFragment.class);
        // winnum 3 over allnum 7 is 42.86%, shown truncated as 42%, so this text appears only once
        // muNum from the answer has been applied.
        Screens.await(() -> Screens.withText(records.requireView(), "42%") != null);
        assertNotNull(Screens.withText(records.requireView(), "7"));
        assertNotNull(Screens.withText(records.requireView(), "3"));
        assertNotNull(Screens.withText(records.requireView(), "Bea"));
        // The first records request must carry the user's own useridx, 1001 from the canned user
        // detail.
        assertTrue(HomeTab.server.lastBody("/PkInfo/GetMyPkRecords").contains("1001"));
        View week = records.requireView().findViewById(R.id.tv_week_record);
        Screens.tap(records.requireView().findViewById(R.id.tv_total_record));
        // The first records request came when the records page opened; the tap must add exactly
        // one more.
        Screens.await(() -> HomeTab.server.requests("/PkInfo/GetMyPkRecords").size() == 2);
        // The body is checked both as a form field and as JSON, so the assertion holds whichever
        // encoding the request uses.
        assertTrue(HomeTab.server.lastBody("/PkInfo/GetMyPkRecords").contains("type=2") || HomeTab.server.lastBody("/PkInfo/GetMyPkRecords").contains("\"type\":2"));
        // The week button was read before the tap; after it the total button holds the selection
        // and the week button has lost it.
        assertTrue(records.requireView().findViewById(R.id.tv_total_record).isSelected() && !week.isSelected());
    }
}
