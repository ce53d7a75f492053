/*
 * Carries a status string and a date string, both read-only.
 */
package develop.lets.craze.common.network.responses

class RateResponse constructor (val status: String, val date: String)
