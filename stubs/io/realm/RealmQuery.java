// Stand-in for Realm's io.realm.RealmQuery: conditions on the models' fields (read by field name,
// as Realm does), answered from the in-memory store of the Realm stand-in.
package io.realm;

import java.util.ArrayList;
import java.util.List;

public class RealmQuery<E extends RealmObject> {
    final RealmStore store;
    final Class<E> clazz;
    final List<RealmStore.Condition> conditions = new ArrayList<>();
    String sortField;
    Sort sortOrder;

    RealmQuery(RealmStore store, Class<E> clazz) {
        this.store = store;
        this.clazz = clazz;
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        conditions.add(new RealmStore.Condition(fieldName, value, false));
        return this;
    }

    public RealmQuery<E> equalTo(String fieldName, Long value) {
        conditions.add(new RealmStore.Condition(fieldName, value, false));
        return this;
    }

    public RealmQuery<E> equalTo(String fieldName, Integer value) {
        conditions.add(new RealmStore.Condition(fieldName, value, false));
        return this;
    }

    public RealmQuery<E> equalTo(String fieldName, Boolean value) {
        conditions.add(new RealmStore.Condition(fieldName, value, false));
        return this;
    }

    public RealmQuery<E> notEqualTo(String fieldName, String value) {
        conditions.add(new RealmStore.Condition(fieldName, value, true));
        return this;
    }

    public RealmQuery<E> sort(String fieldName, Sort sortOrder) {
        this.sortField = fieldName;
        this.sortOrder = sortOrder;
        return this;
    }

    public long count() {
        return store.query(this).size();
    }

    public E findFirst() {
        List<E> rows = store.query(this);
        return rows.isEmpty() ? null : rows.get(0);
    }

    public RealmResults<E> findAll() {
        RealmResults<E> results = new RealmResults<>(this);
        results.load();
        store.register(results);
        return results;
    }

    // The query runs on the main looper after this returns; listeners added meanwhile are told
    // once it has loaded.
    public RealmResults<E> findAllAsync() {
        RealmResults<E> results = new RealmResults<>(this);
        store.register(results);
        RealmStore.postToMainLooper(results::loadAsync);
        return results;
    }
}
