/*
 * Shows one farm page, either the user's own or another user's, and drives it from socket replies
 * delivered as EventBus events. enterFarm requests go out from onCreate, onResume, the home button
 * and FarmRef events. The FarmInfo reply sets currentFarmId, clears the task bubbles and binds the
 * header, the progress bar and up to five FarmTaskView bubbles placed on a circle; tasks that do
 * not fit wait in waitShowTask. A bubble tap sends takeFertilizer, and the FarmActionResult reply
 * either replaces that bubble from waitShowTask or shows the gain and counts down remainTakeCount.
 * binding.isShowing, set on each bind, picks between the own-farm and visiting branches
 * everywhere, and progressStage remembers the last progress band.
 */
package app.ui2

import android.animation.Animator
import android.animation.ObjectAnimator
import android.os.Bundle
import android.view.View
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.MainPlayerBinding
import app.navigation.ImageLoader
import app.http.HttpRequest
import app.util.DeviceUtils2
import app.util.ToastUtils
import app.widget.FarmTaskView
import app.widget.HintView
import app.widget.SellTreeView
import com.rxjava.rxlife.life
import com.rxjava.rxlife.lifeOnMain
import app.fragment.BaseFragment
import io.reactivex.rxjava3.core.Observable
import app.live.model.CashResult
import app.live.model.FarmActionResult
import app.live.model.FarmInfo
import app.live.model.FarmRef
import app.live.model.TaskProgress
import app.live.model.UserRetResult
import app.live.model.UserInfoHolder
import jx.lv.gt.R
import jx.soc.BaseSocket
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.ArrayList
import java.util.concurrent.TimeUnit

class FarmFragment : BaseFragment<MainPlayerBinding>(), FarmTaskView.TakeFertilizerListener, View.OnClickListener {
    /**
     * Takes left on a visited farm. Each FarmInfo copies it in, and each successful take there
     * lowers it locally; at zero, onTakeFertilizer refuses takes on any farm but the user's own.
     */
    private var remainTakeCount = 0
    /**
     * Last progress band seen on the own farm: 1 below 30%, 2 from 30% to under 100%, 3 at 100% or
     * more. It starts at 0, so the first progress bind never plays a fade.
     */
    private var progressStage = 0 // 0-3
    /**
     * Kept so that a new fade, or onPause, can cancel the one still running.
     */
    private var fadeAnimator: Animator? = null

    override fun MainPlayerBinding.onBindingCreated(savedInstanceState: Bundle?) {
        setClickListener(this@FarmFragment)
        // Starts in own-farm mode; the first bindFarmInfo overwrites it from the bound farm's id.
        isShowing = true
    }

    /**
     * Read once when the fragment is built, so the first enterFarm asks for the user's own farm.
     */
    private var currentFarmId: Long = UserInfoHolder.get().idx

    override fun onResume() {
        super.onResume()
        loadData()
    }

    /** Asks the socket for the shown farm again; its FarmInfo answer rebinds the page. */
    private fun loadData() {
        BaseSocket.getInstance().enterFarm(currentFarmId)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentLayout(R.layout.farm_df)
        // Registration spans onCreate to onDestroy, so the handlers below also run while the
        // fragment is paused.
        EventBus.getDefault().register(this)
        BaseSocket.getInstance().enterFarm(currentFarmId)
    }

