/*
 * Renders the whole list at once in one full-width column, so every requirement is composed each
 * time. Each row has a text column and a trailing control chosen by the requirement's verified
 * flag. The button callback is the only output, and it receives the very Qualification object of
 * its row.
 */
package qualificationlist

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TextButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui3.BodyText
import app.ui3.CaptionText
import qualifications.ui.Qualification

/**
 * The pay-advance requirements, one row each: the requirement's message and its detailed message.
 * A met requirement shows a check; an unmet one shows a text button labelled [buttonRes]
 * ("Continue"/"Apply") that calls [onButtonClick] with it.
 */
@Composable
internal fun QualificationsList(
    qualifications: List<Qualification>,
    @StringRes buttonRes: Int,
    onButtonClick: (Qualification) -> Unit = {},
) {
    // A plain Column composes every row up front, so an empty list simply draws nothing.
    Column(modifier = Modifier.fillMaxWidth()) {
        qualifications.forEach { qualification ->
            Row(
                modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Weight 1f gives the texts all the width left after the spacer and the trailing
                // control. Long messages therefore wrap instead of pushing the check or button off
                // the row.
                Column(modifier = Modifier.weight(1f)) {
                    BodyText(qualification.message)
                    // An empty detailed message leaves the caption out entirely, so no blank line
                    // appears under the message.
                    if (qualification.detailedMessage.isNotEmpty()) {
                        CaptionText(qualification.detailedMessage)
                    }
                }
                Spacer(modifier = Modifier.width(8.dp))
                // The verified flag alone picks the trailing control, so a met requirement gets no
                // click target at all.
                if (qualification.verified) {
                    // With a null contentDescription the check is treated as decorative and is not
                    // announced by screen readers.
                    Icon(
                        imageVector = Icons.Filled.CheckCircle,
                        contentDescription = null,
                        modifier = Modifier.size(24.dp),
                        tint = MaterialTheme.colorScheme.primary,
                    )
                } else {
                    // The lambda captures this row's qualification, so the caller learns which
                    // requirement was tapped. With the default empty callback the button does
                    // nothing.
                    TextButton(onClick = { onButtonClick(qualification) }) {
                        Text(stringResource(buttonRes))
                    }
                }
            }
        }
    }
}
