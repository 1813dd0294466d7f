// Stand-in for Realm (io.realm): in-memory store for the JVM host; the schema seen by migrations.
// Objects in memory always have the shape of their Java class, so schema edits are only recorded
// (duplicates are rejected) and change no stored data.
package io.realm;

import java.util.HashMap;
import java.util.Map;

public class RealmSchema {

    private final Map<String, RealmObjectSchema> classes = new HashMap<>();

    RealmSchema() {
    }

    /**
     * Returns the schema for a model class by its simple name. The store cannot list every model
     * class of the app ahead of time, so a schema object is made on first request instead of
     * returning null for a class not seen yet.
     */
    public RealmObjectSchema get(String className) {
        if (className == null || className.isEmpty()) {
            throw new IllegalArgumentException("Null or empty class names are not allowed");
        }
        synchronized (classes) {
            RealmObjectSchema schema = classes.get(className);
            if (schema == null) {
                schema = new RealmObjectSchema(className);
                classes.put(className, schema);
            }
            return schema;
        }
    }
}
