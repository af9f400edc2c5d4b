package pdf

import android.os.CancellationSignal
import android.os.ParcelFileDescriptor
import android.print.PageRange
import android.print.PrintDocumentAdapter
import android.print.PrintDocumentInfo
import app.pdf.WebViewPdfCallback
import java.io.File

/**
 * Second step of printing a WebView to a PDF file: once [printAdapter] has laid the document out, all
 * its pages are written to [outputFile], and [callback] gets the file or the failure. A missing file
 * (it could not be prepared) is reported as a failure.
 */
class PdfLayoutCallback(
    private val printAdapter: PrintDocumentAdapter,
    private val outputFile: File?,
    private val callback: WebViewPdfCallback,
) : PrintDocumentAdapter.LayoutResultCallback() {

    override fun onLayoutFinished(info: PrintDocumentInfo?, changed: Boolean) {
        val file = outputFile ?: return callback.onWebViewToPdfError(IllegalStateException("No file to write the PDF to"))
        val descriptor = try {
            ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_WRITE or ParcelFileDescriptor.MODE_TRUNCATE)
        } catch (e: Exception) {
            return callback.onWebViewToPdfError(e)
        }
        printAdapter.onWrite(
            arrayOf(PageRange.ALL_PAGES),
            descriptor,
            CancellationSignal(),
            object : PrintDocumentAdapter.WriteResultCallback() {
                override fun onWriteFinished(pages: Array<out PageRange>?) {
                    descriptor.close()
                    callback.onWebViewToPdfSuccess(file)
                }

                override fun onWriteFailed(error: CharSequence?) {
                    descriptor.close()
                    callback.onWebViewToPdfError(IllegalStateException(error?.toString() ?: "PDF write failed"))
                }

                override fun onWriteCancelled() {
                    descriptor.close()
                    callback.onWebViewToPdfError(IllegalStateException("PDF write cancelled"))
                }
            },
        )
    }

    override fun onLayoutFailed(error: CharSequence?) {
        callback.onWebViewToPdfError(IllegalStateException(error?.toString() ?: "PDF layout failed"))
    }

    override fun onLayoutCancelled() {
        callback.onWebViewToPdfError(IllegalStateException("PDF layout cancelled"))
    }
}
