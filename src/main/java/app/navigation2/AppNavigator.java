package app.navigation2;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.navigation.Navigator;
import androidx.navigation.fragment.FragmentNavigator;

/**
 * The fragment navigator of AppNavHostFragment: the graphs' fragment destinations are shown in the
 * host's container through the fragment manager it is given.
 */
@Navigator.Name("fragment")
public class AppNavigator extends FragmentNavigator {

    public AppNavigator(@NonNull Context context, @NonNull FragmentManager fragmentManager, int containerId) {
        super(context, fragmentManager, containerId);
    }
}
