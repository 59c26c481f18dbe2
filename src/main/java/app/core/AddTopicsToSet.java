/*
 * Adds the name of each Topic in a list to the followed-topic set held by TopicFollowManager, as
 * the success step of fetchFollowedTopics. It edits that set in place and sets no new LiveData
 * value.
 */
package app.core;

import java.util.HashSet;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import app.live.model.Topic;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class AddTopicsToSet extends Lambda implements Function1 {
    public static final AddTopicsToSet INSTANCE = new AddTopicsToSet();

    AddTopicsToSet() {
        super(1);
    }

    public final void addToSet(List<Topic> topics) {
        Intrinsics.checkNotNullExpressionValue(topics, "it");
        for (Topic topic : topics) {
            // The set is read again for each topic, and a topic is skipped while the LiveData
            // holds null.
            HashSet<String> hashSet = (HashSet) TopicFollowManager.INSTANCE.getFollowedTopics().getValue();
            if (hashSet != null) {
                hashSet.add(topic.getTopic());
            }
        }
    }

    @Override
    public Object invoke(Object p1) {
        // Untyped Function1 entry point: the argument must be a List of Topic, and the result is
        // always Unit.
        addToSet((List) p1);
        return Unit.INSTANCE;
    }
}
