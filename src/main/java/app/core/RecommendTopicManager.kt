/*
 * Loads the recommended topic list over HTTP and exposes it as LiveData. updateTopicCounts later
 * edits the loaded topics in place and re-posts the same list. Load errors are sent to the crash
 * reporter, and the LiveData then gets no value.
 */
package app.core

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import response.ListResponse
import app.live.model.DynamicEvent
import app.live.model.Topic
import com.tencent.bugly.crashreport.CrashReport
import app.http.RxHttp
import rxhttp.wrapper.parse.SmartParser
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import rxhttp.asFlow
import rxhttp.toAwait
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

@OptIn(ExperimentalStdlibApi::class)
object RecommendTopicManager {
    /** The object itself, as its callers reach it: RecommendTopicManager.instance. */
    val instance: RecommendTopicManager get() = this

    /**
     * The request runs only when liveTopics collects this flow.
     */
    private val topicsFlow = RxHttp.get("http://proxy.example/RecommendTopics")
        .toAwait(SmartParser.wrap<ListResponse<Topic>>(typeOf<ListResponse<Topic>>().javaType))
        .asFlow()

    val liveTopics = flow {
        topicsFlow.collect(TopicListCollector(this))
    }.catch {
        CrashReport.postCatchedException(it)
    }.asLiveData()

    fun updateTopicCounts(dynamicEvent: DynamicEvent) {
        // Returns at once if no list has loaded yet.
        val list = liveTopics.value ?: return
        // Action 1 adds one, action 2 subtracts one, and any other action adds 0.
        val addNum: Int = when (dynamicEvent.action) {
            1 -> 1
            2 -> -1
            else -> 0
        }
        // Only the first topic matching each string changes; unmatched strings and a null set are
        // skipped.
        dynamicEvent.topicSet?.forEach {topicStr ->
            list.find { it.topic == topicStr }?.addNum(addNum)
        }
        val liveData = liveTopics
        // Observers are notified only through this re-post, and only when the LiveData is mutable.
        if (liveData is MutableLiveData) {
            liveData.postValue(list)
        }
    }
}
