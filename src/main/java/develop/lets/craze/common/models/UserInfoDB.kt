/*
 * Holds a user's email, name and photo URL, exportable as a string-keyed map.
 */
package develop.lets.craze.common.models

class UserInfoDB {
    var email = ""
    var name = ""
    var photoURL = ""

    fun toMap() : Map<String, String> {
        return mapOf("email" to email, "name" to name, "photoURL" to photoURL)
    }
}
