/*
 * Walks a backpack item from the profile's backpack entry through BagActivity and
 * GoodsListFragment to SendGoodsDialog, then types a receiver's id. The first confirm finds no
 * user because the fake server has forgotten its user detail answer. The second confirm, with the
 * answer back, shows the found name, and sending then posts /BagInfo/SendBagGoods.
 */
package app.ui2;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.article.GoodsListFragment;
import app.article.ProfileFragment;
import app.room.BagActivity;
import app.testing.FakeServer;
import app.testing.HomeTab;
import app.testing.MeTab;
import app.testing.Screens;
import jx.lv.gt.R;

/** Sending a backpack item to another user, found by the id typed. */
@RunWith(RobolectricTestRunner.class)
public class SendGoodsDialogTest {

    @After
    public void endProcess() throws ReflectiveOperationException {
        MeTab.endProcess();
    }

    @Test
    public void itemIsSentToTheUserFound() throws Exception {
        Activity start = MeTab.start();
        // The single listed item's id 9 reappears as id=9 at the head of the send's body.
        FakeServer server = MeTab.server
                .answer("/BagInfo/GetBagList", "{\"totalPage\":1,\"list\":[{\"id\":9,\"nickName\":\"Gold name\","
                        + "\"isUse\":false,\"isSend\":true,\"addDate\":\"2026-12-01\",\"channel\":\"shop\",\"shortIdx\":88}]}")
                .answer("/BagInfo/SendBagGoods", "ok");
        ProfileFragment me = MeTab.open(start, 1001L, "Ann");
        Screens.tap(me.requireView().findViewById(R.id.tv_backpack));
        // Robolectric records started activities instead of launching them, so BagActivity is
        // built from the intent the profile started.
        BagActivity bag = Robolectric.buildActivity(BagActivity.class,
                shadowOf(me.requireActivity()).getNextStartedActivity()).setup().get();
        RecyclerView list = HomeTab.await(bag, GoodsListFragment.class).getBinding().secondaryView;
        Screens.await(() -> list.getChildCount() == 1);
        Screens.tap(list.getChildAt(0).findViewById(R.id.bt_cancel_or_use));
        View send = HomeTab.await(bag, SendGoodsDialog.class).requireView();
        Screens.tap(send.findViewById(R.id.bt_to_other));
        ((EditText) send.findViewById(R.id.et_input)).setText("100234");

        // Nobody has that id: the server finds no one, and the dialog waits for another id.
        server.forget("/UserInfo/GetUserDetail");
        // The toast count is read before the tap, so the wait below sees only a toast raised by
        // this failed lookup.
        int toasts = ShadowToast.shownToastCount();
        Screens.tap(send.findViewById(R.id.bt_confirm));
        Screens.await(() -> ShadowToast.shownToastCount() > toasts);
        // The input is still on screen after the failed lookup, so another id can be tried.
        assertTrue(send.findViewById(R.id.et_input).isShown());

        server.answer("/UserInfo/GetUserDetail", "{\"baseInfo\":{\"useridx\":100234,\"myname\":\"Bob\"},\"otherInfo\":{},\"familyInfo\":{}}");
        // With the answer registered again, the same typed id is looked up and the dialog shows
        // the name from baseInfo.myname.
        Screens.tap(send.findViewById(R.id.bt_confirm));
        TextView name = send.findViewById(R.id.tv_nickname);
        Screens.await(() -> name.isShown() && "Bob".equals(name.getText().toString()));
        Screens.tap(send.findViewById(R.id.bt_send));
        // A successful send shows the string resource zo as a toast.
        Screens.await(() -> ShadowToast.showedToast(bag.getString(R.string.zo)));
        String body = server.lastBody("/BagInfo/SendBagGoods");
        // The body must start with the item id, the sender 1001 and the receiver found by the
        // typed id, in that order; whatever follows is not checked.
        assertTrue(body, body.startsWith("id=9&useridx=1001&touseridx=100234&"));
    }
}
