/*
 * Maps the two broadcast roles, publisher and subscriber, to uppercase strings.
 */
package develop.lets.craze.common.utils.enums

enum class RoleBroadcast (val value: String) {
    PUBLISHER("PUBLISHER"),
    SUBSCRIBER("SUBSCRIBER")
}
