/*
 * Functional interface whose single method takes a w_2 of T and may throw Exception.
 */
package sc;

@FunctionalInterface
public interface y_2<T> {

    void a(w_2<T> t) throws Exception;
}
