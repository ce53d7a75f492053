/*
 * Immutable holder of six non-null string fields describing a promoter and a venue contact.
 */
package develop.lets.craze.common.network.requests

class CreatePromoterRequest(
    val name: String,
    val email: String,
    val instagram: String,
    val phone: String,
    val promoterName: String,
    val venueName: String
)
