/*
 * Wraps a single immutable venue id for a request body.
 */
package develop.lets.craze.common.network.requests

data class VenueRequest( val id: Long )
