package com.alleria.wallet.directdeposit.impl.share

import androidx.annotation.StringRes
import app.branch.ui.ShareEffect
import kotlinx.parcelize.Parcelize

/** The results the direct deposit share screen sends out. */
sealed interface DirectDepositShareOutput : ShareEffect {
    /**
     * Emitted when back is clicked.
     */
    @Parcelize data object BackClicked : DirectDepositShareOutput

    /**
     * Emitted when close is clicked.
     */
    @Parcelize data object CloseClicked : DirectDepositShareOutput

    /**
     * Emitted when the file has been submitted.
     *
     * @property filePath The path of the submitted file.
     */
    @Parcelize data class FileSubmitted(val filePath: String) : DirectDepositShareOutput

    /**
     * Requests navigation to the email entry step.
     */
    @Parcelize
    data class NavigateToEmailEntry(
        val depositAmount: Int?,
        val depositPercent: Int?,
        @StringRes val entrySubtitleStringRes: Int,
    ) : DirectDepositShareOutput

    /**
     * Requests navigation to the percent selection step.
     */
    @Parcelize
    data class NavigateToPercentSelection(
        val initialPercent: Int? = null,
    ) : DirectDepositShareOutput

    /**
     * Emitted when a share option is selected.
     */
    @Parcelize data object ShareOptionSelected : DirectDepositShareOutput
}
