/*
 * Maps five entity kinds to string values identical to their names.
 */
package develop.lets.craze.common.utils.enums

enum class EntityType(val value: String) {

    DEAL("DEAL"),
    BOARD("BOARD"),
    TICKET("TICKET"),
    HOTELS("HOTELS"),
    PROMOTERS("PROMOTERS")
}
