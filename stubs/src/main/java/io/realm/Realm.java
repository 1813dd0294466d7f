// Stand-in for Realm (io.realm): in-memory store for the JVM host; the native Realm core cannot
// load under Robolectric. Each configuration (file path) maps to one MemoryStore shared by all Realm
// instances of that path in the process. As in Realm, one instance is cached per thread and
// reference-counted: getDefaultInstance increments, close decrements, and the instance is closed
// when the count reaches zero. Writes need a write transaction; one transaction runs at a time.
// Differences: uncommitted changes are visible to other threads, results are snapshots taken at
// findAll (deleteAllFromRealm empties them), and every Realm.init call starts from the new
// context (so each Robolectric test gets its own files dir and therefore an empty store).
package io.realm;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.Closeable;
import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;

public class Realm implements Closeable {

    private static final Object LOCK = new Object();
    private static Context applicationContext;
    private static RealmConfiguration defaultConfiguration;

    private final RealmConfiguration configuration;
    private final MemoryStore store;
    private final Thread thread;
    private int referenceCount;
    private boolean inTransaction;

    private Realm(RealmConfiguration configuration, MemoryStore store, Thread thread) {
        this.configuration = configuration;
        this.store = store;
        this.thread = thread;
    }

    // ---- setup ----------------------------------------------------------------------------------

