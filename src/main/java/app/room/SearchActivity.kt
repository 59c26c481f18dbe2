/*
 * Search screen that hosts a UserSearchFragment and hands it the typed query when the search
 * button or Enter is pressed. On creation it also fetches the first page of hot live rooms and
 * gives the fragment up to six randomly chosen rooms as anchors. The fragment is added once and
 * found again by its tag after the activity is recreated, so it must be assigned before
 * loadAnchors runs.
 */
package app.room

import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import androidx.databinding.DataBindingUtil
import app.article.UserSearchFragment
import app.binding.InputFormBinding
import app.http.RxHttp
import app.live.model.LiveRoom
import app.live.model.RoomListPage2
import app.live.model.UserInfoHolder
import app.util.KeyboardUtils
import app.util.StatusBarUtils
import com.rxjava.rxlife.life
import jx.lv.gt.R
import ui.base.BaseActivity
import java.util.Random
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

class SearchActivity : BaseActivity(), View.OnClickListener {
    private lateinit var mBinding: InputFormBinding
    private lateinit var searchUserFragment: UserSearchFragment

    /**
     * Draws i rooms at random without replacement by removing them from the passed list, which is
     * therefore mutated. For example, with 10 rooms and i = 6, six distinct rooms are returned and
     * four remain in the list. A list with i or fewer rooms is returned whole, null gives an empty
     * list, and i ≤ 0 also gives an empty list.
     */
    private fun pickRandom(list: MutableList<LiveRoom?>?, i: Int): MutableList<LiveRoom?> {
        if (list == null) return ArrayList()
        if (i >= list.size) return list

        val random = Random()
        val result: MutableList<LiveRoom?> = ArrayList()
        var count = i
        while (count > 0) {
            val index = random.nextInt(list.size)
            result.add(list.removeAt(index))
            count--
        }

        return result
    }

    fun setSearchText(text: String) {
        mBinding.inputField.setText(text)
        // Places the cursor after the inserted text.
        mBinding.inputField.setSelection(text.length)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.iv_delete -> {
                mBinding.inputField.setText("")
                mBinding.inputField.requestFocus()
            }

            R.id.tv_search -> searchUserFragment.search(mBinding.inputField.text.toString())
            R.id.iv_back -> finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtils.setLightStatusBar(window)
        mBinding = DataBindingUtil.setContentView(this, R.layout.search_activity)
        mBinding.setClickListener(this)

        // Reacting only on ACTION_UP runs the search once per Enter press, and returning true
        // consumes the key. Other keys return false so normal typing goes on.
        mBinding.inputField.setOnKeyListener { v, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_UP) {
                // search
                searchUserFragment.search(mBinding.inputField.text.toString())
                return@setOnKeyListener true
            }
            false
        }

        // The class's simple name is the tag used both to add the fragment and to find it again.
        val name: String = UserSearchFragment::class.java.getSimpleName()
        if (savedInstanceState == null) {
            val transaction = supportFragmentManager.beginTransaction()
            searchUserFragment = UserSearchFragment()
            transaction.add(R.id.content, searchUserFragment, name)
            transaction.commit()
        } else {
            // After recreation the fragment manager has already restored the fragment, so it is
            // looked up here; adding a new one would duplicate it.
            searchUserFragment = supportFragmentManager.findFragmentByTag(name) as UserSearchFragment
        }
        loadAnchors()

        mBinding.inputField.requestFocus()
        KeyboardUtils.showKeyboardDelayed(mBinding.inputField, 100)
    }

    @OptIn(ExperimentalStdlibApi::class)
    fun loadAnchors() {
        RxHttp.get("room/GetHotLiveNewSort")
            .add("type", 1)
            .add("useridx", UserInfoHolder.get().idx)
            .add("page", 1)
            .add("isNewapp", 1)
            .toObservable<RoomListPage2>(typeOf<RoomListPage2>().javaType)
            .map { listData -> pickRandom(listData.list, 6) }
            .life(this)
            .subscribe({ list -> searchUserFragment.setAnchorList(list.filterNotNull()) }, { })
    }
}
