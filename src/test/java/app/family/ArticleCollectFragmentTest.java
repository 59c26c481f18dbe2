/*
 * Opens the collected-articles page from the writer centre's menu and waits for its single row
 * from the fake server. It then taps the row and checks that the article page is started with that
 * article's id. The After hook runs MeTab.endProcess when each test ends.
 */
package app.family;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.room.NavigationHostActivity2;
import app.room.NavigationPageActivity;
import app.testing.HomeTab;
import app.testing.MeTab;
import app.testing.Screens;
import jx.lv.gt.R;

/** The articles the user collected, from the writer centre's menu; a row opens its article. */
@RunWith(RobolectricTestRunner.class)
public class ArticleCollectFragmentTest {

    /**
     * JUnit runs this after the test whether it passes or fails. MeTab.endProcess can throw a
     * reflective exception, hence the throws clause.
     */
    @After
    public void endProcess() throws ReflectiveOperationException {
        MeTab.endProcess();
    }

    @Test
    public void collectedArticlesOpenTheirArticle() throws Exception {
        android.app.Activity start = MeTab.start();
        // Answered before the writer centre opens, so the reply is ready when the collected page
        // asks for it.
        MeTab.server.answer("/essay/v1/collectList", "{\"totalPage\":1,\"list\":[{\"id\":9,\"useridx\":500,"
                + "\"nickname\":\"Dan\",\"headPic\":\"\",\"title\":\"Sea fog\",\"content\":\"Grey\",\"verify\":0}]}");
        // Reuses ArticleDetailFragmentTest's helper, which also answers the writer centre's stats
        // and article list and waits for them.
        NavigationHostActivity2 writer = ArticleDetailFragmentTest.writerCentre(start);
        Screens.tap(writer.findViewById(R.id.menu_id_collect));
        ArticleCollectFragment collected = HomeTab.await(writer, ArticleCollectFragment.class);
        // The page's list is the binding's field named footer.
        RecyclerView rows = collected.getViewBinding().footer;
        Screens.await(() -> rows.getChildCount() == 1);

        Screens.tap(Screens.inRowWith(rows, "Sea fog", View.NO_ID));
        Intent article = shadowOf(writer).getNextStartedActivity();
        assertEquals(NavigationPageActivity.class.getName(), article.getComponent().getClassName());
        // The article id 9 from the collected row travels as an int extra. The default of 0 makes
        // a missing extra fail the check.
        assertEquals(9, article.getIntExtra("articleId", 0));
    }
}
