/*
 * Fetches the user's current activities and, if any remain after dropping type-1 items already
 * seen today, shows them in a dialog carousel. fetchAndShow requests the list, reads today's seen
 * ids from prefs and puts the full list into the fragment arguments. bindView sizes a ViewPager2
 * so neighbouring pages peek in, builds one radio-button indicator per item and keeps the
 * indicator in step with the page. Each page selection appends that item's id to a per-day prefs
 * entry, which the next fetchAndShow reads. Tapping a page opens its link in WebActivity with a
 * token query parameter.
 */
package app.ui2

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RadioButton
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.CompositePageTransformer
import androidx.viewpager2.widget.MarginPageTransformer
import androidx.viewpager2.widget.ViewPager2
import app.binding.TabPagerBinding6
import app.feed.PhotoAdapter
import app.live.model.ActivityInfo
import app.navigation.ImageLoader
import response.ListResponse
import app.room.WebActivity
import app.util.WebLauncher
import com.rxjava.rxlife.lifeOnMain
import com.youth.banner.transformer.ScaleInTransformer
import app.fragment.BaseFragment
import app.http.RxHttp
import jx.lv.gt.R
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import ui.binding.OnItemClickListener
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

/**
 * 活动列表弹窗（轮播图）
 */
class ActivityListDialogFragment : BaseFragment<TabPagerBinding6>(), OnItemClickListener<ActivityInfo> {

    /**
     * Read lazily from the arguments set in fetchAndShow; the !! throws if the fragment is created
     * without them.
     */
    private val activities: ArrayList<ActivityInfo> by lazy {
        requireArguments().getParcelableArrayList<ActivityInfo>("activityInfos")!!
    }

    /**
     * Only iv_close is handled, the single id registered through addClickIds in onCreate.
     */
    override fun TabPagerBinding6.onCloseClick(v: View) {
        when (v.id) {
            R.id.iv_close -> dismiss()
        }
    }

    override fun onItemClick(parent: ViewGroup, view: View, item: ActivityInfo, position: Int) {
        val link = item.link
        // Items without a link do nothing; otherwise the link gets a token query parameter from
        // WebLauncher before it is opened.
        if (link.isNullOrBlank()) return
        val token = WebLauncher.buildEncryptedParams()
        val url = RxHttp.get(link).add("token", token).url
        WebActivity.start(requireActivity(), url, item.title)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentLayout(R.layout.a6)
        addClickIds(R.id.iv_close)
    }

