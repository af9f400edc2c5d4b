package app.ui2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import app.coordinator.ViewState
import com.alleria.wallet.card.impl.cardcontrols.CardControlsFragment
import com.alleria.wallet.card.impl.cardcontrols.CardControlsIntent
import com.alleria.wallet.card.impl.cardcontrols.CardControlsViewState

/**
 * The card controls screen under the name CardControlsFragment calls; it hands on to the top-level
 * CardControlsContent of CardControlsComposables.kt. [viewState] is the view model's state, a
 * CardControlsViewState; every action of the screen goes to [onAction].
 */
object CardControlsComposables {
    @JvmStatic
    @Composable
    fun CardControlsContent(viewState: ViewState, fragment: CardControlsFragment, onAction: (CardControlsIntent) -> Unit) {
        app.ui2.CardControlsContent(viewState as CardControlsViewState, fragment, { onAction(it as CardControlsIntent) }, currentComposer, 0)
    }
}
