/*
 * Renders the disconnect-account screen and a reusable animated confirmation dialog, and formats
 * strings leniently. DisconnectAccountDialog chooses title, message and positive label from the
 * flow type, then places them in a scaffold. Its body shows a tappable card that sends
 * DisconnectConfirm, and its bottom bar shows the message with a cancel button. ConfirmationDialog
 * and its card share one MutableTransitionState: the dialog animates on it, and the card sets it
 * to false to fade out before calling onDismiss. lenientFormat fills %s placeholders and never
 * lets an argument's throwing toString escape.
 */
package app.ui2

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import app.theme.AppColors
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.ui.layout.ScreenScaffold
import app.ui3.*
import com.alleria.account.connectedaccounts.impl.disconnectaccount.DisconnectAccountViewState
import com.alleria.account.connectedaccounts.impl.disconnectaccount.DisconnectFlowType
import com.alleria.account.connectedaccounts.impl.disconnectaccount.DisconnectAccountAction
import com.alleria.account.connectedaccounts.impl.disconnectaccount.DisconnectBack
import com.alleria.account.connectedaccounts.impl.disconnectaccount.DisconnectCancel
import com.alleria.account.connectedaccounts.impl.disconnectaccount.DisconnectConfirm
import com.alleria.designsystem.api.compose.layout.CloseTopBar
import java.util.logging.Level
import java.util.logging.Logger

/**
 * The card text and its tap both belong to the disconnect action: a tap sends
 * [DisconnectConfirm].
 */
@Composable
public fun DisconnectAccountBody(
    title: String,
    message: String,
    viewState: DisconnectAccountViewState,
    onEvent: (DisconnectAccountAction) -> Unit
) {
    Column(modifier = Modifier.padding(horizontal = 16.dp)) {
        TitleText(
            resourceString(R.string.disconnect_account_body_title),
            Modifier.padding(top = 16.dp)
        )

        StyledText(
            title,
            Modifier.padding(
                top = 8.dp,
                bottom = 8.dp
            )
        )

        // The instant pay warning title and message appear only for the EWA flow; the wallet bank
        // account and debit card flows show neither.
        if (viewState.disconnectFlowType is DisconnectFlowType.EwaAccountFlow) {
            StyledText(
                resourceString(R.string.disconnect_account_body_instant_pay_warning_title),
                Modifier.padding(top = 16.dp, bottom = 8.dp)
            )
            StyledText(resourceString(R.string.disconnect_account_body_instant_pay_warning_message))
        }

        // Passing onClick makes the whole rounded card the click target, not just its text.
        Surface(
            color = AppColors.cardBackground,
            shape = RoundedCornerShape(16.dp),
            border = BorderStroke(1.dp, AppColors.outline),
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 24.dp),
            onClick = {
                onEvent(DisconnectConfirm)
            }
        ) {
            StyledText(message, Modifier.padding(16.dp))
        }
    }
}

/** The dialog message above a cancel button, which sends [DisconnectCancel]. */
@Composable
private fun DisconnectAccountMessage(
    message: String,
    onEvent: (DisconnectAccountAction) -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        StyledText(message, Modifier.padding(bottom = 8.dp), textAlign = TextAlign.Center)
        TextButton(onClick = { onEvent(DisconnectCancel) }) {
            StyledText(resourceString(R.string.cancel))
        }
    }
}

@Composable
public fun DisconnectAccountDialog(
    viewState: DisconnectAccountViewState,
    actionHandler: (DisconnectAccountAction) -> Unit
) {
    // Copied into a local val so the when below can smart-cast it to each flow subtype and read
    // that subtype's fields.
    val disconnectFlowType = viewState.disconnectFlowType

    // As an expression the when must be exhaustive, so a new DisconnectFlowType subtype needs its
    // own branch here. Each branch yields title, message and positive label, destructured in that
    // order.
    val (title, message, positive) = when (disconnectFlowType) {
        is DisconnectFlowType.WalletBankAccountFlow -> {
            val bankName = disconnectFlowType.bankName
            Triple(
                formattedResourceString(R.string.disconnect_wallet_account_dialog_title_format, bankName),
                formattedResourceString(R.string.disconnect_wallet_account_dialog_message, bankName),
                resourceString(R.string.disconnect_wallet_account_dialog_bank_account_disconnect)
            )
        }
        is DisconnectFlowType.WalletDebitCardFlow -> {
            val cardName = disconnectFlowType.cardName
            val cardMask = disconnectFlowType.cardMask
            // Only the title carries name and mask joined by a bullet: cardName "Visa" and
            // cardMask "1234" give "Visa • 1234". The message gets the card name alone.
            Triple(
                formattedResourceString(
                    R.string.disconnect_wallet_account_dialog_title_format,
                    "$cardName \u2022 $cardMask"
                ),
                formattedResourceString(R.string.disconnect_wallet_account_dialog_message, cardName),
                resourceString(R.string.disconnect_wallet_account_dialog_debit_card_disconnect)
            )
        }
        is DisconnectFlowType.EwaAccountFlow -> {
            // The provider name comes from viewState.ewaFeatureName, not from the flow object. The
            // title format also takes the product name, and the positive label reuses the bank
            // account disconnect string.
            val providerName = viewState.ewaFeatureName
            Triple(
                formattedResourceString(
                    R.string.disconnect_earned_wage_access_account_dialog_title_format,
                    providerName,
                    resourceString(R.string.product_name)
                ),
                formattedResourceString(
                    R.string.disconnect_earned_wage_access_account_dialog_message_format,
                    providerName
                ),
                resourceString(R.string.disconnect_wallet_account_dialog_bank_account_disconnect)
            )
        }
    }

    // The body receives the positive label as the text of its tappable card; the dialog message
    // goes to the bottom bar. The loading overlay covers the screen while a disconnect runs.
    ScreenScaffold(
        topBar = {
            CloseTopBar(onCloseClicked = { actionHandler(DisconnectBack) })
        },
        bottomBar = {
            DisconnectAccountMessage(message, actionHandler)
        },
        isLoading = viewState.showLoadingOverlay,
        content = {
            DisconnectAccountBody(title, positive, viewState, actionHandler)
        }
    )
}

