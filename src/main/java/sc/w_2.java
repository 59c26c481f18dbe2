/*
 * Callback type with two methods: one takes a T, the other takes a Throwable and returns a
 * boolean.
 */
package sc;

public interface w_2<T> {

    void b(T data);

    boolean a(Throwable t);
}
