/*
 * Every property has a default, so it can be built with no arguments; id and isRead start as null.
 */
package develop.lets.craze.common.network.responses

data class MessageData(
    var id: String? = null,
    var isRead: Boolean? = null,
    var content: String = "",
    var date: String = "",
    var type: String = "",
    var sender_email: String = "",
    var name: String = "",
    var photoURL: String = ""
)
