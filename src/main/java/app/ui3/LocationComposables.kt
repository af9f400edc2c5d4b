/*
 * Renders small location widgets: a box that runs a callback on tap, and a centered caption row.
 * The row shows the great-circle distance between two coordinates, an address, or both, and each
 * part appears only when its inputs are present.
 */
@file:JvmName("LocationComposables")

package app.ui3

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import app.theme.AppColors
import app.util.formatDistance
import com.google.maps.android.SphericalUtil
import app.ui2.getStringRes
import app.ui2.getStringWithArgs
import com.google.android.gms.maps.model.LatLng

@Composable
fun ClickableBox(modifier: Modifier = Modifier, onClick: () -> Unit) {
    // The click lambda is read on every recomposition, so a tap always calls the latest onClick.
    Box(modifier = modifier.clickable(onClick = onClick))
}

@Composable
fun DistanceLabel(address: String?, from: LatLng? = null, to: LatLng? = null) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
        horizontalArrangement = Arrangement.Center
    ) {
        // Distance is shown only when both points are given. With either point missing the row
        // falls back to the address alone, and with no address as well it stays empty.
        val hasDistance = from != null && to != null
        if (hasDistance) {
            // Both non-null assertions hold because hasDistance already checked the two points.
            // SphericalUtil returns meters, which pass through formatDistance into the format
            // string.
            val distance = from?.let { SphericalUtil.computeDistanceBetween(it, to!!) }
            CaptionText(
                text = getStringWithArgs(2131887248, distance!!.formatDistance()),
                textAlign = TextAlign.Center,
                fontWeight = FontWeight.SemiBold
            )
        }
        // For example, with both parts present and address "Main St", this caption reads " • Main
        // St" and follows the distance caption.
        if (address != null) {
            // Separated from the distance by a bullet when both are shown
            CaptionText(
                text = if (hasDistance) " \u2022 " + address else address,
                color = AppColors.textSecondary,
                textAlign = TextAlign.Center
            )
        }
    }
}
