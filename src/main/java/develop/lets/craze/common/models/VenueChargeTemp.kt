/*
 * Realm-persisted copy of a venue charge, keyed by id; FIELD_ID names that key for queries.
 */
package develop.lets.craze.common.models

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class VenueChargeTemp : RealmObject() {

    @PrimaryKey var id: Long = 0
    var title: String = ""
    var amount: String = ""

    companion object {
        const val FIELD_ID = "id"
    }
}
