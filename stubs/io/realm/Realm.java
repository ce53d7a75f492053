// Stand-in for Realm's io.realm.Realm (its native library loads only on Android): an in-memory
// object store per configuration (RealmStore), shared by every Realm instance of that
// configuration in the JVM. Objects are kept by their @PrimaryKey field (objects without one are
// appended); queries read the models' fields; change listeners are told after commitTransaction.
// As in Realm, getDefaultInstance gives one instance per thread, counted: it closes when each
// getDefaultInstance has been matched by a close, and a closed instance can't be used. Writes need
// a write transaction and only one thread at a time holds a write transaction.
package io.realm;

import android.content.Context;

import java.io.Closeable;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Realm implements Closeable {
    static Context applicationContext;
    private static RealmConfiguration defaultConfiguration;
    private static final ThreadLocal<Map<String, Realm>> threadInstances = ThreadLocal.withInitial(HashMap::new);

    public interface Transaction {
        void execute(Realm realm);
    }

    private final RealmStore store;
    // getDefaultInstance calls on this thread not yet matched by close.
    private int openCount;

    private Realm(RealmStore store) {
        this.store = store;
    }

    public static synchronized void init(Context context) {
        applicationContext = context.getApplicationContext();
        defaultConfiguration = new RealmConfiguration.Builder().build();
    }

    public static synchronized void setDefaultConfiguration(RealmConfiguration configuration) {
        defaultConfiguration = configuration;
    }

    public static Realm getDefaultInstance() {
        RealmConfiguration configuration;
        synchronized (Realm.class) {
            configuration = defaultConfiguration;
        }
        if (configuration == null) {
            throw new IllegalStateException("Call `Realm.init(Context)` before calling this method.");
        }
        Realm realm = threadInstances.get().computeIfAbsent(configuration.path, path -> new Realm(RealmStore.forPath(path)));
        realm.openCount++;
        return realm;
    }

    @Override
    public void close() {
        if (openCount > 0 && --openCount == 0) {
            threadInstances.get().remove(store.path);
        }
    }

    private void checkOpen() {
        if (openCount == 0) {
            throw new IllegalStateException("This Realm instance has already been closed, making it unusable.");
        }
    }

    public <E extends RealmObject> RealmQuery<E> where(Class<E> clazz) {
        checkOpen();
        return new RealmQuery<>(store, clazz);
    }

    public boolean isInTransaction() {
        return store.writeLock.isHeldByCurrentThread();
    }

    public void beginTransaction() {
        checkOpen();
        if (store.writeLock.isHeldByCurrentThread()) {
            throw new IllegalStateException("The Realm is already in a write transaction in " + store.path);
        }
        store.writeLock.lock();
    }

    public void commitTransaction() {
        if (!store.writeLock.isHeldByCurrentThread()) {
            throw new IllegalStateException("Changes cannot be committed outside a write transaction.");
        }
        try {
            store.committed();
        } finally {
            store.writeLock.unlock();
        }
    }

    // Ends the write transaction without telling the listeners. Unlike Realm, the stand-in keeps
    // no undo log: changes already made in the transaction stay.
    public void cancelTransaction() {
        if (!store.writeLock.isHeldByCurrentThread()) {
            throw new IllegalStateException("Can't cancel a non-existing write transaction.");
        }
        store.writeLock.unlock();
    }

    public void executeTransaction(Transaction transaction) {
        beginTransaction();
        try {
            transaction.execute(this);
            commitTransaction();
        } catch (RuntimeException | Error e) {
            if (isInTransaction()) {
                cancelTransaction();
            }
            throw e;
        }
    }

    // A copy that the store doesn't hold: the object's field values in a new object of its class.
    // Unlike Realm, linked objects and lists are shared with the stored object, not copied.
    public <E extends RealmObject> E copyFromRealm(E object) {
        checkOpen();
        try {
            @SuppressWarnings("unchecked")
            E copy = (E) object.getClass().getDeclaredConstructor().newInstance();
            for (Class<?> type = object.getClass(); type != RealmObject.class; type = type.getSuperclass()) {
                for (Field field : type.getDeclaredFields()) {
                    if (Modifier.isStatic(field.getModifiers())) continue;
                    field.setAccessible(true);
                    field.set(copy, field.get(object));
                }
            }
            return copy;
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(e);
        }
    }

    public <E extends RealmObject> E copyToRealmOrUpdate(E object) {
        store.checkInWriteTransaction();
        return store.put(object);
    }

    public <E extends RealmObject> List<E> copyToRealmOrUpdate(Iterable<E> objects) {
        store.checkInWriteTransaction();
        List<E> stored = new ArrayList<>();
        for (E object : objects) {
            stored.add(store.put(object));
        }
        return stored;
    }

    public void delete(Class<? extends RealmObject> clazz) {
        store.checkInWriteTransaction();
        store.clear(clazz);
    }
}
