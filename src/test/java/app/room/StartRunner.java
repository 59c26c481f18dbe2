package app.room;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;

import org.greenrobot.eventbus.EventBus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import jx.lv.gt.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * Starts the app the way its host does: the launcher's intent for the package, on a fresh install
 * (Robolectric starts every run with empty app data), through the manifest's application. Prints
 * the shown screen's view tree (ids and texts) and saves a screenshot of it to
 * target/start-screen.png. Run it with {@code mvn -B test -Dtest=StartRunner}; it also runs the start
 * job's test.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartRunner {

    /**
     * Every run stands for a fresh process: the default EventBus, which the application installs
     * once a process, is cleared for the next run in this JVM.
     */
    @After
    public void endProcess() throws ReflectiveOperationException {
        Field instance = EventBus.class.getDeclaredField("defaultInstance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    /** Launches the package's launcher activity and runs the main looper until it is idle. */
    public static Activity launch() throws ClassNotFoundException {
        Context context = ApplicationProvider.getApplicationContext();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** The dialog shown over the activity, if any. */
    static Dialog shownDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    @Test
    public void start() throws Exception {
        Activity activity = launch();
        Dialog dialog = shownDialog();
        View screen = activity.getWindow().getDecorView();
        StringBuilder tree = new StringBuilder("Shown: " + activity.getClass().getName() + "\n");
        appendTree(screen, 0, tree);
        if (dialog != null) {
            tree.append("Dialog over it:\n");
            appendTree(dialog.getWindow().getDecorView(), 0, tree);
        }
        System.out.print(tree);
        File png = new File("target", "start-screen.png");
        save(screenshot(screen, dialog == null ? null : dialog.getWindow().getDecorView()), png);
        System.out.println("Screenshot: " + png.getAbsolutePath());
    }

    /** The start job: a fresh install opens on the user agreement, which waits for an answer. */
    @Test
    public void freshInstallShowsTheUserAgreement() throws Exception {
        FragmentActivity activity = (FragmentActivity) launch();
        assertEquals("app.room.StartupActivity", activity.getClass().getName());
        DialogFragment agreement = (DialogFragment) activity.getSupportFragmentManager()
                .findFragmentByTag("app.ui2.UserAgreementFragment");
        assertNotNull(agreement);
        Dialog dialog = shownDialog();
        assertTrue(dialog == agreement.getDialog() && !agreement.isCancelable());
        TextView text = dialog.findViewById(R.id.agreement_text);
        assertEquals(activity.getString(R.string.a3_), text.getText().toString());
        assertNotNull(dialog.findViewById(R.id.bt_agree));
        assertNotNull(dialog.findViewById(R.id.tv_reject));
    }

    private static void appendTree(View view, int depth, StringBuilder out) {
        for (int i = 0; i < depth; i++) {
            out.append("  ");
        }
        out.append(view.getClass().getSimpleName());
        if (view.getId() != View.NO_ID) {
            try {
                out.append(" #").append(view.getResources().getResourceEntryName(view.getId()));
            } catch (Resources.NotFoundException e) {
                out.append(" #").append(view.getId());
            }
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(" \"").append(((TextView) view).getText()).append('"');
        }
        if (view.getVisibility() != View.VISIBLE) {
            out.append(view.getVisibility() == View.GONE ? " (gone)" : " (invisible)");
        }
        out.append('\n');
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                appendTree(group.getChildAt(i), depth + 1, out);
            }
        }
    }

    /** The activity's window, with the dialog's window drawn centred over it. */
    public static Bitmap screenshot(View screen, View dialog) {
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, screen.getWidth()), Math.max(1, screen.getHeight()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        screen.draw(canvas);
        if (dialog != null && dialog.getWidth() > 0) {
            canvas.drawColor(0x99000000);
            canvas.translate((screen.getWidth() - dialog.getWidth()) / 2f, (screen.getHeight() - dialog.getHeight()) / 2f);
            dialog.draw(canvas);
        }
        return bitmap;
    }

    public static void save(Bitmap bitmap, File file) throws IOException {
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
