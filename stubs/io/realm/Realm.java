// Stand-in for Realm's io.realm.Realm (its native library loads only on Android): an in-memory
// object store per configuration (RealmStore), shared by every Realm instance of that
// configuration in the JVM. Objects are kept by their @PrimaryKey field (objects without one are
// appended); queries read the models' fields; change listeners are told after commitTransaction.
// As in Realm, getDefaultInstance gives one instance per thread, writes need a write transaction
// and only one thread at a time holds a write transaction.
package io.realm;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Realm {
    static Context applicationContext;
    private static RealmConfiguration defaultConfiguration;
    private static final ThreadLocal<Map<String, Realm>> threadInstances = ThreadLocal.withInitial(HashMap::new);

    private final RealmStore store;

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
        return threadInstances.get().computeIfAbsent(configuration.path, path -> new Realm(RealmStore.forPath(path)));
    }

    public <E extends RealmObject> RealmQuery<E> where(Class<E> clazz) {
        return new RealmQuery<>(store, clazz);
    }

    public void beginTransaction() {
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
