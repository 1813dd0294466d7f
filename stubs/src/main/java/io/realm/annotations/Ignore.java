// Stand-in for Realm (io.realm): in-memory store for the JVM host; marks a model field that is not
// stored. Kept at runtime because the in-memory store skips such fields by reflection.
package io.realm.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Ignore {
}
