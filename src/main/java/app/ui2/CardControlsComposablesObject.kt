package app.ui2

import android.webkit.WebView
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import app.coordinator.ViewState
import com.alleria.wallet.card.impl.cardcontrols.CardControlsFragment
import com.alleria.wallet.card.impl.cardcontrols.CardControlsIntent
import com.alleria.wallet.card.impl.cardcontrols.CardControlsViewState
import kotlinx.serialization.json.Json
import okhttp3.MediaType
import retrofit2.Converter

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

    // The other functions of CardControlsComposables.kt under this name, in the compiled form
    // their Java and Kotlin callers use (explicit composer and changed flags).
    @JvmStatic
    fun CardStatusSection(viewState: CardControlsViewState, actionHandler: (Any?) -> Unit, composer: Composer, changed: Int) =
        app.ui2.CardStatusSection(viewState, actionHandler, composer, changed)

    @JvmStatic
    fun CardSwitchRow(viewState: CardControlsViewState, actionHandler: (Any?) -> Unit, composer: Composer, changed: Int) =
        app.ui2.CardSwitchRow(viewState, actionHandler, composer, changed)

    @JvmStatic
    fun WebViewPanel(
        viewState: CardControlsViewState, html: String, view: WebView, onAction: (Any?) -> Unit, onAction1: (Any?) -> Unit,
        composer: Composer, changed: Int,
    ) = app.ui2.WebViewPanel(viewState, html, view, onAction, onAction1, composer, changed)

    @JvmStatic
    fun StatusMessageContent(
        title: String, newPanel: Boolean, showContent: Boolean, message: String, view: WebView, onBack: (Any?) -> Unit,
        composer: Composer, changed: Int,
    ) = app.ui2.StatusMessageContent(title, newPanel, showContent, message, view, onBack, composer, changed)

    /** The JSON converter factory of the app's Retrofit clients (SingletonProvider). */
    @JvmStatic
    fun createAdapter(json: Json, contentType: MediaType): Converter.Factory = json.createAdapter(contentType)
}
