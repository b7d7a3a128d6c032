package unnamed

/**
 * Body of the password login; the phone login passes the phone and the SMS code here.
 */
data class LoginByPasswordRequest(
    val username: String,
    val password: String,
)
