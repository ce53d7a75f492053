/*
 * Category response with a display position and visibility flag, where cities is the only nullable
 * field.
 */
package develop.lets.craze.common.network.responses

data class CategoriesResponse( val id: Long,
                               val information: String,
                               val photoUrl: String,
                               val position: Int,
                               val name: String,
                               val isShow: Boolean,
                               val cities: String? )
