/*
 * Wraps a String in a StringHolder and passes null through, using the single shared instance.
 */
package unnamed;

public final class StringHolderFunction implements ValueMapper {

  public static final ValueMapper instance = new StringHolderFunction();

  @Override
  public final Object map(Object o) {
    String input = (String) o;
    return input == null ? null : new StringHolder(input);
  }
}
