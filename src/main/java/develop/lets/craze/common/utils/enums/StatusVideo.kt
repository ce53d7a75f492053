/*
 * Lists seven video and broadcast states as plain constants without any extra values.
 */
package develop.lets.craze.common.utils.enums

enum class StatusVideo{
    NOT_WATCHING_VIDEO,
    NOT_WATCHING_BROADCAST,
    NOT_BROADCASTING,
    WATCHING_VIDEO,
    WATCHING_BROADCAST,
    SENDING_BROADCAST,
    REQUESTING_INFORMATION
}
