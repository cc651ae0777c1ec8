// Stand-in for a library internal that unnamed/SchemaBundleProvider reads: holds a schema string.
package unnamed;

public class SchemaHolder {
    public String schema;

    public String getSchema() {
        return schema;
    }
}
