// Stand-in for a library internal that unnamed/SwitchMaps switches on: a field java type.
package unnamed;

public enum mc5 {
    STRING, BYTE_STRING, MESSAGE
}
