package develop.lets.craze.common.utils.bus

/**
 * A profile photo was uploaded or the photos changed.
 */
class EventImageUploaded
