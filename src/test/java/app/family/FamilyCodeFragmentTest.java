package app.family;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.Parcel;
import android.widget.EditText;
import android.widget.TextView;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.article.ProfileFragment;
import app.live.model.FamilyRoomResult;
import app.live.model.RoomResult;
import app.live.model.UserInfoHolder;
import app.room.NavigationActivity;
import app.room.UserProfileActivity;
import app.testing.MeTab;
import jx.lv.gt.R;
import jx.soc.ShadowBaseSocket;

/**
 * Joining a family by its invitation code, from the ME tab's live page. The chat server's answers
 * are handed to the screens as the events they wait for: BaseSocket has no callback that turns
 * those two answers into events (see the report).
 */
@RunWith(RobolectricTestRunner.class)
public class FamilyCodeFragmentTest {

    @Test
    public void joinAFamilyByItsCode() throws Exception {
        Activity start = MeTab.start();
        ProfileFragment me = MeTab.open(start, 1001L, "Ann");
        me.requireView().findViewById(R.id.tv_my_live).performClick();
        Intent live = shadowOf(me.requireActivity()).getNextStartedActivity();
        UserProfileActivity page = Robolectric.buildActivity(UserProfileActivity.class, live).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        page.findViewById(R.id.tv_go_join).performClick();
        Intent join = shadowOf(page).getNextStartedActivity();
        NavigationActivity code = Robolectric.buildActivity(NavigationActivity.class, join).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        TextView next = code.findViewById(R.id.tv_next);
        assertFalse(next.isEnabled());
        ((EditText) code.findViewById(R.id.et_input)).setText("ABC123");
        assertTrue(next.isEnabled());
        next.performClick();
        assertTrue(ShadowBaseSocket.requests().contains("getFamilyByCode"));

        // No family for the code: the form stays.
        EventBus.getDefault().post(found(-1, "", "", 0));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("查找家族失败", ShadowToast.getTextOfLatestToast());
        assertEquals(null, code.findViewById(R.id.tv_join));

        EventBus.getDefault().post(found(1, "Night Owls", "Bea", 77));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Night Owls", ((TextView) code.findViewById(R.id.title_text)).getText().toString());
        assertEquals("Bea", ((TextView) code.findViewById(R.id.action_text)).getText().toString());
        code.findViewById(R.id.tv_join).performClick();
        assertTrue(ShadowBaseSocket.requests().contains("joinFamilyWithCode"));

        // A refused join says why and keeps the screen.
        RoomResult refused = new RoomResult();
        refused.setRet(-4);
        EventBus.getDefault().post(refused);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("您输入的邀请码不正确", ShadowToast.getTextOfLatestToast());
        assertFalse(code.isFinishing());

        RoomResult joined = new RoomResult();
        joined.setRet(1);
        joined.setRoomId(77L);
        EventBus.getDefault().post(joined);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(77L, UserInfoHolder.get().getFamilyId());
        assertTrue(code.isFinishing());
    }

    /** The family the server found for the code. */
    private static FamilyRoomResult found(int ret, String family, String owner, int roomId) {
        Parcel parcel = Parcel.obtain();
        parcel.writeInt(ret);
        parcel.writeString(family);
        parcel.writeString(owner);
        parcel.writeString("");
        parcel.writeInt(roomId);
        parcel.setDataPosition(0);
        return FamilyRoomResult.CREATOR.createFromParcel(parcel);
    }
}
