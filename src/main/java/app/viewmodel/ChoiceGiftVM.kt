@file:OptIn(ExperimentalStdlibApi::class)

package app.viewmodel

import ai.a
import android.app.Application
import androidx.lifecycle.viewModelScope
import app.http.d_2
import app.http.s_2
import app.live.model.GiftItem
import app.viewmodel2.PagedListViewModel
import kotlinx.coroutines.launch
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

class ChoiceGiftVM(app: Application) : PagedListViewModel<GiftItem>(app) {

    override fun load(page: Int, size: Int) {
        viewModelScope.launch {
            // page and size are not sent. Every call fetches the whole list.
            val request = s_2.b("/Living/GoldEggGiftList")
                .a(d_2.a<List<GiftItem>>(typeOf<List<GiftItem>>().javaType))
            // A failure only skips onLoadSuccess. Nothing is reported.
            runCatching {
                request.i()
            }.onSuccess {
                onLoadSuccess(page, it)
            }
        }
    }
}
