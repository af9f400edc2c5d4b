/*
 * Two floating controls for a map, both drawn as surfaces in the currentIvory colour with a 4dp
 * shadow and currentInk content. myLocationButton is a fixed round button with a padded location
 * icon, and listButton is a rounded pill whose label is a plural string chosen by visibleCount.
 * Neither keeps any state: each tap goes straight to the caller's onClick.
 */
package app.ui.controls

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.unit.dp
import app.theme.AppTypography
import app.theme.currentInk
import app.theme.currentIvory
import com.alleria.uberprocard.R

/** The round "my location" button over a map. */
@Composable
fun myLocationButton(onClick: () -> Unit, modifier: Modifier = Modifier) {
    // The 48dp circle minus 12dp of padding on each side leaves 24dp for the icon.
    Surface(
        onClick = onClick,
        modifier = modifier.size(48.dp),
        shape = CircleShape,
        color = currentIvory(),
        shadowElevation = 4.dp,
    ) {
        Icon(
            painter = painterResource(R.drawable.ic_current_location),
            contentDescription = null,
            tint = currentInk(),
            modifier = Modifier.padding(12.dp),
        )
    }
}

/** The pill over a map that opens the list of the [visibleCount] places it shows. */
@Composable
fun listButton(visibleCount: Int, onClick: () -> Unit, modifier: Modifier = Modifier) {
    Surface(
        onClick = onClick,
        modifier = modifier,
        shape = RoundedCornerShape(24.dp),
        color = currentIvory(),
        shadowElevation = 4.dp,
    ) {
        // visibleCount is passed twice: once to pick the plural form and once to fill its
        // placeholder, so 3 gives the form for 3 showing "3".
        Text(
            text = pluralStringResource(R.plurals.map_list_button, visibleCount, visibleCount),
            style = AppTypography.label,
            color = currentInk(),
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 12.dp),
        )
    }
}
