package app.shapes

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp

/** Shapes shared by the screens. */
object AppShapes {
    /** A sheet or panel rising from the bottom edge: rounded top corners, square bottom. */
    val topRounded = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp)

    /** A card standing on its own, every corner rounded (the wallet's activity cards). */
    val card = RoundedCornerShape(16.dp)

    /** A small tile or chip: every corner slightly rounded (FormFields' tintedBackground). */
    val small = RoundedCornerShape(8.dp)

    /** A bordered tile or button: every corner rounded by 12dp. */
    val medium = RoundedCornerShape(12.dp)
}
