/*
 * Realm-stored party record keyed by a nullable Long id, with companion constants naming fields
 * for string-based Realm queries.
 */
package develop.lets.craze.common.models

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class Party : RealmObject() {

    /**
     * These strings must match the property names exactly, since Realm resolves field names given
     * as strings against them.
     */
    companion object {
        val FIELD_ID = "id"
        val FIELD_NAME = "name"
        val FIELD_SELECTED = "selected"
        val FIELD_IS_SHOW = "isShow"
        val FIELD_IS_CITY_AVAILABLE = "isCityAvailable"
    }

    @PrimaryKey
    var id: Long? = null
    var name: String? = null
    var cities: String? = null
    var description: String? = null
    var url: String? = null
    var isShow: Boolean = false
    var selected: Boolean = false

    var isCityAvailable = false
}
