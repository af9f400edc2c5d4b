/*
 * Renders the account details screen in Compose. AccountDetailsScreen places AccountDetailsContent
 * inside a ScrollableContent, with AccountDetailsHeader on top. The content lays out a headline,
 * help text, four detail rows and a closing note. Each row's click sends one AccountDetailsAction
 * through the shared actionHandler, so state changes happen outside these functions and come back
 * as a new AccountDetailsViewState. Separately, initSharedSession resolves a SessionDataUpdater
 * once into a shared field and asks it to update when it reports needsUpdate.
 */
package app.ui2

import accountdetails.AccountDetailsAction
import accountdetails.AccountDetailsHeader
import accountdetails.AccountDetailsViewState
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.compose.screens.ScrollableContent
import app.config.PaletteAccess
import app.text.StringUtils
import app.theme3.BodyText
import app.ui3.HeadlineText
import app.theme3.StyledText
import app.ui.layout.AddressLine
import app.ui.modifier.detailRow
import app.util.TextUtils
import account.model.AccountNumberButtonState
import app.comparison.Components
import session.SessionComponent
import session.SessionDataUpdater
import session.SessionEntryPoint
import app.theme.currentDarkGray

/**
 * Account details Compose functions.
 */
object AccountDetailsScreens {
    /**
     * Shared by every caller because it lives on an object. It is assigned only by
     * initSharedSession, and reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var sharedSessionRepository: SessionDataUpdater

    /**
     * Compose version of AccountDetailsScreen content
     */
    @Composable
    fun AccountDetailsContent(
        viewState: AccountDetailsViewState, 
        actionHandler: (Any) -> Unit
    ) {
        Column(
            modifier = Modifier.padding(horizontal = 16.dp)
        ) {
            Spacer(Modifier.height(24.dp))
            HeadlineText(stringResource(R.string.routing_number_details))
            
            Spacer(Modifier.height(16.dp))
            BodyText(stringResource(R.string.routing_number_need_help))
            
            Spacer(Modifier.height(24.dp))
            val accountNumberLabel = stringResource(R.string.account_number)
            val buttonState = viewState.accountNumberButtonState
            val bankPartner = viewState.bankPartner
            val ach = viewState.ach
            
            // While the button offers to view the number, only its last digits are shown
            val standardObfuscation = "\u2022\u2022\u2022\u2022 \u2022\u2022\u2022\u2022 \u2022\u2022\u2022\u2022 "
            // In the VIEW state the row shows a fixed masked prefix followed by
            // StringUtils.lastFour of the raw number. In any other state it shows
            // ach.formattedAccountNumber as given.
            val displayAccountNumber = if (buttonState == AccountNumberButtonState.VIEW) 
                standardObfuscation + StringUtils.lastFour(ach.accountNumber) else ach.formattedAccountNumber
            
            // Text describing the account number row
            val accountNumberText = if (buttonState == AccountNumberButtonState.VIEW) {
                // The VIEW branch passes the masked text through TextUtils.forAccessibility and
                // the c_s format string, then joins it to the label with a space. The other branch
                // joins the label and the number directly.
                accountNumberLabel + " " + stringResource(R.string.c_s, TextUtils.forAccessibility(displayAccountNumber))
            } else {
                accountNumberLabel + " " + displayAccountNumber
            }
            
            // This row's fourth argument is the button state's enum name, while the other three
            // rows pass the mark_as_direct_deposit string there. Its click toggles the account
            // number rather than copying.
            AddressLine(
                2131231125,
                displayAccountNumber,
                accountNumberLabel,
                buttonState.name,
                { actionHandler(AccountDetailsAction.ToggleAccountNumber) },
                Modifier.detailRow(),
                accountNumberText
            )
            
            val routingNumber = ach.routingNumber
            val routingNumberLabel = stringResource(R.string.ic_routing_number)
            // The routing row's displayed value and its trailing text both come from
            // ach.routingNumber, the latter as label, space, number.
            AddressLine(
                2131231018,
                routingNumber,
                routingNumberLabel,
                stringResource(R.string.mark_as_direct_deposit),
                { actionHandler(AccountDetailsAction.CopyRoutingNumber) },
                Modifier.detailRow(),
                routingNumberLabel + " " + routingNumber
            )
            
            // The bank name and bank partner rows omit the final text argument that the first two
            // rows supply.
            AddressLine(
                2131231027,
                bankPartner.name,
                stringResource(R.string.routing_number_bank_name),
                stringResource(R.string.mark_as_direct_deposit),
                { actionHandler(AccountDetailsAction.CopyBankName) },
                Modifier.detailRow()
            )
            
            AddressLine(
                2131231105,
                bankPartner.info.displayText(),
                stringResource(R.string.routing_number_bank_partner),
                stringResource(R.string.mark_as_direct_deposit),
                { actionHandler(AccountDetailsAction.CopyBankPartner) },
                Modifier.detailRow()
            )
            
            Spacer(Modifier.height(16.dp))
            StyledText(
                stringResource(R.string.account_number_click_to_copy_to_clipboard),
                Modifier.fillMaxWidth(),
                currentDarkGray()
            )
            
            Spacer(Modifier.height(24.dp))
        }
    }

    @Composable
    fun AccountDetailsScreen(
        viewState: AccountDetailsViewState, 
        actionHandler: (Any) -> Unit
    ) {
        // System bar insets are passed to the scrollable layout, and the same actionHandler
        // reaches both the header and the content.
        ScrollableContent(
            mainContent = {
                AccountDetailsContent(
                    viewState,
                    actionHandler
                )
            },
            headerContent = { AccountDetailsHeader(actionHandler) },
            windowInsets = WindowInsets.systemBars
        )
    }
    
    fun initSharedSession() {
        try {
            // The entry point lookup runs only on the first call; later calls reuse the stored
            // repository.
            if (!::sharedSessionRepository.isInitialized) {
                sharedSessionRepository =
                    (Components.get().entryPoint(SessionEntryPoint::class.java) as SessionComponent)
                        .sharedSessionRepositoryProvider.get()
            }
            val repo = sharedSessionRepository
            // update runs only when the repository reports needsUpdate. Any Exception from the
            // lookup, the cast or the update is caught and discarded, and the field stays
            // uninitialized if the lookup itself failed.
            if (repo.needsUpdate) {
                repo.update()
            }
        } catch (e: Exception) {
            // Ignore
        }
    }
}
