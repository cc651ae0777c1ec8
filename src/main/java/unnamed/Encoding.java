/*
 * Value object that wraps a non-null encoding name; equality, hashing and text form all derive
 * from that name, and a null name fails at construction with a NullPointerException.
 */
package unnamed;

import java.util.Objects;

public final class Encoding {
  public final String name;

  public Encoding(String name) {
    this.name = Objects.requireNonNull(name, "name is null");
  }

  public static Encoding of(String name) {
    return new Encoding(name);
  }

  public String getName() {
    return name;
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) return true;
    if (!(obj instanceof Encoding)) return false;
    Encoding o = (Encoding) obj;
    return name.equals(o.name);
  }

  @Override
  public int hashCode() {
    // Seeds with 1000003 and XORs in the name's hash, so equal names always give equal hashes.
    int h = 1000003;
    h ^= name.hashCode();
    return h;
  }

  @Override
  public String toString() {
    return ("Encoding{" + "name=\"" + name + "\"" + "}");
  }
}
