/*
 * Effect carrying a PDF File to share; its class body is empty.
 */
package statement

import java.io.File

internal data class LaunchSharePdfIntent(val pdf: File) : StatementViewEffect {

}
