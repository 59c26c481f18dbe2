/*
 * Fetches a list of GiftItem from one endpoint on viewModelScope and hands it to onLoadSuccess
 * with the requested page number.
 */
@file:OptIn(ExperimentalStdlibApi::class)

package app.viewmodel

import rxhttp.toAwait
import android.app.Application
import androidx.lifecycle.viewModelScope
import rxhttp.wrapper.parse.SmartParser
import app.http.RxHttp
import app.live.model.GiftItem
import app.viewmodel2.PagedListViewModel
import kotlinx.coroutines.launch
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

class ChoiceGiftVM(app: Application) : PagedListViewModel<GiftItem>(app) {

    override fun load(page: Int, size: Int) {
        viewModelScope.launch {
            val request = RxHttp.get("/Living/GoldEggGiftList")
                .toAwait(SmartParser.wrap<List<GiftItem>>(typeOf<List<GiftItem>>().javaType))
            // A failed request is caught here without any report, so onLoadSuccess runs only when
            // the list arrives.
            runCatching {
                request.await()
            }.onSuccess {
                onLoadSuccess(page, it)
            }
        }
    }
}
