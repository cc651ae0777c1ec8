/*
 * Tables that map the ordinals of the mc5 and vb5 enum constants to case numbers 1 to 3 for switch
 * statements. Each assignment is wrapped on its own, so a constant absent at runtime
 * (NoSuchFieldError) leaves that slot at 0 instead of stopping class initialisation.
 */
package unnamed;

public final class SwitchMaps {
  public static final int[] $SwitchMap$unnamed$mc5 = new int[mc5.values().length];
  public static final int[] $SwitchMap$unnamed$vb5;

  static {
    try {
      $SwitchMap$unnamed$mc5[mc5.BYTE_STRING.ordinal()] = 1;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$unnamed$mc5[mc5.MESSAGE.ordinal()] = 2;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$unnamed$mc5[mc5.STRING.ordinal()] = 3;
    } catch (NoSuchFieldError e) {}
    $SwitchMap$unnamed$vb5 = new int[vb5.values().length];
    try {
      $SwitchMap$unnamed$vb5[vb5.MAP.ordinal()] = 1;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$unnamed$vb5[vb5.VECTOR.ordinal()] = 2;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$unnamed$vb5[vb5.SCALAR.ordinal()] = 3;
    } catch (NoSuchFieldError e) {}
  }
}
