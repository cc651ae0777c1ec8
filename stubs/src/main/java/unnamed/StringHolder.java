// Stand-in for a library internal that unnamed/StringHolderFunction builds: holds a string.
package unnamed;

public class StringHolder {
    public final String value;

    public StringHolder(String value) {
        this.value = value;
    }
}
