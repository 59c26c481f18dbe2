/*
 * Functional interface mapping arguments of types T1 and T2 to one result.
 */
package app.functional;

@FunctionalInterface
public  interface BinaryMapper<T1, T2, R> {
   R apply(T1 t1, T2 t2);
}
