package components

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.ui.buttons.PrimaryButton
import com.alleria.ewa.core.impl.R

/** The qualifications screen's main action (backup balance states): a full-width "Apply" button. */
@Composable
internal fun QualificationsAction(onClick: () -> Unit = {}) {
    PrimaryButton(text = stringResource(R.string.action_apply), onClick = onClick)
}
