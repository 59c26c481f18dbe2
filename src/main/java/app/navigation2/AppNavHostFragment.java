/*
 * NavHostFragment whose fragment navigator is an AppNavigator bound to a resolved container id.
 * Its factory packs a graph id and start-destination arguments into fragment arguments under the
 * keys NavHostFragment reads when it is created.
 */
package app.navigation2;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import jx.lv.gt.R;

import androidx.navigation.Navigator;

import androidx.navigation.fragment.FragmentNavigator;

/**
 * NavHostFragment的定制类，主要是用户使用经过定制过的该形态
 * android-support-nav:fragment:graphId 用于存放graphId的key
 * android-support-nav:fragment:startDestinationArgs 用于存放起始界面参数的key
 */
public final class AppNavHostFragment extends androidx.navigation.fragment.NavHostFragment {
    /**
     * Shared factory; the private constructor makes FACTORY its only instance.
     */
    public static final NavFragmentFactory FACTORY = new NavFragmentFactory();

    public static final class NavFragmentFactory {
        private NavFragmentFactory() {
        }

        /**
         *
         * @param graphId 导航图的资源id，为0时不设置
         * @param startDestArgs 起始界面参数，可为null
         * @return  AppNavHostFragment实例，已绑定参数
         */
        public AppNavHostFragment create(int graphId, Bundle startDestArgs) {
            Bundle bundle = null;
            // A graphId of 0 adds no graph key, and if startDestArgs is also null no arguments
            // bundle is set at all, so create(0, null) returns a bare fragment.
            if (graphId != 0) {
                bundle = new Bundle();
                bundle.putInt("android-support-nav:fragment:graphId", graphId);
            }

            if (startDestArgs != null){
                if (bundle == null) {
                    bundle = new Bundle();
                }
                bundle.putBundle("android-support-nav:fragment:startDestinationArgs",startDestArgs);
            }

            AppNavHostFragment appNavHostFragment = new AppNavHostFragment();
            if (bundle != null) {
                appNavHostFragment.setArguments(bundle);
            }
            return appNavHostFragment;
        }

        /**
         * @see NavFragmentFactory#create(int, Bundle)
         * @param graphId 导航图的资源id，为0时不设置
         * @return AppNavHostFragment实例
         */
        public AppNavHostFragment create(int graphId){
            return create(graphId, null);
        }
    }

    @Override
    protected Navigator<? extends FragmentNavigator.Destination> createFragmentNavigator() {
        Context requireContext = this.requireContext();
        FragmentManager childFragmentManager = this.getChildFragmentManager();
        // Receives the same context, child FragmentManager and container id that
        // FragmentNavigator's constructor takes.
        return new AppNavigator(requireContext,childFragmentManager,this.resolveContainerId());
    }

    private int resolveContainerId() {
        int containerId = this.getId();
        // A getId() of 0 or -1 is treated as no id, and the fixed nav_host_fragment_container id
        // is used instead.
        if (containerId != 0 && containerId != -1) {
            return containerId;
        } else {
            return R.id.nav_host_fragment_container;
        }
    }
}
