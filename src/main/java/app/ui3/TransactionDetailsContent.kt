/*
 * Builds a payment-success bottom sheet whose body is a fixed layout: a centred check icon, a
 * title, a body line and three icon-and-text rows. Every string and icon comes from resources, so
 * the screen shows no per-transaction data. TransactionDetails lays out that body on its own.
 * ActionButton places it as the content of BottomSheetLayout, adds an optional tappable icon as
 * the top bar and a full-width button as the bottom bar, and passes the shape and elevation
 * straight through.
 */
package app.ui3

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import designsystem.BottomSheetLayout
import designsystem.IconTextRow

object TransactionDetailsContent {
    @Composable
    fun TransactionDetails() {
        // The column is start-aligned so the texts and rows line up on the left edge, inside 16dp
        // of horizontal padding.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start
        ) {
            Spacer(modifier = Modifier.height(48.dp))

            // The image's own align modifier overrides the column's Start alignment, so only the
            // check icon is centred.
            Image(
                painter = painterResource(id = R.drawable.ic_transactions_check_circled_green),
                contentDescription = null,
                modifier = Modifier.align(Alignment.CenterHorizontally)
            )

            Spacer(modifier = Modifier.height(24.dp))
            TitleText(
                text = stringResource(id = R.string.payment_alert_successful_title),
                textAlign = TextAlign.Start
            )

            Spacer(modifier = Modifier.height(16.dp))
            BodyText(
                text = stringResource(id = R.string.transaction_has_been_completed),
                textAlign = TextAlign.Start
            )

            Spacer(modifier = Modifier.height(16.dp))
            // All three rows use the same 20dp icon size and are separated by 8dp gaps, so they
            // read as one block of details.
            IconTextRow(
                iconRes = R.drawable.ic_select_employee,
                text = stringResource(id = R.string.pay_to_employee_id),
                iconModifier = Modifier.size(20.dp)
            )

            Spacer(modifier = Modifier.height(8.dp))
            IconTextRow(
                iconRes = R.drawable.ic_file_text_employee,
                text = stringResource(id = R.string.payee_ltr),
                iconModifier = Modifier.size(20.dp)
            )

            Spacer(modifier = Modifier.height(8.dp))
            IconTextRow(
                iconRes = R.drawable.ic_box,
                text = stringResource(id = R.string.transaction_id_ltr),
                iconModifier = Modifier.size(20.dp)
            )

            // The trailing 24dp gap keeps the last row away from whatever BottomSheetLayout draws
            // below the content.
            Spacer(modifier = Modifier.height(24.dp))
        }
    }

    /**
     * When iconRes is null the top bar is empty, and when onClick is null the icon is drawn but
     * does not respond to taps. The Shape parameter named modifier becomes the sheet's shape, and
     * height becomes its tonalElevation, which is none by default.
     */
    @Composable
    fun ActionButton(
        iconRes: Int?,
        textRes: Int,
        onClick: (() -> Unit)?,
        onButtonClicked: () -> Unit,
        modifier: Shape = RectangleShape,
        height: Float = 0f
    ) {
        BottomSheetLayout(
            content = { TransactionDetails() },
            topBar = {
                if (iconRes != null) {
                    Image(
                        painter = painterResource(id = iconRes),
                        contentDescription = null,
                        modifier = Modifier.clickable(enabled = onClick != null) { onClick?.invoke() }
                    )
                }
            },
            bottomBar = {
                Button(onClick = onButtonClicked, modifier = Modifier.fillMaxWidth()) {
                    Text(text = stringResource(id = textRes))
                }
            },
            shape = modifier,
            tonalElevation = height
        )
    }
}
