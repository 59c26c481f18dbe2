package scheduler;

import java.util.concurrent.Callable;

import reactive.t_2;

import app.errors.b_2;

import app.functional.Mapper;

public final class SchedulerPlugins {
    private static volatile Mapper<Callable<t_2>, t_2> schedulerInitHandler;
    private static volatile Mapper<t_2, t_2> schedulerHandler;

    static <T, R> R applyHandler(Mapper<T, R> mapper, T t) {
        try {
            return mapper.apply(t);
        } catch (Throwable ex) {
            throw b_2.a(ex);
        }
    }

    static t_2 applyInitHandler(Mapper<Callable<t_2>, t_2> mapper, Callable<t_2> callable) {
        t_2 scheduler = applyHandler(mapper, callable);
        if (scheduler != null) {
            return scheduler;
        }
        // A handler that returns null is rejected the same way as a null from the callable.
        throw new NullPointerException("Scheduler Callable returned null");
    }

    static t_2 callScheduler(Callable<t_2> callable) {
        try {
            t_2 scheduler = callable.call();
            if (scheduler != null) {
                return scheduler;
            }
            throw new NullPointerException("Scheduler Callable returned null");
        } catch (Throwable th) {
            throw b_2.a(th);
        }
    }

    public static t_2 initScheduler(Callable<t_2> callable) {
        if (callable == null) {
            throw new NullPointerException("scheduler == null");
        }
        // The volatile field is read once, so the null check and the call use the same handler.
        Mapper<Callable<t_2>, t_2> mapper = schedulerInitHandler;
        if (mapper == null) {
            return callScheduler(callable);
        }
        return applyInitHandler(mapper, callable);
    }

    public static t_2 decorateScheduler(t_2 scheduler) {
        if (scheduler == null) {
            throw new NullPointerException("scheduler == null");
        }
        Mapper<t_2, t_2> mapper = schedulerHandler;
        // With no handler, the same instance comes back unchanged.
        if (mapper == null) {
            return scheduler;
        }
        return (t_2) applyHandler(mapper, scheduler);
    }
}
