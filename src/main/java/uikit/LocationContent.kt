package uikit

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.key
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.jalrotor.LocationUi
import app.ui2.renderAnimatedRow

/**
 * The organization's locations as app.coroutine.ScreenContent kind 11 calls it, with an explicit
 * composer: show(items, selectedId, composer, changed). The row of [selectedId] is highlighted; the
 * caller passes no handler, so a tap on a row does nothing here.
 */
object LocationContent {
    @JvmStatic
    fun show(items: List<LocationUi>, selectedId: String?, composer: Composer, changed: Int) {
        val content: @Composable () -> Unit = {
            Column(modifier = Modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                items.forEach { location ->
                    key(location.id) {
                        renderAnimatedRow(location, location.id == selectedId) {}
                    }
                }
            }
        }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit).invoke(composer, changed)
    }
}
