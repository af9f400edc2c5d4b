/*
 * Renders the phone support screen as one scrolling column: a close button that sends
 * CloseClicked, then the content that SupportContentLambda builds from screenState and
 * dispatchAction. It keeps no state, and every tap in the support content reaches the same
 * dispatchAction.
 */
package screens

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.torredor.SupportContentLambda
import app.torredor.TorreDorEvent
import app.torredor.TorreDorViewState
import com.alleria.support.impl.R

/**
 * The phone-support screen: a close button over the support hours and the call card
 * (SupportContentLambda kind 0). The user's taps go to [dispatchAction].
 */
@Composable
fun PhoneSupportScreen(
    screenState: TorreDorViewState,
    dispatchAction: (TorreDorEvent) -> Unit,
) {
    // verticalScroll lets the support hours and the call card run past the screen height.
    Column(modifier = Modifier.fillMaxSize().safeDrawingPadding().verticalScroll(rememberScrollState())) {
        IconButton(onClick = { dispatchAction(TorreDorEvent.CloseClicked) }) {
            Icon(Icons.Default.Close, contentDescription = stringResource(R.string.phone_support_close))
        }
        // The value SupportContentLambda returns is invoked with this column's scope, so its
        // content is laid out inside the scrolling column, under the close button.
        SupportContentLambda(screenState, dispatchAction, 0)(this)
    }
}
