// Stand-in for Realm (io.realm): in-memory store for the JVM host; reflection data for one model
// class: its stored fields (declared fields of the class and its superclasses, minus static,
// transient and @Ignore fields), its @PrimaryKey field, and field-path lookup for queries.
package io.realm;

import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

final class ModelInfo {

    private static final Map<Class<?>, ModelInfo> CACHE = new ConcurrentHashMap<>();

    final Class<?> type;
    final List<Field> fields;
    final Map<String, Field> byName;
    final Field primaryKey;
    /** True when a field holds another model or a list of models. */
    final boolean hasLinks;
    private final Constructor<?> constructor;

    static ModelInfo of(Class<?> type) {
        ModelInfo info = CACHE.get(type);
        if (info == null) {
            info = new ModelInfo(type);
            CACHE.put(type, info);
        }
        return info;
    }

    private ModelInfo(Class<?> type) {
        this.type = type;
        List<Field> list = new ArrayList<>();
        Map<String, Field> names = new LinkedHashMap<>();
        Field pk = null;
        boolean links = false;
        // Superclass fields are collected too, and a subclass field hides a same-named field
        // further up. Realm accepts only models that extend RealmObject directly or implement
        // RealmModel, so it does not allow such hierarchies.
        for (Class<?> c = type; c != null && c != Object.class && c != RealmObject.class; c = c.getSuperclass()) {
            // Any field type is accepted here, while Realm's annotation processor rejects
            // unsupported field types when the project is compiled.
            for (Field f : c.getDeclaredFields()) {
                int mod = f.getModifiers();
                if (Modifier.isStatic(mod) || Modifier.isTransient(mod) || f.isSynthetic()
                        || f.isAnnotationPresent(Ignore.class) || names.containsKey(f.getName())) {
                    continue;
                }
                f.setAccessible(true);
                list.add(f);
                names.put(f.getName(), f);
                if (f.isAnnotationPresent(PrimaryKey.class)) {
                    if (pk != null) {
                        // A second @PrimaryKey fails here only on the class's first use. Realm's
                        // annotation processor reports it at compile time.
                        throw new IllegalStateException("A model can only have one @PrimaryKey: " + type.getName());
                    }
                    pk = f;
                }
                if (RealmModel.class.isAssignableFrom(f.getType())
                        || (RealmList.class.isAssignableFrom(f.getType()) && isModelClass(listElementType(f)))) {
                    links = true;
                }
            }
        }
        this.fields = Collections.unmodifiableList(list);
        this.byName = Collections.unmodifiableMap(names);
        this.primaryKey = pk;
        this.hasLinks = links;
        Constructor<?> ctor;
        try {
            ctor = type.getDeclaredConstructor();
            ctor.setAccessible(true);
        } catch (NoSuchMethodException e) {
            ctor = null;
        }
        this.constructor = ctor;
    }

    String simpleName() {
        return type.getSimpleName();
    }

    Object newInstance() {
        if (constructor == null) {
            throw new IllegalStateException("Class \"" + type.getName() + "\" must declare a no-argument constructor");
        }
        try {
            return constructor.newInstance();
        } catch (ReflectiveOperationException e) {
            Throwable cause = e.getCause() != null ? e.getCause() : e;
            throw new IllegalStateException("Could not create an instance of " + type.getName(), cause);
        }
    }

    Object primaryKeyValue(Object obj) {
        return primaryKey == null ? null : normalizeKey(get(primaryKey, obj));
    }

    static Object normalizeKey(Object key) {
        if (key instanceof Byte || key instanceof Short || key instanceof Integer) {
            return ((Number) key).longValue();
        }
        return key;
    }

    static Object get(Field f, Object obj) {
        try {
            return f.get(obj);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    static void set(Field f, Object obj, Object value) {
        try {
            f.set(obj, value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    static boolean isModelClass(Class<?> c) {
        return c != null && RealmModel.class.isAssignableFrom(c);
    }

    /** Element class of a RealmList field, from its generic type; null when unknown. */
    static Class<?> listElementType(Field f) {
        Type t = f.getGenericType();
        if (t instanceof ParameterizedType) {
            Type[] args = ((ParameterizedType) t).getActualTypeArguments();
            if (args.length == 1 && args[0] instanceof Class) {
                return (Class<?>) args[0];
            }
        }
        return null;
    }

    /**
     * Resolves a field name, or a dotted path through model links ("link.field"), to the chain of
     * fields. Unknown names throw IllegalArgumentException, as Realm does.
     */
    List<Field> resolvePath(String fieldName) {
        if (fieldName == null || fieldName.isEmpty()) {
            throw new IllegalArgumentException("Non-empty field name required.");
        }
        String[] parts = fieldName.split("\\.", -1);
        List<Field> path = new ArrayList<>(parts.length);
        ModelInfo current = this;
        for (int i = 0; i < parts.length; i++) {
            Field f = current.byName.get(parts[i]);
            if (f == null) {
                throw new IllegalArgumentException("Invalid query: field '" + parts[i] + "' not found in class '"
                        + current.simpleName() + "'.");
            }
            path.add(f);
            if (i < parts.length - 1) {
                Class<?> next;
                if (isModelClass(f.getType())) {
                    next = f.getType();
                } else if (RealmList.class.isAssignableFrom(f.getType()) && isModelClass(listElementType(f))) {
                    next = listElementType(f);
                } else {
                    throw new IllegalArgumentException("Invalid query: field '" + parts[i] + "' in class '"
                            + current.simpleName() + "' is not a link, so '" + fieldName + "' cannot be followed.");
                }
                current = of(next);
            }
        }
        return path;
    }
}
