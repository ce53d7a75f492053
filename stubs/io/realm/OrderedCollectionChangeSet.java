// Stand-in for Realm's io.realm.OrderedCollectionChangeSet: handed to change listeners of
// RealmResults; the app's listeners read none of its members.
package io.realm;

public interface OrderedCollectionChangeSet {
}
