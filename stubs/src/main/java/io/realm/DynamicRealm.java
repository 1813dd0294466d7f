// Stand-in for Realm (io.realm): in-memory store for the JVM host; the untyped view handed to a
// RealmMigration. Only the schema is reachable through it.
package io.realm;

public class DynamicRealm {

    private final MemoryStore store;

    DynamicRealm(MemoryStore store) {
        this.store = store;
    }

    public RealmSchema getSchema() {
        return store.schema();
    }
}
