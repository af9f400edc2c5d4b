package pdf

import app.logging.Logger2
import app.logging.LoggerTagDelegate

/** Logging of the WebView-to-PDF steps (the statement screen logs its file failures here). */
object WebViewPdfGenerator {
    val logger: Logger2 by LoggerTagDelegate()
}
