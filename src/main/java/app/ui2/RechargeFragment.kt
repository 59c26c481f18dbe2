/*
 * Presents a coin recharge bottom sheet. On creation it asks the billing view model to load the
 * payment catalog and registers for EventBus events. Once the views exist, it observes the
 * catalog, loading state, coin balance and two purchase lists to fill the UI. Channels and their
 * products share one flat list, with an expanded channel's products placed right after its row. A
 * tap starts Google Play billing, opens an order URL, or expands or collapses a channel. Pending
 * order subscriptions and the EventBus registration are released in onDestroy.
 */
package app.ui2

import io.reactivex.rxjava3.disposables.CompositeDisposable
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.viewModels
import app.analytics.Analytics
import app.binding.RechargeBinding
import app.core.ActionLogger
import app.database.DataRepository
import app.error.ErrorToaster
import app.feed.ChannelAdapter
import app.live.model.PaymentCatalog.CountryInfo
import app.live.model.PaymentCatalog.GooglePayProduct
import app.live.model.PaymentCatalog.PayChannel
import app.live.model.PaymentCatalog.PayProduct
import app.live.model.Reserved
import app.live.model.UserInfoHolder
import app.viewmodel.BillingViewModel
import app.util.DeviceUtils2
import jx.lv.gt.R
import app.room.WebActivity
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import ui.binding.OnItemClickListener
import dialog.BindingBottomSheetFragment

class RechargeFragment : BindingBottomSheetFragment<RechargeBinding>(), OnItemClickListener<PayChannel>, View.OnClickListener {
    private val billingViewModel: BillingViewModel by viewModels()
    /**
     * Loading dialog that is shown and hidden by the loadingLiveData observer below.
     */
    private val playbackController: LoadingDialog by lazy { LoadingDialog() }
    /**
     * Collects the order subscriptions made by openProductLink so that onDestroy can dispose of
     * them together.
     */
    private val orders = CompositeDisposable()

    override fun onBindingCreated(binding: RechargeBinding, savedInstanceState: Bundle?) = with(binding) {
        setOnClickListener(this@RechargeFragment)

        billingViewModel.productsLiveData.observe(viewLifecycleOwner) { catalog ->
            val adapter = recyclerView.adapter
            // The adapter is built only on the first emission. Later emissions just redraw the
            // existing rows, so a country or channel list chosen in the picker is kept.
            if (adapter == null) {
                // The first country is the default. With no countries, country is null and the
                // channel lookup uses an empty name.
                val country = catalog.listCountry?.firstOrNull()
                if (country != null) {
                    tvRechargeAmount.text = country.country
                    tvRechargeAmount.visibility = View.VISIBLE
                }

                val list = catalog.findChannels(country?.country ?: "")
                // Show the products of the channel that is already expanded right below it
                list.firstOrNull { it.channelOn }?.let {
                    // For example, with [A, B(on), C] the index is 2, so B's products land between
                    // B and C.
                    val index = list.indexOf(it) + 1
                    list.addAll(index, catalog.findProducts(it.paytype))
                }
                // When the country has no channels, the list falls back to the products of paytype
                // 1.
                val channelList = if (list.isEmpty()) catalog.findProducts(1) else list
                val channelAdapter = ChannelAdapter(channelList)
                channelAdapter.setCurrencySymbol(country?.unit ?: "")
                channelAdapter.setOnItemClickListener(this@RechargeFragment)
                recyclerView.adapter = channelAdapter
            } else {
                adapter.notifyDataSetChanged()
            }
        }

        billingViewModel.loadingLiveData.observe(viewLifecycleOwner) {
            if (it) {
                // The isShowingDialog checks keep repeated true or false emissions from showing
                // the dialog twice or dismissing it when it is not shown.
                if (!playbackController.isShowingDialog()) playbackController.show(childFragmentManager)
            } else {
                if (playbackController.isShowingDialog()) playbackController.dismiss()
            }
        }

        UserInfoHolder.get().liveCash.observe(viewLifecycleOwner) { tvCoin.text = it.toString() }

        billingViewModel.purchasesLiveData.observe(viewLifecycleOwner) {
            if (it.isNullOrEmpty()) {
                rechargeLayout.visibility = View.GONE
            } else {
                rechargeLayout.visibility = View.VISIBLE
                // The count of pending purchases from the view model is put into the
                // consume-failure text.
                tvConsumeFailDesc.text = getString(R.string.u6, it.size)
            }
        }

        // A second count, read from the purchases stored for the current user, drives a separate
        // layout.
        DataRepository.getFeedDao().observePurchasesByUser(UserInfoHolder.get().idx).observe(viewLifecycleOwner) {
            if (it.isNullOrEmpty()) {
                consumeLayout.visibility = View.GONE
            } else {
                consumeLayout.visibility = View.VISIBLE
                tvRechargeHint.text = getString(R.string.xf, it.size)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        ActionLogger.logActionA021001()

        setLayoutId(R.layout.billing_df)
        setPeekHeight(DeviceUtils2.dpToPx(464f))
        setHeightRatio(0.85f)

        // The query starts before any view exists. LiveData delivers its latest value once
        // onBindingCreated attaches observers.
        billingViewModel.queryAllProduct()

        // Must stay paired with the unregister in onDestroy, or events would reach a destroyed
        // fragment.
        EventBus.getDefault().register(this)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.tv_country -> showCountryPicker()
            R.id.tv_handle_consume_fail -> billingViewModel.consumeFailedPurchases()
            R.id.tv_handle_recharge_fail -> billingViewModel.handleRechargeFail()
        }
    }

    override fun onItemClick(parent: ViewGroup, view: View, item: PayChannel, position: Int) {
        // Both product types count as first orders. Any other PayChannel is treated as a channel
        // header and toggled.
        when (item) {
            is GooglePayProduct -> {
                Analytics.logFirstOrder()
                billingViewModel.launchBillingFlow(item.productDetails, requireActivity())
            }
            is PayProduct -> {
                Analytics.logFirstOrder()
                openProductLink(item)
            }
            else -> toggleChannel(view, item, position)

        }
    }

    private fun openProductLink(product: PayProduct) {
        val disposable = billingViewModel.initRechargeOrder(product.id)
                .subscribe({
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(it.url))
                    // The URL opens externally only when it is not flagged for the web view and
                    // some activity can handle it. Otherwise the in-app WebActivity shows it.
                    if (!it.openInWebView && intent.resolveActivity(requireActivity().packageManager) != null) {
                        startActivity(intent)
                    } else {
                        startActivity(WebActivity.createIntent(requireContext(), it.url))
                    }
                }, {
                    ErrorToaster.show(it)
                })
        orders.add(disposable)
    }

