package develop.lets.craze.common.models

/**
 * Represents the amount and currency of a payment like: amount = 500.00 and currency = "USD"
 */
data class AmountMoney(
    val amount: Double,
    val currency: String
)
