/*
 * Holds the state for two paged lists of settlement records, chosen by type 0 (top) or any other
 * value (bottom). requestData serves the first page from pageCache or fetches it, while loadMore
 * fetches later pages and appends them to the cached record. Both publish through pageLiveData and
 * advance that type's page counters. confirm posts a confirmation for roomId and flags the record
 * on display. roomId should be set before any of these calls.
 */
@file:OptIn(ExperimentalStdlibApi::class)

package app.viewmodel

import rxhttp.toAwait
import rxhttp.newAwait
import rxhttp.tryAwait
import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.error.ErrorToaster
import app.util.ToastUtils
import rxhttp.wrapper.parse.SmartParser
import app.http.RxHttp
import app.live.model.AnchorStats
import app.live.model.IncomeReport
import app.live.model.SettlementRecord
import app.live.model.UserInfoHolder
import jx.lv.gt.R
import app.viewmodel2.DialogViewModel
import kotlinx.coroutines.launch
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

class LiveDataVM(app: Application) : DialogViewModel(app) {

    var roomId: Long = 0

    // 记录任务进度，默认 MAX 主要是为了初始化加载一页数据
    var nextTopPage = 1
    var topTotalPage = Int.MAX_VALUE
    var nextBottomPage = 1
    var bottomTotalPage = Int.MAX_VALUE

    val statusLiveData = MutableLiveData<IncomeReport>()
    val resultLiveData = MutableLiveData<IncomeReport>()
    val pageLiveData = MutableLiveData<SettlementRecord<AnchorStats>>()

    /**
     * Records are keyed by the status field of each response; loadMore appends later pages into
     * the stored record's list, so that object grows in place.
     */
    private val pageCache = LinkedHashMap<Int, SettlementRecord<AnchorStats>>()

    // 确认收益的
    suspend fun confirm(): Boolean {
        // The result is true only when the call succeeds; setConfirm(1) touches only the record
        // currently held by pageLiveData and does nothing when it is null.
        val request = RxHttp.post("/room/AnchorSalaryConfirm")
            .add("roomid", roomId)
            .add("useridx", UserInfoHolder.get().idx)
            .toAwait(SmartParser.wrap<String>(typeOf<String>().javaType))

        // 出错时提示，并返回 null
        return newAwait {
            // 确认收益
            request.await().also {
                // 确认完毕后，标记为已确认
                pageLiveData.value?.setConfirm(1)
            }
        }.tryAwait { ErrorToaster.show(it) } != null
    }

    // 加载更多
    fun loadMore(type: Int): Boolean {
        val nextPage: Int
        val totalPage: Int

        if (type == 0) {
            nextPage = nextTopPage
            totalPage = topTotalPage
        } else {
            nextPage = nextBottomPage
            totalPage = bottomTotalPage
        }

        // Counters start at 1 and MAX, so the first call always passes; e.g. after page 3 of a
        // totalPage of 3, nextPage is 4 and the toast ends paging.
        if (nextPage > totalPage) {
            ToastUtils.showShortResource(R.string.bc)
            return false
        }

        viewModelScope.launch {
            val request = RxHttp.post("room/getAnchorSalaryV2")
                .add("type", type)
                .add("roomid", roomId)
                .add("pageIndex", nextPage)
                .add("pageSize", 20)
                .toAwait(SmartParser.wrap<SettlementRecord<AnchorStats>>(typeOf<SettlementRecord<AnchorStats>>().javaType))

            newAwait {
                val result = request.await()

                // 分页数据进行合并
                val values = pageCache[result.status]

                if (values != null) {
                    values.list.addAll(result.list)
                } else {
                    pageCache[result.status] = result
                }

                // 分页往后追加结构，会触发一次刷新
                pageLiveData.postValue(pageCache[result.status])

                // Counters advance only after a successful response, so a failed page is requested
                // again by the next call.
                if (type == 0) {
                    nextTopPage += 1
                    topTotalPage = result.totalPage
                } else {
                    nextBottomPage += 1
                    bottomTotalPage = result.totalPage
                }

                result
            }.tryAwait { ErrorToaster.show(it) }
        }

        // True means a request was started, not that it succeeded; the data arrives later through
        // pageLiveData.
        return true
    }

    // 获取数据
    fun requestData(type: Int) {
        // 缓存不存在，才发起请求；存在就不发起请求了
        val cached = pageCache[type]

        // A cache hit is republished without touching the page counters or the network.
        if (cached != null) {
            pageLiveData.postValue(cached)
            return
        }

        viewModelScope.launch {
            val nextPage = if (type == 0) nextTopPage else nextBottomPage

            val request = RxHttp.post("room/getAnchorSalaryV2")
                .add("type", type)
                .add("roomid", roomId)
                .add("pageIndex", nextPage)
                .add("pageSize", 20)
                .toAwait(SmartParser.wrap<SettlementRecord<AnchorStats>>(typeOf<SettlementRecord<AnchorStats>>().javaType))

            val page = newAwait {
                val result = request.await()

                // 请求完成之后，加入缓存
                pageCache[result.status] = result

                if (type == 0) {
                    nextTopPage += 1
                    topTotalPage = result.totalPage
                } else {
                    nextBottomPage += 1
                    bottomTotalPage = result.totalPage
                }

                result
            }.tryAwait { ErrorToaster.show(it) }

            // On failure tryAwait returns null after the toast, and that null is posted as well.
            pageLiveData.postValue(page)
        }
    }
}
