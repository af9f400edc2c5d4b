/*
 * Lays out a text field's contents in a single row. The row holds a placeholder while the text is
 * empty, then the field itself in the remaining width, an optional invalid-email message and an
 * optional 24 dp icon. An instance holds these values and is invoked as a composable, with the
 * inner field passed in as a slot.
 */
package app.codeinput

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.theme.ThemePalette as PaletteAccess
import app.ui2.PainterImage
import app.ui2.getStringRes
import app.ui3.TextComponents
import com.alleria.uberprocard.R

class InnerTextFieldContent(
    private val text: String,
    private val placeholder: String,
    private val showSupportingText: Boolean,
    private val iconResId: Int?
) {
    @Composable
    operator fun invoke(innerTextField: @Composable () -> Unit) {
        Row(
            Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically
        ) {
            // The placeholder appears only when text is empty. Because it comes before the
            // weighted box, it is measured first and the field takes what is left.
            if (text.isEmpty()) {
                TextComponents.TitleText(
                    placeholder, color = PaletteAccess.currentSky, maxLines = 1
                )
            }
            // weight(1f) gives the field all the width left after the unweighted siblings are
            // measured.
            Box(modifier = Modifier.weight(1f)) {
                innerTextField()
            }
            // When the flag is set, the message is always the invalid-email string, whatever the
            // placeholder says.
            if (showSupportingText) {
                TextComponents.TitleText(
                    getStringRes(R.string.payments_enter_email_invalid),
                    color = PaletteAccess.currentOcean,
                    maxLines = 1
                )
            }
            // A null id draws no icon. A present icon has no content description.
            iconResId?.let {
                PainterImage(
                    painter = painterResource(it),
                    imageDescription = null,
                    modifier = Modifier.size(24.dp)
                )
            }
        }
    }
}
