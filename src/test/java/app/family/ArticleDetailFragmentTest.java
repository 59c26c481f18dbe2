/*
 * Reaches one of the user's own articles through the ME tab's writer centre and its Published tab,
 * using HTTP answers from MeTab.server. Two static helpers, writerCentre and myArticlePage, build
 * that path. ArticleCollectFragmentTest also reuses writerCentre. Each test registers its
 * article-view reply before calling myArticlePage, then checks one feature: the likers and donors
 * pages, a reply to a comment, or a gift that raises the donation count.
 */
package app.family;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import app.article.ProfileFragment;
import app.room.NavigationHostActivity2;
import app.article.ArticleListFragment;
import app.room.NavigationPageActivity;
import app.room.StartRunner;
import app.testing.HomeTab;
import app.testing.MeTab;
import app.testing.Screens;
import app.ui2.GiftDialog;
import jx.lv.gt.R;

/**
 * One of my articles from the ME tab's writer centre: its likers and its donors, each a page of
 * the article's own, a comment's replies, and a gift to it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ArticleDetailFragmentTest {

    /**
     * ARTICLE is a JSON object left open after a trailing comma. Each use appends the remaining
     * fields and the closing brace, for example "\"verify\":0}" in the list reply or
     * "\"likeUsers\":[]}" in the view reply. Its giftCount of 50 is the base the gift test adds
     * to.
     */
    static final String ARTICLE = "{\"id\":7,\"useridx\":1001,\"nickname\":\"Ann\",\"headPic\":\"\",\"title\":\"Night walk\","
            + "\"content\":\"Out late\",\"likeCount\":1,\"giftCount\":50,\"comments\":[],\"append\":[],";

    /**
     * Runs after each test, pass or fail, and MeTab.endProcess may throw a reflective exception.
     */
    @After
    public void endProcess() throws ReflectiveOperationException {
        MeTab.endProcess();
    }

    /** The writer centre, opened from the ME tab of user 1001 (Ann). */
    static NavigationHostActivity2 writerCentre(Activity start) {
        // Both writer-centre replies are registered before the tap that opens the centre. The list
        // holds ARTICLE, closed with verify 0.
        MeTab.server.answer("/essay/v1/myEssayInfo", "{\"useridx\":1001,\"likeCount\":1,\"readCount\":3}")
                .answer("/essay/v2/myEssayList", "{\"totalPage\":1,\"list\":[" + ARTICLE + "\"verify\":0}]}");
        ProfileFragment me = MeTab.open(start, 1001L, "Ann");
        Screens.tap(me.requireView().findViewById(R.id.tv_writer_center));
        // The tap only records the intent; the activity is built from it by hand.
        NavigationHostActivity2 writer = Robolectric.buildActivity(NavigationHostActivity2.class,
                shadowOf(me.requireActivity()).getNextStartedActivity()).setup().get();
        // A non-empty total read count shows that the myEssayInfo reply has been applied.
        Screens.await(() -> ((TextView) writer.findViewById(R.id.tv_total_read_count)).getText().length() > 0);
        return writer;
    }

    /** My article (Night walk)'s page, from the writer centre's Published list, once shown. */
    static NavigationPageActivity myArticlePage(Activity start) throws Exception {
        NavigationHostActivity2 writer = writerCentre(start);
        // Saves a screenshot of the writer centre under target/ for viewing; it asserts nothing.
        StartRunner.save(StartRunner.screenshot(writer.getWindow().getDecorView(), null), new java.io.File("target", "screen-writer-centre.png"));
        Screens.tap(Screens.withText(writer.findViewById(R.id.magic_indicator), "Published"));
        View pager = writer.findViewById(R.id.view_pager);
        // Published is pager page 1, and the list fragment is looked up only after the pager has
        // moved there.
        Screens.awaitPage(pager, 1);
        ArticleListFragment published = HomeTab.await(writer, ArticleListFragment.class);
        RecyclerView articles = published.requireView().findViewById(R.id.title_view);
        // The list reply carries exactly one article, Night walk.
        Screens.await(() -> articles.getChildCount() == 1);
        StartRunner.save(StartRunner.screenshot(writer.getWindow().getDecorView(), null), new java.io.File("target", "screen-writer-articles.png"));
        Screens.tap(Screens.inRowWith(articles, "Night walk", View.NO_ID));

        NavigationPageActivity page = Robolectric.buildActivity(NavigationPageActivity.class,
                shadowOf(writer).getNextStartedActivity()).setup().get();
        // The donation count fills in once the article view reply is shown, so callers get a
        // loaded page.
        Screens.await(() -> ((TextView) page.findViewById(R.id.tv_donate_count)).getText().length() > 0);
        return page;
    }

    @Test
    public void likersAndDonorsOfMyArticle() throws Exception {
        Activity start = MeTab.start();
        // The view reply adds one liker, Bea (300). The gift list holds one donor, Cid (400), who
        // gave 50.
        MeTab.server.answer("/essay/v1/view", "{\"list\":[" + ARTICLE
                        + "\"likeUsers\":[{\"useridx\":300,\"nickname\":\"Bea\",\"headpic\":\"\"}]}]}")
                .answer("/essay/v1/giftList", "{\"totalPage\":1,\"list\":[{\"useridx\":400,\"nickname\":\"Cid\","
                        + "\"headPic\":\"\",\"num\":50,\"sex\":1}]}");
        NavigationPageActivity page = myArticlePage(start);
        // The like count fills in only after the view reply, so the test waits before tapping it.
        Screens.await(() -> ((TextView) page.findViewById(R.id.tv_like_count1)).getText().length() > 0);
        Screens.tap(page.findViewById(R.id.tv_like_count1));
        LikeListFragment likers = HomeTab.await(page, LikeListFragment.class);
        RecyclerView likerList = likers.requireView().findViewById(R.id.recycler_view);
        Screens.await(() -> likerList.getChildCount() == 1);
        assertTrue(Screens.texts(likerList).contains("Bea"));

        // Back pops the likers page and returns to the article.
        page.getOnBackPressedDispatcher().onBackPressed();
        // The page drops a tap that comes within 600 ms of the last (by the real clock).
        Thread.sleep(700);
        Screens.tap(page.findViewById(R.id.tv_donate_count));
        DonateListFragment donors = HomeTab.await(page, DonateListFragment.class);
        RecyclerView donorList = donors.requireView().findViewById(R.id.recycler_view);
        Screens.await(() -> donorList.getChildCount() == 1);
        assertTrue(Screens.texts(donorList).contains("Cid"));
        // The donors request sends the article id 7 as a JSON string.
        assertTrue(MeTab.server.lastBody("/essay/v1/giftList").contains("\"id\":\"7\""));
    }

    @Test
    public void aCommentsRepliesTakeAReply() throws Exception {
        Activity start = MeTab.start();
        // The view reply replaces the empty comments array with comment 31 by Bea. The AddComment
        // reply is the new reply 32 by Ann, which points back to comment 31.
        MeTab.server.answer("/essay/v1/view", "{\"list\":[" + ARTICLE.replace("\"comments\":[]", "\"comments\":[{\"id\":31,"
                        + "\"useridx\":300,\"nickname\":\"Bea\",\"headPic\":\"\",\"content\":\"Lovely\"}]") + "\"likeUsers\":[]}]}")
                .answer("/Article/AddComment", "{\"id\":32,\"useridx\":1001,\"nickname\":\"Ann\",\"headPic\":\"\",\"content\":\"Thanks\",\"reply\":31}");
        NavigationPageActivity page = myArticlePage(start);
        Screens.await(() -> Screens.rowWith(page.findViewById(R.id.rv_comment), "Lovely") != null);
        Screens.tap(Screens.rowWith(page.findViewById(R.id.rv_comment), "Lovely"));

        View replies = HomeTab.await(page, CommentDetailFragment.class).requireView();
        // Before any reply, the comment page shows the author, the text and a count of 0.
        assertTrue(Screens.texts(replies).containsAll(java.util.List.of("Bea", "Lovely", "0 replies")));
        ((TextView) replies.findViewById(R.id.et_input)).setText("Thanks");
        Screens.tap(replies.findViewById(R.id.iv_add_comment));
        Screens.await(() -> Screens.rowWith(replies.findViewById(R.id.rv_comment), "Thanks") != null);
        String sent = MeTab.server.lastBody("/Article/AddComment");
        // The reply is sent form-encoded and names the article, the parent comment and the text.
        assertTrue(sent, sent.contains("articleId=7") && sent.contains("commentId=31") && sent.contains("content=Thanks"));
        // After the reply row appears, the count moves from 0 to 1.
        assertTrue(Screens.texts(replies).contains("1 replies"));
    }

    @Test
    public void aGiftToMyArticleAddsToItsCount() throws Exception {
        Activity start = MeTab.start();
        MeTab.server.answer("/essay/v1/view", "{\"list\":[" + ARTICLE + "\"likeUsers\":[]}]}")
                .answer("/essay/v2/sendGift", "{}");
        NavigationPageActivity page = myArticlePage(start);
        Screens.tap(page.findViewById(R.id.iv_donate));
        GiftDialog gift = HomeTab.await(page, GiftDialog.class);
        View dialog = gift.requireDialog().getWindow().getDecorView();
        // The x20 option picks a gift of 20.
        Screens.tap(dialog.findViewById(R.id.iv_pen_x20));
        Screens.tap(dialog.findViewById(R.id.tv_ok));
        TextView count = page.findViewById(R.id.tv_donate_count);
        // The shown count becomes giftCount plus the gift: 50 + 20 = 70.
        Screens.await(() -> "70".equals(count.getText().toString()));
        // The body begins with the article id and the amount; any further fields follow the
        // trailing ampersand.
        assertTrue(MeTab.server.lastBody("/essay/v2/sendGift").startsWith("id=7&num=20&"));
    }
}
