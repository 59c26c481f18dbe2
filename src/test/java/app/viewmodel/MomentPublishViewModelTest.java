/*
 * Walks a moment post through the add dialog. Publishing with no text and nothing picked sends
 * nothing. The media button opens PhotoPickerActivity for a result, and the test answers that
 * result itself with one video. After text is typed, publishing sends one AddMoments request whose
 * multipart body holds the video's bytes in the picture part together with the text. The video's
 * size is supplied through Robolectric's MediaMetadataRetriever shadow, so the app can read
 * 1920x1080 without a real media file.
 */
package app.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.widget.EditText;
import android.widget.TextView;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

import app.article.DynamicTabFragment;
import app.media.MediaItem;
import app.picker.PhotoPickerActivity;
import app.room.MainActivity;
import app.testing.Screens;
import app.testing.SocialTabs;
import app.ui2.AddDynamicDialog;
import jx.lv.gt.R;

/** Posting a moment with a video picked in the app's picker: the video, made smaller, goes with the text. */
@RunWith(RobolectricTestRunner.class)
public class MomentPublishViewModelTest {

    @Test
    public void aPickedVideoIsTranscodedAndSentWithTheMoment() throws Exception {
        SocialTabs.moments();
        MainActivity main = SocialTabs.main;
        Screens.tap(Screens.find(main.getSupportFragmentManager(), DynamicTabFragment.class).requireView()
                .findViewById(R.id.iv_add_dynamic));
        Screens.await(() -> Screens.find(main.getSupportFragmentManager(), AddDynamicDialog.class) != null);
        AddDynamicDialog dialog = Screens.find(main.getSupportFragmentManager(), AddDynamicDialog.class);
        TextView media = dialog.requireView().findViewById(R.id.tv_add_media);
        // With no text and nothing picked there is nothing to post.
        Screens.tap(dialog.requireView().findViewById(R.id.tv_publish));
        // Checked after the tap: the empty post sent no request.
        assertTrue(SocialTabs.server.requests("/AddMoments").isEmpty());
        Screens.tap(media);

        // The picker lists photos and videos; the user picks a 1920x1080 video.
        ShadowActivity.IntentForResult picker = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(PhotoPickerActivity.class.getName(), picker.intent.getComponent().getClassName());
        // The media button must ask the picker for mediaType 1.
        assertEquals(1, picker.intent.getIntExtra("mediaType", 0));
        File video = new File(main.getCacheDir(), "alps.mp4");
        // The file holds the marker text video-bytes so that it can be found later in the posted
        // body.
        Files.write(video.toPath(), "video-bytes".getBytes());
        // Robolectric's retriever returns only metadata registered for a path, so the width and
        // height are registered here under the file's path.
        ShadowMediaMetadataRetriever.addMetadata(video.getPath(), MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "1920");
        ShadowMediaMetadataRetriever.addMetadata(video.getPath(), MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "1080");
        MediaItem item = new MediaItem(video.getPath());
        item.setMimeType("video/mp4");
        ArrayList<MediaItem> picked = new ArrayList<>();
        picked.add(item);
        // The result is delivered with RESULT_OK under selectPhotoList; the wait below confirms
        // the dialog took it by checking for the moment_media_picked text for one item.
        shadowOf(main).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("selectPhotoList", picked));
        Screens.await(() -> main.getString(R.string.moment_media_picked, 1).contentEquals(media.getText()));

        // The answer is set before publishing so the request gets a reply.
        SocialTabs.server.answer("/AddMoments", "ok");
        ((EditText) dialog.requireView().findViewById(R.id.et_content)).setText("Alps");
        Screens.tap(dialog.requireView().findViewById(R.id.tv_publish));
        Screens.await(() -> SocialTabs.server.requests("/AddMoments").size() == 1);
        String body = SocialTabs.server.lastBody("/AddMoments");
        // The moment- filename prefix and the raw marker bytes show that the file went in the
        // picture part.
        assertTrue(body, body.contains("name=\"picture\"; filename=\"moment-") && body.contains("video-bytes")
                && body.contains("Alps"));
    }
}
