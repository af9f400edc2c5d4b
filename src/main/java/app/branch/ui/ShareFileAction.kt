/*
 * ShareEvent naming the PDF file to share; toString labels it ShareFile.
 */
package app.branch.ui

import java.io.File

data class ShareFileAction(
    val pdfFile: File
) : ShareEvent {

    override fun toString(): String {
        return "ShareFile(pdfFile=$pdfFile)"
    }
}
