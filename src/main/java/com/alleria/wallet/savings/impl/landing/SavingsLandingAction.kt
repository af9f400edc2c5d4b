package com.alleria.wallet.savings.impl.landing

/** What the landing screen's controls send to [SavingsLandingViewModel.handleAction]. */
sealed interface SavingsLandingAction {
    /** The auto-contribution chip: leaves as [SavingsLandingOutput.AutoContributionsChipClicked]. */
    data object AutoContributionClicked : SavingsLandingAction

    /** The goal-reached sheet was dismissed: hides it. */
    data object DismissSheet : SavingsLandingAction

    /** A control that leads out of the screen: leaves as [output]. */
    data class Output(val output: SavingsLandingOutput) : SavingsLandingAction
}
