package develop.lets.craze.common.utils.bus

/**
 * A photo picked from the camera or the gallery, as a file path.
 */
class EventImageLoaded(val imagePath: String)
