/*
 * Reads the static layoutIdToCode table of DataBinderMapperImpl by reflection and inflates each
 * registered layout through DataBindingUtil, using an inflater themed with AppTheme. For each
 * binding it walks the class chain up to ViewDataBinding and checks that every non-static View
 * field was filled. Failures are collected by layout name and reported together in one assertion,
 * so one broken layout does not hide the others.
 */
package jx.lv;

import static org.junit.Assert.assertTrue;

import android.util.SparseIntArray;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import org.xmlpull.v1.XmlPullParser;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.test.core.app.ApplicationProvider;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import jx.lv.gt.R;

/** Every layout the mapper registers inflates through DataBindingUtil into its binding, with each bound view present. */
@RunWith(RobolectricTestRunner.class)
public class DataBinderMapperImplTest {

    @Test
    public void everyMappedLayoutInflatesWithItsViews() throws Exception {
        Field field = DataBinderMapperImpl.class.getDeclaredField("layoutIdToCode");
        field.setAccessible(true);
        // The field is static, so it is read with a null instance.
        SparseIntArray layouts = (SparseIntArray) field.get(null);
        LayoutInflater inflater = LayoutInflater.from(
                new ContextThemeWrapper(ApplicationProvider.getApplicationContext(), R.style.AppTheme));
        List<String> failures = new ArrayList<>();
        for (int i = 0; i < layouts.size(); i++) {
            int layoutId = layouts.keyAt(i);
            String name = inflater.getContext().getResources().getResourceEntryName(layoutId);
            try {
                // A <merge> layout only inflates into a parent it attaches to.
                boolean merge = isMerge(inflater, layoutId);
                ViewDataBinding binding = DataBindingUtil.inflate(inflater, layoutId,
                        merge ? new FrameLayout(inflater.getContext()) : null, merge);
                if (binding == null) {
                    failures.add(name + ": no binding");
                    continue;
                }
                // The walk covers the generated subclass and its parents but stops before
                // ViewDataBinding, so only the layout's own view fields are checked.
                for (Class<?> c = binding.getClass(); c != ViewDataBinding.class; c = c.getSuperclass()) {
                    for (Field view : c.getDeclaredFields()) {
                        if (Modifier.isStatic(view.getModifiers()) || !View.class.isAssignableFrom(view.getType())) {
                            continue;
                        }
                        view.setAccessible(true);
                        if (view.get(binding) == null) {
                            failures.add(name + ": " + c.getSimpleName() + "." + view.getName() + " missing");
                        }
                    }
                }
            } catch (Throwable e) {
                failures.add(name + ": " + e);
            }
        }
        assertTrue(failures.size() + " of " + layouts.size() + " layouts fail:\n" + String.join("\n", failures),
                failures.isEmpty());
    }

    private static boolean isMerge(LayoutInflater inflater, int layoutId) throws Exception {
        XmlPullParser parser = inflater.getContext().getResources().getLayout(layoutId);
        // Skips the document start and anything before the root element, leaving the parser on the
        // root tag.
        while (parser.next() != XmlPullParser.START_TAG) {
        }
        return "merge".equals(parser.getName());
    }
}
