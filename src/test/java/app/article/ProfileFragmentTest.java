package app.article;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.testing.FakeServer;
import app.testing.MeTab;
import jx.lv.gt.R;

/** The ME tab: the logged-in user's name and the server's counts. */
@RunWith(RobolectricTestRunner.class)
public class ProfileFragmentTest {

    @Test
    public void meTabShowsTheUserAndTheServersCounts() throws Exception {
        Activity start = MeTab.start();
        FakeServer server = MeTab.server.answer("/UserInfo/GetUserDetail",
                "{\"baseInfo\":{\"useridx\":1001,\"level\":3},\"otherInfo\":{\"fansnum\":12,\"friendnum\":5}}");
        ProfileFragment me = MeTab.open(start, 1001L, "Ann");

        FakeServer.await(() -> !server.requests("/UserInfo/GetUserDetail").isEmpty());
        assertTrue(server.lastBody("/UserInfo/GetUserDetail").contains("userIdx=1001"));
        TextView name = me.requireView().findViewById(R.id.tv_user_name);
        assertEquals("Ann", name.getText().toString());
        FakeServer.await(() -> "12".equals(me.getBinding().statusB.getText().toString()));
        assertEquals("5", me.getBinding().statusC.getText().toString());
    }
}