@Composable
public fun ConfirmationDialog(
    title: String,
    message1: String,
    positiveButtonText: String,
    message2: String?,
    onPositiveButtonClicked: () -> Unit,
    onDismiss: (() -> Unit)?,
    modifier: Modifier = Modifier,
    subtitle: String? = null,
    showCloseButton: Boolean = false,
    secondaryButtonText: String? = null,
    footnote: String? = null,
    onSecondaryButtonClicked: (() -> Unit)? = null,
    isLoading: Boolean = false,
    isDestructive: Boolean = false
) {
    // Converted to whole pixels because slideInVertically's offset lambda returns an Int in px. A
    // positive offset makes the card start 50dp below its resting place.
    val slideOffsetPx = with(LocalDensity.current) { 50.dp.roundToPx() }
    // This scope is cancelled when the dialog leaves composition, so a pending delayed onDismiss
    // launched on it is dropped too.
    val coroutineScope = rememberCoroutineScope()
    // Starts hidden and targets visible so the enter animation runs on first composition.
    val visibleState = remember {
        MutableTransitionState(false).apply { targetState = true }
    }

    // The full-screen, surface-coloured column centres the card vertically and stays in place
    // while only the card animates.
    Column(
        modifier = modifier
            .fillMaxSize()
            .background(AppColors.surface),
        verticalArrangement = Arrangement.Center
    ) {
        // The card enters with a 200 ms slide up and fade in, and exits with only a 150 ms fade.
        // That fade length matches the delay the card waits before calling onDismiss.
        AnimatedVisibility(
            visibleState = visibleState,
            enter = slideInVertically(tween(200)) { slideOffsetPx } + fadeIn(tween(200)),
            exit = fadeOut(tween(150))
        ) {
            ConfirmationDialogCard(
                message1 = message1,
                subtitle = subtitle,
                showCloseButton = showCloseButton,
                secondaryButtonText = secondaryButtonText,
                footnote = footnote,
                onSecondaryButtonClicked = onSecondaryButtonClicked,
                title = title,
                message2 = message2,
                onDismiss = onDismiss,
                visibleState = visibleState,
                coroutineScope = coroutineScope,
                isLoading = isLoading,
                positiveButtonText = positiveButtonText,
                onPositiveButtonClicked = onPositiveButtonClicked,
                isDestructive = isDestructive
            )
        }
    }
}

/**
 * The card of [ConfirmationDialog]: optional close button, title, subtitle and messages, the
 * positive button (error-coloured when [isDestructive], a progress indicator while [isLoading]),
 * the optional secondary button and footnote. Closing first hides the card (the 150 ms fade of
 * [visibleState]) and then calls [onDismiss].
 */
