// Stand-in for a library internal that unnamed/StringHolderFunction implements.
package unnamed;

public interface ValueMapper {
    Object map(Object value);
}
