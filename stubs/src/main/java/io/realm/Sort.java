// Stand-in for Realm (io.realm): in-memory store for the JVM host; sort direction for
// RealmQuery.sort.
package io.realm;

public enum Sort {
    ASCENDING,
    DESCENDING
}
