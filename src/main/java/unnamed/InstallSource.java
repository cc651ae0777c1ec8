/*
 * Enum of install origins with numeric codes 1 to 4. toString prints the bare code, and
 * fromInstaller maps a null installer name to DEVELOPER and any other value to APP_STORE.
 */
package unnamed;

public enum InstallSource {
    DEVELOPER(1),
    USER_SIDELOAD(2),

    TEST_DISTRIBUTION(3),

    APP_STORE(4);

    public final int code;

    InstallSource(int code) {
        this.code = code;
    }

    /**
     * Any known installer counts as an app store install.
     */
    public static InstallSource fromInstaller(String installer) {
        if(installer == null)
            return DEVELOPER;
        return APP_STORE;
    }

    public int getCode() {
        return code;
    }

    @Override
    public String toString() {
        return Integer.toString(code);
    }
}
