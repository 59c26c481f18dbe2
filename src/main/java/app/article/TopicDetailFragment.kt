/*
 * Shows one topic: onCreate reads the topic from the activity intent, gives it to the
 * activity-scoped MomentsViewModel and refreshes it. Once the view exists, the header follows
 * dynamicsLive, the follow button follows TopicFollowManager, and a tab strip is bound to a pager
 * with one DynamicFragment per title. Dynamic events from LiveEventBus that name this topic change
 * the count kept in the view model. A nested-scroll listener fades the host toolbar in as the
 * content scrolls and shifts the frame view within a fixed range. It uses the saved options menu
 * to tint the share icon.
 */
package app.article

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import androidx.core.view.ScrollingView
import androidx.fragment.app.activityViewModels
import app.resources.BadgeResources
import ui.base.ToolbarActivity
import app.binding.VideoTabBinding
import com.jeremyliao.liveeventbus.LiveEventBus
import app.core.TopicFollowManager
import app.ui2.AddDynamicDialog
import app.ui2.ShareDialog
import app.navigation.ImageLoader.createPagerAdapter
import app.fragment.BaseFragment
import net.lucode.hackware.magicindicator.ViewPagerHelper
import app.http.RxHttp
import app.live.model.DynamicEvent
import app.live.model.Topic
import jx.lv.gt.R
import app.util.DeviceUtils2
import app.util.ImageLoader
import app.viewmodel.MomentsViewModel
import app.widget.NestedScrollCoordinatorLayout
import app.widget.ScalingPageView

class TopicDetailFragment : BaseFragment<VideoTabBinding>(), View.OnClickListener {

    /**
     * Upper bound in pixels for frame.translationY; the scroll listener keeps the offset between 0
     * and this value.
     */
    private val scrollLimit = DeviceUtils2.dpToPx(150f)

    /**
     * Lazy, so the resources are read only once a context is attached; its size sets both the page
     * count and the tab count.
     */
    private val titles by lazy {
        getResources().getStringArray(R.array.p)
    }

    /**
     * Saved in onCreateOptionsMenu so the scroll listener can tint the share icon; while it is
     * null, only the toolbar changes.
     */
    var menu: Menu? =null
        private set

    /**
     * Scoped to the host activity, so the topic set in onCreate belongs to that activity's
     * instance of the view model.
     */
    private val topicViewModel: MomentsViewModel by activityViewModels()


