/*
 * Drives a search panel with three areas: a keyword history kept per user in preferences, an
 * anchor list filled from outside, and paged user search results. search resets to page one and
 * posts the keyword and page number. A successful reply hides the history and anchor areas, shows
 * the result list, saves the keyword, appends the results and advances the page. Scrolling the
 * result list requests further pages until totalPage is passed. History chips carry their index as
 * a tag, which onClick uses to rerun that keyword through the hosting SearchActivity; result
 * clicks open a user, a family or a room depending on the item's type.
 */
package app.article

import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.binding.PanelBinding
import app.error.ErrorToaster
import app.feed.AnchorAdapter2
import app.feed.SearchAdapter
import app.fragment.BaseFragment
import app.http.RxHttp
import app.http.toObservable
import app.live.model.FamilyMember
import app.live.model.LiveRoom
import app.live.model.RoomInfo2
import app.live.model.RoomListPage
import app.live.model.UserInfoHolder
import app.live.model.UserProfile
import app.room.RoomActivity
import app.room.SearchActivity
import app.util.DeviceUtils2
import app.util.KeyboardUtils
import app.widget.FlowLayout
import app.widget.LoadMoreRecyclerView
import com.rxjava.rxlife.life
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import jx.lv.gt.R
import ui.binding.OnItemClickListener

