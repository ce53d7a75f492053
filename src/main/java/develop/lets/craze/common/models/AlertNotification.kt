package develop.lets.craze.common.models

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

/**
 * Alerts notifications
 */

open class AlertNotification : RealmObject() {

    /** Alert notification id */
    @PrimaryKey
    var id: Long? = null

    /** Alert title */
    var title = ""

    /** Alert description */
    var description = ""

    /** Alert photo url */
    var photoUrl: String? = null

    /** Alert city */
    var city: String? = null

    /** Alert type */
    var type: Int = 0

    companion object {
        /**
         * Must equal the id property name; Realm resolves field names as strings, failing only at
         * runtime.
         */
        const val FIELD_ID = "id"
    }
}
