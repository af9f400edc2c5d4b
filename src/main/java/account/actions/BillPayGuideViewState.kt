/*
 * Holds the immutable state of the bill pay guide screen, replaced through copy on each update.
 * isLoading defaults to false, and the view model shown here never sets it.
 */
package account.actions

import app.coordinator.ViewState
import account.model.AccountNumberButtonState
import account.model.MarqetaComponentTheme
import com.alleria.models.api.wallet.AppInfo
import com.alleria.models.api.wallet.CardAccount

data class BillPayGuideViewState(
    val cardAccount: CardAccount,
    val appInfo: AppInfo,
    val marqetaComponentTheme: MarqetaComponentTheme,
    val programShortCode: String,
    val accountNumberButtonState: AccountNumberButtonState,
    val token: String?,
    val isDebitCardLoading: Boolean,
    val isLoading: Boolean = false
) : ViewState
