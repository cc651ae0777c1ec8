/*
 * Supplier that holds one fixed value, possibly null, and hands it back from every get() call;
 * equality and hashing follow that value, so two suppliers over equal values compare equal.
 */
package unnamed;

import com.google.common.base.Objects;
import com.google.common.base.Supplier;
import java.io.Serializable;
import java.util.Arrays;
import org.checkerframework.checker.nullness.compatqual.NullableDecl;

/**
 * Supplier that always returns the same instance.
 */
public final class ConstantSupplier<T> implements Supplier<T>, Serializable {
  @NullableDecl public final T instance;

  public ConstantSupplier(@NullableDecl T instance) {
    this.instance = instance;
  }

  @Override
  public T get() {
    return instance;
  }

  @Override
  public boolean equals(@NullableDecl Object obj) {
    if (obj instanceof ConstantSupplier) {
      ConstantSupplier<?> that = (ConstantSupplier<?>) obj;
      // Objects.equal treats two nulls as equal, so two suppliers of null match each other.
      return Objects.equal(this.instance, that.instance);
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Hashes a one-element array, so a null instance gives 31 (31 * 1 + 0) instead of throwing.
    return Arrays.hashCode(new Object[] {instance});
  }

  @Override
  public String toString() {
    return "Suppliers.ofInstance(" + instance + ")";
  }

}
