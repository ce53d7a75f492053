// Stand-in for Realm's io.realm.Sort: the sort order RealmQuery.sort takes.
package io.realm;

public enum Sort {
    ASCENDING,
    DESCENDING
}