@Composable
private fun ConfirmationDialogCard(
    message1: String,
    subtitle: String?,
    showCloseButton: Boolean,
    secondaryButtonText: String?,
    footnote: String?,
    onSecondaryButtonClicked: (() -> Unit)?,
    title: String,
    message2: String?,
    onDismiss: (() -> Unit)?,
    visibleState: MutableTransitionState<Boolean>,
    coroutineScope: CoroutineScope,
    isLoading: Boolean,
    positiveButtonText: String,
    onPositiveButtonClicked: () -> Unit,
    isDestructive: Boolean,
) {
    // Runs on the scope passed from ConfirmationDialog, not one of its own. With a null onDismiss
    // the card still fades out and stays hidden, and nothing else is notified.
    val dismiss: () -> Unit = {
        visibleState.targetState = false
        coroutineScope.launch {
            delay(150)
            onDismiss?.invoke()
        }
    }
    Surface(
        color = AppColors.cardBackground,
        shape = RoundedCornerShape(16.dp),
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 24.dp),
    ) {
        Column(modifier = Modifier.padding(24.dp)) {
            // The close icon needs both showCloseButton true and a non-null onDismiss; either one
            // missing hides it.
            if (showCloseButton && onDismiss != null) {
                Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
                    IconButton(onClick = dismiss) {
                        Icon(imageVector = Icons.Default.Close, contentDescription = null)
                    }
                }
            }
            Text(text = title, style = MaterialTheme.typography.titleLarge)
            subtitle?.let {
                Text(text = it, style = MaterialTheme.typography.titleSmall, modifier = Modifier.padding(top = 8.dp))
            }
            Text(text = message1, style = MaterialTheme.typography.bodyMedium, modifier = Modifier.padding(top = 16.dp))
            message2?.let {
                Text(text = it, style = MaterialTheme.typography.bodyMedium, modifier = Modifier.padding(top = 8.dp))
            }
            Spacer(modifier = Modifier.height(24.dp))
            // Taps while isLoading are ignored rather than disabling the button, so repeated taps
            // during a request do not call onPositiveButtonClicked again.
            Button(
                onClick = { if (!isLoading) onPositiveButtonClicked() },
                modifier = Modifier.fillMaxWidth(),
                colors = if (isDestructive) {
                    ButtonDefaults.buttonColors(containerColor = MaterialTheme.colorScheme.error)
                } else {
                    ButtonDefaults.buttonColors()
                },
            ) {
                // The spinner takes the label's place inside the same full-width button, with its
                // height fixed at 20dp.
                if (isLoading) {
                    CircularProgressIndicator(modifier = Modifier.height(20.dp))
                } else {
                    Text(positiveButtonText)
                }
            }
            // A tap calls onSecondaryButtonClicked when one is given, and otherwise falls back to
            // dismiss. Invoking a () -> Unit returns Unit, never null, so the elvis branch runs
            // only when the callback itself is null.
            if (secondaryButtonText != null) {
                TextButton(
                    onClick = { onSecondaryButtonClicked?.invoke() ?: dismiss() },
                    modifier = Modifier.fillMaxWidth(),
                ) {
                    Text(secondaryButtonText)
                }
            }
            footnote?.let {
                Text(
                    text = it,
                    style = MaterialTheme.typography.bodySmall,
                    textAlign = TextAlign.Center,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 8.dp),
                )
            }
        }
    }
}

// Replaces each "%s" with the next argument; arguments left over are appended in square brackets.
fun lenientFormat(template: String, vararg args: Any?): String {
    // Cast from Array<out Any?> so each slot can be overwritten in place with its string form
    // before formatting.
    @Suppress("UNCHECKED_CAST")
    val values = args as Array<Any?>
    for (i in values.indices) {
        val arg = values[i]
        // A null argument becomes "null". A toString that throws an Exception is logged at WARNING
        // and replaced by "<ClassName@hexHash threw ExceptionClass>", so a bad argument does not
        // make formatting fail.
        values[i] = if (arg == null) {
            "null"
        } else {
            try {
                arg.toString()
            } catch (e: Exception) {
                val objectToString =
                    arg.javaClass.name + "@" + Integer.toHexString(System.identityHashCode(arg))
                Logger.getLogger("com.google.common.base.Strings").logp(
                    Level.WARNING,
                    "com.google.common.base.Strings",
                    "lenientToString",
                    "Exception during lenientFormat for $objectToString",
                    e
                )
                "<" + objectToString + " threw " + e.javaClass.name + ">"
            }
        }
    }

    // The initial capacity allows roughly 16 characters per argument on top of the template
    // length.
    val builder = StringBuilder(template.length + 16 * values.size)
    var templateStart = 0
    var i = 0
    // Each pass copies the template text up to the next "%s", then the next argument. The loop
    // stops when arguments run out or no placeholder is left. Example: "a %s b %s" with the single
    // argument 1 gives "a 1 b %s"; the unused placeholder is copied as plain text.
    while (i < values.size) {
        val placeholderStart = template.indexOf("%s", templateStart)
        if (placeholderStart == -1) {
            break
        }
        builder.append(template, templateStart, placeholderStart)
        builder.append(values[i++])
        // Skips the two characters of the placeholder just filled.
        templateStart = placeholderStart + 2
    }
    builder.append(template, templateStart, template.length)

    // Arguments beyond the placeholders are appended in brackets: "x=%s" with arguments 1, 2, 3
    // gives "x=1 [2, 3]".
    if (i < values.size) {
        builder.append(" [")
        builder.append(values[i++])
        while (i < values.size) {
            builder.append(", ")
            builder.append(values[i++])
        }
        builder.append(']')
    }
    return builder.toString()
}
