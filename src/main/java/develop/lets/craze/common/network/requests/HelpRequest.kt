package develop.lets.craze.common.network.requests

/**
 * username is null when no user is signed in.
 */
data class HelpRequest(
    val firstName: String,
    val lastName: String,
    val email: String,
    val phone: String,
    val message: String,
    val username: String?
)
