/*
 * Success handler for deleting a moment, run with the server's reply string, which it ignores. It
 * collects the post's topic names into a set and posts a DynamicEvent.delete event for the post's
 * id on the LiveEventBus channel for DynamicEvent. It then shows a toast and does not touch any
 * list itself.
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

final class DeleteMomentEventFunction extends Lambda implements Function1 {
    final FeedPost dynamic;

    DeleteMomentEventFunction(FeedPost dynamic) {
        super(1);
        this.dynamic = dynamic;
    }

    @Override
    public Object invoke(Object o) {
        invoke((String) o);
        return Unit.INSTANCE;
    }

    public final void invoke(String value) {
        Observable observable = LiveEventBus.get(DynamicEvent.class);
        DynamicEvent.Companion companion = DynamicEvent.Companion;
        int id = dynamic.getId();
        List<Topic> topics = dynamic.getTopics();
        Set topicNames;
        // With no topic list the event carries a null set rather than an empty one. toSet drops
        // duplicate topic names.
        if (topics != null) {
            Iterable<Topic> iterable = topics;
            // collectionSizeOrDefault gives the collection's size as the initial capacity, or 10
            // for a non-collection iterable.
            Collection collection = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable, 10));
            for (Topic topic : iterable) {
                collection.add(topic.getTopic());
            }
            topicNames = CollectionsKt.toSet(collection);
        } else {
            topicNames = null;
        }
        observable.post(companion.delete(id, topicNames));
        ToastUtils.show(R.string.ie);
    }
}
