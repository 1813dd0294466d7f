// Stand-in for Realm (io.realm): in-memory store for the JVM host; the schema of one model class as
// seen by a migration. Added fields are recorded by name only.
package io.realm;

import java.util.LinkedHashMap;
import java.util.Map;

public class RealmObjectSchema {

    private final String className;
    private final Map<String, Class<?>> addedFields = new LinkedHashMap<>();

    RealmObjectSchema(String className) {
        this.className = className;
    }

    public RealmObjectSchema addField(String fieldName, Class<?> fieldType) {
        if (fieldName == null || fieldName.isEmpty()) {
            throw new IllegalArgumentException("Field name can not be null or empty");
        }
        if (fieldType == null) {
            throw new IllegalArgumentException("Field type can not be null");
        }
        synchronized (addedFields) {
            if (addedFields.containsKey(fieldName)) {
                throw new IllegalArgumentException("Field already exists in '" + className + "': " + fieldName);
            }
            addedFields.put(fieldName, fieldType);
        }
        return this;
    }
}
