/*
 * Holds the composable for the direct-deposit email entry screen, two view-hierarchy helpers and a
 * DataStore update wrapper. The overlay helpers find or create an overlay container among a
 * ViewGroup's children, or climb to the nearest ViewGroup.
 */
package app.ui2

import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalFocusManager
import androidx.datastore.core.DataStore as ConfigStore
import app.ui.layout.ScreenScaffold
import app.ui3.*
import app.views.OverlayContainerView
import com.alleria.wallet.directdeposit.impl.emailentry.DirectDepositEmailEntryAction
import com.alleria.wallet.directdeposit.impl.emailentry.DirectDepositEmailEntryViewState
import com.alleria.wallet.directdeposit.impl.emailentry.HandleSubmitClick

@Composable
internal fun DirectDepositEmailEntryContent(
    viewState: DirectDepositEmailEntryViewState,
    actionHandler: (DirectDepositEmailEntryAction) -> Unit
) {
    val focusManager = LocalFocusManager.current

    // remember without keys runs its initializer once, so viewState.payrollEmail seeds the field
    // only on first composition; later changes to that value do not overwrite typed text.
    val email = remember { mutableStateOf(viewState.payrollEmail) }
    val isLoading = remember { mutableStateOf(false) }

    // The submit click clears focus before sending HandleSubmitClick with the current text. The
    // overlay reads viewState.isLoading, while the button reads the local isLoading state.
    ScreenScaffold(
        content = {
            DirectDepositEmailEntryBody(viewState, email, focusManager, isLoading)
        },
        topBar = {
            EmailEntryTopBar(actionHandler)
        },
        bottomBar = {
            ActionButton(
                isLoading = isLoading.value,
                onClick = {
                    focusManager.clearFocus()
                    actionHandler(HandleSubmitClick(email.value))
                }
            )
        },
        overlay = {
            LoadingOverlay(isLoading = viewState.isLoading)
        }
    )
}

/**
 * Only direct children are searched, and the first match wins. With none, a new container is
 * appended as the last child, so later calls return that same one.
 */
internal fun ViewGroup.findOrAddOverlayContainer(): OverlayContainerView {
    for (index in 0 until childCount) {
        val childView = getChildAt(index)
        if (childView is OverlayContainerView) {
            return childView
        }
    }

    val containerView = OverlayContainerView(context)
    addView(containerView)

    return containerView
}

/**
 * Returns the receiver itself when it is already a ViewGroup. Throws IllegalArgumentException once
 * the chain reaches a parent that is null or not a View.
 */
internal fun View.findViewGroupParent(): ViewGroup {
    var parent: View = this
    while (parent !is ViewGroup) {
        parent = parent.parent as? View ?: throw IllegalArgumentException(
            "Couldn't find a valid parent for $parent. Are you overriding " +
                    "LocalView and providing a View that is not attached to the view hierarchy?",
        )
    }
    return parent
}

/**
 * DataStore.update applies block to the current data and persists the returned value; the new data
 * comes back typed as Any?.
 */
internal suspend fun <T> rawSendAction(
    store: ConfigStore<T>,
    block: suspend (T) -> T
): Any? = store.update { block(it) }
