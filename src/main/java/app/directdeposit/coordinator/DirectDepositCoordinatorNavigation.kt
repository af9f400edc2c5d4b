package app.directdeposit.coordinator

import androidx.annotation.StringRes
import app.coordinator.ViewEffect
import com.alleria.models.api.wallet.Ach
import com.alleria.models.api.wallet.BankPartner
import com.alleria.wallet.directdeposit.api.coordinator.DirectDepositCoordinatorOutput

/**
 * Where the direct deposit coordinator goes next; the view model emits it and the coordinator
 * activity shows the matching screen.
 */
sealed interface DirectDepositCoordinatorNavigation : ViewEffect {
    /** One screen back; the flow closes when no screen is left. */
    data object Back : DirectDepositCoordinatorNavigation

    /**
     * Closes the flow. With an [output] the activity sets it as its result; [submittedFilePath] is
     * the form file that was submitted, when there is one.
     */
    data class Close(
        val output: DirectDepositCoordinatorOutput? = null,
        val submittedFilePath: String? = null,
    ) : DirectDepositCoordinatorNavigation

    data class AchCopy(
        val ach: Ach,
        val bankPartner: BankPartner,
        val skipPayrollLookup: Boolean,
        val fromSettings: Boolean,
    ) : DirectDepositCoordinatorNavigation

    data class Signature(val fromSettings: Boolean) : DirectDepositCoordinatorNavigation

    data class Share(
        @StringRes val titleRes: Int,
        val isMinor: Boolean,
        val hasDirectDeposit: Boolean,
        val isPayrollConnected: Boolean,
        val hasAchInfo: Boolean,
    ) : DirectDepositCoordinatorNavigation

    /** Pops back to the share screen. */
    data object BackToShare : DirectDepositCoordinatorNavigation

    data class PercentSelection(val initialPercent: Int?) : DirectDepositCoordinatorNavigation

    data object SpecificAmountEntry : DirectDepositCoordinatorNavigation

    /**
     * The allocation the user chose, handed to the share screen: a percentage, or 100 with a fixed
     * amount in cents.
     */
    data class AllocationSelected(val percentage: Int, val amountCents: Int?) : DirectDepositCoordinatorNavigation

    data class EmailEntry(
        @StringRes val subtitleRes: Int,
        val percentage: Int?,
        val amountCents: Int?,
        val hasDirectDeposit: Boolean,
    ) : DirectDepositCoordinatorNavigation

    data object EmployerDirectDepositSelection : DirectDepositCoordinatorNavigation

    data object PayrollSubmission : DirectDepositCoordinatorNavigation

    data object PayrollLoadError : DirectDepositCoordinatorNavigation
}
