package androidx.room.rxjava3;

import java.util.Set;
import java.util.concurrent.Callable;

import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * Stand-in for Room's RxJava 3 helpers (androidx.room:room-rxjava3 is not on the reachable
 * registry): the two members the generated DAOs call.
 */
public final class RxRoom {

    private RxRoom() {
    }

    /** Runs the query once when subscribed; a null result is an error, as in Room. */
    public static <T> Single<T> createSingle(final Callable<? extends T> callable) {
        return Single.create(emitter -> {
            try {
                T value = callable.call();
                if (value == null) {
                    throw new EmptyResultSetException("Query returned empty result set");
                }
                emitter.onSuccess(value);
            } catch (Throwable e) {
                emitter.tryOnError(e);
            }
        });
    }

    /**
     * Emits the query result on subscription and again each time one of the tables changes,
     * running the query on the database's query executor.
     */
    public static <T> Observable<T> createObservable(final RoomDatabase database, final boolean inTransaction,
            final String[] tableNames, final Callable<T> callable) {
        Scheduler scheduler = Schedulers.from(inTransaction ? database.getTransactionExecutor() : database.getQueryExecutor());
        Observable<Object> changes = Observable.create(emitter -> {
            final InvalidationTracker.Observer observer = new InvalidationTracker.Observer(tableNames) {
                @Override
                public void onInvalidated(Set<String> tables) {
                    emitter.onNext(tables);
                }
            };
            database.getInvalidationTracker().addObserver(observer);
            emitter.setCancellable(() -> database.getInvalidationTracker().removeObserver(observer));
            emitter.onNext(tableNames);
        });
        return changes.subscribeOn(scheduler).unsubscribeOn(scheduler).observeOn(scheduler)
                .concatMapMaybe(o -> io.reactivex.rxjava3.core.Maybe.fromCallable(callable));
    }

    /** Thrown when a query that must return a row returns none. */
    public static final class EmptyResultSetException extends RuntimeException {
        public EmptyResultSetException(String message) {
            super(message);
        }
    }
}
