/*
 * Plain value holder for a profile photo URL and its sort order.
 */
package develop.lets.craze.common.models

data class ImageProfile(var id: Long, var photoUrl: String, var order: Long,  var imageFormat: Boolean = true)
