/*
 * Maps six venue list types to Int values 1 through 6.
 */
package develop.lets.craze.common.utils.enums

enum class TypeListVenue(val value: Int) {
    TYPE_TICKETS(1),
    TYPE_BOARDS(2),
    TYPE_PROMOTERS(3),
    TYPE_HOTELS(4),
    TYPE_RESTAURANTS(5),
    TYPE_NIGHTCLUBS(6)
}
