package app.flow

import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import app.compose.screens.SheetContentLambda
import app.compose.wrapper.DialogComponents
import app.deeplink4.ComposableLambdas
import app.map.ScreenLambda
import app.notification.permission.MfaNotificationType
import app.ui.compose3.ResendButtonStateWithTimer
import app.ui.compose3.ResendTimerStatus
import app.ui.layout.ComposeCards
import app.ui2.getStringRes
import app.ui3.ResendCodeUi
import com.alleria.wallet.directdeposit.impl.emailentry.LazyStringValue

/**
 * Closing the title dialog sends ViewAction.Close, which the view model turns into a DetailsAction
 * event carrying the holder's two codes.
 */
@Composable
fun SecurityCheckContent(destination: String, primaryResendState: ResendButtonStateWithTimer, secondaryResendState: ResendButtonStateWithTimer, enabled: Boolean, notificationType: MfaNotificationType, actionHandler: (ViewAction) -> Unit) {
        val title = getStringRes(2131887984)
        DialogComponents.showTitleDialog(
            title,
            { actionHandler(ViewAction.Close) },
            null,
            null,
            ComposableLambdas.composableLambda(-1231960139, ContentLambda(destination, enabled, notificationType, primaryResendState, actionHandler, secondaryResendState)),
        )
    }

@Composable
fun SecurityCheckScreen(viewState: ConfettiEventState, actionHandler: (ViewAction) -> Unit) {
        // Handed to the screen lambda so any coroutines it launches are cancelled when this
        // composable leaves the composition.
        val scope = rememberCoroutineScope()
        val emailTimerActive = viewState.isEmailResendTimerActive
        val status = ResendTimerStatus.SHOWN
        // Each button's countdown follows its own timer flag; on finishing it reports its channel
        // so the view model clears only that flag.
        val emailResendState = ResendCodeUi.rememberResendButtonState(emailTimerActive, status) {
            actionHandler(ResendTimerFinished(MfaNotificationType.EMAIL))
        }
        val smsTimerActive = viewState.isSmsResendTimerActive
        val smsResendState = ResendCodeUi.rememberResendButtonState(smsTimerActive, status) {
            actionHandler(ResendTimerFinished(MfaNotificationType.SMS))
        }
        ComposeCards.ElevatedSurface(
            ComposableLambdas.composableLambda(-1275404952, ScreenLambda(viewState, scope, actionHandler, 12, false)),
            null, false,
            ComposableLambdas.composableLambda(-1611220459, LazyStringValue(actionHandler, 12)),
            null, null,
            0L, null, null, null,
            0f, null,
        )
        val helpSheetVisible = viewState.isHelpSheetVisible
        // Visibility comes straight from view state; dismissing sends ViewAction.Dismiss rather
        // than clearing the flag here.
        DialogComponents.showBottomSheet(
            helpSheetVisible,
            ComposableLambdas.composableLambda(1585518486, SheetContentLambda(viewState, smsResendState, emailResendState, actionHandler, 13)),
            { actionHandler(ViewAction.Dismiss) },
            null,
        )
    }
