/*
 * Holds the available turns as a list of plain strings.
 */
package develop.lets.craze.common.network.responses

class TurnsResponse(val available: List<String>)
