/*
 * Functional interface whose single method takes an x_2 that accepts T or a supertype.
 */
package sc;

@FunctionalInterface
public interface z_2<T> {

    void a(x_2<? super T> t);
}
