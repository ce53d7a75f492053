/*
 * Carries a single read-only boolean result and nothing else.
 */
package develop.lets.craze.common.network.responses

class RaffleResponse(val result: Boolean) {
}
