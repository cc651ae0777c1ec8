/*
 * Single-method function from a T to a U, usable as a lambda.
 */
package unnamed;

public interface Transformer<T, U> {

    U apply(T t);
}
