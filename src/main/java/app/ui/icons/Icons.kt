package app.ui.icons

import androidx.compose.material.icons.Icons as MaterialIcons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.ui.graphics.vector.ImageVector

/** The design system's icons, as the top bars name them. */
enum class Icons(val imageVector: ImageVector) {
    /** The back arrow of a navigation button. */
    NAVIGATION(MaterialIcons.AutoMirrored.Filled.ArrowBack),
}
