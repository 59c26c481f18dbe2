/*
 * Loads pages of users from /PkInfo/GetPkUserList and merges them into users, while the inherited
 * list and liveData show either all of them or a filtered subset. load clears on page 1, appends
 * later pages without duplicates, advances currentPage and publishes the result. filter rebuilds
 * list from users by user index or nickname. setListType changes the type sent on later loads.
 */
package app.viewmodel

import android.app.Application
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import rxhttp.tryAwait
import rxhttp.toAwait
import app.error.ErrorToaster
import app.http.RxHttp
import rxhttp.wrapper.parse.SmartParser
import app.live.model.UserBrief2
import app.live.model.UserInfoHolder
import jx.lv.gt.R
import app.viewmodel2.PagedListViewModel
import kotlinx.coroutines.launch
import response.ListResponse
import app.util.CommonUtils
import app.util.TextFormatUtils
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

class UserListViewModel(app: Application) : PagedListViewModel<UserBrief2>(
    app
) {
	val users: MutableLiveData<MutableList<UserBrief2>> = MutableLiveData()
	private var listType = 1

	@OptIn(ExperimentalStdlibApi::class)
	override fun load(page: Int, size: Int) {
		viewModelScope.launch {
			val response = RxHttp.get("/PkInfo/GetPkUserList")
				.add("useridx", UserInfoHolder.get().idx)
				.add("type", listType)
				.add("page", page)
				.toAwait(SmartParser.wrap<ListResponse<UserBrief2>>(typeOf<ListResponse<UserBrief2>>().javaType))
				.tryAwait { onLoadError(page, it); ErrorToaster.show(it, R.string.lc) }
				?: return@launch

			maxPage = response.totalPage
			val all = users.value ?: mutableListOf()
			// Page 1 is a reload, so earlier users are dropped before merging.
			if (page == 1) all.clear()
			CommonUtils.addAllUnique(all, response.list)
			// Advanced only after a successful response, so a failed page can be requested again.
			currentPage++
			users.value = all
			list.clear()
			list.addAll(all)
			liveData.postValue(list)
		}
	}

	fun filter(content: String) {
		list.clear()
		val all = users.value ?: listOf()
		
		if (TextUtils.isEmpty(content)) {
			list.addAll(all)
		} else {
			// A numeric query also matches user indexes, e.g. "12" matches index 3125; users that
			// fail it still get the nickname check.
			val isDigit = TextFormatUtils.isNumeric(content)
			for (u in all) {
				if (isDigit && u.userIdx.toString().contains(content)) {
					list.add(u)
				} else if (u.nickname.contains(content)) {
					list.add(u)
				}
			}
		}
		
		// setValue is used here, so filter has to be called on the main thread.
		liveData.value = list
	}

	fun setListType(type: Int) {
		listType = type
	}
}
