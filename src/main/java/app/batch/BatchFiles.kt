/*
 * Value type pairing a batch data file with an optional metadata file. Equality and hashing
 * compare both files, and a null metaFile equals only another null.
 */
package app.batch

import java.io.File

class BatchFiles(
    val file: File,
    val metaFile: File?
) {
    override fun toString(): String {
        return "Batch(file=$file, metaFile=$metaFile)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other == null || other !is BatchFiles) {
            return false
        }
        val batchFiles= other
        if (file != batchFiles.file) return false
        if (metaFile != batchFiles.metaFile) return false
        return true
    }

    override fun hashCode(): Int {
        var result = file.hashCode()
        // A null metaFile contributes 0, so a batch whose file hashes to 7 with no metadata hashes
        // to 31 * 7 = 217.
        result = 31 * result + (metaFile?.hashCode() ?: 0)
        return result
    }
}
