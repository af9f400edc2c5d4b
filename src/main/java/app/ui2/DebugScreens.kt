/*
 * Holds Compose screens for the debug and ACH copy views, plus one address helper. DebugPanel lays
 * out a headline, a description resolved from the current Context, account and routing rows, and a
 * status line, forwarding each row click as an AchCopyAction through sendAction. SignatureScreen
 * only arranges AchCopyContent, AchCopyHeader and AchCopyFooter inside ScrollableContent, giving
 * all three the same view state and handler. firebaseConsoleUrl joins a project id and an app id
 * into a console address.
 */
package app.ui2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.compose.screens.ScrollableContent
import app.config.PaletteAccess
import app.theme3.BodyText
import app.ui3.HeadlineText
import app.theme3.StyledText
import app.ui.layout.AddressLine
import app.ui.modifier.detailRow
import directdeposit.AchCopyAction
import directdeposit.AchCopyContent
import directdeposit.AchCopyContentValues
import directdeposit.AchCopyFooter
import directdeposit.AchCopyHeader
import directdeposit.DirectDepositAchCopyViewState
import app.theme.currentDarkGray

object DebugScreens {
    /**
     * Shows the account and routing number rows of the ACH details.
     */
    @Composable
    fun DebugPanel(
        achValues: AchCopyContentValues, 
        sendAction: (Any) -> Unit
    ) {
        Column(
            modifier = Modifier.padding(horizontal = 16.dp)
        ) {
            Spacer(Modifier.height(24.dp))
            HeadlineText(stringResource(R.string.debug_panel_your_ach_account))
            
            Spacer(Modifier.height(16.dp))
            // The description is a resolvable value rather than a string resource, so it is turned
            // into text with the composition's LocalContext.
            BodyText(achValues.description.resolve(LocalContext.current))
            
            // The account row shows achValues.accountNumber exactly as supplied; this panel
            // applies no masking.
            Spacer(Modifier.height(24.dp))
            // Account line button with current state displayed 
            AddressLine(
                2131231125,
                achValues.accountNumber,
                stringResource(R.string.account_number),
                achValues.accountButtonState.name,
                { sendAction(AchCopyAction.ToggleAccountNumber) },
                Modifier.detailRow()
            )
            
            // Routing line button
            AddressLine(
                2131231018,
                achValues.routingNumber,
                stringResource(R.string.ic_routing_number),
                stringResource(R.string.mark_as_direct_deposit),
                { sendAction(AchCopyAction.CopyRoutingNumber) },
                Modifier.detailRow()
            )
            
            // The status line fills the width and formats debug_panel_current_state with the test
            // string as its argument.
            StyledText(
                stringResource(R.string.debug_panel_current_state, stringResource(R.string.test)),
                Modifier.fillMaxWidth(),
                currentDarkGray()
            )
            
            Spacer(Modifier.height(24.dp))
        }
    }

    @Composable
    fun SignatureScreen(
        viewState: DirectDepositAchCopyViewState,
        actionHandler: (Any) -> Unit
    ) {
        // No windowInsets argument is passed here, unlike AccountDetailsScreen, so whatever
        // default ScrollableContent declares applies.
        ScrollableContent(
            mainContent = { AchCopyContent(viewState, actionHandler) },
            headerContent = { AchCopyHeader(viewState, actionHandler) },
            footerContent = { AchCopyFooter(viewState, actionHandler) }
        )
    }

    /**
     * Generates the firebase console URL for app performance
     */
    fun firebaseConsoleUrl(projectId: String, appId: String): String {
        // The ids are concatenated without encoding, so any characters in them reach the result
        // unchanged.
        return "https://console.firebase.google.com/project/" + projectId + "/performance/app/android:" + appId
    }
}
