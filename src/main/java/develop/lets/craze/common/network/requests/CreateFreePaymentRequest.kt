/*
 * Carries only a note string, and being a data class it gives value equality and copy.
 */
package develop.lets.craze.common.network.requests

data class CreateFreePaymentRequest(
    val note: String
)
