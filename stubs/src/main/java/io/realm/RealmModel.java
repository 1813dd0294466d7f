// Stand-in for Realm (io.realm): in-memory store for the JVM host; marker interface for model
// classes (used together with @RealmClass).
package io.realm;

public interface RealmModel {
}
