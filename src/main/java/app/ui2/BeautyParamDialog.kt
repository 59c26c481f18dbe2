/*
 * Shows a bottom-docked panel where one seek bar edits the value of whichever of eight parameter
 * nodes is selected in a list. onCreate builds the list from a comma-separated preference string,
 * and the binding callback wires the list, the seek bar and a BeautyEditor looked up by tag. The
 * user's drags change the selected node's value and are forwarded to that editor, and onDismiss
 * saves all eight values back in the same order. onCreate must run before the binding callback,
 * because it sets currentNode, which the seek bar reads.
 */
package app.ui2

import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import app.binding.BeautyDialogBinding
import app.util.PrefsHelper
import beauty.BeautyEditor
import beauty.ComposerNode
import beauty.ParamAdapter
import app.fragment.BaseFragment
import jx.lv.gt.R
import livestream.LiveStreamFragment
import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar
import ui.binding.OnItemClickListener

class BeautyParamDialog : BaseFragment<BeautyDialogBinding>(),
    DiscreteSeekBar.OnProgressChangeListener, OnItemClickListener<LayoutSpec>, View.OnClickListener {
    /**
     * Stays null if the fragment found by tag is not a BeautyEditor; slider moves then only change
     * the node values.
     */
    private var beautyFragment: BeautyEditor? = null

    private val items: ArrayList<LayoutSpec> = ArrayList()

    /**
     * Set to the first item in onCreate and replaced by selectItem; being lateinit, reading it
     * before onCreate throws.
     */
    private lateinit var currentNode: ComposerNode

    /**
     * The seek bar has no node of its own, so it is retargeted here and shows the stored value of
     * the chosen node.
     */
    private fun selectItem(position: Int) {
        val binding = binding
        val node = items[position].rect
        currentNode = node
        val bar = binding.seekBar
        bar.progress = currentNode.value
    }

    override fun onStart() {
        super.onStart()
        val dialog = dialog ?: return
        val window = dialog.window ?: return
        window.setBackgroundDrawableResource(android.R.color.transparent)
        val params = window.attributes
        params.gravity = Gravity.BOTTOM
        // A dim amount of zero leaves the content behind the panel undimmed.
        params.dimAmount = 0.0f
        params.width = WindowManager.LayoutParams.MATCH_PARENT
        // Converts 215 dp to pixels; for example, a density of 3.0 gives 645 px.
        params.height = (resources.displayMetrics.density * 215).toInt()
        window.attributes = params
    }

    override fun onStartTrackingTouch(seekBar: DiscreteSeekBar) {
    }

    override fun onStopTrackingTouch(seekBar: DiscreteSeekBar) {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setLayoutRes(R.layout.skin_beauty_df)
        // The stored string must hold at least eight comma-separated integers, which are read by
        // index below.
        val params = PrefsHelper.readString("sense_beauty_params", "80,60,55,40,30,30,30,10")
        val ss = params.split(",").toTypedArray()
        items.clear()
        // The order of these entries fixes both the list order and the position each value is
        // saved at in onDismiss.
        items.add(LayoutSpec(R.drawable.df, R.string.d_, 1, Integer.parseInt(ss[0])))
        items.add(LayoutSpec(R.drawable.dl, R.string.cy, 2, Integer.parseInt(ss[1])))
        items.add(LayoutSpec(R.drawable.d4, R.string.d0, 3, Integer.parseInt(ss[2])))
        items.add(LayoutSpec(R.drawable.di, R.string.a0c, 4, Integer.parseInt(ss[3])))
        items.add(LayoutSpec(R.drawable.d1, R.string.i4, 9, Integer.parseInt(ss[4])))
        items.add(LayoutSpec(R.drawable.d_, R.string.yq, 0, Integer.parseInt(ss[5])))
        items.add(LayoutSpec(R.drawable.dc, R.string.a0d, 5, Integer.parseInt(ss[6])))
        items.add(LayoutSpec(R.drawable.cy, R.string.hg, 6, Integer.parseInt(ss[7])))
        currentNode = items[0].rect
    }

    override fun onClick(v: View) {
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Stored as comma-separated values in the same order as the items
        PrefsHelper.writeString(
            "sense_beauty_params",
            items[0].rect.value.toString() + "," +
                    items[1].rect.value + "," +
                    items[2].rect.value + "," +
                    items[3].rect.value + "," +
                    items[4].rect.value + "," +
                    items[5].rect.value + "," +
                    items[6].rect.value + "," +
                    items[7].rect.value
        )
    }

    override fun onProgressChanged(seekBar: DiscreteSeekBar, progress: Int, fromUser: Boolean) {
        val binding = binding
        // Skips changes that are not made by the user, such as selectItem setting the progress, so
        // the editor is told only of real edits.
        if (!fromUser) {
            return
        }
        if (seekBar.id == R.id.seek_bar) {
            currentNode.value = progress
            beautyFragment?.run { onComposerNodeChanged(currentNode) }
        }
    }

    override fun onItemClick(parent: ViewGroup, view: View, item: LayoutSpec, position: Int) {
        selectItem(position)
        val binding = binding
        val recyclerView = binding.recyclerView
        val adapter: ParamAdapter = recyclerView.adapter as? ParamAdapter ?: return
        // Both the old and the new rows are refreshed so the highlight moves from one to the
        // other.
        val old = adapter.selectedPosition
        adapter.selectedPosition = position
        adapter.notifyItemChanged(old)
        adapter.notifyItemChanged(position)
    }

    override fun BeautyDialogBinding.onBindingCreated(savedInstanceState: Bundle?) {
        setClickListener(this@BeautyParamDialog)
        val manager = requireActivity().supportFragmentManager
        // The editor is looked up by the live stream fragment's class name used as its tag.
        val fragment = manager.findFragmentByTag(LiveStreamFragment::class.java.name)
        if (fragment is BeautyEditor) {
            beautyFragment = fragment
        }
        val recyclerView = recyclerView
        val adapter = ParamAdapter(items)
        adapter.setOnItemClickListener(this@BeautyParamDialog)
        recyclerView.adapter = adapter
        seekBar.setOnProgressChangeListener(this@BeautyParamDialog)
        val bar = seekBar
        // The slider starts at the first item's value, which matches currentNode after onCreate.
        bar.progress = currentNode.value
    }
}
