/*
 * Wraps filePath in a File and hands it to UserRepository.uploadAvatar; the completion argument is
 * not stored.
 */
package unnamed

import java.io.File
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class UploadAvatarTask(
    private val filePath: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope is not used. Uploads the image at filePath as the new avatar through UserRepository.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        // The File is built from the path alone; whether it exists is not checked here.
        UserRepository.uploadAvatar(File(filePath))
    }
}
