/*
 * Static lookup table in which each row pairs an extension with its MIME type; @JvmField exposes
 * TABLE to Java as a plain static field.
 */
package unnamed

/**
 * File extension (with its dot, lower case) to MIME type, for the avatar upload's part.
 */
object MimeTypes {
    @JvmField
    val TABLE: Array<Array<String>> = arrayOf(
        arrayOf(".bmp", "image/bmp"),
        arrayOf(".gif", "image/gif"),
        arrayOf(".heic", "image/heic"),
        arrayOf(".heif", "image/heif"),
        arrayOf(".jpe", "image/jpeg"),
        arrayOf(".jpeg", "image/jpeg"),
        arrayOf(".jpg", "image/jpeg"),
        arrayOf(".png", "image/png"),
        arrayOf(".webp", "image/webp"),
    )
}
