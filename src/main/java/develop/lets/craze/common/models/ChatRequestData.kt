package develop.lets.craze.common.models

/** Chat request */
class ChatRequestData {
    /** Notification id */
    var notificationId: Long = 0

    /** User id */
    var userId: Long = 0

    /** Subject */
    var subject: String = ""

    /** User first name */
    var userFirstName: String = ""

    /** User last name */
    var userLastName: String = ""

    /** Username */
    var username: String = ""

    /** User email */
    var email: String = ""

    /** User photo url */
    var photoUrl: String = ""
}
