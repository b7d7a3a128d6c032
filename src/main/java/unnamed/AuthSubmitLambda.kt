package unnamed

/**
 * Each field is wrapped as its own request body, in parameter order.
 */
suspend fun submitAuth(realName: String, idCardNumber: String, phone: String, code: String): Any? {
    return UserRepository.service().submitAuthentication(
        UserRepository.toRequestBody(realName),
        UserRepository.toRequestBody(idCardNumber),
        UserRepository.toRequestBody(phone),
        UserRepository.toRequestBody(code)
    )
}