    override fun TabPagerBinding6.bindView(savedInstanceState: Bundle?) {
        val viewPager2 = pager
        val peekDp = 50
        val peekPx = ImageLoader.dpToPx(peekDp)
        // Page width is the screen width minus one peek margin on each side; e.g. a 1080px screen
        // with peekPx 150 gives 780px, and the height below becomes 780 / 0.7894 ≈ 988px.
        val screenWidth = ScreenUtils.getScreenWidth() - peekPx * 2
        // 页面高度按宽度 / 0.7894 计算
        val layoutParams = viewPager2.layoutParams as ViewGroup.LayoutParams
        layoutParams.height = (screenWidth / 0.7894f).toInt()
        viewPager2.layoutParams = layoutParams
        // The first child of ViewPager2 is its internal RecyclerView; padding it and turning off
        // clipToPadding lets the neighbouring pages show in the peek area.
        val recyclerView: RecyclerView = viewPager2.getChildAt(0) as RecyclerView
        recyclerView.setPadding(peekPx, 0, peekPx, 0)
        recyclerView.clipToPadding = false

        val transformer = CompositePageTransformer()
        transformer.addTransformer(MarginPageTransformer(SizeUtils.dp2px(20f)))
        transformer.addTransformer(ScaleInTransformer(0.9f))
        viewPager2.setPageTransformer(transformer)

        viewPager2.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                val today = app.util.DateUtils.formatCurrentTime("yyyy-MM-dd")
                // Seen ids are stored under a key per calendar day, so each new date starts with
                // an empty record.
                val todayKey = "activity_show_ids_$today"
                val shownIds = app.util.PrefsHelper.readString(todayKey, "")
                val sb = StringBuilder(shownIds)
                if (sb.isNotEmpty()) sb.append(",")
                // An id is appended on every selection, e.g. "" then "5" then "5,8", so revisiting
                // a page repeats its id; the reader in fetchAndShow only tests membership.
                sb.append(activities[position].id)
                app.util.PrefsHelper.writeString(todayKey, sb.toString())

                // Indicator child i was added for page i, so the page position indexes its radio
                // button directly.
                val radioButton = group.getChildAt(position) as RadioButton
                radioButton.isChecked = true
            }
        })
        // Keeps two pages bound on each side so the peeking neighbours are laid out.
        viewPager2.offscreenPageLimit = 2
        val adapter = PhotoAdapter(activities, screenWidth)
        adapter.setOnItemClickListener(this@ActivityListDialogFragment)
        viewPager2.adapter = adapter
        if (activities.size > 1) {
            group.visibility = View.VISIBLE
        } else {
            group.visibility = View.GONE
        }
        // Widens the checked dot to 12dp and narrows the others to 4dp; RadioGroup gives added
        // children ids, and checkedId is compared against those.
        group.setOnCheckedChangeListener { group, checkedId ->
            val childCount = group.childCount
            for (i in 0 until childCount) {
                val iv = group.getChildAt(i) as RadioButton
                val layoutParams = iv.layoutParams
                layoutParams.width = if (checkedId == iv.id)
                    SizeUtils.dp2px(12f)
                else
                    SizeUtils.dp2px(4f)
                iv.layoutParams = layoutParams
            }
        }
        for (i in 0 until activities.size) {
            val radioButton = AppCompatRadioButton(requireContext())
            LinearLayout.LayoutParams(SizeUtils.dp2px(12f), -2).apply {
                leftMargin = SizeUtils.dp2px(6f)
                radioButton.layoutParams = this
            }
            radioButton.setButtonDrawable(R.drawable.xh)
            group.addView(radioButton, i)
        }
        // fetchAndShow shows the dialog only when at least one item passes its filter, so child 0
        // exists; checking it fires the listener above and sets the starting widths.
        val radioButton = group.getChildAt(0) as RadioButton
        radioButton.isChecked = true
    }

    override fun onStart() {
        super.onStart()
        // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
        setWindowLayout(Gravity.CENTER, -1, -2)
    }

    companion object {
        @JvmStatic
        fun show(activity: FragmentActivity) {
            fetchAndShow(activity)
        }

        @OptIn(ExperimentalStdlibApi::class)
        fun fetchAndShow(activity: FragmentActivity) {
            // typeOf(...).javaType keeps the generic element type for parsing and needs the
            // ExperimentalStdlibApi opt-in.
            val observable = RxHttp.get("/Living/GetTispActive").add("useridx", app.live.model.UserInfoHolder.get().idx)
                .toObservable<ListResponse<ActivityInfo>>(typeOf<ListResponse<ActivityInfo>>().javaType)
                .map { it.list }
            // lifeOnMain delivers results on the main thread and ties the subscription to the
            // activity's lifecycle; errors are dropped and no dialog is shown.
            observable.lifeOnMain(activity).subscribe({ list ->
                val today = app.util.DateUtils.formatCurrentTime("yyyy-MM-dd")
                val todayKey = "activity_show_ids_$today"
                val shownIds = app.util.PrefsHelper.readString(todayKey, "")
                // Type-1 items pass only if their id was not seen today; items of any other type
                // always pass.
                val filtered = list.filter { it.type != 1 || !shownIds.split(",").contains(it.id.toString()) }
                if (filtered.isNotEmpty()) {
                    val dialog = ActivityListDialogFragment()
                    dialog.setArguments(Bundle().apply {
                        // The unfiltered list is passed; the filter only decides whether the
                        // dialog appears.
                        putParcelableArrayList("activityInfos", ArrayList(list))
                    })
                    dialog.show(activity.supportFragmentManager)
                }
            }, { })
        }
    }
}
