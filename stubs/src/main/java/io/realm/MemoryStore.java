// Stand-in for Realm (io.realm): in-memory store for the JVM host; holds the rows of one
// configuration (one file path) for the life of the process. Stored rows are model instances owned
// by the store ("managed"); callers get them from queries and get detached copies through
// copyFromRealm. All access is guarded by the store's monitor; one write transaction at a time is
// allowed (other writers wait), and cancelTransaction restores the state saved at
// beginTransaction.
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;

final class MemoryStore {

    private static final Map<String, MemoryStore> STORES = new HashMap<>();
    /** How long beginTransaction waits for another thread's write transaction before giving up. */
    private static final long WRITE_WAIT_SECONDS = 30;

    final String path;
    private long schemaVersion;
    private final RealmSchema schema = new RealmSchema();

    private Map<Class<?>, ArrayList<Object>> tables = new LinkedHashMap<>();
    private Map<Class<?>, HashMap<Object, Object>> keyIndex = new HashMap<>();
    private Set<Object> managed = newIdentitySet();

    /** Open Realm instances of this store, one per thread. */
    final Map<Thread, Realm> instances = new HashMap<>();

    private final Semaphore writeLock = new Semaphore(1);
    private Snapshot snapshot;

    private MemoryStore(String path, long schemaVersion) {
        this.path = path;
        this.schemaVersion = schemaVersion;
    }

    /**
     * Returns the store for the configuration's path, creating it at the configured schema version.
     * An existing store opened with a higher version runs the configured migration first; a lower
     * version is rejected.
     */
    static MemoryStore open(RealmConfiguration config) {
        synchronized (STORES) {
            String path = config.path();
            MemoryStore store = STORES.get(path);
            if (store == null) {
                store = new MemoryStore(path, config.schemaVersion());
                STORES.put(path, store);
                return store;
            }
            synchronized (store) {
                long newVersion = config.schemaVersion();
                if (newVersion < store.schemaVersion) {
                    throw new IllegalArgumentException(String.format("Provided schema version %d is less than last set version %d.",
                            newVersion, store.schemaVersion));
                }
                if (newVersion > store.schemaVersion) {
                    RealmMigration migration = config.migration();
                    if (migration != null) {
                        migration.migrate(new DynamicRealm(store), store.schemaVersion, newVersion);
                    }
                    store.schemaVersion = newVersion;
                }
            }
            return store;
        }
    }

    RealmSchema schema() {
        return schema;
    }

    // ---- write transactions -------------------------------------------------------------------