    override fun VideoTabBinding.onViewCreated(savedInstanceState: Bundle?) {

        LiveEventBus.get(DynamicEvent::class.java)
            .observe(getViewLifecycleOwner()) { event ->
                if (event.topicSet?.contains(topicViewModel.topic) == true) {
                    // Action 1 adds one, action 2 removes one, and any other action adds zero. The
                    // changed object is assigned back to the LiveData so that its observers run
                    // again and the header shows the new number.
                    val count = when (event.action) {
                        1 -> 1
                        2 -> -1
                        else -> 0
                    }
                    val value = topicViewModel.dynamicsLive.value
                    value?.addNum(count)
                    topicViewModel.dynamicsLive.value = value
                }
            }
        // Routes the clicks bound in the layout to onClick.
        clickListener = this@TopicDetailFragment
        ivHead.also {
            val params = it.layoutParams as ViewGroup.MarginLayoutParams
            // Moves the head image below the status bar by adding its height to the margin from
            // the layout.
            params.topMargin += DeviceUtils2.getStatusBarHeight()
            it.layoutParams = params
        }

        initIndicator(this)
        // One page per title; the page index is passed to DynamicFragment.newInstance.
        pager.adapter = createPagerAdapter(this@TopicDetailFragment, titles.size) {
            DynamicFragment.newInstance(it)
        }

        topicViewModel.dynamicsLive.observe(getViewLifecycleOwner()) {
            loadBlurredHead(it.head)
            ivHead.loadImage(it.head, 55)
            labelE.text = it.topic
            labelA.text = it.intro
            labelB.text = getString(R.string.a4s, it.num)
        }
        TopicFollowManager.followedTopics.observe(getViewLifecycleOwner()) {
            // Once the topic is followed, the button is disabled and its text changes, so follow
            // cannot be called again from here.
            if (it.contains(topicViewModel.topic)) {
                labelC.isEnabled = false
                labelC.text = getString(R.string.kq)
            } else {
                labelC.isEnabled = true
                labelC.text = getString(R.string.ki)
            }
        }
        liveBadge.setMiddleViewMarginTop(DeviceUtils2.dpToPx(40f) + DeviceUtils2.getStatusBarHeight())
        liveBadge.addScrollListener(object : NestedScrollCoordinatorLayout.SimpleScrollListener(){
            override fun onScrolled2(recyclerView: ScrollingView, dy: Int) {
                // Worked example: if 50dp is 150px and scrollY is 225, alpha = (225-150)/150 =
                // 0.5. A scrollY of 150 or less gives alpha ≤ 0 and so the transparent branch. A
                // scrollY of 300 or more is capped at 1.
                val topMargin = liveBadge.scrollY
                val limit = DeviceUtils2.dpToPx(50f).toFloat()
                val alpha = ((topMargin - limit)/limit).coerceAtMost(1f)

                // The toolbar is null when the host is not a ToolbarActivity; every toolbar call
                // below is then skipped.
                val toolbar = getActivity().let {
                    if (it is ToolbarActivity) {
                        return@let it.toolbar
                    } else null
                }


                val menuItem = menu?.findItem(R.id.menu_id_share)

                if(alpha>0f){
                    // The white background and the dark tint on the icons and title share one
                    // alpha; SRC_ATOP tints the icon pixels and keeps the icon's shape.
                    toolbar?.setBackgroundColor(Color.argb((alpha * 255).toInt(),255,255,255))
                    val color = Color.argb((alpha * 255).toInt(),22,23,25)
                    val filter =
                        PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP)

                    (toolbar?.navigationIcon)?.colorFilter = filter
                    toolbar?.setTitleTextColor(color)
                    menuItem?.icon?.colorFilter = filter
                }else{
                    // Before the fade starts, the toolbar is transparent, the icons are white and
                    // the title is hidden.
                    toolbar?.setBackgroundColor(Color.TRANSPARENT)
                    val filter =
                        PorterDuffColorFilter(Color.WHITE, PorterDuff.Mode.SRC_ATOP)

                    (toolbar?.navigationIcon)?.colorFilter = filter
                    toolbar?.setTitleTextColor(Color.TRANSPARENT)
                    menuItem?.icon?.colorFilter = filter
                }

                // The frame moves only in a direction it still has room for. Example with
                // scrollLimit 450: translationY 430 and dy 40 gives 470, clamped to 450.
                // Translation 10 and dy -30 gives -20, raised to 0.
                if((dy>0&&frame.translationY<scrollLimit)||(dy<0&&frame.translationY>0)){
                    val translationY = frame.translationY
                    // keep the offset between 0 and scrollLimit
                    frame.translationY = ((translationY+dy).takeIf {
                        it>=0
                    }?:0f).let {
                        if (it > scrollLimit) scrollLimit.toFloat() else it
                    }
                }
            }
        })


    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setLayoutId(R.layout.topic_detail_fragment)
        setHasOptionsMenu(true)
        // The topic is null if the activity or the "topic" extra is missing; it is passed to
        // setTopic as it is.
        val topic = getActivity()?.intent?.getParcelableExtra<Topic>("topic")?.topic
        topicViewModel.setTopic(topic)
        topicViewModel.refresh()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        this.menu = menu
        inflater.inflate(R.menu.l, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.tv_follow -> {
                // The button state updates through the followedTopics observer, not here.
                TopicFollowManager.follow(topicViewModel.topic)
            }
            R.id.tv_join_topic -> {
                // Passes whatever dynamicsLive holds now, which is null until the refresh has
                // delivered a value.
                AddDynamicDialog.newInstance(
                    topicViewModel.dynamicsLive.value
                ).show(getChildFragmentManager())
            }

        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.menu_id_share) {
            // Sharing does nothing until topic data has loaded. The URL is the share page on the
            // server with the topic added as a request parameter.
            topicViewModel.dynamicsLive.value?.also {
                val shareUrl = RxHttp.get(BadgeResources.SERVER_H5 +
                        "/H5/Active/topicShare").add(
                    "topic",
                    it.topic).url
                ShareDialog.newInstance(
                    it.topic,it.intro,
                    it.head,shareUrl).show(getChildFragmentManager())
            }

        }
        // The super result is returned even for the share item, so the selection is not reported
        // as consumed here.
        return super.onOptionsItemSelected(item)
    }

    /**
     * Binds a navigator that builds one tab per title to the pager, so swiping the pager and
     * tapping a tab keep each other's position in sync.
     */
    private fun initIndicator(binding: VideoTabBinding) {
        val indicator = binding.tabIndicator
        val commonNavigator = net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator(requireContext())
        val adapter = object : net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return titles.size
            }

            override fun getIndicator(context: Context): net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator? {
                val indicatorView = net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator(context)
                indicatorView.mode = 2
                indicatorView.lineHeight = net.lucode.hackware.magicindicator.buildins.UIUtil.dip2px(context, 5.0).toFloat()
                indicatorView.lineWidth = net.lucode.hackware.magicindicator.buildins.UIUtil.dip2px(context, 8.0).toFloat()
                indicatorView.roundRadius = net.lucode.hackware.magicindicator.buildins.UIUtil.dip2px(context, 3.0).toFloat()
                indicatorView.startInterpolator = AccelerateInterpolator()
                indicatorView.yOffset = DeviceUtils2.dpToPx(1f).toFloat()
                indicatorView.endInterpolator = DecelerateInterpolator(2f)
                indicatorView.setColors(indicatorView.resources.getColor(R.color.bh))
                return indicatorView
            }

            override fun getTitleView(context: Context, index: Int): net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView? {
                val title = ScalingPageView(context, 0.9f)
                title.text = titles[index]
                title.textSize = 16f
                title.normalColor = title.resources.getColor(R.color.cf)
                title.selectedColor = title.resources.getColor(R.color.bh)
                title.setOnClickListener {
                    // The binding is read when the tab is tapped, not captured here, so the tap
                    // uses the current view's pager.
                    requireBinding().pager.currentItem = index
                }
                return title
            }
        }
        commonNavigator.adapter = adapter
        indicator.navigator = commonNavigator
        ViewPagerHelper.bind(binding.tabIndicator,binding.pager)
    }

    /**
     * Fetches the image through the image pipeline and sets a blurred copy as the background icon.
     */
    private fun loadBlurredHead(imageUrl: String) {
            ImageLoader.prefetchWithCallback(imageUrl,
                object : com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber() {
                    override fun onFailureImpl(dataSource: com.facebook.datasource.DataSource<com.facebook.common.references.CloseableReference<com.facebook.imagepipeline.image.CloseableImage>>) {
                    }

                    override fun onNewResultImpl(bitmap: Bitmap?) {
                        if (bitmap != null && !bitmap.isRecycled) {
                            // The blur runs on a separate copy. The pipeline's bitmap is only
                            // meant for use during this callback, and the copy leaves that bitmap
                            // unchanged.
                            val blurredBitmap = bitmap.copy(bitmap.config ?: Bitmap.Config.ARGB_8888, false)
                            net.qiujuer.genius.blur.StackBlur.blur(blurredBitmap, 50, true)
                            // If the fragment has no activity by the time the image arrives, the
                            // result is dropped. The image is then set on the UI thread if the
                            // view still exists.
                            val activity = getActivity() ?: return
                            activity.runOnUiThread {
                                // The view can be gone by the time this runnable runs, so
                                // requireBinding is used only while a view still exists.
                                if (getView() == null) return@runOnUiThread
                                requireBinding().icon.setImageBitmap(
                                    blurredBitmap
                                )
                            }

                        }
                    }
                })
    }
}
