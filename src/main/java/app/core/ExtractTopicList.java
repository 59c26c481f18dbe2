/*
 * Mapping step in fetchFollowedTopics that turns a parsed ListResponse of Topic into its list, so
 * the next step receives plain topics.
 */
package app.core;

import java.util.List;

import kotlin.jvm.functions.Function1;
import app.live.model.Topic;
import response.ListResponse;
import kotlin.jvm.internal.Lambda;

final class ExtractTopicList extends Lambda<List<Topic>> implements Function1<ListResponse<Topic>, List<Topic>> {
    public static final ExtractTopicList INSTANCE = new ExtractTopicList();

    ExtractTopicList() {
        super(1);
    }

    @Override
    public final List<Topic> invoke(ListResponse<Topic> response) {
        return response.getList();
    }
}
