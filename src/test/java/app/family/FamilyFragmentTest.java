package app.family;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.article.ProfileFragment;
import app.live.model.UserInfoHolder;
import app.room.FamilyActivity;
import app.testing.FakeServer;
import app.testing.MeTab;
import jx.lv.gt.R;

/** The user's family page from the ME tab: the family, its members and its notice. */
@RunWith(RobolectricTestRunner.class)
public class FamilyFragmentTest {

    @Test
    public void myFamilyShowsTheFamilyAndItsMembers() throws Exception {
        Activity start = MeTab.start();
        FakeServer server = MeTab.server
                .answer("/Room/GetMyRoomInfo", "{\"allcount\":12,\"onlinecount\":3,"
                        + "\"familyInfo\":{\"roomid\":77,\"familyName\":\"Night Owls\",\"notice\":\"Meet at nine\"},"
                        + "\"familyUserList\":[{\"useridx\":5,\"myname\":\"Bea\"},{\"useridx\":6,\"myname\":\"Cid\"}]}")
                .answer("/GetNewMoments", "{\"list\":[]}");
        ProfileFragment me = MeTab.open(start, 1001L, "Ann");
        // The family the login record named.
        UserInfoHolder.get().setFamilyId(77L);
        me.requireView().findViewById(R.id.tv_my_family).performClick();
        Intent next = shadowOf(me.requireActivity()).getNextStartedActivity();
        assertEquals(77L, next.getLongExtra("familyId", 0));
        FamilyActivity family = Robolectric.buildActivity(FamilyActivity.class, next).setup().get();

        FakeServer.await(() -> "Night Owls".equals(((TextView) family.findViewById(R.id.tv_family_name)).getText().toString()));
        assertTrue(server.requests("/Room/GetMyRoomInfo").get(0).url().toString().contains("useridx=77"));
        assertEquals(family.getString(R.string.my_family), family.getTitle().toString());
        assertEquals("3/12 >", ((TextView) family.findViewById(R.id.tv_member_count)).getText().toString());
        assertEquals(family.getString(R.string.family_notice_format, "Meet at nine"),
                ((TextView) family.findViewById(R.id.tv_notice)).getText().toString());
        RecyclerView members = family.findViewById(R.id.rv_member);
        FakeServer.await(() -> members.getChildCount() == 2);
        assertEquals("Cid", ((TextView) members.getChildAt(1).findViewById(R.id.subtitle_text)).getText().toString());
    }
}
