/*
 * Maps three table options to human-readable string labels.
 */
package develop.lets.craze.common.utils.enums

enum class KindOfTable(val value: String) {
    OWN_TABLE("My own table"),
    SHARED_TABLE("Shared table"),
    JOIN_A_PROMOTER("Join a promoter")
}
