/*
 * One venue charge with id, title and amount stored as text.
 */
package develop.lets.craze.common.models

import java.io.Serializable

class VenueChargeData (
    val id: Long,
    val title: String,
    val amount: String

) : Serializable
