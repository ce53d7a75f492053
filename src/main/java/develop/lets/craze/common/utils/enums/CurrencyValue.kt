/*
 * Holds one currency constant, USD, carrying that code as its string.
 */
package develop.lets.craze.common.utils.enums

enum class CurrencyValue(val value: String) {
    USD("USD")
}
