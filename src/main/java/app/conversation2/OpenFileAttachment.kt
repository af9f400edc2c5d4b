/*
 * Screen effect pairing a File with its MIME type string and compared by value. equals checks both
 * fields, and hashCode is 31 times the file hash plus the MIME type hash.
 */
package app.conversation2

import java.io.File

class OpenFileAttachment(val file: File, val mimeType: String) : ScreenEffect {
    override fun toString(): String {
        return "OpenFileAttachment(file=$file, mimeType=$mimeType)"
    }

    override fun hashCode(): Int {
        var result: Int = file.hashCode()
        result = 31 * result + mimeType.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OpenFileAttachment) return false
        if (file != other.file) return false
        if (mimeType != other.mimeType) return false
        return true
    }


}
