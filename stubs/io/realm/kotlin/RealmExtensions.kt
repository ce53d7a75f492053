// Stand-in for Realm's io.realm.kotlin extensions: Realm.where<T>(). This one file of the Realm
// stand-in is Kotlin (the build compiles Kotlin in stubs/ too), because the call is a reified
// inline extension; the rest of the stand-in is Java in stubs/io/realm.
package io.realm.kotlin

import io.realm.Realm
import io.realm.RealmObject
import io.realm.RealmQuery

inline fun <reified T : RealmObject> Realm.where(): RealmQuery<T> = this.where(T::class.java)
