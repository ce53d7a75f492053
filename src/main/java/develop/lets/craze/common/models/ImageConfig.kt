/*
 * Realm-persisted image entry keyed by id, which carries a name meant to hold one of the VALUE_
 * constants.
 */
package develop.lets.craze.common.models

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class ImageConfig: RealmObject() {
    companion object {
        const val VALUE_HOME = "home"
        const val VALUE_DEALS = "deals"
        /**
         * Capitalised, unlike the other values.
         */
        const val VALUE_REVIEWS = "Reviews"
        const val VALUE_ACTIVITIES = "activity"
        const val FIELD_NAME = "name"
    }
    @PrimaryKey
    var id: Long? = null
    var name: String? = null
    var photoUrl: String? = null
}
