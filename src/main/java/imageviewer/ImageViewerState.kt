/*
 * Holds what an image viewer shows: image uri, texts, logo, optional colors and an authorization
 * token, all nullable.
 */
package imageviewer

import android.net.Uri
import androidx.annotation.ColorInt

internal data class ImageViewerState(
  val uri: String?,
  val title: String?,
  val description: String?,
  val logo: Uri?,
  @ColorInt val toolbarColor: Int?,
  @ColorInt val statusBarColor: Int?,
  val authorizationToken: String?,
)
