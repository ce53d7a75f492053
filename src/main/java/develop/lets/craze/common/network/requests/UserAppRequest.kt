/*
 * Wraps a single mutable id, which callers can reassign after construction.
 */
package develop.lets.craze.common.network.requests

data class UserAppRequest( var id: Long )
