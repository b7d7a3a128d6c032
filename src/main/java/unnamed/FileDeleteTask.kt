package unnamed

import java.io.File
import kotlinx.coroutines.CoroutineScope

class FileDeleteTask(
    private val filePath: String,
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope is not used. Deletes the file at filePath through UserRepository.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        UserRepository.uploadAvatar(File(filePath))
    }
}
