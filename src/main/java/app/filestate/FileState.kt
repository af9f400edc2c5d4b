/*
 * Holds the name, size and colour settings for one file entry, with a static factory that Java can
 * call.
 */
package app.filestate

data class FileState(
    val fileName: String,
    val fileSize: Long,
    val textColor: Int,
    val iconColor: Int,
    val backgroundColor: Int,
    val backgroundDrawable: Int?,
) {

    companion object {

        @JvmStatic
        fun create(
            fileName: String,
            fileSize: Long,
            textColor: Int,
            iconColor: Int,
            backgroundColor: Int,
            backgroundDrawable: Int?,
        ) = FileState(fileName, fileSize, textColor, iconColor, backgroundColor, backgroundDrawable)
    }
}
