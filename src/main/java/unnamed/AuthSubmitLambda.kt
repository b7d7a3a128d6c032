/*
 * Submits the four authentication fields to the API, each first converted by
 * UserRepository.toPlainTextBody.
 */
package unnamed

suspend fun submitAuth(realName: String, idCardNumber: String, phone: String, code: String): Any? {
    return UserRepository.getApiService().submitAuthentication(
        UserRepository.toPlainTextBody(realName),
        UserRepository.toPlainTextBody(idCardNumber),
        UserRepository.toPlainTextBody(phone),
        UserRepository.toPlainTextBody(code)
    )
}