    /**
     * Remembers the application context (its files dir is where configurations point) and installs
     * a default configuration named "default.realm".
     */
    public static void init(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("Non-null context required.");
        }
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        synchronized (LOCK) {
            applicationContext = app;
        }
        RealmConfiguration config = new RealmConfiguration.Builder().build();
        synchronized (LOCK) {
            defaultConfiguration = config;
        }
    }

    static Context applicationContext() {
        synchronized (LOCK) {
            return applicationContext;
        }
    }

    public static void setDefaultConfiguration(RealmConfiguration configuration) {
        if (configuration == null) {
            throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        }
        synchronized (LOCK) {
            defaultConfiguration = configuration;
        }
    }

    public static Realm getDefaultInstance() {
        RealmConfiguration config;
        synchronized (LOCK) {
            if (applicationContext == null) {
                throw new IllegalStateException("Call `Realm.init(Context)` before calling this method.");
            }
            config = defaultConfiguration;
        }
        if (config == null) {
            throw new IllegalStateException("No default RealmConfiguration was found. Call setDefaultConfiguration() first");
        }
        return instanceFor(config);
    }

    /** The calling thread's instance for the configuration's store, with its count raised by one. */
    static Realm instanceFor(RealmConfiguration config) {
        MemoryStore store = MemoryStore.open(config);
        Thread current = Thread.currentThread();
        synchronized (store) {
            Realm realm = store.instances.get(current);
            if (realm == null) {
                realm = new Realm(config, store, current);
                store.instances.put(current, realm);
            }
            realm.referenceCount++;
            return realm;
        }
    }

    // ---- life cycle -----------------------------------------------------------------------------

    /**
     * Gives back one reference. The last close ends the instance; an open write transaction is
     * cancelled then. Closing an already closed instance does nothing.
     */
    @Override
    public void close() {
        synchronized (store) {
            if (referenceCount <= 0) {
                return;
            }
            referenceCount--;
            if (referenceCount > 0) {
                return;
            }
            if (inTransaction) {
                inTransaction = false;
                store.rollbackWrite();
            }
            if (store.instances.get(thread) == this) {
                store.instances.remove(thread);
            }
        }
    }

    public boolean isClosed() {
        synchronized (store) {
            return referenceCount <= 0;
        }
    }

    /**
     * All instances share one store, so there is nothing to pull in; like Realm, this is not
     * allowed inside a write transaction.
     */
    public void refresh() {
        checkIfValid();
        if (inTransaction) {
            throw new IllegalStateException("Cannot refresh a Realm instance inside a transaction.");
        }
    }

    // ---- transactions ---------------------------------------------------------------------------

    /** Waits while another thread holds the write transaction of this store. */
    public void beginTransaction() {
        checkIfValid();
        if (inTransaction) {
            throw new IllegalStateException("The Realm is already in a write transaction in " + store.path);
        }
        store.beginWrite();
        inTransaction = true;
    }

    public void commitTransaction() {
        checkIfValid();
        if (!inTransaction) {
            throw new IllegalStateException("Can't commit a non-existing write transaction");
        }
        inTransaction = false;
        store.commitWrite();
    }

    /** Undoes every change made since beginTransaction, including edits to fields of stored rows. */
    public void cancelTransaction() {
        checkIfValid();
        if (!inTransaction) {
            throw new IllegalStateException("Can't cancel a non-existing write transaction");
        }
        inTransaction = false;
        store.rollbackWrite();
    }

    boolean isInTransaction() {
        return inTransaction;
    }

    /** Runs the transaction and commits; if it throws, the transaction is cancelled and the error rethrown. */
    public void executeTransaction(Transaction transaction) {
        if (transaction == null) {
            throw new IllegalArgumentException("Transaction should not be null");
        }
        beginTransaction();
        try {
            transaction.execute(this);
            commitTransaction();
        } catch (RuntimeException | Error e) {
            if (inTransaction) {
                cancelTransaction();
            }
            throw e;
        }
    }

    /**
     * Runs the transaction on a background thread with that thread's own instance. The callbacks
     * are posted to the calling thread's Looper, and only delivered while this instance is still
     * open. Without onError, a failure is rethrown on the Looper thread.
     */
    public void executeTransactionAsync(final Transaction transaction, final Transaction.OnSuccess onSuccess,
                                        final Transaction.OnError onError) {
        checkIfValid();
        if (transaction == null) {
            throw new IllegalArgumentException("Transaction should not be null");
        }
        Looper looper = Looper.myLooper();
        if ((onSuccess != null || onError != null) && looper == null) {
            throw new IllegalStateException("Your Realm is opened from a thread without a Looper. "
                    + "Async transaction callbacks must be invoked on a thread with a Looper.");
        }
        final Handler handler = looper != null ? new Handler(looper) : null;
        Thread worker = new Thread(new Runnable() {
            @Override
            public void run() {
                Throwable failure = null;
                Realm background = instanceFor(configuration);
                try {
                    background.beginTransaction();
                    transaction.execute(background);
                    background.commitTransaction();
                } catch (Throwable e) {
                    failure = e;
                    if (background.isInTransaction()) {
                        background.cancelTransaction();
                    }
                } finally {
                    background.close();
                }
                deliver(handler, failure, onSuccess, onError);
            }
        }, "realm-async-transaction");
        worker.setDaemon(true);
        worker.start();
    }

    private void deliver(Handler handler, final Throwable failure, final Transaction.OnSuccess onSuccess,
                         final Transaction.OnError onError) {
        if (handler == null) {
            if (failure != null) {
                failure.printStackTrace();
            }
            return;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (isClosed()) {
                    return;
                }
                if (failure == null) {
                    if (onSuccess != null) {
                        onSuccess.onSuccess();
                    }
                } else if (onError != null) {
                    onError.onError(failure);
                } else {
                    throw new RuntimeException("Async transaction failed", failure);
                }
            }
        });
    }

    // ---- queries --------------------------------------------------------------------------------

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        checkIfValid();
        if (clazz == null) {
            throw new IllegalArgumentException("Non-null class required.");
        }
        return new RealmQuery<>(this, clazz);
    }

    // ---- writes ---------------------------------------------------------------------------------

    /** Stores a copy of the object and returns the stored row; an existing primary key is an error. */
    public <E extends RealmModel> E copyToRealm(E object) {
        checkInTransaction();
        checkNotNullObject(object);
        return copyIn(object, false, new IdentityHashMap<Object, Object>());
    }

    /** Stores a copy of the object; a stored row with the same primary key is overwritten. */
    public <E extends RealmModel> E copyToRealmOrUpdate(E object) {
        checkInTransaction();
        checkNotNullObject(object);
        checkHasPrimaryKey(object.getClass());
        return copyIn(object, true, new IdentityHashMap<Object, Object>());
    }

    public <E extends RealmModel> List<E> copyToRealmOrUpdate(Iterable<E> objects) {
        checkInTransaction();
        List<E> result = new ArrayList<>();
        if (objects == null) {
            return result;
        }
        IdentityHashMap<Object, Object> done = new IdentityHashMap<>();
        for (E object : objects) {
            checkNotNullObject(object);
            checkHasPrimaryKey(object.getClass());
            result.add(copyIn(object, true, done));
        }
        return result;
    }

    @SuppressWarnings("unchecked")
    private <E> E copyIn(E object, boolean update, IdentityHashMap<Object, Object> done) {
        return (E) store.copyIn(object, update, done);
    }

    /** Removes every stored object of the class. */
    public void delete(Class<? extends RealmModel> clazz) {
        checkInTransaction();
        if (clazz == null) {
            throw new IllegalArgumentException("Non-null class required.");
        }
        store.deleteAllOf(clazz);
    }

    // ---- copies out -----------------------------------------------------------------------------

    /** Returns a detached deep copy of a stored object. */
    @SuppressWarnings("unchecked")
    public <E extends RealmModel> E copyFromRealm(E realmObject) {
        checkIfValid();
        checkManaged(realmObject);
        return (E) store.copyOut(realmObject, new IdentityHashMap<Object, Object>());
    }

    /** Returns detached deep copies of the stored objects, in order. */
    @SuppressWarnings("unchecked")
    public <E extends RealmModel> List<E> copyFromRealm(Iterable<E> realmObjects) {
        checkIfValid();
        if (realmObjects == null) {
            throw new IllegalArgumentException("Null objects cannot be copied from Realm.");
        }
        List<E> result = new ArrayList<>();
        IdentityHashMap<Object, Object> done = new IdentityHashMap<>();
        for (E object : realmObjects) {
            checkManaged(object);
            result.add((E) store.copyOut(object, done));
        }
        return result;
    }

    // ---- helpers --------------------------------------------------------------------------------

    MemoryStore store() {
        return store;
    }

    void checkIfValid() {
        if (isClosed()) {
            throw new IllegalStateException("This Realm instance has already been closed, making it unusable.");
        }
    }

    void checkInTransaction() {
        checkIfValid();
        if (!inTransaction) {
            throw new IllegalStateException("Changing Realm data can only be done from inside a transaction.");
        }
    }

    private static void checkNotNullObject(Object object) {
        if (object == null) {
            throw new IllegalArgumentException("Null objects cannot be copied into Realm.");
        }
    }

    private static void checkHasPrimaryKey(Class<?> clazz) {
        if (ModelInfo.of(clazz).primaryKey == null) {
            throw new IllegalArgumentException("A RealmObject with no @PrimaryKey cannot be updated: " + clazz.toString());
        }
    }

    private void checkManaged(Object object) {
        if (object == null || !store.isManaged(object)) {
            throw new IllegalArgumentException("Only valid managed objects can be copied from Realm.");
        }
    }

    public interface Transaction {

        void execute(Realm realm);

        interface OnSuccess {
            void onSuccess();
        }

        interface OnError {
            void onError(Throwable error);
        }
    }
}
