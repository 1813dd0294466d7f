// Stand-in for Realm (io.realm): in-memory store for the JVM host; base class that a model may
// extend instead of implementing RealmModel. It holds no state; the store treats its subclasses
// like any other model.
package io.realm;

public abstract class RealmObject implements RealmModel {
}
