// Stand-in for a library internal that unnamed/SwitchMaps switches on: a field collection kind.
package unnamed;

public enum vb5 {
    SCALAR, VECTOR, MAP
}
