/*
 * Creates add and delete events for the LiveEvent bus, and each factory passes its new event to
 * RecommendTopicManager before returning it.
 */
package app.live.model

import app.core.RecommendTopicManager
import com.jeremyliao.liveeventbus.core.LiveEvent

/**
 * The constructor is private, so the companion factories are the only way to create these events.
 */
class DynamicEvent private constructor(val action: Int, val dynamicId: Int = 0, val topicSet: Set<String>? = null) : LiveEvent {

    companion object {
        const val ADD = 1
        const val DELETE = 2

        /**
         * Add events carry no dynamicId, so it keeps its default of 0.
         */
        fun add(topicSet: Set<String>? = null): DynamicEvent {
            return DynamicEvent(ADD, topicSet = topicSet).apply { RecommendTopicManager.instance.updateTopicCounts(this) }
        }

        fun delete(dynamicId: Int, topicSet: Set<String>? = null): DynamicEvent {
            return DynamicEvent(DELETE, dynamicId, topicSet).apply { RecommendTopicManager.instance.updateTopicCounts(this) }
        }
    }

    override fun toString(): String {
        return "DynamicEvent(action=$action, dynamicId=$dynamicId, topicSet=$topicSet)"
    }
}
