/*
 * Shows a paged settlement detail for the `type` argument, fed by the activity-scoped
 * `LiveDataVM`. Each `pageLiveData` emission fills the header texts, refills the shared `items`
 * list and either creates the `SalaryAdapter` or notifies it. The list's load-more requests the
 * next page for the same type. The confirm button appears only for type 1. Tapping it calls
 * `viewModel.confirm()` in a coroutine and disables the button on success.
 */
package app.article

import android.os.Bundle
import android.text.Html
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import app.binding.InfoPanelBinding
import app.feed.SalaryAdapter
import app.fragment.BaseFragment
import app.live.model.AnchorStats
import com.blankj.utilcode.util.BarUtils
import app.util.ToastUtils
import app.viewmodel.LiveDataVM
import jx.lv.gt.R
import kotlinx.coroutines.launch

class SettlementFragment : BaseFragment<InfoPanelBinding>(), View.OnClickListener {

    /**
     * `requireArguments()` throws if the fragment has no arguments bundle, and `getInt` yields 0
     * when the "type" key is absent.
     */
    private val type by lazy { requireArguments().getInt("type") }
    private val viewModel: LiveDataVM by activityViewModels()
    /**
     * The same list instance goes to the adapter on the first page and is refilled in place
     * afterwards, before `notifyDataSetChanged`.
     */
    private val items = ArrayList<AnchorStats>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
        activity?.setTitle(R.string.p1)
        BarUtils.transparentStatusBar(requireActivity())
        BarUtils.setStatusBarLightMode(requireActivity(), true)
        BarUtils.setStatusBarLightMode(requireActivity().window, false)

        setLayout(R.layout.family_data_detail_fragment)
    }

    override fun setupView(binding: InfoPanelBinding, savedInstanceState: Bundle?) {
        binding.clickListener = this
        binding.headerView.setOnLoadMoreListener {
            viewModel.loadMore(type)
        }
        viewModel.pageLiveData.observe(viewLifecycleOwner) {
            // The loading state is reset before the null check, so a null page still ends a
            // load-more.
            binding.headerView.setLoading(false)
            if (it == null) return@observe
            val isApply = type == 1

            binding.btConfirm.visibility = if (isApply) View.VISIBLE else View.GONE
            binding.btConfirm.isEnabled = !it.isConfirm
            binding.btConfirm.setText(if (it.isConfirm) R.string.h3 else R.string.gz)
            // Only settlementType 1 hides the tag and count views; this branch never shows them
            // again.
            if (it.settlementType == 1) {
                binding.tagText.visibility = View.GONE
                binding.countText.visibility = View.GONE
            }
            binding.subtitleText.text = Html.fromHtml(getString(R.string.ju, it.bankCard))
            binding.descText.text = Html.fromHtml(getString(R.string.jv, it.bankName))
            binding.footerText.text = Html.fromHtml(getString(R.string.k3, it.nickName))

            items.clear()
            items.addAll(it.list)

            // The adapter is built once, with the first page's settlementType, and later pages
            // only notify it.
            val adapter = binding.headerView.adapter
            if (adapter == null) {
                binding.headerView.adapter = SalaryAdapter(items, it.settlementType)
            } else {
                adapter.notifyDataSetChanged()
            }
            binding.hintText.text = "${it.starTime} ~ ${it.endTime}"
        }
    }

    override fun onClick(v: View) {
        if (v.id == R.id.bt_confirm) {
            lifecycleScope.launch {
                val isSuccess = viewModel.confirm()
                // On success the button is set to the same text and disabled state as a page whose
                // isConfirm is true.
                if (isSuccess) {
                    ToastUtils.showShortResource(R.string.h4)
                    binding.btConfirm.setText(R.string.h3)
                    binding.btConfirm.isEnabled = false
                }
            }
        }
    }
}
