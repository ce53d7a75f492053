/*
 * Carries the six sign-up fields as non-null strings, with birthday also sent as text.
 */
package develop.lets.craze.common.network.requests

data class SignUpRequest( val firstName: String,
                          val lastName: String,
                          val birthday: String,
                          val email: String,
                          val username: String,
                          val password: String )
