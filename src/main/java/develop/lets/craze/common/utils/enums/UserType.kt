/*
 * Maps three user types to string values identical to their names.
 */
package develop.lets.craze.common.utils.enums

enum class UserType(val value: String) {
    ADMIN("ADMIN"),
    MASTER("MASTER"),
    MORTAL("MORTAL")
}