    void beginWrite() {
        boolean acquired;
        try {
            acquired = writeLock.tryAcquire(WRITE_WAIT_SECONDS, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new IllegalStateException("Interrupted while waiting for the write transaction of another thread", e);
        }
        if (!acquired) {
            throw new IllegalStateException("Another thread has held the write transaction on " + path
                    + " for more than " + WRITE_WAIT_SECONDS + " s");
        }
        synchronized (this) {
            snapshot = new Snapshot();
        }
    }

    void commitWrite() {
        synchronized (this) {
            snapshot = null;
        }
        writeLock.release();
    }

    void rollbackWrite() {
        synchronized (this) {
            if (snapshot != null) {
                snapshot.restore();
                snapshot = null;
            }
        }
        writeLock.release();
    }

    // ---- reads ----------------------------------------------------------------------------------

    synchronized List<Object> rows(Class<?> type) {
        // The list is copied, so later inserts or deletes do not show up in lists already
        // returned. Realm's own query results update themselves after such changes.
        ArrayList<Object> table = tables.get(type);
        return table == null ? new ArrayList<>() : new ArrayList<>(table);
    }

    synchronized boolean isManaged(Object obj) {
        return obj != null && managed.contains(obj);
    }

    // ---- copy in --------------------------------------------------------------------------------

    /**
     * Stores a copy of obj (and of the models it links to) and returns the managed row. With
     * update, a row with the same primary key is overwritten in place; without, it is an error.
     */
    synchronized Object copyIn(Object obj, boolean update, IdentityHashMap<Object, Object> done) {
        if (obj == null) {
            return null;
        }
        if (managed.contains(obj)) {
            return obj;
        }
        Object target = done.get(obj);
        if (target != null) {
            return target;
        }
        ModelInfo info = ModelInfo.of(obj.getClass());
        if (info.primaryKey != null) {
            Object key = info.primaryKeyValue(obj);
            HashMap<Object, Object> index = index(info.type);
            Object existing = index.get(key);
            if (existing != null) {
                if (!update) {
                    throw new IllegalArgumentException("Primary key value already exists: " + key
                            + " (class " + info.simpleName() + ")");
                }
                target = existing;
            } else {
                target = newRow(info);
                index.put(key, target);
            }
        } else {
            target = newRow(info);
        }
        done.put(obj, target);
        Object[] values = new Object[info.fields.size()];
        for (int i = 0; i < values.length; i++) {
            values[i] = copyValueIn(ModelInfo.get(info.fields.get(i), obj), update, done);
        }
        for (int i = 0; i < values.length; i++) {
            ModelInfo.set(info.fields.get(i), target, values[i]);
        }
        return target;
    }

    private Object newRow(ModelInfo info) {
        // Rows are plain instances of the model class. Setting their fields outside a write
        // transaction, or from another thread, is not rejected here, while Realm throws
        // IllegalStateException in both cases.
        Object row = info.newInstance();
        ArrayList<Object> table = tables.get(info.type);
        if (table == null) {
            table = new ArrayList<>();
            tables.put(info.type, table);
        }
        table.add(row);
        managed.add(row);
        return row;
    }

    private HashMap<Object, Object> index(Class<?> type) {
        HashMap<Object, Object> index = keyIndex.get(type);
        if (index == null) {
            index = new HashMap<>();
            keyIndex.put(type, index);
        }
        return index;
    }

    private Object copyValueIn(Object value, boolean update, IdentityHashMap<Object, Object> done) {
        if (value instanceof RealmModel) {
            return copyIn(value, update, done);
        }
        if (value instanceof RealmList) {
            RealmList<Object> copy = new RealmList<>();
            for (Object element : (RealmList<?>) value) {
                copy.add(copyValueIn(element, update, done));
            }
            return copy;
        }
        return copyPlain(value);
    }

    private static Object copyPlain(Object value) {
        if (value instanceof Date) {
            return new Date(((Date) value).getTime());
        }
        if (value instanceof byte[]) {
            return ((byte[]) value).clone();
        }
        return value;
    }

    // ---- copy out -------------------------------------------------------------------------------

    /** Returns a detached deep copy of a managed row; linked rows are copied too. */
    synchronized Object copyOut(Object row, IdentityHashMap<Object, Object> done) {
        if (row == null) {
            return null;
        }
        Object copy = done.get(row);
        if (copy != null) {
            return copy;
        }
        ModelInfo info = ModelInfo.of(row.getClass());
        copy = info.newInstance();
        done.put(row, copy);
        for (Field f : info.fields) {
            ModelInfo.set(f, copy, copyValueOut(ModelInfo.get(f, row), done));
        }
        return copy;
    }

    private Object copyValueOut(Object value, IdentityHashMap<Object, Object> done) {
        if (value instanceof RealmModel) {
            return copyOut(value, done);
        }
        if (value instanceof RealmList) {
            RealmList<Object> copy = new RealmList<>();
            for (Object element : (RealmList<?>) value) {
                copy.add(copyValueOut(element, done));
            }
            return copy;
        }
        return copyPlain(value);
    }

    // ---- deletes --------------------------------------------------------------------------------

    synchronized void deleteAllOf(Class<?> type) {
        ArrayList<Object> table = tables.get(type);
        if (table != null && !table.isEmpty()) {
            deleteRows(new ArrayList<>(table));
        }
    }

    /**
     * Removes the given managed rows (by identity). Links to them from other rows are cleared, as
     * Realm does: single links become null and list entries are removed.
     */
    synchronized void deleteRows(Collection<?> rows) {
        Set<Object> doomed = newIdentitySet();
        for (Object row : rows) {
            if (row != null && managed.contains(row)) {
                doomed.add(row);
            }
        }
        if (doomed.isEmpty()) {
            return;
        }
        for (Object row : doomed) {
            ModelInfo info = ModelInfo.of(row.getClass());
            ArrayList<Object> table = tables.get(info.type);
            if (table != null) {
                for (Iterator<Object> it = table.iterator(); it.hasNext(); ) {
                    if (it.next() == row) {
                        it.remove();
                        break;
                    }
                }
            }
            if (info.primaryKey != null) {
                HashMap<Object, Object> index = index(info.type);
                Object key = info.primaryKeyValue(row);
                if (index.get(key) == row) {
                    index.remove(key);
                }
            }
            // A deleted row keeps its field values and can still be read as a plain object. In
            // Realm a deleted object becomes invalid, and reading it throws.
            managed.remove(row);
        }
        for (Map.Entry<Class<?>, ArrayList<Object>> entry : tables.entrySet()) {
            ModelInfo info = ModelInfo.of(entry.getKey());
            if (!info.hasLinks) {
                continue;
            }
            for (Object row : entry.getValue()) {
                for (Field f : info.fields) {
                    Object value = ModelInfo.get(f, row);
                    if (value instanceof RealmModel && doomed.contains(value)) {
                        ModelInfo.set(f, row, null);
                    } else if (value instanceof RealmList) {
                        for (Iterator<?> it = ((RealmList<?>) value).iterator(); it.hasNext(); ) {
                            if (doomed.contains(it.next())) {
                                it.remove();
                            }
                        }
                    }
                }
            }
        }
    }

    private static Set<Object> newIdentitySet() {
        return Collections.newSetFromMap(new IdentityHashMap<Object, Boolean>());
    }

    /** The whole store as it was at beginTransaction, including the field values of every row. */
    private final class Snapshot {
        private final Map<Class<?>, ArrayList<Object>> savedTables = new LinkedHashMap<>();
        private final Map<Class<?>, HashMap<Object, Object>> savedIndex = new HashMap<>();
        private final Set<Object> savedManaged = newIdentitySet();
        private final IdentityHashMap<Object, Object[]> savedValues = new IdentityHashMap<>();

        Snapshot() {
            for (Map.Entry<Class<?>, ArrayList<Object>> entry : tables.entrySet()) {
                savedTables.put(entry.getKey(), new ArrayList<>(entry.getValue()));
                ModelInfo info = ModelInfo.of(entry.getKey());
                for (Object row : entry.getValue()) {
                    Object[] values = new Object[info.fields.size()];
                    for (int i = 0; i < values.length; i++) {
                        Object value = ModelInfo.get(info.fields.get(i), row);
                        if (value instanceof RealmList) {
                            value = new SavedList((RealmList<?>) value);
                        }
                        values[i] = value;
                    }
                    savedValues.put(row, values);
                }
            }
            for (Map.Entry<Class<?>, HashMap<Object, Object>> entry : keyIndex.entrySet()) {
                savedIndex.put(entry.getKey(), new HashMap<>(entry.getValue()));
            }
            savedManaged.addAll(managed);
        }

        void restore() {
            tables = savedTables;
            keyIndex = savedIndex;
            managed = savedManaged;
            for (Map.Entry<Object, Object[]> entry : savedValues.entrySet()) {
                Object row = entry.getKey();
                ModelInfo info = ModelInfo.of(row.getClass());
                Object[] values = entry.getValue();
                for (int i = 0; i < values.length; i++) {
                    Object value = values[i];
                    if (value instanceof SavedList) {
                        value = ((SavedList) value).restore();
                    }
                    ModelInfo.set(info.fields.get(i), row, value);
                }
            }
        }
    }

    private static final class SavedList {
        private final RealmList<Object> list;
        private final ArrayList<Object> contents;

        @SuppressWarnings("unchecked")
        SavedList(RealmList<?> list) {
            this.list = (RealmList<Object>) list;
            this.contents = new ArrayList<Object>(list);
        }

        RealmList<Object> restore() {
            list.clear();
            list.addAll(contents);
            return list;
        }
    }
}
