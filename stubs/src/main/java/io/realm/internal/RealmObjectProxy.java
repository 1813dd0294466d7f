// Stand-in for Realm (io.realm): in-memory store for the JVM host; the interface that generated
// managed proxies implement. The in-memory store keeps plain model instances and never creates
// proxies, so no object implements this; models only test for it.
package io.realm.internal;

public interface RealmObjectProxy {

    /**
     * Attaches a proxy to its Realm before any field is touched.
     */
    void realm$injectObjectContext();
}
