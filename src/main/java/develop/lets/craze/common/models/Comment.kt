package develop.lets.craze.common.models

import java.io.Serializable

/**
 * Comment model
 */
data class Comment(
    val id: Long,
    val comment: String,
    val date: String,
    var stars: Int,
    val userData: UserData) : Serializable {

    /** True if the comment is currently expanded */
    var expanded = false
}
