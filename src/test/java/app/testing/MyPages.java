package app.testing;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import org.robolectric.Robolectric;

import app.article.ProfileFragment;
import app.live.model.UserInfoHolder;
import app.room.FamilyActivity;
import app.room.UserProfileActivity;
import jx.lv.gt.R;

/** The user's own pages that the ME tab opens, for a test: the live page and the family page. */
public final class MyPages {

    private MyPages() {
    }

    /** Logs user 1001 (Ann) in from the launcher and taps the ME tab's "my live". */
    public static UserProfileActivity live(Activity start) {
        ProfileFragment me = MeTab.open(start, 1001L, "Ann");
        Screens.tap(me.requireView().findViewById(R.id.tv_my_live));
        Intent live = shadowOf(me.requireActivity()).getNextStartedActivity();
        UserProfileActivity page = Robolectric.buildActivity(UserProfileActivity.class, live).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return page;
    }

    /**
     * Logs user 1001 (Ann) in from the launcher as the owner of family 77 (its room is hers), taps
     * the ME tab's "my family" and waits for the family (Night Owls) to show.
     */
    public static FamilyActivity family(Activity start) {
        MeTab.server
                .answer("/Room/GetMyRoomInfo", "{\"allcount\":1,\"onlinecount\":1,"
                        + "\"familyInfo\":{\"roomid\":77,\"familyName\":\"Night Owls\"},\"familyUserList\":[]}")
                .answer("/GetNewMoments", "{\"list\":[]}");
        ProfileFragment me = MeTab.open(start, 1001L, "Ann");
        UserInfoHolder.get().setFamilyId(77L);
        UserInfoHolder.get().setRoomId(77L);
        Screens.tap(me.requireView().findViewById(R.id.tv_my_family));
        Intent next = shadowOf(me.requireActivity()).getNextStartedActivity();
        FamilyActivity family = Robolectric.buildActivity(FamilyActivity.class, next).setup().get();
        Screens.await(() -> "Night Owls".equals(((TextView) family.findViewById(R.id.tv_family_name)).getText().toString()));
        return family;
    }
}
