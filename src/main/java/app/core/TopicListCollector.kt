/*
 * Unwraps each list response into its topic list for the downstream collector.
 */
package app.core

import response.ListResponse
import app.live.model.Topic
import kotlinx.coroutines.flow.FlowCollector

internal class TopicListCollector(private val collector: FlowCollector<List<Topic>>) :
    FlowCollector<ListResponse<Topic>> {
    override suspend fun emit(value: ListResponse<Topic>) {
        // Every topic gets the response's baseUrl before the list is emitted.
        value.list.forEach { it.baseUrl = value.baseUrl }
        collector.emit(value.list)
    }
}
