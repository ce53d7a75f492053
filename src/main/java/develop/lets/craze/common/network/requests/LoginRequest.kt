package develop.lets.craze.common.network.requests

data class LoginRequest(
    val email: String,
    val password: String
)
