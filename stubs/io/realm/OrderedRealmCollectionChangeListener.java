// Stand-in for Realm's io.realm.OrderedRealmCollectionChangeListener: told by RealmResults of the
// in-memory Realm stand-in when the results first load (findAllAsync) and after a commit that
// changed them.
package io.realm;

public interface OrderedRealmCollectionChangeListener<T> {
    void onChange(T t, OrderedCollectionChangeSet changeSet);
}
