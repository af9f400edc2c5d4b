/*
 * Builds the content lambda for a card row holding a 20 dp image or icon, a centered header and an
 * optional warning icon, all centered horizontally. The caller gets a ColumnScope extension and
 * places it inside a column, so nothing is drawn until that lambda runs during composition. An
 * image decoded from the base64 source is drawn in preference to the icon. Otherwise the resource
 * icon is drawn, and it is tinted only when a tint resource is given.
 */
package app.card

import android.graphics.BitmapFactory
import android.util.Base64
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.config.PaletteAccess
import androidx.compose.foundation.Image
import androidx.compose.material3.Icon as TintedIcon
import androidx.compose.ui.res.colorResource as resourceColor
import androidx.compose.ui.res.painterResource as resourcePainter
import androidx.compose.ui.res.stringResource as resourceString
import app.ui3.StyledText
import util.extractBase64
import app.theme.currentSteel

fun titledImageCardContent(
    imageUrl: String?,
    header: String,
    showWarning: Boolean,
    iconRes: Int?,
    iconTintRes: Int?,
): @Composable ColumnScope.() -> Unit = {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 12.dp, vertical = 6.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The image arrives base64 encoded; the icon is shown when there is none or it cannot be decoded.
        val imageShown = imageUrl?.let { source ->
            val bitmap = source.extractBase64()
                ?.let { Base64.decode(it, Base64.DEFAULT) }
                ?.let { BitmapFactory.decodeByteArray(it, 0, it.size) }
            // imageShown ends up Unit when the bitmap was drawn, and null when the source is null
            // or any decoding step yields null; that null is what triggers the icon fallback
            // below.
            bitmap?.let {
                Image(bitmap = it.asImageBitmap(), contentDescription = null, modifier = Modifier.size(20.dp))
            }
        }
        if (imageShown == null) {
            // iconRes must be non-null whenever no image is drawn, because the non-null assertion
            // throws otherwise.
            val icon = iconRes!!
            iconTintRes?.let { tint ->
                TintedIcon(resourcePainter(icon), null, Modifier.size(20.dp), resourceColor(tint))
            } ?: Image(resourcePainter(icon), null, Modifier.size(20.dp))
        }
        StyledText(
            header,
            Modifier.padding(horizontal = 8.dp),
            currentSteel(),
            textAlign = TextAlign.Center,
        )
        // The warning icon uses the header's steel tint and takes its content description from a
        // string resource, while the other icons have none.
        if (showWarning) {
            TintedIcon(
                resourcePainter(2131231023),
                resourceString(2131886474),
                tint = currentSteel(),
            )
        }
    }
}
