/*
 * Realm-persisted deal record in which every field is nullable or defaulted, so a partly filled
 * object can still be stored and read back.
 */
package develop.lets.craze.common.models

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class Deal: RealmObject() {
    companion object {
        /**
         * Property name used in Realm queries on the primary key; it must stay equal to the id
         * property's name.
         */
        const val FIELD_ID = "id"
    }
    @PrimaryKey
    var id: Long? = null
    var name: String? = null
    var url: String? = null
    var title: String? = null
    var category: String? = null
    var subject: String? = null
    var smallDescription: String? = null
    var terms: String? = null
    var price: String? = null
    var venueId: Long? = null
    var quantity: Long? = null
    var available: Long? = null
    var expiration: String? = null
    var expirationCalculated: Long? = null
    var like: Boolean = false
    var isRaffle: Boolean = false
    var isRegistered: Boolean = false
    var correlation: String? = null
}
