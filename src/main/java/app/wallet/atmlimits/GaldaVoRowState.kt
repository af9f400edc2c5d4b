package app.wallet.atmlimits

import app.messaging.TextSource

/**
 * The ATM option row (app.ui3.GaldaVoScreens.GaldaVoRow, app.navigation.NavigationLambda kind 23):
 * the title under the bar, the options with the selected one at [index], the line under them and
 * the confirm button's text.
 */
data class GaldaVoRowState(
    val titleText: TextSource,
    val items: List<String>,
    val index: Int,
    val subtitle: TextSource,
    val footer: TextSource,
)
