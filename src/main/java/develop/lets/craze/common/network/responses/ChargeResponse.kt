/*
 * Holds a list of payment errors and an optional transaction.
 */
package develop.lets.craze.common.network.responses

data class ChargeResponse( val errors: List<ErrorPaymentResponse>, val transaction : TransactionResponse? )