    override fun onTakeFertilizer(type: Int) {
        // Only a visited farm with no takes left is blocked here; the own farm has no count check.
        if (currentFarmId != UserInfoHolder.get().idx && remainTakeCount == 0) {
            ToastUtils.showShortResource(R.string.a0k)
            return
        }
        // The outcome comes back as a FarmActionResult event, matched by farm id and task type.
        BaseSocket.getInstance().takeFertilizer(currentFarmId, type)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.iv_msg -> {
               FarmListFragment().show(childFragmentManager)
            }
            R.id.iv_head, R.id.tv_nickname -> {
                RoomUserDialog.FACTORY.create(currentFarmId).show(childFragmentManager)
            }
            R.id.iv_fertilizer,R.id.iv_take_fertilizer -> {
                TabIndicatorDialog().show(childFragmentManager)
            }
            R.id.iv_go_home -> {
                // When visiting, the FarmInfo reply has a different id from currentFarmId and goes
                // through the reset path in onEvent(FarmInfo).
                BaseSocket.getInstance().enterFarm(UserInfoHolder.get().idx)
            }
            R.id.iv_strategy -> {
                val url = "/Areas/H5/Rule/FarmExplain.html"
                // Builds the full H5 address with two query parameters; the web dialog below
                // receives the built URL string.
                val url2 = app.http.RxHttp.get(url).useH5Server()
                    .addParam("need_language", false) //不携带语言
                    .addParam("aspectRatio", 1.25)
                    .url


                WebViewFragment.FACTORY.create(url2).show(childFragmentManager)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(farmEnter: FarmRef) {
        val binding = requireBinding()
        // Asking for the farm already shown only gives a toast; any other farm arrives later as a
        // FarmInfo.
        if (currentFarmId == farmEnter.farmId) {
            ToastUtils.showShortResource(R.string.bd)
            return
        }
        BaseSocket.getInstance().enterFarm(farmEnter.farmId)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun onPause() {
        super.onPause()
        fadeAnimator?.cancel()
        // updateProgressView reattaches the shake only when container has no animation, so after
        // this clear the next progress update loads it again.
        requireBinding().container.clearAnimation()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(getTree: UserRetResult) {
        val binding = requireBinding()
        // Only ret 1 hides the top hint; any other value shows a toast.
        if (getTree.ret == 1) {
            binding.stubTop.root?.visibility = View.GONE
        } else {
            ToastUtils.showShortResource(R.string.a2l)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(takeFertilizer: FarmActionResult) {
        val binding = requireBinding()
        // Drops results for any farm other than the one shown, such as a reply that arrives after
        // a switch.
        if (takeFertilizer.farmId != currentFarmId) {
            return
        }
        if (takeFertilizer.ret == 1) {
            var fertilizeTree: FarmTaskView? = null
            // Looks for a bubble whose task can be taken and has the result's type; if several
            // match, the last one in list order wins.
            for (view in farmPaopaoLayouts) {
                val isTaken = view.farmTask?.canTake(binding.isShowing) ?: false
                if (isTaken && view.farmTask?.type == takeFertilizer.type) {
                    fertilizeTree = view
                }
            }
            fertilizeTree?.let {
                // Own farm: the bubble fades out and is replaced. Visiting: the bubble shows the
                // gain and the take counter drops.
                if (binding.isShowing) {
                    it.fadeOut()
                    farmPaopaoLayouts.remove(it)
                    // Removed after its 500 ms fade; removing it now would cancel the fade.
                    binding.farmLayout.postDelayed({ binding.farmLayout.removeView(it) }, 500)
                    // The next waiting task gets the removed bubble's slot index and circle angle,
                    // so the ring keeps its layout.
                    if (waitShowTask.size > 0) {
                        var progress = waitShowTask.removeAt(0)
                        val paopao = it.index
                        val params = it.layoutParams as ConstraintLayout.LayoutParams
                        addPaopaoLayout(binding, progress, paopao, params.circleAngle)
                    }
                    // The result carries only totalVal, so the bar's current max is reused.
                    // Example: totalVal 45 with max 100 gives 45%, the middle band.
                    updateProgress(binding, takeFertilizer.totalVal, binding.loadingBar.max)
                } else {
                    it.showGain(takeFertilizer.value)
                    remainTakeCount--
                    binding.durationText.text = getString(R.string.xw, remainTakeCount)
                }
            }
            return

        }
        ToastUtils.showShortResource(R.string.a2o)
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(sellTree: CashResult) {
        val binding = requireBinding()
        // Sales by other users are ignored.
        if (sellTree.userId != UserInfoHolder.get().idx) {
            return
        }
        if (sellTree.ret == 1) {
            // The hint is inflated only once; a later sale shows it again (taking a tree hides it).
            binding.stubTop.viewStub?.inflate()
            (binding.stubTop.root as HintView).apply { visibility = View.VISIBLE }.showPulse(sellTree.cash)
            // Hides the progress widgets and removes every bubble; waitShowTask is left as it is.
            resetFarmView(binding)
        } else {
            ToastUtils.showShortResource(R.string.a2n)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(farmInfo: FarmInfo): Any {
        val binding = requireBinding()
        // Switching farms resets the view and shows a loading image, then binds after a 200 ms
        // timer tied to the fragment lifecycle. On the same farm, the old bubbles are removed and
        // the farm is rebound at once.
        if (currentFarmId != farmInfo.farmId) {
            currentFarmId = farmInfo.farmId
            resetFarmView(binding)
            ImageLoader.load(binding.ivFarmLoading, "farm_loading.webp")
            return Observable.timer(200L, TimeUnit.MILLISECONDS)
                .lifeOnMain(this)
                .subscribe {
                    bindFarmInfo(binding, farmInfo)
                }
        }
        for (paopao in farmPaopaoLayouts) {
            binding.farmLayout.removeView(paopao)
        }
        farmPaopaoLayouts.clear()
        bindFarmInfo(binding, farmInfo)
        return Unit
    }

    /**
     * Bubbles on screen, at most five, in the order they were added; each bubble's index is its
     * slot.
     */
    private val farmPaopaoLayouts: ArrayList<FarmTaskView> = arrayListOf()
    /**
     * Tasks that did not fit, taken from the front as bubbles are used up.
     */
    private val waitShowTask: ArrayList<TaskProgress> = arrayListOf()

    private fun addPaopaoLayout(
        binding: MainPlayerBinding,
        task: TaskProgress,
        index: Int,
        angle: Float
    ): FarmTaskView {
        val paopao = FarmTaskView(requireContext())
        val params =
            ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.WRAP_CONTENT,
                ConstraintLayout.LayoutParams.WRAP_CONTENT
            )
        params.circleAngle = angle
        // Bubbles sit on a circle around R.id.paoapo_center. Example: a 1080 px display width
        // gives a radius of (1080 × 0.3316).toInt() = 358 px.
        params.circleRadius = (DeviceUtils2.getDisplayWidth(paopao.context) * 0.3316f).toInt()
        params.circleConstraint = R.id.paoapo_center
        paopao.layoutParams = params
        binding.farmLayout.addView(paopao)
        paopao.bindAndFloat(task, index, binding.isShowing)
        // Taps on the bubble come back through onTakeFertilizer.
        paopao.takeFertilizerListener = this
        farmPaopaoLayouts.add(paopao)
        return paopao
    }

    private fun updateProgressView(binding: MainPlayerBinding, progress: Int, max: Int) {
        val sunImageView = binding.lockButton
        val fertilizerImageView = binding.prevButton

        // Integer percent, which needs max to be nonzero, because Int division by zero throws.
        // Example: 3 of 10 gives 30, which selects the middle icon pair.
        val currentProgress = progress * 100 / max
        // 设置图标资源
        when {
            currentProgress >= 100 -> {
                sunImageView.setImageResource(R.drawable.jj)
                fertilizerImageView.setImageResource(R.drawable.jd)
            }

            currentProgress >= 30 -> {
                sunImageView.setImageResource(R.drawable.ji)
                fertilizerImageView.setImageResource(R.drawable.jc)
            }

            else -> {
                sunImageView.setImageResource(R.drawable.jh)
                fertilizerImageView.setImageResource(R.drawable.jb)
            }
        }

        binding.container.visibility = View.VISIBLE
        binding.prevButton.visibility = View.VISIBLE

        // The shake animation is loaded only when none is attached, so repeated updates do not
        // restart it.
        if (binding.container.animation == null) {
            val shakeAnimation = AnimationUtils.loadAnimation(context, R.anim.az)
            binding.container.animation = shakeAnimation
        }

        if (binding.isShowing) {
            binding.loadingBar.max = max
            binding.loadingBar.progress = progress
            if (currentProgress >= 100) {
                binding.timeText.text = getString(R.string.lt)
                // The sell stub is inflated only the first time; later passes reuse its root.
                binding.stubBottom.viewStub?.inflate()
                (binding.stubBottom.root as? SellTreeView)
                    ?.startAnimations()
            } else {
                binding.stubBottom.root?.visibility = View.GONE
                // Shows what is left to reach max. Example: progress 70 of 100 shows 30.
                binding.timeText.text =
                    getString(R.string.a2m, max - progress)
            }
            binding.loadingBar.visibility = View.VISIBLE
            binding.timeText.visibility = View.VISIBLE
        } else {
            binding.loadingBar.visibility = View.GONE
            binding.timeText.visibility = View.GONE
            binding.stubBottom.root?.visibility = View.GONE
        }
    }

    private fun bindFarmInfo(binding: MainPlayerBinding, farmInfo: FarmInfo) {
        // isShowing is true exactly when the bound farm belongs to the user.
        binding.isShowing = farmInfo.farmId == UserInfoHolder.get().idx
        remainTakeCount = farmInfo.remainTakeCount
        if (binding.isShowing) {
            // An unopened own farm shows a bouncing hint and returns early, so no header, progress
            // or bubbles are bound and waitShowTask keeps its old contents.
            if (!farmInfo.isOpenFarm) { //开启自己地块
                binding.stubTop.viewStub?.let {
                    (it.inflate() as HintView).showBounce()
                }
                return
            }
        } else {
            binding.durationText.text = getString(R.string.xw, remainTakeCount)
        }
        binding.bottomBar.setImageSquareDp(farmInfo.photo, 30)
        binding.titleText.text = getString(R.string.a4t, farmInfo.nickname)
        binding.titleText.visibility = View.VISIBLE
        if (farmInfo.isOpenFarm) { //已开启
            updateProgress(binding, farmInfo.curVal, farmInfo.maxVal)
        }
        val taskCount = farmInfo.taskArray.size
        var sizeCount = taskCount
        if (sizeCount > 5) {
            sizeCount = 5
        }
        // The angle step is 180 / (min(count, 5) + 1). Example: 3 tasks give 45°, placing slots 0
        // to 2 at 315°, 360° and 405°.
        val radius = (180f / (sizeCount + 1))
        val iterator = farmInfo.taskArray.iterator()
        while (iterator.hasNext()) {
            if (farmPaopaoLayouts.size == 5) {
                break
            }
            val layoutSize = farmPaopaoLayouts.size
            val taskProgress = iterator.next()
            var canAdd = true
            // 任务多于5个时，同类型只显示一个
            if (taskCount > 5) {
                for (paopao in farmPaopaoLayouts) {
                    val taskType = paopao.farmTask?.type
                    if (taskType != null && taskProgress.type == taskType) {
                        canAdd = false
                        break
                    }
                }
            }
            if (canAdd) {
                addPaopaoLayout(binding, taskProgress, layoutSize, radius * (layoutSize + 1) + 270)
                // Placed tasks are removed from farmInfo.taskArray itself, so whatever remains in
                // that list becomes the waiting list.
                iterator.remove()
            }
        }
        // Fills any empty slots with the leftover tasks in list order, repeated types included.
        while (farmPaopaoLayouts.size < 5 && farmInfo.taskArray.size > 0) {
            val task = farmInfo.taskArray.removeAt(0)
            val paopao = farmPaopaoLayouts.size
            addPaopaoLayout(binding, task, paopao, radius * (paopao + 1) + 270)
        }
        waitShowTask.clear()
        // Replaced on every full bind, never merged with earlier tasks.
        waitShowTask.addAll(farmInfo.taskArray)
    }

    /**
     * Hides the progress widgets and removes every bubble; waitShowTask and progressStage are left
     * unchanged.
     */
    private fun resetFarmView(binding: MainPlayerBinding) {
        binding.stubBottom.root?.visibility = View.GONE
        binding.prevButton.visibility = View.GONE
        binding.container.clearAnimation()
        binding.container.visibility = View.GONE
        binding.loadingBar.progress = 0
        binding.loadingBar.visibility = View.GONE
        binding.timeText.visibility = View.GONE
        val iterator = farmPaopaoLayouts.iterator()
        while (iterator.hasNext()) {
            val paopao = iterator.next()
            binding.farmLayout.removeView(paopao)
            iterator.remove()
        }
    }

    // 启动淡入淡出动画
    private fun startFadeAnimation(binding: MainPlayerBinding) {
        // Cancelling first stops two fades from overlapping on moreButton.
        fadeAnimator?.cancel()

        binding.moreButton.visibility = View.VISIBLE
        // Linear alpha from 0 up to 1 and back to 0 over 1000 ms; the button stays VISIBLE but
        // ends fully transparent.
        fadeAnimator = ObjectAnimator.ofFloat(binding.moreButton, "alpha", 0f, 1f, 0f).apply {
            duration = 1000
            interpolator = LinearInterpolator()
        }
        fadeAnimator?.start()
    }

    private fun updateProgress(binding: MainPlayerBinding, progress: Int, max: Int) {

        val currentProgress = progress * 100 / max
        if (binding.isShowing) {
            when {
                // A fade plays only when the band rises: from stage 1 or 2 to 100%, or from stage
                // 1 to 30% or more. Example: stage 1 moving from 20% to 35% fades, and the view
                // updates 500 ms later, when the fade is at full alpha.
                currentProgress >= 100 && progressStage in 1..2 -> {
                    startFadeAnimation(binding)
                    Observable.timer(500L, TimeUnit.MILLISECONDS)
                        .lifeOnMain(this)
                        .subscribe {
                            updateProgressView(binding, progress, max)
                        }
                }

                currentProgress >= 30 && progressStage == 1 -> {
                    startFadeAnimation(binding)
                    Observable.timer(500L, TimeUnit.MILLISECONDS)
                        .lifeOnMain(this)
                        .subscribe {
                            updateProgressView(binding, progress, max)
                        }
                }

                else -> {
                    updateProgressView(binding, progress, max)
                }
            }
            // The stage is updated at once, before any delayed view update runs.
            progressStage = when {
                currentProgress >= 100 -> 3
                currentProgress >= 30 -> 2
                else -> 1
            }
        } else {
            // Visiting never changes progressStage and never fades.
            updateProgressView(binding, progress, max)
        }
    }
}
