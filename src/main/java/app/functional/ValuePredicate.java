/*
 * Functional interface that tests one value of type T and returns true or false.
 */
package app.functional;

@FunctionalInterface
public interface ValuePredicate<T>  {
    boolean test(T t);
}
