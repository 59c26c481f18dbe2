/*
 * Drives a two-mode gift screen: an egg-smashing carousel and a lucky-call gift picker that share
 * one header, coin label and free-smash tip. Three egg frames sit at horizontal biases 0, 0.5 and
 * 1. Clicking a side egg rotates the carousel by animating those biases and widths, and clicking
 * the centred egg sends a smash over the socket and opens a result dialog. Free-smash counts and
 * smash results arrive as EventBus events and are pushed into the activity-scoped StateViewModel,
 * whose observers toggle the free tip. eggAnimator and disposable hold the wobble animation and
 * its pending restart, and are cancelled and disposed together when the egg changes or the view
 * goes away.
 */
package app.ui2

import com.rxjava.rxlife.lifeOnMain
import android.animation.Animator
import android.animation.Animator.AnimatorListener
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.AnimationUtils
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintLayout.LayoutParams
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import app.feed.SelectableIconAdapter
import app.fragment.BaseFragment
import app.binding.LuckyCallBinding
import app.binding.PosterBinding
import app.http.HttpRequest
import app.live.model.EggResult
import app.live.model.FreeQuota
import app.live.model.GiftItem
import app.live.model.GiftRecord2
import app.live.model.PidInfo
import app.live.model.UserInfoHolder
import app.event.MessageEvent
import jx.lv.gt.R
import jx.soc.BaseSocket
import ui.binding.OnItemClickListener
import org.greenrobot.eventbus.ThreadMode
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import response.ListResponse
import app.util.WebLauncher
import utils.dp
import app.viewmodel.ChoiceGiftVM
import app.viewmodel.StateViewModel
import app.widget.LuckyGiftView
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

class BreakEggFragment : BaseFragment<PosterBinding>(), OnItemClickListener<GiftItem>, View.OnClickListener {

