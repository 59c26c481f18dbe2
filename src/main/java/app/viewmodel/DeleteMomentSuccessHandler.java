/*
 * Runs after the server confirms a moment deletion: it broadcasts a deletion event on LiveEventBus
 * with the moment id and the set of its topic names, then shows a short toast. The server's string
 * reply is ignored.
 */
package app.viewmodel;

import app.util.ToastUtils;

import kotlin.Unit;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.jeremyliao.liveeventbus.core.Observable;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Set;

import app.live.model.DynamicEvent;
import app.live.model.FeedPost;
import app.live.model.Topic;
import jx.lv.gt.R;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

final class DeleteMomentSuccessHandler extends Lambda implements Function1 {
    final FeedPost dynamic;

    DeleteMomentSuccessHandler(FeedPost dynamic) {
        super(1);
        this.dynamic = dynamic;
    }

    @Override
    public Object invoke(Object o) {
        this.invoke((String) o);
        return Unit.INSTANCE;
    }

    /**
     * The bus channel is looked up by the DynamicEvent class, and the event itself comes from
     * DynamicEvent.Companion.delete.
     */
    public final void invoke(String s) {
        Observable observable = LiveEventBus.get(DynamicEvent.class);
        DynamicEvent.Companion companion = DynamicEvent.Companion;
        int id = this.dynamic.getId();
        List<Topic> topics = this.dynamic.getTopics();
        Set topicSet;
        // A null topic list gives a null set in the event, not an empty one. Duplicate names
        // collapse, e.g. topics "a", "b", "a" give {"a", "b"}.
        if (topics != null) {
            // Because topics is a List, collectionSizeOrDefault returns its size, so the buffer
            // starts at the topic count and the default of 10 is not used.
            Collection topicNames = new ArrayList(CollectionsKt.collectionSizeOrDefault(topics, 10));
            for (Topic topic : topics) {
                topicNames.add(topic.getTopic());
            }
            topicSet = CollectionsKt.toSet(topicNames);
        } else {
            topicSet = null;
        }

        observable.post(companion.delete(id, topicSet));
        ToastUtils.showShortResource(R.string.ie);
    }
}
