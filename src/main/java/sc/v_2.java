/*
 * Converts an RxJava Single of T into a value of type R.
 */
package sc;

@FunctionalInterface
public interface v_2<T, R> {

    R c(io.reactivex.rxjava3.core.Single<T> upstream);
}
