package app.database;

import java.util.List;

import app.live.model.Topic;

import ff.d_2;

import reactive.n_2;

/**
 * Browsed topics stored in topic_browse_record, listed newest time first.
 */
public interface TopicBrowseRecordDao {
    n_2<List<Topic>> getAllTopics();

    Object insert(Topic topic, d_2<? super Long> continuation);

    Object delete(Topic topic, d_2<? super Integer> continuation);
}
