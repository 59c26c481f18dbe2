/*
 * Generic interface with two type parameters that declares no methods.
 */
package app.functional;

public interface PairAction<T1,T2> {

}
