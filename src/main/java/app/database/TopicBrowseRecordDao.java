/*
 * Declares topic browse history: an Observable of all topics, plus insert and update as suspending
 * calls that take a Continuation.
 */
package app.database;

import java.util.List;

import app.live.model.Topic;

import kotlin.coroutines.Continuation;

import io.reactivex.rxjava3.core.Observable;

public interface TopicBrowseRecordDao {
    Observable<List<Topic>> getAllTopics();

    Object insert(Topic topic, Continuation<? super Long> continuation);

    Object update(Topic topic, Continuation<? super Integer> continuation);
}
