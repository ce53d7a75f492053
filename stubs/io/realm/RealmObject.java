// Stand-in for Realm's io.realm.RealmObject: the base of the app's models (common/models). An
// object copied into the in-memory Realm stand-in is itself the stored (managed) object, so the
// instances queries return are the ones in the store.
package io.realm;

public abstract class RealmObject {
    // The store holding this object while it is managed; null once deleted or never stored.
    RealmStore realmStore;

    public final void deleteFromRealm() {
        RealmStore store = realmStore;
        if (store == null) {
            throw new IllegalStateException("Object is no longer valid to operate on. Was it deleted by another thread?");
        }
        store.checkInWriteTransaction();
        store.remove(this);
    }
}
