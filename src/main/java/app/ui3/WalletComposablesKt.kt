/*
 * Builds the bill-pay guide screens. renderWalletScreen puts the guide content under a top bar.
 * The payment-account card shows masked or full account details, depending on the button state.
 * Every button click is turned into a BillPayGuideAction and sent to the one handler it is given.
 * The guide keeps the selected payment method in local composition state. A loading label marks
 * selection with colour and an indicator, and a web-view section draws a progress indicator over
 * the widget while it loads.
 */
package app.ui3

import android.webkit.WebView
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import account.model.AccountNumberButtonState
import billpay.BillPayGuideAction
import account.actions.BillPayGuideViewState
import account.actions.PaymentMethodType
import com.alleria.wallet.managefunds.impl.billpayguide.BillPayGuideFragment
import app.comparison.InfoRowWithButton
import app.comparison.ProgressIndicator
import labels.formatLabel
import masking.lastFourDigits
import modifiers.listItem
import app.ui.layout.AlignedBox
import app.ui.layout.ElevatedSurface
import app.theme.AppTheme
import app.theme.AppTheme.Companion.accentColor
import app.theme.AppTheme.Companion.mutedTextColor
import widgets.renderWebWidget

const val ZERO_VALUE = 0

@Composable
fun renderPaymentAccountCard(viewState: BillPayGuideViewState, actionHandler: (BillPayGuideAction) -> Unit) {
    Column(Modifier.fillMaxWidth().padding(horizontal = 16.dp)) {
        Spacer(Modifier.height(16.dp))
        TitleText(stringResource(2131886350))
        val cardAccount = viewState.cardAccount
        val buttonState = viewState.accountNumberButtonState
        // Without ACH details, the card shows only the spacer and title, with no account or
        // routing rows.
        val ach = cardAccount.ach
        if (ach != null) {
            // While masked, only the last four digits of the account number are shown.
            val accountNumber = when (buttonState) {
                // Each masked value is three groups of four bullet characters, each group followed
                // by a space, and then whatever lastFourDigits returns for the raw account number.
                AccountNumberButtonState.SHOW ->
                    "\u2022\u2022\u2022\u2022 \u2022\u2022\u2022\u2022 \u2022\u2022\u2022\u2022 " +
                        lastFourDigits(ach.accountNumber)
                AccountNumberButtonState.HIDE -> ach.formattedAccountNumber
                // The direct-deposit form's states read the same way: VIEW still masked, COPY shown.
                AccountNumberButtonState.VIEW -> "\u2022\u2022\u2022\u2022 \u2022\u2022\u2022\u2022 \u2022\u2022\u2022\u2022 " + lastFourDigits(ach.accountNumber)
                AccountNumberButtonState.COPY -> ach.formattedAccountNumber
            }
            // The button label is the enum constant's name, for example SHOW. The click lambda is
            // remembered per handler and view state, so the action always carries the current view
            // state.
            InfoRowWithButton(
                2131231125,
                accountNumber,
                stringResource(2131886153),
                buttonState.name,
                remember(actionHandler, viewState) {
                    { actionHandler(BillPayGuideAction.AccountNumberButtonClicked(viewState)) }
                },
                Modifier.listItem(),
            )
            // The routing-number row is never masked. Its action carries no state, so its lambda
            // is keyed only on the handler.
            InfoRowWithButton(
                2131231018,
                ach.formattedRoutingNumber,
                stringResource(2131887706),
                stringResource(2131886599),
                remember(actionHandler) {
                    { actionHandler(BillPayGuideAction.RoutingNumberButtonClicked) }
                },
                Modifier.listItem(),
            )
        }
    }
}

@Composable
fun renderBillPayGuide(
    viewState: BillPayGuideViewState,
    fragment: BillPayGuideFragment?,
    actionHandler: (BillPayGuideAction) -> Unit,
    modifier: Modifier,
) {
    // The selection starts at DEBIT_CARD and survives recomposition. It is passed as the
    // MutableState, so BillPayGuideContent can read and update it.
    val selectedPaymentMethod = remember { mutableStateOf(PaymentMethodType.DEBIT_CARD) }
    Box(modifier.fillMaxSize()) {
        // ElevatedSurface (renderWalletScreen) already scrolls this content: a second vertical scroll inside it crashed.
        Column(Modifier.fillMaxWidth().padding(horizontal = 16.dp)) {
            BillPayGuideContent(fragment, viewState, actionHandler, selectedPaymentMethod)
        }
    }
}

@Composable
fun renderWalletScreen(
    viewState: BillPayGuideViewState,
    fragment: BillPayGuideFragment?,
    actionHandler: (BillPayGuideAction) -> Unit,
) {
    // No footer is passed, so this screen has only a header and content.
    ElevatedSurface(
        content = { BillPayGuideScreenContent(viewState, fragment, actionHandler) },
        header = { BillPayGuideTopBar(actionHandler) },
    )
}

@Composable
fun renderLoadingLabel(labelRes: Int, isSelected: Boolean, modifier: Modifier) {
    // Selection changes only the text colour and the indicator's alpha, so a label has the same
    // size whether or not it is selected.
    Column(modifier, horizontalAlignment = Alignment.CenterHorizontally) {
        val text = formatLabel(stringResource(labelRes))
        val color = if (isSelected) AppTheme.accentColor else AppTheme.mutedTextColor
        BodyText(text, color = color)
        // The indicator keeps its space but is only visible while selected.
        Image(
            painterResource(2131231319),
            null,
            Modifier.padding(top = 8.dp).alpha(if (isSelected) 1.0F else 0.0F),
        )
    }
}

@Composable
fun renderWebViewSection(
    disclaimer: String,
    isLoading: Boolean,
    accountNumber: String,
    webView: WebView,
    actionHandler: (BillPayGuideAction) -> Unit,
) {
    Column {
        Spacer(Modifier.height(16.dp))
        TitleText(stringResource(2131886351))
        Box {
            // The disclaimer is inserted as an argument into a formatted string resource. The
            // widget's height is fixed at 300 dp.
            renderWebWidget(
                stringResource(2131887206, disclaimer),
                webView,
                accountNumber,
                Modifier.height(300.dp).listItem(),
                isLoading,
                actionHandler = actionHandler,
            )
            // The indicator is drawn after the widget in the same Box, so while loading it sits on
            // top of the widget, centred.
            if (isLoading) {
                ProgressIndicator(Modifier.align(Alignment.Center))
            }
        }
    }
}
