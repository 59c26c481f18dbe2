/*
 * Provides a fragment base class with helpers for subclasses: dismissing child dialog fragments
 * found by class-name tag, typed child lookup by tag, a top margin that clears the status bar, and
 * the navigation bar color. A subclass may keep one RxJava subscription in presenter, and
 * onDestroyView disposes it, so its lifetime follows the view rather than the fragment.
 */
package app.fragment;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import app.util.DeviceUtils2;

public abstract class BaseFragment2 extends Fragment {

    protected io.reactivex.rxjava3.disposables.Disposable presenter;

    /**
     * Each type's class name is the fragment tag looked up. Types with no fragment under that tag,
     * or whose fragment is not an DialogFragment, are skipped. A null array returns at once.
     */
    protected void notifyChildFragments(Class<?>... fragmentTypes) {
        if (fragmentTypes == null) {
            return;
        }
        FragmentManager fragmentManager = getChildFragmentManager();
        for (Class<?> fragmentType : fragmentTypes) {
            Fragment fragment = fragmentManager.findFragmentByTag(fragmentType.getName());
            if (fragment instanceof DialogFragment) {
                ((DialogFragment) fragment).dismiss();
            }
        }
    }

    public void onPageShow() {

    }

    /**
     * 通过tag获取fragment
     */
    public <T extends Fragment> T findFragmentByTag(String tag) {
        // Unchecked cast: the caller's expected type is not verified here, so a mismatch throws
        // ClassCastException where the result is used; an unknown tag gives null.
        return (T) getChildFragmentManager().findFragmentByTag(tag);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (presenter != null)
            presenter.dispose();
    }

    /**
     * 给状态栏预留空间
     */
    public void applyStatusBarMargin(View view) {
        // The view's layout params must be MarginLayoutParams, or this cast throws.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        // Example: if dpToPx(50) gives 150 px and the status bar is 72 px, topMargin becomes 222
        // px.
        layoutParams.topMargin = DeviceUtils2.dpToPx(50.0F) + com.blankj.utilcode.util.BarUtils.getStatusBarHeight();
        view.setLayoutParams(layoutParams);
    }

    /**
     * 设置底部导航栏颜色
     */
    protected void setNavBarColor(int color) {
        Activity activity = getActivity();
        // A detached fragment has no activity, so the call does nothing then.
        if (activity == null)
            return;
        activity.getWindow().setNavigationBarColor(color);
    }
}
