/*
 * Holds what the PIN screen renders: the card, a loading flag and the widget arguments, which stay
 * null until loaded.
 */
package app.setpin

import account.model.MarqetaComponentTheme
import app.coordinator.ViewState
import com.alleria.models.api.wallet.AppInfo
import com.alleria.models.api.wallet.Card

data class SetPinViewState(
    val card: Card,
    val programShortCode: String?,
    val isLoading: Boolean,
    val authToken: String?,
    val appInfo: AppInfo?,
    val marqetaComponentTheme: MarqetaComponentTheme?,
): ViewState
