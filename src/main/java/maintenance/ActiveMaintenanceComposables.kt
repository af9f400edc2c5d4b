/*
 * Builds the maintenance alert screen in Compose. MaintenanceAlert places
 * MaintenanceEndTimeContent inside an ElevatedSurface. The header holds a close icon button, and
 * the footer holds a button labelled with the email-support string. Each click goes straight to
 * the caller's lambda. The content column stacks an illustration, a title, a description built
 * from three string resources and a row with a bold label and the end time, with fixed spacers
 * between them.
 */
package maintenance

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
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
import app.theme.AppColors
import app.ui.layout.ElevatedSurface
import app.ui.layout.WeightedText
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
    // The function holds no state of its own, and both buttons only call the lambdas passed in.
    ElevatedSurface(
        content = { MaintenanceEndTimeContent(maintenanceEndTime) },
        header = {
            IconButton(onClick = onCloseClicked) {
                // A null contentDescription gives the close icon no spoken label of its own.
                Icon(Icons.Default.Close, contentDescription = null)
            }
        },
        footer = {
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

        // FillHeight scales the drawable to the 144dp height and keeps its aspect ratio, so its
        // width follows from that ratio inside the full-width bounds.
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

        // The description resource takes two format arguments, and both are filled with other
        // string resources resolved first.
        TextComponents.DescriptionText(
            stringResource(
                R.string.maintenance_alert_description,
                stringResource(R.string.maintenance_alert_close_app),
                stringResource(R.string.maintenance_alert_access_without_your_app)
            )
        )

        Spacer(Modifier.height(24.dp))

        // The pattern gives a 12-hour clock with no leading zero and an AM/PM marker in the
        // default locale, so 09:05 shows as 9:05 AM and 14:30 as 2:30 PM. The time is shown in its
        // own zone and is not converted.
        val formattedEndTime = time.format(DateTimeFormatter.ofPattern("h:mm a"))

        // The label is set in bold before the end time (the text takes <b> markup).
        WeightedText(
            text = "<b>" + stringResource(R.string.maintenance_alert_end_time_label) + "</b> " +
                stringResource(R.string.maintenance_alert_end_time, formattedEndTime),
            leading = {
                Icon(painterResource(R.drawable.infocircle), contentDescription = null, tint = AppColors.accentColor)
            },
            modifier = Modifier.fillMaxWidth().background(AppColors.cardBackground).padding(horizontal = 16.dp),
            verticalPadding = 12.dp,
        )

        // This closing 24dp spacer matches the one at the top, so the end-time row does not sit
        // flush against the bottom of the column.
        Spacer(Modifier.height(24.dp))
    }
}
