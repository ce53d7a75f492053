/*
 * Holds a sign-up reply's nullable name, birthday, email and username fields.
 */
package develop.lets.craze.common.network.responses

class SignUpResponse(
    val firstName: String?,
    val lastName: String?,
    val birthday: String?,
    val email: String?,
    val username: String?
)
