/*
 * Holds the detail text of a payment error as one string.
 */
package develop.lets.craze.common.network.responses

data class ErrorPaymentResponse(val detail:String)
