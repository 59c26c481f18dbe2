package app.family;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.article.ProfileFragment;
import app.live.model.UserInfoHolder;
import app.room.NavigationActivity2;
import app.room.UserDetailActivity;
import app.testing.MeTab;
import jx.lv.gt.R;
import jx.soc.BaseSocket;
import jx.soc.ShadowBaseSocket;

/** Editing one's profile from the ME tab: a new nickname and signature go to the chat server, its answers are shown. */
@RunWith(RobolectricTestRunner.class)
public class UserInfoFragmentTest {

    @Test
    public void newNicknameAndSignatureAreSentAndShown() throws Exception {
        Activity start = MeTab.start();
        MeTab.server.answer("/UserInfo/GetAlbumList", "[]").answer("/Room/GetOnlineUserInfo", "{}")
                .answer("/Rank/UserRankData", "{}").answer("/GetNewMoments", "{\"list\":[]}");
        ProfileFragment me = MeTab.open(start, 1001L, "Ann");
        me.requireView().findViewById(R.id.iv_edit).performClick();
        Intent page = shadowOf(me.requireActivity()).getNextStartedActivity();
        assertEquals(1001L, page.getLongExtra("userId", 0));
        UserDetailActivity user = Robolectric.buildActivity(UserDetailActivity.class, page).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        user.findViewById(R.id.iv_edit).performClick();
        Intent edit = shadowOf(user).getNextStartedActivity();
        assertEquals(NavigationActivity2.class.getName(), edit.getComponent().getClassName());
        NavigationActivity2 profile = Robolectric.buildActivity(NavigationActivity2.class, edit).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Ann", ((TextView) profile.findViewById(R.id.tv_nickname)).getText().toString());

        profile.findViewById(R.id.nickname_layout).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        EditText input = profile.findViewById(R.id.number_view);
        assertEquals("Ann", input.getText().toString());
        // A blank name, or one with a direction override mark, is refused before anything is sent.
        input.setText("   ");
        shadowOf(profile).clickMenuItem(R.id.menu_id_save);
        assertEquals(profile.getString(R.string.name_cannot_null), ShadowToast.getTextOfLatestToast());
        input.setText("An\u202en");
        shadowOf(profile).clickMenuItem(R.id.menu_id_save);
        assertEquals(profile.getString(R.string.renamecontainleftwronghint), ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowBaseSocket.requests().contains("modifyNickName"));

        input.setText("  Annie ");
        shadowOf(profile).clickMenuItem(R.id.menu_id_save);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowBaseSocket.requests().contains("modifyNickName"));

        // The server first refuses (the name stays), then accepts.
        BaseSocket.getInstance().onFeedback4ModifyNickName(false, "Annie".getBytes(StandardCharsets.UTF_8));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(profile.getString(R.string.eg), ShadowToast.getTextOfLatestToast());
        assertEquals("Ann", ((TextView) profile.findViewById(R.id.tv_nickname)).getText().toString());
        BaseSocket.getInstance().onFeedback4ModifyNickName(true, "Annie".getBytes(StandardCharsets.UTF_8));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Annie", UserInfoHolder.get().getNickname());
        assertEquals("Annie", ((TextView) profile.findViewById(R.id.tv_nickname)).getText().toString());
        assertEquals(profile.getString(R.string.ei), ShadowToast.getTextOfLatestToast());

        // The signature, the same way.
        shadowOf(Looper.getMainLooper()).idle();
        profile.findViewById(R.id.sign_layout).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) profile.findViewById(R.id.input_field)).setText("Night owl");
        shadowOf(profile).clickMenuItem(R.id.menu_id_save);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowBaseSocket.requests().contains("modifySignature"));
        BaseSocket.getInstance().onFeedback4ModifySignature(true, "Night owl".getBytes(StandardCharsets.UTF_8));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Night owl", UserInfoHolder.get().getSign());
        assertEquals("Night owl", ((TextView) profile.findViewById(R.id.tv_sign)).getText().toString());
    }
}
