/*
 * Names two HTTP status codes: 401 as FORBIDDEN and 400 as NO_REGISTERED.
 */
package develop.lets.craze.common.network.api

enum class ErrorCode(val value: Int) {
    FORBIDDEN(401),
    NO_REGISTERED(400)
}
