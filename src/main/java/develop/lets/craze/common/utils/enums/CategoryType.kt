/*
 * Maps seven category constants to display strings; BOATS_PARTIES maps to "Boat Parties".
 */
package develop.lets.craze.common.utils.enums

enum class CategoryType(val value: String) {
    HOTELS("Hotels"),
    POOL_PARTIES("Pool Parties"),
    PROMOTERS("Promoters"),
    RESTAURANTS("Restaurants"),
    NIGHTCLUBS("Nightclubs"),
    BARS("Bars"),
    BOATS_PARTIES("Boat Parties")
}
