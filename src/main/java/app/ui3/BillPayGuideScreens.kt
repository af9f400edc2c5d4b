/*
 * Composables of the bill pay guide screen: the header shows only a title, the screen content
 * passes straight to renderBillPayGuide, and BillPayGuideContent draws a tab row above a body that
 * it swaps by payment method. The selected method lives in a MutableState the caller owns, so a
 * tab tap writes it and recomposition shows the matching body.
 */
package app.ui3

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import account.actions.BillPayGuideViewState
import account.actions.PaymentMethodType
import app.ui2.rememberWebView
import billpay.BillPayGuideAction
import com.alleria.uberprocard.R
import com.alleria.wallet.managefunds.impl.billpayguide.BillPayGuideFragment
import components.TopBar

/** The bill pay guide's header: the screen title (back and close go through the fragment). */
@Suppress("UNUSED_PARAMETER")
@Composable
fun BillPayGuideTopBar(actionHandler: (BillPayGuideAction) -> Unit) {
    TopBar(title = stringResource(R.string.move_funds_bill_pay))
}

/** The bill pay guide's body inside the elevated surface of renderWalletScreen. */
@Composable
fun BillPayGuideScreenContent(
    viewState: BillPayGuideViewState,
    fragment: BillPayGuideFragment?,
    actionHandler: (BillPayGuideAction) -> Unit,
) {
    // An empty Modifier, so renderBillPayGuide gets no extra size or padding from here.
    renderBillPayGuide(viewState, fragment, actionHandler, Modifier)
}

/**
 * One tab per payment method (renderLoadingLabel marks the selected one); the debit card shows the
 * card's web widget, the bank account the ACH account and routing numbers.
 */
@Composable
fun BillPayGuideContent(
    fragment: BillPayGuideFragment?,
    viewState: BillPayGuideViewState,
    actionHandler: (BillPayGuideAction) -> Unit,
    selectedPaymentMethod: MutableState<PaymentMethodType>,
) {
    Column(Modifier.fillMaxWidth()) {
        Row(Modifier.fillMaxWidth().padding(top = 16.dp)) {
            // Tabs follow enum declaration order and split the row evenly through weight(1f); the
            // when below has no else, so a new PaymentMethodType will not compile until it gets a
            // label.
            PaymentMethodType.entries.forEach { type ->
                val labelRes = when (type) {
                    PaymentMethodType.DEBIT_CARD -> R.string.debit_card_title
                    PaymentMethodType.BANK_ACCOUNT -> R.string.account_numbers_title
                }
                // A tab is marked selected when the state equals its type; tapping writes the
                // state, which changes the body chosen below.
                renderLoadingLabel(
                    labelRes,
                    selectedPaymentMethod.value == type,
                    Modifier.weight(1f).clickable { selectedPaymentMethod.value = type },
                )
            }
        }
        when (selectedPaymentMethod.value) {
            PaymentMethodType.DEBIT_CARD -> {
                val webView = rememberWebView(fragment, null, null) { it.javaScriptEnabled = true }
                // A null token reaches the widget section as an empty string.
                renderWebViewSection(
                    viewState.programShortCode,
                    viewState.isDebitCardLoading,
                    viewState.token.orEmpty(),
                    webView,
                    actionHandler,
                )
            }
            PaymentMethodType.BANK_ACCOUNT -> renderPaymentAccountCard(viewState, actionHandler)
        }
    }
}
