// Stand-in for Realm's storage (part of the io.realm stand-in in stubs/): the in-memory store behind one
// RealmConfiguration (one path), shared by every Realm instance of that configuration in the JVM.
// It keeps the stored objects of each model class by the value of their @PrimaryKey field (objects
// without one are appended), answers RealmQuery conditions by reading the models' fields, and
// after each commit runs the live RealmResults again and tells their listeners on the main looper.
package io.realm;

import android.os.Handler;
import android.os.Looper;

import io.realm.annotations.PrimaryKey;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.locks.ReentrantLock;

final class RealmStore {
    private static final Map<String, RealmStore> stores = new HashMap<>();
    // How deep changes of linked objects count as changes of the results that reach them.
    private static final int LINK_DEPTH = 4;

    final String path;
    final ReentrantLock writeLock = new ReentrantLock();
    private final Map<Class<?>, LinkedHashMap<Object, RealmObject>> tables = new HashMap<>();
    private final List<WeakReference<RealmResults<?>>> liveResults = new ArrayList<>();
    // Results with change listeners are kept until their listeners are removed.
    private final Set<RealmResults<?>> observed = Collections.newSetFromMap(new IdentityHashMap<>());

    static void postToMainLooper(Runnable runnable) {
        // Every change notification is posted to the main looper here, whichever thread the
        // results belong to. Realm instead calls listeners on the looper of the thread that opened
        // the Realm instance those results came from.
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    private RealmStore(String path) {
        this.path = path;
    }

    static synchronized RealmStore forPath(String path) {
        return stores.computeIfAbsent(path, RealmStore::new);
    }

    void checkInWriteTransaction() {
        if (!writeLock.isHeldByCurrentThread()) {
            throw new IllegalStateException("Changing Realm data can only be done from inside a transaction.");
        }
    }

    /**
     * The caller's own object is stored and returned, so it and the stored row are one instance
     * and share every later field change. Realm copies the fields into its database and returns a
     * separate managed object, so changes to the unmanaged object passed in don't reach it.
     */
    synchronized <E extends RealmObject> E put(E object) {
        LinkedHashMap<Object, RealmObject> table = tables.computeIfAbsent(object.getClass(), c -> new LinkedHashMap<>());
        Field keyField = primaryKeyField(object.getClass());
        Object key = keyField == null ? new Identity(object) : read(keyField, object);
        table.put(key, object);
        object.realmStore = this;
        return object;
    }

    synchronized void remove(RealmObject object) {
        LinkedHashMap<Object, RealmObject> table = tables.get(object.getClass());
        Field keyField = primaryKeyField(object.getClass());
        Object key = keyField == null ? new Identity(object) : read(keyField, object);
        RealmObject stored = table == null ? null : table.remove(key);
        object.realmStore = null;
        if (stored == null) {
            throw new IllegalStateException("Object is no longer valid to operate on. Was it deleted by another thread?");
        }
        stored.realmStore = null;
    }

    synchronized void clear(Class<?> clazz) {
        LinkedHashMap<Object, RealmObject> table = tables.remove(clazz);
        if (table != null) {
            for (RealmObject object : table.values()) {
                object.realmStore = null;
            }
        }
    }

    synchronized <E extends RealmObject> List<E> query(RealmQuery<E> query) {
        List<E> rows = new ArrayList<>();
        LinkedHashMap<Object, RealmObject> table = tables.get(query.clazz);
        if (table != null) {
            for (RealmObject object : table.values()) {
                if (matches(object, query.conditions)) {
                    rows.add(query.clazz.cast(object));
                }
            }
        }
        if (query.sortField != null) {
            Field field = field(query.clazz, query.sortField);
            boolean descending = query.sortOrder == Sort.DESCENDING;
            rows.sort((a, b) -> {
                int order = compare(read(field, a), read(field, b));
                return descending ? -order : order;
            });
        }
        return rows;
    }

    synchronized void register(RealmResults<?> results) {
        liveResults.add(new WeakReference<>(results));
    }

    synchronized void observe(RealmResults<?> results) {
        observed.add(results);
    }

    synchronized void unobserve(RealmResults<?> results) {
        observed.remove(results);
    }

    // After a commit: every live result is run again; those whose rows changed tell their
    // listeners on the main looper.
    synchronized void committed() {
        Iterator<WeakReference<RealmResults<?>>> iterator = liveResults.iterator();
        while (iterator.hasNext()) {
            RealmResults<?> results = iterator.next().get();
            if (results == null) {
                iterator.remove();
            } else if (results.reload()) {
                postToMainLooper(results::notifyListeners);
            }
        }
    }

    private static boolean matches(RealmObject object, List<Condition> conditions) {
        for (Condition condition : conditions) {
            Object value = read(field(object.getClass(), condition.fieldName), object);
            if (same(value, condition.value) == condition.negate) {
                return false;
            }
        }
        return true;
    }

    private static boolean same(Object a, Object b) {
        if (a == null || b == null) {
            return a == b;
        }
        if (a instanceof Number && b instanceof Number) {
            if (a instanceof Double || a instanceof Float || b instanceof Double || b instanceof Float) {
                return ((Number) a).doubleValue() == ((Number) b).doubleValue();
            }
            return ((Number) a).longValue() == ((Number) b).longValue();
        }
        return a.equals(b);
    }

    // Nulls sort first in ascending order.
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static int compare(Object a, Object b) {
        if (a == null || b == null) {
            return a == null ? (b == null ? 0 : -1) : 1;
        }
        return ((Comparable) a).compareTo(b);
    }

    static Object fingerprint(List<?> rows) {
        return fingerprint(rows, LINK_DEPTH);
    }

    // The values the rows show, down to linked objects LINK_DEPTH levels deep; objects count by
    // identity.
    private static Object fingerprint(Object value, int depth) {
        if (value instanceof RealmObject) {
            List<Object> print = new ArrayList<>();
            print.add(new Identity(value));
            if (depth > 0) {
                for (Field field : modelFields(value.getClass())) {
                    print.add(fingerprint(read(field, value), depth - 1));
                }
            }
            return print;
        }
        if (value instanceof List) {
            List<Object> print = new ArrayList<>();
            for (Object element : (List<?>) value) {
                print.add(fingerprint(element, depth));
            }
            return print;
        }
        return value;
    }

    private static List<Field> modelFields(Class<?> clazz) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> c = clazz; c != null && c != RealmObject.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (!Modifier.isStatic(field.getModifiers()) && !field.isSynthetic()) {
                    field.setAccessible(true);
                    fields.add(field);
                }
            }
        }
        return fields;
    }

    private static Field primaryKeyField(Class<?> clazz) {
        for (Field field : modelFields(clazz)) {
            if (field.isAnnotationPresent(PrimaryKey.class)) {
                return field;
            }
        }
        return null;
    }

    private static Field field(Class<?> clazz, String name) {
        for (Class<?> c = clazz; c != null && c != RealmObject.class; c = c.getSuperclass()) {
            try {
                Field field = c.getDeclaredField(name);
                field.setAccessible(true);
                return field;
            } catch (NoSuchFieldException ignored) {
                // Declared higher up, if anywhere.
            }
        }
        throw new IllegalArgumentException("Invalid field name: '" + name + "' in " + clazz.getSimpleName());
    }

    private static Object read(Field field, Object object) {
        try {
            return field.get(object);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    static final class Condition {
        final String fieldName;
        final Object value;
        final boolean negate;

        Condition(String fieldName, Object value, boolean negate) {
            this.fieldName = fieldName;
            this.value = value;
            this.negate = negate;
        }
    }

    private static final class Identity {
        private final Object object;

        Identity(Object object) {
            this.object = object;
        }

        @Override
        public boolean equals(Object other) {
            return other instanceof Identity && ((Identity) other).object == object;
        }

        @Override
        public int hashCode() {
            return System.identityHashCode(object);
        }
    }
}
