package maintenance

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.components.ElevatedSurface
import app.components.WeightedText
import app.config.ThemeHolder
import app.ui3.TextComponents
import com.alleria.home.impl.R
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter

/**
 * Renders the maintenance alert UI composable.
 */
@Composable
internal fun MaintenanceAlert(
    maintenanceEndTime: ZonedDateTime,
    onButtonClicked: () -> Unit,
    onCloseClicked: () -> Unit
) {
    ElevatedSurface(
        titleContent = { MaintenanceEndTimeContent(maintenanceEndTime) },
        closeButton = {
            IconButton(onClick = onCloseClicked) {
                // The icon has no content description, so the close button carries no spoken label
                // of its own.
                Icon(Icons.Default.Close, contentDescription = null)
            }
        },
        bottomButton = {
            Button(onClick = onButtonClicked) {
                Text(stringResource(R.string.maintenance_alert_email_support))
            }
        },
        windowInsets = WindowInsets.systemBars
    )
}

/**
 * Shows the maintenance illustration, title, description and the expected end time.
 */
@Composable
internal fun MaintenanceEndTimeContent(time: ZonedDateTime) {
    Column(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp)
    ) {
        Spacer(Modifier.height(24.dp))

        // FillHeight scales the illustration to the fixed 144dp height, so its width follows its
        // aspect ratio within the full-width bounds.
        Image(
            painter = painterResource(R.drawable.exclamationmark_triangle_fill),
            contentDescription = null,
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .fillMaxWidth()
                .height(144.dp),
            contentScale = ContentScale.FillHeight
        )

        Spacer(Modifier.height(24.dp))

        TextComponents.TitleText(
            text = stringResource(R.string.maintenance_alert_title)
        )

        Spacer(Modifier.height(16.dp))

        // The description resource takes two format arguments, both filled from other string
        // resources rather than literal text.
        TextComponents.DescriptionText(
            stringResource(
                R.string.maintenance_alert_description,
                stringResource(R.string.maintenance_alert_close_app),
                stringResource(R.string.maintenance_alert_access_without_your_app)
            )
        )

        Spacer(Modifier.height(24.dp))

        // Formats in the time's own zone without converting it, and the AM/PM marker follows the
        // default locale. For example, 14:05 becomes "2:05 PM".
        val formattedEndTime = time.format(DateTimeFormatter.ofPattern("h:mm a"))

        WeightedText(
            boldText = stringResource(R.string.maintenance_alert_end_time_label),
            regularText = stringResource(R.string.maintenance_alert_end_time, formattedEndTime),
            drawableIcon = R.drawable.infocircle,
            modifier = Modifier.fillMaxWidth(),
            backgroundColor = ThemeHolder.currentSteel,
            iconColor = ThemeHolder.currentTeal
        )

        Spacer(Modifier.height(24.dp))
    }
}
