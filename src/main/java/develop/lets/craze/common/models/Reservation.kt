package develop.lets.craze.common.models

/**
 * One of the user's reservations as the list and its confirmation sheet show it.
 */
class Reservation {
    var id: Long? = null
    var name: String? = null
    var category: String? = null
    /** Shown price, possibly with a "$" in front; null or empty means free. */
    var price: String? = null
    var smallDescription: String? = null
    var title: String? = null
    var subject: String? = null
    /** Photo URL. */
    var url: String? = null
    var confirmationNumber: String? = null
    /** Ticket number, digits only. */
    var correlation: String? = null
    var date: String? = null
}
