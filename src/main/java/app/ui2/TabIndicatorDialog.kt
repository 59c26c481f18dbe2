package app.ui2

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import app.article.FarmListFragment
import app.live.model.UserInfoHolder
import dialog.BaseDialogFragment
import jx.lv.gt.R

/**
 * The farm list opened from the farm's fertilizer buttons: it hosts [FarmListFragment] with the user's farms;
 * picking a farm posts a FarmRef (the farm enters it) and the list dismisses this dialog. Its callers name no
 * other page, so it holds this one.
 */
class TabIndicatorDialog : BaseDialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FrameLayout(inflater.context).apply { id = R.id.fl_container }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (savedInstanceState == null) childFragmentManager.beginTransaction()
            .replace(view.id, FarmListFragment.Companion2.newInstance(UserInfoHolder.get().idx))
            .commit()
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            setGravity(Gravity.BOTTOM)
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }
}