class UserSearchFragment : BaseFragment<PanelBinding>(),
    View.OnClickListener,
    OnItemClickListener<Any> {
    /**
     * AnchorAdapter2 is built on this same list, so setAnchorList changes it in place instead of
     * replacing it.
     */
    private val anchorList: MutableList<LiveRoom> = ArrayList()
    /**
     * Snapshot taken by showRecords; its indices match the chip tags, and it stays null until
     * onViewCreated has run.
     */
    private var keywordHistory: MutableList<String>? = null
    private var adapter: AnchorAdapter2? = null
    /**
     * Holds mixed item types: family entries (first page only), then user profiles, then
     * multi-room entries.
     */
    private val userList: MutableList<Any> = ArrayList()
    private var userAdapter: SearchAdapter? = null
    private var keyword: String? = null
    /**
     * Next page to request: search sets it to 1 and each successful reply adds one; totalPage
     * comes from the latest reply.
     */
    private var page: Int = 1
    private var totalPage: Int = 1

    /**
     * Moves the keyword to the front of the stored history and keeps at most ten entries; for
     * example, saving "b" over "a,b,c" stores "b,a,c".
     */
    private fun saveKeyword(keyword: String) {
        if (TextUtils.isEmpty(keyword)) {
            return
        }
        // The history is stored comma-joined, so a comma inside a keyword is stored as a space.
        @Suppress("NAME_SHADOWING")
        val keyword = keyword.replace(",", " ")
        val idx = UserInfoHolder.get().idx
        // load keyword records
        val records = loadRecords()
        var found = false
        if (records.isEmpty()) {
            records.add(keyword)
        } else {
            // insert at the first
            for (item in records) {
                if (item == keyword) {
                    records.removeAt(records.indexOf(item))
                    records.add(0, keyword)
                    found = true
                    // Leaving the loop right after the removal keeps the loop from touching the
                    // changed list again.
                    break
                }
            }
            if (!found) {
                records.add(0, keyword)
            }
        }

        val builder = StringBuilder()
        // With ten stored entries and a new keyword there are eleven, so the oldest one, now last,
        // is dropped.
        val count = if (records.size > 10) 10 else records.size
        for (i in 0 until count) {
            if (i > 0) {
                builder.append(",")
            }
            builder.append(records[i])
        }
        // The key is the current user's idx, so each account keeps its own history.
        app.util.PrefsHelper.writeString(idx.toString(), builder.toString())
    }

    private fun clearRecords() {
        // An empty string makes loadRecords return an empty list, so the history stays hidden
        // later too.
        app.util.PrefsHelper.writeString(UserInfoHolder.get().idx.toString(), "")
        val flowLayout = mBinding.footerView
        flowLayout.removeAllViews()
        mBinding.contentLayout.visibility = View.GONE
    }

    private fun loadRecords(): MutableList<String> {
        val list: MutableList<String> = ArrayList()
        val idx = UserInfoHolder.get().idx
        val record = app.util.PrefsHelper.readString(
            idx.toString(), ""
        )

        // The check means an empty preference gives an empty list rather than one blank entry.
        if (!TextUtils.isEmpty(record)) {
            list.addAll(Regex(",").split(record, 0))
        }
        return list
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setLayoutId(R.layout.search_user_fragment)
    }

    override fun onClick(view: View) {
        if (view.id == R.id.tv_clear) {
            clearRecords()
            return
        }

        if (view.id == R.id.tv_change) {
            // 换一组
            if (activity is SearchActivity) {
                (activity as SearchActivity?)?.loadAnchors()
            }
            return
        }

        // Only history chips carry an Int tag, set by showRecords to their index in
        // keywordHistory.
        if (view.tag is Int) {
            val position = view.tag as Int
            if (position in 0..keywordHistory!!.size) {
                // The search runs only inside SearchActivity, after its search box shows the
                // chosen keyword.
                if (activity is SearchActivity) {
                    (activity as SearchActivity).setSearchText(
                        keywordHistory!![position]
                    )
                    search(keywordHistory!![position])
                }
            }
        }
    }

    /**
     * Safe to call before the view exists: the data is kept and appears once the adapter is built
     * on this list.
     */
    fun setAnchorList(anchorList: List<LiveRoom>) {
        this.anchorList.clear()
        this.anchorList.addAll(anchorList)
        adapter?.notifyDataSetChanged()
    }

    fun search(keyword: String?) {
        this.keyword = keyword
        // Page 1 makes the reply handler clear the old results before adding new ones.
        page = 1

        mBinding.searchData(keyword, page)
    }

    private fun nextPage() {
        page++
    }

    /**
     * Inside the callbacks, page is this parameter, not the field, so the page-one check matches
     * the request that was sent.
     */
    private fun PanelBinding.searchData(keyword: String?, page: Int) {
        RxHttp.postEncryptJson(
            "/UserInfo/SearchUser"
        )
            .add("where", keyword)
            .add("page", page)
            .toObservable<RoomListPage<UserProfile>>()
            .observeOn(
                AndroidSchedulers.mainThread()
            )
            .doFinally { headerView.isLoading = false }
            .life(
                this@UserSearchFragment
            )
            .subscribe({
              contentLayout.setVisibility(View.GONE)
              rootLayout.setVisibility(View.GONE)
              valueText.setVisibility(View.GONE)
              headerView.setVisibility(View.VISIBLE)
              // The keyword enters the history only after a successful search.
              saveKeyword(keyword!!)
              totalPage = it.getTotalPage()
              // Family entries are added only with the first page; later pages append to what is
              // already there.
              if (page == 1) {
                  userList.clear()
                  userList.addAll(it.getFamilyList())
              }
              userList.addAll(it.getList())
              userList.addAll(it.getMultiRoomList())
              userAdapter?.notifyDataSetChanged()
              nextPage()
            }, {
                    // On failure the result list is hidden and valueText is shown in its place.
                    contentLayout.setVisibility(View.GONE)
                    valueText.setVisibility(View.VISIBLE)
                    headerView
                        .setVisibility(View.GONE)
                    ErrorToaster.show(it, R.string.z3)
                })
    }

    /**
     * Rebuilds the history chips from storage; each chip's tag is its index, which onClick reads
     * back.
     */
    private fun showRecords() {
        val records = loadRecords()
        this.keywordHistory = records
        val flowLayout = mBinding.footerView
        flowLayout.removeAllViews()
        val size = records.size
        if (size == 0) {
            mBinding.contentLayout.visibility = View.GONE
            return
        }
        val padding = DeviceUtils2.dpToPx(10f)
        val height = DeviceUtils2.dpToPx(26f)
        var i = 0
        while (i < size) {
            val textView = TextView(activity)
            textView.gravity = Gravity.CENTER
            textView.setPadding(padding, 0, padding, 0)
            textView.isSingleLine = true
            textView.setBackgroundResource(R.drawable.xj)
            textView.textSize = 12f
            textView.text = records[i]
            textView.setTextColor(Color.parseColor("#585A6B"))
            textView.tag = i
            textView.setOnClickListener(this)
            val layoutParams = ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, height
            )
            // Chips get the full 10dp padding on the sides and half of it above and below.
            layoutParams.setMargins(padding, padding / 2, padding, padding / 2)
            flowLayout.addView(textView, layoutParams)
            i++
        }
    }

    override fun onItemClick(parent: ViewGroup, view: View, item: Any, position: Int) {
        if (item is UserProfile) {
            app.navigation.ActivityNavigationKt.openUser(this, (item as UserProfile).userIdx)
        } else if (item is FamilyMember) {
            app.navigation.ActivityNavigationKt.openFamily(this, (item as FamilyMember).roomId)
        } else if (item is RoomInfo2) {
            // A multi-room result is turned into a LiveRoom of type 3 to open the room screen.
            val room = LiveRoom()
            room.roomId = item.roomId
            room.serverId = item.serverId
            room.userIdx = item.userId
            room.roomType = 3
            startActivity(
                RoomActivity.createRoomIntent(
                    requireContext(), room
                )
            )
        }
    }

    override fun PanelBinding.onViewCreated(savedInstanceState: Bundle?) {
        setOnClickListener(this@UserSearchFragment)

        adapter = AnchorAdapter2(anchorList, activity)
        bodyView.setAdapter(adapter)
        bodyView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // Any scroll change of the anchor list hides the soft keyboard.
                KeyboardUtils.hideKeyboard(activity)
            }
        })

        userAdapter = SearchAdapter(userList)
        userAdapter?.setOnItemClickListener(this@UserSearchFragment)
        headerView.setAdapter(userAdapter)
        headerView.setOnLoadMoreListener(app.ui.Checker {
            // With totalPage 3, three successful loads leave page at 4, so the check fails and no
            // more pages are loaded.
            if (page <= totalPage) {
                searchData(keyword, page)
                return@Checker true
            }

            // ignore more
            false
        })

        // Called last, after the adapters exist; it also fills keywordHistory, which onClick
        // needs.
        showRecords()
    }
}
