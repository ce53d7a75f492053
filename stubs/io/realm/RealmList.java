// Stand-in for Realm's io.realm.RealmList: a list field of a model; in this in-memory
// replacement it is a plain list kept inside the stored object.
package io.realm;

import java.util.ArrayList;

public class RealmList<E> extends ArrayList<E> {
}
