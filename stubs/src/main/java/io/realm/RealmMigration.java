// Stand-in for Realm (io.realm): in-memory store for the JVM host; called when a store is opened
// again with a higher schemaVersion than it was created with.
package io.realm;

public interface RealmMigration {

    void migrate(DynamicRealm realm, long oldVersion, long newVersion);
}
