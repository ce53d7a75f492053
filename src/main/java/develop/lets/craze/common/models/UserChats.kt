/*
 * Chat participant display data, with every field defaulting to an empty string.
 */
package develop.lets.craze.common.models

class UserChats {
    var photoURL = ""
    var first_name = ""
    var last_name = ""
}
