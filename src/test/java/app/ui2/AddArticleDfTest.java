/*
 * Opens the article editor from the second page of the find tab, picks a photo and removes it
 * again, then closes the editor. The test then finds the unfinished article among the drafts in
 * the writer centre and deletes it there. It also saves screenshots of the editor and the draft
 * list to the target folder.
 */
package app.ui2;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import app.article.DynamicTabFragment;
import app.article.ProfileFragment;
import app.room.NavigationHostActivity2;
import app.room.MainActivity;
import app.room.StartRunner;
import app.testing.PhotoPicker;
import app.testing.Screens;
import app.testing.SocialTabs;
import jx.lv.gt.R;

/**
 * Writing an article from the find tab's second page: a photo picked for it and taken off again;
 * the unfinished article is kept as a draft in the writer centre, whose delete button drops it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AddArticleDfTest {

    @Test
    public void aPickedPhotoIsTakenOffByItsDeleteButton() throws Exception {
        SocialTabs.moments();
        MainActivity main = SocialTabs.main;
        View tabs = Screens.find(main.getSupportFragmentManager(), DynamicTabFragment.class).requireView();
        // Switches pages by tapping the tab whose text is string c4, and then waits until the
        // pager has scrolled to page index 1.
        Screens.tap(Screens.withText(tabs, main.getString(R.string.c4)));
        Screens.awaitPage(tabs.findViewById(R.id.view_pager), 1);
        Screens.tap(tabs.findViewById(R.id.iv_add_dynamic));
        Screens.await(() -> Screens.find(main.getSupportFragmentManager(), AddArticleDf.class) != null);
        AddArticleDf editor = Screens.find(main.getSupportFragmentManager(), AddArticleDf.class);
        RecyclerView photos = editor.requireView().findViewById(R.id.recycler_view);

        ((android.widget.EditText) editor.requireView().findViewById(R.id.et_title)).setText("Night walk");
        // The add tile picks a photo; the photo comes before it with its delete button.
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        // Before any pick, the photo list holds a single tile, which is the add tile.
        Screens.await(() -> photos.getChildCount() == 1);
        Screens.tap(photos.getChildAt(0));
        PhotoPicker.pick(main, "walk.jpg");
        // After the pick there are two tiles, with the photo at index 0 and the add tile after it.
        Screens.await(() -> photos.getChildCount() == 2);
        StartRunner.save(StartRunner.screenshot(main.getWindow().getDecorView(), editor.requireDialog().getWindow().getDecorView()),
                new java.io.File("target", "screen-article-editor.png"));
        // The add tile at index 1 has no delete button showing.
        assertEquals(View.GONE, photos.getChildAt(1).findViewById(R.id.iv_delete).getVisibility());

        // Deleting the photo leaves only the add tile, whose delete button is still hidden.
        Screens.tap(photos.getChildAt(0).findViewById(R.id.iv_delete));
        Screens.await(() -> photos.getChildCount() == 1);
        assertEquals(View.GONE, photos.getChildAt(0).findViewById(R.id.iv_delete).getVisibility());
        // The title was already set, so closing the editor here leaves an unfinished article
        // behind for the draft check.
        Screens.tap(editor.requireView().findViewById(R.id.iv_close));

        // The profile request is answered before the me tab is tapped.
        SocialTabs.server.answer("/essay/v1/myEssayInfo", "{\"useridx\":100}");
        Screens.tap(main.findViewById(R.id.cl_me));
        // The profile fragment is looked up by its tag rather than by type.
        ProfileFragment me = (ProfileFragment) main.getSupportFragmentManager().findFragmentByTag("ProfileFragment");
        Screens.tap(me.requireView().findViewById(R.id.tv_writer_center));
        // Robolectric does not launch the started intent, so the writer-centre activity is built
        // from that intent by hand.
        android.app.Activity writer = org.robolectric.Robolectric.buildActivity(NavigationHostActivity2.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        androidx.fragment.app.FragmentManager pages = ((androidx.fragment.app.FragmentActivity) writer).getSupportFragmentManager();
        Screens.await(() -> Screens.find(pages, app.article.MyTopicListFragment.class) != null);
        RecyclerView drafts = Screens.find(pages, app.article.MyTopicListFragment.class).requireView().findViewById(R.id.recycler_list);
        // The draft row is found by the title entered earlier, which shows that closing the editor
        // kept it.
        Screens.await(() -> Screens.rowWith(drafts, "Night walk") != null);
        StartRunner.save(StartRunner.screenshot(writer.getWindow().getDecorView(), null), new java.io.File("target", "screen-drafts.png"));
        Screens.tap(drafts.getChildAt(0).findViewById(R.id.iv_delete));
        // The list reaches zero rows only if the delete button removed the one draft.
        Screens.await(() -> drafts.getChildCount() == 0);
    }
}
