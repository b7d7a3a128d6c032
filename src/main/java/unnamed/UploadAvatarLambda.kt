/*
 * Uploads a file as the avatar form part, with a media type looked up in a table by the file's
 * lower-cased extension.
 */
package unnamed

import com.welbevel.cangjingge.entity.BasicResponse
import okhttp3.MultipartBody
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File
import java.util.Locale

class UploadAvatarLambda(private val file: File) {

    suspend operator fun invoke(): BasicResponse {
        val fileName = file.name
        var requestBody: RequestBody

        // 设置文件媒体类型
        val mediaType: String
        // For example, "me.PNG" gives index 2, and the substring ".png" keeps the dot, so table
        // keys are compared with the dot.
        val lastDotIndex = fileName.lastIndexOf(".")
        mediaType = if (lastDotIndex >= 0L) {
            fileName.substring(lastDotIndex).lowercase(Locale.ROOT)
                .run {
                    // Each table row pairs an extension at index 0 with a media type at index 1.
                    if (this.isNotEmpty()) {
                        // The last matching extension in the table wins
                        MimeTypes.TABLE.findLast { this == it[0] }?.get(1) ?: "*/*"
                    } else {
                        "*/*"
                    }
                }
        } else {
            "*/*"
        }
        requestBody = file.asRequestBody(mediaType.toMediaType())
        
        // The part is sent under the form field "avatar" with the file's own name, and null goes
        // as the second argument.
        return UserRepository.getApiService().uploadAvatar(
            MultipartBody.Part.createFormData("avatar", fileName, requestBody),
            null
        )
    }
}
