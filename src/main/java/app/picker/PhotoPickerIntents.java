package app.picker;

import android.content.Context;
import android.content.Intent;

import app.media.CropConfig;

/**
 * Builds the intent that opens the app's photo picker. The picker answers RESULT_OK with the picked
 * app.media.MediaItem list under "selectPhotoList"; it reads the count, the mode and the crop size
 * from the extras set here. Mode 1 picks one photo by a tap (app.gallery.PhotoGridAdapter hides the
 * check box then) and crops it to the CropConfig; mode 2 checks up to maxCount photos.
 * The picker screen itself is not in the tree yet: PICKER_ACTIVITY names the class it is to have.
 */
public final class PhotoPickerIntents {
    public static final String PICKER_ACTIVITY = "app.picker.PhotoPickerActivity";

    private PhotoPickerIntents() {
    }

    public static Intent createIntent(Context context, int maxCount, int mode) {
        Intent intent = new Intent().setClassName(context, PICKER_ACTIVITY);
        intent.putExtra("maxCount", maxCount);
        intent.putExtra("mode", mode);
        return intent;
    }

    public static Intent createIntent(Context context, CropConfig cropConfig) {
        return createIntent(context, 1, 1).putExtra("cropConfig", cropConfig);
    }

    public static Intent createCropIntent(Context context, CropConfig cropConfig) {
        return createIntent(context, cropConfig);
    }
}
