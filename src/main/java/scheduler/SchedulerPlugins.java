/*
 * Optional hooks that let a scheduler be built or replaced as it is handed out. initScheduler
 * obtains a scheduler from a Callable, going through the init handler when one is set.
 * decorateScheduler passes a scheduler through the second handler. With no handler set, each call
 * just returns the plain result, and null inputs or null results raise NullPointerException.
 */
package scheduler;

import java.util.concurrent.Callable;

import io.reactivex.rxjava3.core.Scheduler;

import io.reactivex.rxjava3.exceptions.Exceptions;

import app.functional.Mapper;

public final class SchedulerPlugins {
    /**
     * Both handlers are volatile, and each is read once into a local, so a concurrent change
     * cannot slip in between the null check and the call.
     */
    private static volatile Mapper<Callable<Scheduler>, Scheduler> schedulerInitHandler;
    private static volatile Mapper<Scheduler, Scheduler> schedulerHandler;

    /**
     * Any throwable from the mapper leaves via Exceptions.propagate, so checked exceptions come
     * out wrapped in a RuntimeException.
     */
    static <T, R> R applyHandler(Mapper<T, R> mapper, T t) {
        try {
            return mapper.apply(t);
        } catch (Throwable ex) {
            throw Exceptions.propagate(ex);
        }
    }

    static Scheduler applyInitHandler(Mapper<Callable<Scheduler>, Scheduler> mapper, Callable<Scheduler> callable) {
        Scheduler scheduler = applyHandler(mapper, callable);
        if (scheduler != null) {
            return scheduler;
        }
        throw new NullPointerException("Scheduler Callable returned null");
    }

    /**
     * The NullPointerException thrown inside the try is caught and rethrown as is by propagate,
     * since it is already unchecked.
     */
    static Scheduler callScheduler(Callable<Scheduler> callable) {
        try {
            Scheduler scheduler = callable.call();
            if (scheduler != null) {
                return scheduler;
            }
            throw new NullPointerException("Scheduler Callable returned null");
        } catch (Throwable th) {
            throw Exceptions.propagate(th);
        }
    }

    public static Scheduler initScheduler(Callable<Scheduler> callable) {
        if (callable == null) {
            throw new NullPointerException("scheduler == null");
        }
        Mapper<Callable<Scheduler>, Scheduler> mapper = schedulerInitHandler;
        if (mapper == null) {
            return callScheduler(callable);
        }
        return applyInitHandler(mapper, callable);
    }

    public static Scheduler decorateScheduler(Scheduler scheduler) {
        if (scheduler == null) {
            throw new NullPointerException("scheduler == null");
        }
        Mapper<Scheduler, Scheduler> mapper = schedulerHandler;
        if (mapper == null) {
            return scheduler;
        }
        return (Scheduler) applyHandler(mapper, scheduler);
    }
}
