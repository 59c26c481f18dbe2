/*
 * A web view that shows a game page in a sliding panel. Its JavaScript bridge lets the page read
 * user and room data, update the coin balance, ask to close the panel and open a user card dialog.
 * loadGame skips reloading when the current game has the same id, and reset clears that so the
 * next loadGame reloads. showAnimated and hideAnimated slide the panel vertically by its layout
 * height and switch visibility at the start or end of the animation.
 */
package app.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.animation.DecelerateInterpolator;
import android.webkit.JavascriptInterface;

import androidx.fragment.app.FragmentActivity;

import java.util.HashMap;
import java.util.Map;

import app.base.LiveApplication;
import app.ui2.RoomUserDialog;

import app.live.model.NavItem;
import app.live.model.UserInfoHolder;
import app.event.CashInfo;
import jx.soc.BaseSocket;

import app.json.JsonParser;

import org.json.JSONException;
import org.json.JSONObject;

import org.greenrobot.eventbus.EventBus;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import io.reactivex.rxjava3.core.Observable;

public final class GamePanelView extends AppWebView {
    /**
     * The last game loaded, compared by id in loadGame; it is null after construction and after
     * reset.
     */
    private NavItem currentGame;

    public GamePanelView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        addJsBridge(new JsBridge());
    }

    public final void hideAnimated() {
        // Slides down by the layout-params height, then sets GONE (8) when the animation ends;
        // showAnimated slides back to 0 and makes the panel visible as it starts.
        animate().translationY(getLayoutParams().height).setDuration(200L).setInterpolator(new DecelerateInterpolator()).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animator) {
                setVisibility(8);
            }
        }).start();
    }

    public final void loadGame(NavItem game) {
        NavItem navItem = currentGame;
        // Only ids are compared, so an item with the same id but a different link is not loaded.
        if (navItem != null && navItem.getId() == game.getId()) {
            return;
        }
        this.currentGame = game;
        loadUrl(game.getLink());
    }

    public final void showAnimated() {
        animate().translationY(0.0f).setDuration(200L).setInterpolator(new DecelerateInterpolator()).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animator) {
                setVisibility(VISIBLE);
            }
        }).start();
    }

    public final void reset() {
        currentGame = null;
        // Hides at once (8 is GONE) with no animation, and the translation is left as it was.
        setVisibility(8);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent motionEvent) {
        // Keep the parent from taking over gestures that start inside the panel.
        if (motionEvent.getActionMasked() == 0) {
            // This runs only on ACTION_DOWN (0), and the request holds for that gesture.
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return super.onInterceptTouchEvent(motionEvent);
    }

    public final class JsBridge {
        private final void hideView(GamePanelView gamePanelView) {
            gamePanelView.hideAnimated();
        }

        @JavascriptInterface
        public final String getLiveUserInfo() {
            Map map = new HashMap<>();
            map.put("useridx", UserInfoHolder.get().getIdx());
            map.put("roomid", UserInfoHolder.get().getFamilyId());
            String nickname = UserInfoHolder.get().getNickname();
            map.put("nickname", nickname);
            String photo = UserInfoHolder.get().getPhoto();
            map.put("headpic", photo);
            map.put("grade", UserInfoHolder.get().getGradeLevel());
            map.put("vip", UserInfoHolder.get().getLevel());
            map.put("owncash", UserInfoHolder.get().getCash());
            map.put("gralcash", UserInfoHolder.get().getHot());
            String json = JsonParser.toJson(map);
            return json;
        }

        @JavascriptInterface
        public final String getRoomInfo() {
            Map map = new HashMap<>();
            map.put("useridx", LiveApplication.getInstance().getUserIdx());
            // The room id comes from the application's current room info, so a room must be set
            // when the page calls this.
            map.put("roomid", LiveApplication.getInstance().getRoomInfo().getRoomId());
            String json = JsonParser.toJson(map);
            return json;
        }

        @JavascriptInterface
        public final void goBackAPP() {
            // Bridge calls arrive off the main thread; hide the panel on the main thread.
            Observable observable = Observable.empty().observeOn(AndroidSchedulers.mainThread());
            final GamePanelView gamePanelView = GamePanelView.this;
            // The empty observable completes right away on the main scheduler, so doOnComplete
            // runs the hide there; subscribe starts it.
            observable.doOnComplete(() -> hideView(gamePanelView)).subscribe();
        }

        @JavascriptInterface
        public final String login() {
            // Gives the page the user id and web token.
            Map map = new HashMap<>();
            map.put("useridx", UserInfoHolder.get().getIdx());
            String webToken = UserInfoHolder.get().getWebToken();
            map.put("token", webToken);
            String json = JsonParser.toJson(map);
            return json;
        }

        @JavascriptInterface
        public final void refreshCash(String json) throws JSONException {
            // A missing or non-numeric "coin" gives 0, and malformed JSON throws back to the
            // bridge call. The amount is posted as a CashInfo event, then the socket is asked to
            // update the cash.
            long optLong = new JSONObject(json).optLong("coin");
            EventBus.getDefault().post(new CashInfo(optLong));
            BaseSocket.getInstance().updateCash4Charge();
        }

        @JavascriptInterface
        public final void showUserCard(long userId) {
            Context context = GamePanelView.this.getContext();
            FragmentActivity activity = null;
            if (context instanceof FragmentActivity) {
                activity = (FragmentActivity) context;
            }
            // If the view's context is not a FragmentActivity, the call does nothing.
            if (activity == null) {
                return;
            }
            RoomUserDialog.FACTORY.create(userId).show(activity.getSupportFragmentManager());
        }
    }
}
