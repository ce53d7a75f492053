package develop.lets.craze.common.models

/**
 * Holds encrypted data entity and last four digits for a credit card
 */
data class CardInfo(
    val nonce: String,
    val lastFourDigits: String
)