    /**
     * Activity-scoped, so this is the same instance any fragment of this activity gets through
     * activityViewModels; listData holds the FreeQuota and valueData the latest EggResult.
     */
    private val luckyCallViewModel by activityViewModels<StateViewModel>()
    /**
     * Fragment-scoped source of the gift list shown in the lucky-call picker; refreshed once in
     * onCreate.
     */
    private val breakEggViewModel by viewModels<ChoiceGiftVM>()
    /**
     * Handle of the delayed restart scheduled when the wobble animation ends; disposing it stops
     * the loop after eggAnimator is cancelled.
     */
    private var disposable: io.reactivex.rxjava3.disposables.Disposable? = null
    /**
     * Wobble animation of the currently focused egg; each startEggAnim call replaces it.
     */
    private var eggAnimator: Animator? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setLayoutId(R.layout.dw)
        // Paired with EventBus.d().r(this) in q1.
        EventBus.getDefault().register(this)
        // Registering before this request means any FreeQuota event posted in response is not
        // missed.
        BaseSocket.getInstance().getBreakEggFreeCount()
        breakEggViewModel.refresh()
    }

    override fun onStart() {
        super.onStart()
        refreshWindow()
    }

    override fun PosterBinding.initView(savedInstanceState: Bundle?) {
        clickHandler = this@BreakEggFragment
        // Starts with a single smash; index drives both the socket smash count and whether the
        // free tip can show.
        index = 1
        // 7500 is the gold price used in breakEgg2, matching the gold egg whose wobble starts
        // below.
        setPriceTexts(this, 7500)
        UserInfoHolder.get().liveCash.observe(viewLifecycleOwner) {
            tvCoin.text = it.toString()
        }
        ivHammer.setAnimation(AnimationUtils.loadAnimation(context, R.anim.ab))
        // Column 0 loads the initial record list into the scrolling ticker; later PidInfo events
        // prepend single entries.
        fetchSmashEggs(this, 0)
        startEggAnim(ivGoldEgg)
        ivBreakEgg.isSelected = true
        ivLuckCall.isSelected = false
        // Re-runs on each new FreeQuota: in smash mode the hint follows the centred egg, while in
        // lucky-call mode only type10 matters and a null quota hides the tip.
        luckyCallViewModel.listData.observe(viewLifecycleOwner) {
            if (ivBreakEgg.isSelected) focusSelectedEgg(this)
            else ivFreeTip.visibility = if ((it?.type10 ?: 0) > 0) View.VISIBLE else View.GONE
        }
        updateToggleIcon(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(notify: PidInfo) {
        // notify=true prepends only the first returned record instead of reloading the whole
        // ticker.
        fetchSmashEggs(mBinding, notify.pid, true)
    }

    /**
     * Main-thread delivery matters here, because LiveData.value may only be set on the main
     * thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(freeCount: FreeQuota) {
        luckyCallViewModel.listData.value = freeCount
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(result: EggResult) {
        luckyCallViewModel.valueData.value = result
    }

    override fun onDestroy() {
        super.onDestroy()
        // Paired with registration in onCreate, so the subscription spans the fragment's whole
        // lifetime, not only its view's.
        EventBus.getDefault().unregister(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cancelling also fires onAnimationEnd, which schedules another restart; disposing
        // afterwards removes that just-scheduled restart, so this order matters.
        if (eggAnimator != null) {
            eggAnimator!!.cancel()
        }
        com.rxjava.rxlife.RxLife.dispose(disposable)
    }

    override fun onClick(v: View) {
        val binding = mBinding
        when (v.id) {
            R.id.iv_backpack -> {
                // Hands off to whatever listens for this MessageEvent, then closes this screen.
                EventBus.getDefault().post(MessageEvent(50203, 9999))
                dismiss()
            }

            R.id.iv_luck_call -> {
                binding.ivBreakEgg.isSelected = false
                binding.ivLuckCall.isSelected = true
                updateToggleIcon(binding)
                // Tip offset 110 differs from the 90 that updateHint uses for eggs; with no quota
                // yet, the tip's visibility is left unchanged.
                luckyCallViewModel.listData.value?.let {
                    setBottomMargin(binding.ivFreeTip, 110)
                    binding.ivFreeTip.visibility = if (it.type10 > 0) View.VISIBLE else View.GONE
                }
                // Stops the wobble, its pending restart and the hammer animation while the egg
                // layout is hidden; the iv_break_egg branch restarts them.
                eggAnimator?.cancel()
                com.rxjava.rxlife.RxLife.dispose(disposable)
                binding.ivHammer.clearAnimation()
                binding.layoutBreakEgg.visibility = View.GONE
                // The stub is inflated at most once, so the gift-list observer is attached only on
                // the first switch; each list emission then builds a fresh adapter with nothing
                // selected (-1).
                if (!binding.vsLuckyCall.isInflated) {
                    val stub = binding.vsLuckyCall.viewStub
                    stub?.inflate()
                    // If the inflated binding is not a LuckyCallBinding, the click ends here
                    // without showing the stub root.
                    val callBinding = binding.vsLuckyCall.binding as? LuckyCallBinding ?: return
                    callBinding.clickHandler = this
                    callBinding.rvGifts.setVerticalFadingEdgeEnabled(true)
                    breakEggViewModel.liveData.observe(viewLifecycleOwner) {
                        val adapter = SelectableIconAdapter(it, -1)
                        adapter.setOnItemClickListener(this)
                        callBinding.rvGifts.adapter = adapter
                    }
                }
                binding.vsLuckyCall.root.visibility = View.VISIBLE
            }

            R.id.iv_break_egg -> {
                binding.ivBreakEgg.isSelected = true
                binding.ivLuckCall.isSelected = false
                updateToggleIcon(binding)
                binding.layoutBreakEgg.visibility = View.VISIBLE
                binding.ivHammer.setAnimation(AnimationUtils.loadAnimation(context, R.anim.ab))
                // Restarts the same animator that the iv_luck_call branch cancelled.
                eggAnimator?.start()
                (inflateStub(binding.vsLuckyCall) as LuckyGiftView).visibility = View.GONE
                // Recomputes the free tip for the centred egg, since lucky-call mode may have
                // changed its visibility and margin.
                focusSelectedEgg(binding)
            }

            R.id.iv_lucky_egg, R.id.iv_lucky_hammer, R.id.tv_cur_gift_price -> {
                // Cleared before sending, so valueData holds no earlier EggResult while the new
                // call is in flight.
                luckyCallViewModel.valueData.value = null
                // Only when sendLuckyCall reports success is the tip hidden, one free lucky call
                // deducted and the result dialog shown; the 10 lines up with the type10 count read
                // for the lucky-call tip.
                val result = (inflateStub(binding.vsLuckyCall) as LuckyGiftView).sendLuckyCall()
                if (result) {
                    binding.ivFreeTip.visibility = View.GONE
                    luckyCallViewModel.listData.value?.minusFree(10)
                    BreakEggFragment2.FACTORY.newInstance(2).show(childFragmentManager)
                }
            }

            // Each egg passes its type (coppery 0, silver 1, gold 2), the same numbering
            // updateHint matches against FreeQuota's type0 to type2.
            R.id.iv_coppery_egg -> breakEgg2(binding, v, 0)
            R.id.iv_silver_egg -> breakEgg2(binding, v, 1)
            R.id.iv_gold_egg -> breakEgg2(binding, v, 2)
            R.id.iv_record -> LoadMoreListFragment().show(childFragmentManager)
            R.id.iv_question -> {
                // Builds the help page URL on the H5 server with a layout ratio, a language flag
                // and an encrypted token from WebLauncher.
                val url = app.http.RxHttp.get("/Areas/H5/html/goldEgg.html").useH5Server()
                    .add("aspectRatio", .8823)
                    .add("need_language", false)
                    .add("token", WebLauncher.buildEncryptedParams())
                    .url
                WebViewFragment.create(url).show(childFragmentManager)
            }

            R.id.tv_coin -> WebLauncher.openRecharge(
                requireContext()
            )

            R.id.tv_break_one -> {
                // Changing the count re-evaluates the free tip, which only shows for single
                // smashes.
                binding.index = 1
                focusSelectedEgg(binding)
            }

            R.id.tv_break_ten -> {
                binding.index = 10
                focusSelectedEgg(binding)
            }

            R.id.tv_break_fifty -> {
                binding.index = 50
                focusSelectedEgg(binding)
            }
        }
    }

    /**
     * 礼物列表点击回调
     */
    override fun onItemClick(parent: ViewGroup, view: View, item: GiftItem, position: Int) {
        (inflateStub(mBinding.vsLuckyCall) as LuckyGiftView).bindGift(item)
        // If parent is not a RecyclerView with a SelectableIconAdapter, only the gift binding
        // above takes effect.
        val recyclerView = parent as? RecyclerView
        val adapter = recyclerView?.adapter as? SelectableIconAdapter
        adapter?.let {
            // The old position is saved before it is overwritten, so both the previously and newly
            // selected rows are rebound.
            val originalPosition = adapter.selectedPosition
            it.selectedPosition = position
            it.notifyItemChanged(originalPosition)
            it.notifyItemChanged(adapter.selectedPosition)
        }
    }

    /**
     * Acts by where the egg's frame sits: a side egg (bias 0 or 1) rotates the carousel to bring
     * it to the centre and starts its wobble, while the centred egg (0.5) is smashed.
     */
    private fun breakEgg2(binding: PosterBinding, egg: View, type: Int) {
        luckyCallViewModel.valueData.value = null
        // Prices per type are 0 → 200, 1 → 1500 and 2 → 7500; silver, for example, shows 1500,
        // 15000 and 75000 on the three buttons.
        setPriceTexts(binding, if (type == 1) 1500 else if (type == 2) 7500 else 200)
        val lp = (egg.parent as ConstraintLayout).layoutParams as LayoutParams
        // Left egg: the inverse rotation moves it to the centre, the centre egg to the right and
        // the right egg to the left.
        if (lp.horizontalBias == 0f) {
            // The old egg's wobble and its pending restart stop before the new egg starts
            // wobbling.
            eggAnimator?.cancel()
            com.rxjava.rxlife.RxLife.dispose(disposable)
            inverseStartAnim(binding)
            // The default 900 delay is longer than the 800 ms carousel animation, so the wobble
            // begins after the egg has arrived.
            startEggAnim(egg)
        } else if (lp.horizontalBias == 1f) {
            eggAnimator?.cancel()
            com.rxjava.rxlife.RxLife.dispose(disposable)
            clockwiseStartAnim(binding)
            startEggAnim(egg)
        } else if (lp.horizontalBias == 0.5f) {
            // Smashes index eggs of this type at once, and for a single smash lowers the free
            // count stored for this type.
            val binder = BreakEggFragment2.FACTORY.newInstance(type)
            binder.show(childFragmentManager)
            BaseSocket.getInstance().breakEgg(type, binding.index)
            binding.ivFreeTip.visibility = View.GONE
            if (binding.index == 1) luckyCallViewModel.listData.value?.minusFree(type)
        }
        // Keeps the hammer above the egg frames, which the rotation helpers have just brought to
        // front.
        binding.ivHammer.bringToFront()
    }

    /**
     * Gives each of the three frames a role by its current bias and animates that role over 800
     * ms; only the egg becoming centred gets an end listener, which shows the glow and recomputes
     * the free tip once it lands.
     */
    private fun clockwiseStartAnim(binding: PosterBinding) {
        // Glow and tip stay hidden during the move and are restored by the end listener.
        binding.ivEggLight.visibility = View.GONE
        binding.ivFreeTip.visibility = View.GONE
        // Side eggs are 110 dp wide and the centred one 217 dp; diff (107 dp) is the width each
        // moving egg gains or loses.
        val smallWidth = 110f.dp.toInt()
        val largeWidth = 217f.dp.toInt()
        val diff = largeWidth - smallWidth
        val recommendEggs = arrayOf(binding.flGoldEgg, binding.flSilverEgg, binding.flCopperyEgg)
        for (view in recommendEggs) {
            val lp = view.layoutParams as LayoutParams
            if (lp.horizontalBias == 1f) {
                // Drawn above the others as it grows into the centre.
                view.bringToFront()
                val anim = ValueAnimator.ofFloat(0f, 1f)
                anim.duration = 800
                anim.addUpdateListener {
                    applyClockwiseOuter(lp, smallWidth, diff, view, it)
                }
                anim.addListener(object : AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {}
                    override fun onAnimationEnd(animation: Animator) {
                        binding.ivEggLight.bringToFront()
                        binding.ivEggLight.visibility =
                            View.VISIBLE
                        updateHint(binding, view)
                    }

                    override fun onAnimationCancel(animation: Animator) {}
                    override fun onAnimationRepeat(animation: Animator) {}
                })
                anim.interpolator = AccelerateDecelerateInterpolator()
                anim.start()
            } else if (lp.horizontalBias == 0.5f) {
                view.bringToFront()
                val anim = ValueAnimator.ofFloat(0f, 1f)
                anim.duration = 800
                anim.addUpdateListener {
                    applyClockwiseInner(lp, largeWidth, diff, view, it)
                }
                anim.interpolator = AccelerateDecelerateInterpolator()
                anim.start()
            } else if (lp.horizontalBias == 0f) {
                // Not brought to front, so this egg passes behind the other two as it slides to
                // the right edge.
                val anim = ValueAnimator.ofFloat(0f, 1f)
                anim.duration = 800
                anim.addUpdateListener {
                    applyClockwiseRotate(lp, view, it)
                }
                anim.interpolator = AccelerateDecelerateInterpolator()
                anim.start()
            }
        }
    }

    /**
     * Mirror of clockwiseStartAnim: the left egg grows into the centre, the centre egg shrinks to
     * the right and the right egg slides back to the left.
     */
    private fun inverseStartAnim(binding: PosterBinding) {
        binding.ivEggLight.visibility = View.GONE
        binding.ivFreeTip.visibility = View.GONE
        val smallWidth = 110f.dp.toInt()
        val largeWidth = 217f.dp.toInt()
        val diff = largeWidth - smallWidth
        val recommendEggs = arrayOf(binding.flGoldEgg, binding.flSilverEgg, binding.flCopperyEgg)
        for (view in recommendEggs) {
            val lp = view.layoutParams as LayoutParams
            if (lp.horizontalBias == 0f) {
                view.bringToFront()
                val anim = ValueAnimator.ofFloat(0f, 1f)
                anim.duration = 800
                anim.addUpdateListener {
                    applyInverseOuter(lp, smallWidth, diff, view, it)
                }
                anim.addListener(object : AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {}
                    override fun onAnimationEnd(animation: Animator) {
                        binding.ivEggLight.bringToFront()
                        binding.ivEggLight.visibility =
                            View.VISIBLE
                        updateHint(binding, view)
                    }

                    override fun onAnimationCancel(animation: Animator) {}
                    override fun onAnimationRepeat(animation: Animator) {}
                })
                anim.interpolator = AccelerateDecelerateInterpolator()
                anim.start()
            } else if (lp.horizontalBias == 0.5f) {
                view.bringToFront()
                val anim = ValueAnimator.ofFloat(0f, 1f)
                anim.duration = 800
                anim.addUpdateListener {
                    applyInverseInner(lp, largeWidth, diff, view, it)
                }
                anim.interpolator = AccelerateDecelerateInterpolator()
                anim.start()
            } else if (lp.horizontalBias == 1f) {
                // Runs from 1 down to 0, so the right egg's bias returns straight to the left
                // edge.
                val anim = ValueAnimator.ofFloat(1f, 0f)
                anim.duration = 800
                anim.addUpdateListener {
                    applyInverseRotate(lp, view, it)
                }
                anim.interpolator = AccelerateDecelerateInterpolator()
                anim.start()
            }
        }
    }

    /**
     * Loads smash records for the given pid, tied to this fragment's lifecycle through lifeOnMain;
     * the opt-in is needed for typeOf(...).javaType, which keeps the generic
     * ListResponse<GiftRecord2> type for parsing, and the empty error handler ignores failures.
     */
    @OptIn(ExperimentalStdlibApi::class)
    private fun fetchSmashEggs(binding: PosterBinding, columnId: Int, notify: Boolean = false) {
        (
            app.http.RxHttp.get("http://proxy.service.example/GetSmashEggsLottery")
                .add("pid", columnId.toString())
                .toObservable<ListResponse<GiftRecord2>>(typeOf<ListResponse<GiftRecord2>>().javaType)
        ).lifeOnMain(this).subscribe({ response ->
            if (notify) binding.breakEggView.addFirst(response.list[0])
            else {
                // An initial load hands the whole list to the ticker and starts it scrolling.
                binding.breakEggView.addTexts(response.list)
                binding.breakEggView.startScroll()
            }
        }, { })
    }

    /**
     * The header image follows the selected mode, so call this after changing the isSelected
     * flags.
     */
    private fun updateToggleIcon(binding: PosterBinding) {
        if (binding.ivBreakEgg.isSelected) {
            binding.ivTitle.setImageResource(R.drawable.kq)
        } else {
            binding.ivTitle.setImageResource(R.drawable.oz)
        }
    }

    /**
     * The centred frame is the one at bias 0.5, and only its egg drives the free tip.
     */
    private fun focusSelectedEgg(binding: PosterBinding) {
        val recommendEggs = arrayOf(binding.flGoldEgg, binding.flSilverEgg, binding.flCopperyEgg)
        for (recommendEgg in recommendEggs) {
            val lp = recommendEgg.layoutParams as LayoutParams
            if (lp.horizontalBias == 0.5f) {
                updateHint(binding, recommendEgg)
                break
            }
        }
    }

    private fun updateHint(binding: PosterBinding, egg: View) {
        // With no quota yet, the tip is left as it is.
        val freeQuota: FreeQuota = luckyCallViewModel.listData.value ?: return
        //金蛋
        if ((egg == binding.flGoldEgg && binding.index == 1 && freeQuota.type2 > 0)
            //银蛋
            || (egg == binding.flSilverEgg && binding.index == 1 && freeQuota.type1 > 0)
            //铜蛋
            || (egg == binding.flCopperyEgg && binding.index == 1 && freeQuota.type0 > 0)
        ) {
            // Shown only for a single smash of an egg whose own free count is positive; gold with
            // index 1 and type2 = 3 shows it, while index 10 hides it.
            setBottomMargin(binding.ivFreeTip, 90)
            binding.ivFreeTip.bringToFront()
            binding.ivFreeTip.visibility = View.VISIBLE
        } else {
            binding.ivFreeTip.visibility = View.GONE
        }
    }

    /**
     * Fills the three buttons with num, num × 10 and num × 50 through one format string; 200, for
     * example, gives 200, 2000 and 10000.
     */
    private fun setPriceTexts(binding: PosterBinding, num: Int) {
        binding.tvBreakOne.text = getString(
            R.string.j6,
            num
        )
        binding.tvBreakTen.text = getString(
            R.string.j6,
            num * 10
        )
        binding.tvBreakFifty.text = getString(
            R.string.j6,
            num * 50
        )
    }

    /**
     * Rocks b between -10 and 10 degrees over 3000 ms after the delay, then restarts itself.
     */
    private fun startEggAnim(b: View, delay: Long = 900) {
        if (eggAnimator != null) eggAnimator!!.cancel()
        eggAnimator = ObjectAnimator.ofFloat(
            b,
            "rotation",
            0f,
            -10f,
            10f,
            -10f,
            10f,
            -10f,
            10f,
            -10f,
            10f,
            -10f,
            10f,
            -10f,
            10f,
            0f
        )
        eggAnimator!!.duration = 3000
        eggAnimator!!.startDelay = delay
        eggAnimator!!.addListener(object : AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}
            override fun onAnimationEnd(animation: Animator) {
                // Restarting with start() honours startDelay again, so the egg rests between
                // wobbles. The handle is kept so the restart can be disposed, and cancel also
                // reaches this callback.
                disposable =
                    runDelayed(10) { animation.start() }
            }

            override fun onAnimationCancel(animation: Animator) {
                // Returns the egg upright when a wobble is cut short.
                b.rotation = 0f
            }

            override fun onAnimationRepeat(animation: Animator) {}
        })
        eggAnimator!!.start()
    }

    companion object {
        /**
         * Egg moving from the right edge into the centre. At c = 0.5 the width is 110 + 53.5 dp,
         * the vertical bias 0.45 and the horizontal bias 0.75; at c = 1 it is 217 dp at (0.5,
         * 0.5).
         */
        private fun applyClockwiseOuter(
            lp: LayoutParams,
            smallWidth: Int,
            diff: Int,
            view: View,
            it: ValueAnimator
        ) {
            val c = it.animatedValue as Float
            lp.width = (smallWidth + c * diff).toInt()
            lp.verticalBias = 0.4f + c / 10f
            lp.horizontalBias = 1 - c / 2f
            // Reassigning layoutParams requests a new layout, so each animation frame takes
            // effect.
            view.layoutParams = lp
        }

        /**
         * Centred egg moving left: the width falls from 217 to 110 dp while the biases go from
         * (0.5, 0.5) to (0, 0.4).
         */
        private fun applyClockwiseInner(
            lp: LayoutParams,
            largeWidth: Int,
            diff: Int,
            view: View,
            it: ValueAnimator
        ) {
            val c = it.animatedValue as Float
            lp.width = (largeWidth - c * diff).toInt()
            lp.horizontalBias = 0.5f - c / 2f
            lp.verticalBias = 0.5f - c / 10f
            view.layoutParams = lp
        }

        /**
         * The left egg slides to the right edge at unchanged size; only the horizontal bias is
         * animated, from 0 to 1.
         */
        private fun applyClockwiseRotate(
            lp: LayoutParams,
            view: View,
            it: ValueAnimator
        ) {
            lp.horizontalBias = it.animatedValue as Float
            view.layoutParams = lp
        }

        /**
         * Left egg moving into the centre: horizontal bias c/2 runs from 0 to 0.5, with the same
         * width and vertical change as applyClockwiseOuter.
         */
        private fun applyInverseOuter(
            lp: LayoutParams,
            smallWidth: Int,
            diff: Int,
            view: View,
            it: ValueAnimator
        ) {
            val c = it.animatedValue as Float
            lp.width = (smallWidth + c * diff).toInt()
            lp.verticalBias = 0.4f + c / 10f
            lp.horizontalBias = c / 2f
            view.layoutParams = lp
        }

        /**
         * Centred egg moving right: horizontal bias from 0.5 to 1, width from 217 to 110 dp,
         * vertical bias from 0.5 to 0.4.
         */
        private fun applyInverseInner(
            lp: LayoutParams,
            largeWidth: Int,
            diff: Int,
            view: View,
            it: ValueAnimator
        ) {
            val c = it.animatedValue as Float
            lp.width = (largeWidth - c * diff).toInt()
            lp.horizontalBias = 0.5f + c / 2f
            lp.verticalBias = 0.5f - c / 10f
            view.layoutParams = lp
        }

        /**
         * Right egg returning to the left edge; its animator feeds values from 1 down to 0.
         */
        private fun applyInverseRotate(
            lp: LayoutParams,
            view: View,
            it: ValueAnimator
        ) {
            lp.horizontalBias = it.animatedValue as Float
            view.layoutParams = lp
        }
    }
}
