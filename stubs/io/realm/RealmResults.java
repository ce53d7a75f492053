// Stand-in for Realm's io.realm.RealmResults: the live list of a query's matches. The in-memory
// Realm stand-in runs the query again after each commit, and tells the change listeners (on the
// main looper) when the rows or their fields changed.
package io.realm;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.AbstractList;
import java.util.concurrent.CopyOnWriteArrayList;

public class RealmResults<E extends RealmObject> extends AbstractList<E> {
    private final RealmQuery<E> query;
    private volatile List<E> rows = Collections.emptyList();
    final List<OrderedRealmCollectionChangeListener<RealmResults<E>>> listeners = new CopyOnWriteArrayList<>();
    // What the listeners last saw (RealmStore.fingerprint of the rows).
    Object seen;
    // False for findAllAsync results until their query has run.
    private volatile boolean loaded;

    RealmResults(RealmQuery<E> query) {
        this.query = query;
    }

    void load() {
        rows = query.store.query(query);
        loaded = true;
    }

    void loadAsync() {
        load();
        seen = RealmStore.fingerprint(rows);
        notifyListeners();
    }

    // Called by the store after a commit: true when the listeners have something new to see.
    boolean reload() {
        if (!loaded) {
            return false;
        }
        load();
        if (listeners.isEmpty()) {
            return false;
        }
        Object now = RealmStore.fingerprint(rows);
        boolean changed = !now.equals(seen);
        seen = now;
        return changed;
    }

    void notifyListeners() {
        OrderedCollectionChangeSet changeSet = new OrderedCollectionChangeSet() { };
        for (OrderedRealmCollectionChangeListener<RealmResults<E>> listener : listeners) {
            listener.onChange(this, changeSet);
        }
    }

    @Override
    public E get(int index) {
        return rows.get(index);
    }

    @Override
    public int size() {
        return rows.size();
    }

    // Iterates the rows as they were when iteration began, so deleting while iterating is safe.
    @Override
    public Iterator<E> iterator() {
        return Collections.unmodifiableList(rows).iterator();
    }

    public void addChangeListener(OrderedRealmCollectionChangeListener<RealmResults<E>> listener) {
        synchronized (query.store) {
            if (listeners.isEmpty()) {
                seen = RealmStore.fingerprint(rows);
            }
            listeners.add(listener);
            query.store.observe(this);
        }
    }

    public void removeAllChangeListeners() {
        synchronized (query.store) {
            listeners.clear();
            query.store.unobserve(this);
        }
    }
}
