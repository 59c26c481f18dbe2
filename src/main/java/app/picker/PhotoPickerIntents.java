package app.picker;

import android.content.Context;
import android.content.Intent;

import app.media.CropConfig;

/**
 * Builds the intent that opens the app's photo picker. The picker answers RESULT_OK with the picked
 * app.media.MediaItem list under "selectPhotoList"; it reads the count and the mode from the extras
 * set here. Mode 1 picks one photo by a tap (app.gallery.PhotoGridAdapter hides the
 * check box then); mode 2 checks up to maxCount photos. The CropConfig travels as "cropConfig"; no
 * cropper is in the tree, so the picked photo comes back uncropped.
 */
public final class PhotoPickerIntents {
    private PhotoPickerIntents() {
    }

    public static Intent createIntent(Context context, int maxCount, int mode) {
        Intent intent = new Intent(context, PhotoPickerActivity.class);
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
