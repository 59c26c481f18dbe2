package app.testing;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;

import org.robolectric.shadows.ShadowActivity;

import app.media.MediaItem;

/** The app's photo picker for a test: the user picks a photo in the picker the app just started. */
public final class PhotoPicker {

    private PhotoPicker() {
    }

    /** Picks a new photo file named {@code name} in the picker {@code activity} started for a result. */
    public static void pick(Activity activity, String name) throws IOException {
        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        File photo = new File(activity.getCacheDir(), name);
        Files.write(photo.toPath(), new byte[64]);
        ArrayList<MediaItem> picked = new ArrayList<>();
        picked.add(new MediaItem(photo.getPath()));
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK,
                new Intent().putParcelableArrayListExtra("selectPhotoList", picked));
    }
}
