/*
 * Shows a country's payment channels in a list, lets the user expand a channel to reveal its
 * products, and starts a purchase when a product is tapped. Google Play products go through the
 * view model's billing flow. Other products fetch an order link that opens in another app or in
 * WebActivity. The product catalog comes from an activity-scoped view model through
 * productsLiveData, and each channel's channelOn flag keeps it expanded across country switches.
 * EventBus registration in onCreate and the order disposables are both released in onDestroy.
 */
package app.article

import io.reactivex.rxjava3.disposables.CompositeDisposable
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.activityViewModels

import app.feed.ChannelAdapter
import app.analytics.Analytics
import app.fragment.BaseFragment
import app.database.DataRepository
import app.binding.RechargeDetailBinding
import app.ui2.LoadingDialog
import app.error.ErrorToaster
import app.navigation.ImageLoader.observeBottomInset
import app.live.model.PaymentCatalog
import app.live.model.Reserved
import app.live.model.UserInfoHolder
import jx.lv.gt.R
import ui.binding.OnItemClickListener
import app.core.ActionLogger
import app.viewmodel.BillingViewModel
import app.room.WebActivity

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class BillingFragment : BaseFragment<RechargeDetailBinding>(), OnItemClickListener<PaymentCatalog.PayChannel>, View.OnClickListener {
    /**
     * Activity-scoped, so the catalog and loading state are shared with other fragments of the
     * same activity and outlive this fragment's view.
     */
    private val viewModel: BillingViewModel by activityViewModels()
    private val helper by lazy { LoadingDialog() }
    /**
     * Holds pending order requests; clearing it in onDestroy keeps a late reply from starting an
     * activity for a destroyed fragment.
     */
    private val orders = CompositeDisposable()

    //jump url
    private fun observeProductUrl(item: PaymentCatalog.PayProduct){
        // When openInWebView is set, the link always opens in WebActivity; otherwise it is tried
        // as an ACTION_VIEW deep link, and WebActivity is the fallback. A failed order request
        // only shows a toast.
        val disposable = viewModel.initRechargeOrder(item.id).subscribe({ link ->
            val deepLink = Intent(Intent.ACTION_VIEW, Uri.parse(link.url))
            // resolveActivity returns null when no installed app handles the URI; calling
            // startActivity on such an intent would throw ActivityNotFoundException.
            val shouldJumpToWeb = link.openInWebView || deepLink.resolveActivity(requireActivity().packageManager) == null
            if (shouldJumpToWeb) {
                startActivity(WebActivity.createIntent(requireContext(), link.url))
            } else {
                startActivity(deepLink)
            }
        }, { ErrorToaster.show(it) })
        orders.add(disposable)
    }

    //country picker
    private fun showCountryPicker() {
        // With no catalog loaded yet, the picker does not open at all.
        val products = viewModel.productsLiveData.value ?: return
        val names = products.listCountry.map { it.country }
        AlertDialog.Builder(requireContext()).setItems(names.toTypedArray()) { dialog, which ->
            val country = products.listCountry[which]
            requireBinding().tvConsumeFailTitle.text = country.country
            val countryChannels = products.findChannels(country.country)
            // find the expanded channel and insert its products after it
            val onChannel = countryChannels.firstOrNull { it.channelOn }
            if (onChannel != null) {
                val index = countryChannels.indexOf(onChannel)
                val onChannelProducts = products.findProducts(onChannel.paytype)
                countryChannels.addAll(index + 1, onChannelProducts)
            }
            // If the adapter is not set yet, only the title text changes.
            val channelsAdapter = requireBinding().recyclerView.adapter as? ChannelAdapter
            channelsAdapter?.setCurrencySymbol(country.unit)
            channelsAdapter?.replaceChannels(countryChannels)
        }.show()
    }
    // expand or collapse the products of a channel
    private fun toggleChannel(view: View, channel: PaymentCatalog.PayChannel, pos: Int) {
        // The arrow's rotation is the expand state, and only exactly 0 or 180 match, so a tap
        // during the 200 ms animation falls through both branches and is ignored.
        val array = view.findViewById<View>(R.id.iv_array) ?: return
        val products = viewModel.productsLiveData.value ?: return
        val onChannelProducts = products.findProducts(channel.paytype)
        val channelsAdapter = requireBinding().recyclerView.adapter as? ChannelAdapter
        when (array.rotation) {
            0f -> {
                channel.channelOn = true
                array.animate().rotation(180f).setDuration(200).start()
                // Products go directly below the tapped row; removal uses the same product list
                // and pos + 1, so both branches must agree on where the block starts.
                channelsAdapter?.insertChannels(onChannelProducts, pos + 1)
            }
            180f -> {
                channel.channelOn = false
                array.animate().rotation(0f).setDuration(200).start()
                channelsAdapter?.removeChannels(onChannelProducts, pos + 1)
            }
        }
    }

    // click channel or buy product
    override fun onItemClick(parent: ViewGroup, view: View, item: PaymentCatalog.PayChannel, pos: Int) {
        // GooglePayProduct is tested before PayProduct, so a Google item never takes the
        // order-link path. Any other PayChannel is treated as a channel header and toggled.
        when (item) {
            is PaymentCatalog.GooglePayProduct -> {
                Analytics.logFirstOrder()
                val productDetails = item.productDetails
                viewModel.launchBillingFlow(productDetails, requireActivity())
            }
            is PaymentCatalog.PayProduct -> {
                Analytics.logFirstOrder()
                observeProductUrl(item)
            }
            else -> {
                toggleChannel(view, item, pos)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ActionLogger.logActionD0101()
        setLayoutId(R.layout.billing_fragment)
        // The catalog is requested before the view exists; its result is picked up by the
        // productsLiveData observer in setupView.
        viewModel.queryAllProduct()
        EventBus.getDefault().register(this)
    }

    override fun setupView(binding: RechargeDetailBinding, savedInstanceState: Bundle?) {
        binding.setClickHandler(this)
        // grow the bottom padding by the reported inset
        observeBottomInset(binding.recyclerView) { paddingDelta ->
            binding.recyclerView.setPadding(binding.recyclerView.paddingLeft,
                    binding.recyclerView.paddingTop,
                    binding.recyclerView.paddingRight,
                    binding.recyclerView.paddingBottom + paddingDelta)
        }
        //channelList or productList
        viewModel.productsLiveData.observe(viewLifecycleOwner) { products ->
            val adapter = binding.recyclerView.adapter
            // The adapter is built only on the first emission; later emissions just redraw the
            // rows already held and do not rebuild the channel list.
            if (adapter == null) {
                //find product of default country
                val list = products.listCountry
                val defaultCountry = list?.firstOrNull()
                if (defaultCountry != null) {
                    binding.tvConsumeFailTitle.text = defaultCountry.country
                    binding.tvConsumeFailTitle.visibility = View.VISIBLE
                }
                // With no countries, the lookup uses an empty country name and the currency symbol
                // is left empty.
                val channels = products.findChannels(defaultCountry?.country ?: "")
                // find the expanded channel and insert its products after it
                val onChannel = channels.firstOrNull { it.channelOn }
                if (onChannel != null) {
                    val index = channels.indexOf(onChannel)
                    val onChannelProducts = products.findProducts(onChannel.paytype)
                    channels.addAll(index + 1, onChannelProducts)
                }
                // without channels, fall back to the products of pay type 1
                val channelList = if (channels.isEmpty()) products.findProducts(1) else channels
                val channelsAdapter = ChannelAdapter(channelList).apply {
                    setCurrencySymbol(defaultCountry?.unit ?: "")
                    setOnItemClickListener(this@BillingFragment)
                }
                binding.recyclerView.adapter = channelsAdapter
            } else {
                adapter.notifyDataSetChanged()
            }
        }
        //loading
        viewModel.loadingLiveData.observe(viewLifecycleOwner) {
            // The isShowingDialog checks stop the dialog from being shown twice, or dismissed when
            // it is not showing.
            if (it) {
                if (!helper.isShowingDialog)
                    helper.show(getChildFragmentManager())
            } else {
                if (helper.isShowingDialog)
                    helper.dismiss()
            }
        }
        UserInfoHolder.get().liveCash.observe(viewLifecycleOwner) {
            binding.tvRechargeFailDesc.text = it.toString()
        }
        viewModel.purchasesLiveData.observe(viewLifecycleOwner) {
            // The coin container stays hidden while the purchases list is null or empty; otherwise
            // its count fills the message.
            if (it.isNullOrEmpty()) {
                binding.llCoinContainer.visibility = View.GONE
            } else {
                binding.llCoinContainer.visibility = View.VISIBLE
                binding.tvCoin.text = getString(R.string.u6, it.size)
            }
        }
        // Filtered by the current user's idx and tied to the view lifecycle, so the observer stops
        // when the view is destroyed.
        val query = DataRepository.getFeedDao().observePurchasesByUser(UserInfoHolder.get().idx)
        query.observe(viewLifecycleOwner) {
            if (it.isNullOrEmpty()) {
                binding.llConsumeContainer.visibility = View.GONE
            } else {
                binding.llConsumeContainer.visibility = View.VISIBLE
                binding.tvRechargeTitle.text = getString(R.string.xf, it.size)
            }
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.tv_country -> showCountryPicker()
            R.id.tv_handle_consume_fail -> viewModel.consumeFailedPurchases()
            R.id.tv_handle_recharge_fail -> viewModel.handleRechargeFail()
        }
    }

    /**
     * Delivered on the main thread, because the view model call may touch state that the UI
     * observes.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(billingSuccess: Reserved) {
        viewModel.clearFirstSendFlags()
    }

    override fun onDestroy() {
        super.onDestroy()
        // clear disposes pending order subscriptions but leaves the container usable, and the
        // unregister pairs with the register in onCreate.
        orders.clear()
        EventBus.getDefault().unregister(this)
    }
}
