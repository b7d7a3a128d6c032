/*
 * Requests an SMS code for a phone. It builds a random nonce and a timestamp in seconds, signs
 * them with an MD5 hex digest, and sends phone, nonce, timestamp and digest to the user API.
 */
package unnamed

import com.welbevel.cangjingge.entity.user.SendSmsRequest
import java.security.MessageDigest
import java.util.UUID

class SendSmsCodeLambda(private val phone: String) {

    suspend operator fun invoke(): Any? {
        val nonce = UUID.randomUUID().toString()
        val timestamp = System.currentTimeMillis() / 1000
        val sb = StringBuilder()
        // A UUID string has 36 characters, so each half has 18; a 10-digit timestamp splits into 5
        // and 5.
        val uuidPart = nonce.take(nonce.length / 2)
        val uuidRemaining = nonce.substring(nonce.length / 2)
        val timeStr = timestamp.toString()
        val timePart = timeStr.take(timeStr.length / 2)
        val timeRemaining = timeStr.substring(timeStr.length / 2)
        // The signed text interleaves the parts: phone, first nonce half, first timestamp half,
        // second nonce half, second timestamp half.
        sb.append(phone)
        sb.append(uuidPart)
        sb.append(timePart)
        sb.append(uuidRemaining)
        sb.append(timeRemaining)
        val signSource = sb.toString()
        val digest = if (signSource.isNotBlank()) {
            val bytes = MessageDigest.getInstance("MD5").digest(signSource.toByteArray(Charsets.UTF_8))
            val hex = StringBuilder(bytes.size * 2)
            for (b in bytes) {
                var hexByte = Integer.toHexString(b.toInt())
                // Byte 10 gives "a", which is padded to "0a". Negative bytes also pass this test,
                // but only their last two digits are kept.
                if (b < 16) {
                    hexByte = "0$hexByte"
                }
                // Keep the last two hex digits; negative bytes widen to eight digits
                hex.append(hexByte.substring(hexByte.length - 2))
            }
            hex.toString()
        } else {
            ""
        }
        return UserRepository.getApiService().sendSms(SendSmsRequest(phone, nonce, timestamp, digest))
    }
}
