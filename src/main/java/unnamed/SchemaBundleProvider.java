/*
 * Passes to it3.g either null or a Signal that writes the held schema string into a Bundle under
 * key_schema. Null is chosen when the holder, its schema or the schema text is empty.
 */
package unnamed;

import android.os.Bundle;

public final class SchemaBundleProvider implements SignalSource<Signal<Bundle>> {
    public final SchemaHolder schema;

    public SchemaBundleProvider(SchemaHolder schema) {
        this.schema = schema;
    }

    @Override
    public final vt3<Signal<Bundle>> produce() {
        // The lambda calls getSchema again when the signal runs, rather than keeping the value
        // checked here.
        return it3.g(
                (this.schema == null || this.schema.getSchema() == null || this.schema.getSchema().isEmpty())
                        ? null
                        : (Signal<Bundle>) bundle -> bundle.putString("key_schema", this.schema.getSchema()));
    }
}
