package app.ui.compose

import app.settings.SettingsMarker

/** The grouped deposits list hands [appResult] (a GroupedDepositTransactionsListOutput) to its caller. */
data class GroupedDepositOutput(
    val appResult: SettingsMarker,
) : ScreenEffectHandler