    private fun showCountryPicker() {
        // Does nothing until the catalog has loaded.
        val catalog = billingViewModel.productsLiveData.value ?: return
        val countryNames = ArrayList<String>()
        for (country: CountryInfo in catalog.listCountry) {
            countryNames.add(country.country)
        }

        AlertDialog.Builder(requireContext()).setItems(countryNames.toTypedArray()) { _, which ->
            val country = catalog.listCountry[which]
            binding.tvRechargeAmount.text = country.country

            val channels = catalog.findChannels(country.country)
            // Rebuilds the list with the same expansion rule as the first build, then swaps in the
            // currency and rows.
            channels.firstOrNull { it.channelOn }?.let {
                val index = channels.indexOf(it) + 1
                catalog.findProducts(it.paytype).let { it1 -> channels.addAll(index, it1) }
            }
            (binding.recyclerView.adapter as? ChannelAdapter)?.setCurrencySymbol(country.unit)
            (binding.recyclerView.adapter as? ChannelAdapter)?.replaceChannels(channels)
        }.show()
    }

    // Expands or collapses the channel's products depending on the arrow's current rotation
    private fun toggleChannel(itemView: View, channel: PayChannel, position: Int) {
        // The arrow's rotation holds the expanded state. Rows without an arrow are ignored.
        val imageView = itemView.findViewById<View>(R.id.iv_array) ?: return

        val catalog = billingViewModel.productsLiveData.value ?: return
        val products = catalog.findProducts(channel.paytype)
        val adapter = binding.recyclerView.adapter as? ChannelAdapter
        // While the 200 ms animation runs, the rotation is neither 0 nor 180, so a tap at, say, 90
        // degrees does nothing. This prevents double inserts or removals.
        if (imageView.rotation == 0f) {
            channel.channelOn = true
            imageView.animate().rotation(180f).setDuration(200).start()

            // Products go right after the tapped channel row, matching the layout used when the
            // list is built.
            adapter?.insertChannels(products, position + 1)
        } else if (imageView.rotation == 180f) {
            channel.channelOn = false
            imageView.animate().rotation(0f).setDuration(200).start()

            adapter?.removeChannels(products, position + 1)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(billingSuccess: Reserved) {
        // A Reserved event posted on the main thread clears the view model's first-send flags.
        billingViewModel.clearFirstSendFlags()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposing of pending orders keeps a late response from starting an activity after the
        // fragment is destroyed.
        orders.clear()
        EventBus.getDefault().unregister(this)
    }
}
