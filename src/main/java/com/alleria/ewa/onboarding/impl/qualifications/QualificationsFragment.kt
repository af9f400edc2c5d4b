package com.alleria.ewa.onboarding.impl.qualifications

import androidx.compose.runtime.Composable
import com.alleria.ewa.core.impl.R
import com.alleria.ewa.onboarding.api.qualifications.QualificationsInput
import com.alleria.ewa.onboarding.api.qualifications.QualificationsOutput
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.collections.immutable.toImmutableList
import qualifications.ui.BackupBalanceAvailable
import qualifications.ui.BackupBalanceUnavailable
import qualifications.ui.Qualification
import qualifications.ui.Qualifications
import qualifications.ui.QualificationsScreen
import qualifications.ui.QualificationsState

/**
 * The pay-advance requirements screen the EWA coordinator opens: a backup balance that is available
 * shows [BackupBalanceAvailable], one that is used but not available [BackupBalanceUnavailable], and
 * everything else the plain [Qualifications] list. Close and help go back to the coordinator.
 */
@AndroidEntryPoint
internal class QualificationsFragment :
    Hilt_QualificationsFragment<QualificationsInput, QualificationsOutput>(QUALIFICATIONS_KEY) {

    companion object {
        const val QUALIFICATIONS_KEY = "ewa_qualifications_key"
    }

    /** The input says whether system back closes the screen (false while it replaces the main screen). */
    override val handlesSystemBackClick: Boolean
        get() = input.handleBackClick

    @Composable
    override fun ScreenContent() {
        QualificationsScreen(
            viewState = viewState(input),
            onCloseClicked = { sendOutput(QualificationsOutput.CloseClicked) },
            onHelpClicked = { sendOutput(QualificationsOutput.HelpClicked) },
        )
    }

    override fun onSystemBackClick() {
        sendOutput(QualificationsOutput.CloseClicked)
    }

    private fun viewState(input: QualificationsInput): QualificationsState {
        val qualifications = input.qualifications.filterIsInstance<Qualification>().toImmutableList()
        return when {
            input.isBackupBalanceAvailable ->
                BackupBalanceAvailable(qualifications, R.string.ewa_feature_name_backup_balance)
            input.isUsingBackupBalance -> BackupBalanceUnavailable(qualifications)
            else -> Qualifications(qualifications)
        }
    }
}
