package components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.ui.dispatch3.GalveMexOfferDetailViewState

/**
 * The marketplace offer's detail header as app.coroutine.ScreenContent kind 26 calls it, with an
 * explicit composer: the offer's image over its header text (the state's url is opened by the
 * screen's button, SwitchAction kind 0, not here).
 */
object OfferDetailContent {
    @JvmStatic
    fun show(state: GalveMexOfferDetailViewState, composer: Composer, changed: Int) {
        val content: @Composable () -> Unit = {
            Column(Modifier.fillMaxWidth().padding(16.dp), horizontalAlignment = Alignment.CenterHorizontally) {
                Image(painterResource(state.imageRes), contentDescription = null)
                Text(stringResource(state.headerText), Modifier.padding(top = 16.dp), textAlign = TextAlign.Center)
            }
        }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit).invoke(composer, changed)
    }
}
