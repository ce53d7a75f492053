package develop.lets.craze.common.models

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

/**
 * Represent a chat conversation
 */
open class ConversationData : RealmObject() {

    /** Id */
    @PrimaryKey
    var id: String? = null

    /** Chat model Id */
    var idModelChat: Long = 0

    /** If the request is still pending */
    var requestPending = true

    /** User that created the chat request */
    var userId: Long = 0

    /** User id that accepted the chat request */
    var idWhoAcceptedRequest: Long = 0

    /** User first name */
    var userFirstName = ""

    /** Chat subject */
    var subject = ""

    /** User last name */
    var userLastName = ""

    /** Name */
    var username = ""

    /** Email */
    var email = ""

    /** Photo url */
    var photoUrl = ""

    /** If the chat response is active */
    var active = true

    /** Messages */
    var messages = RealmList<Message>()

    /**
     * These strings must equal the property names exactly. Realm resolves field names at runtime,
     * so renaming a property without updating its constant still compiles but fails once a query
     * uses it.
     */
    companion object {
        const val FIELD_ID = "id"
        const val FIELD_USER_ID = "userId"
        const val FIELD_REQUEST_PENDING = "requestPending"
    }
}
