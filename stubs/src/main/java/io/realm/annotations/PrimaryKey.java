// Stand-in for Realm (io.realm): in-memory store for the JVM host; marks the primary-key field of a
// model. Kept at runtime because the in-memory store finds the key by reflection.
package io.realm.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface PrimaryKey {
}
