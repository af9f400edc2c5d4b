package itemui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.parcel6.ItemModel

/**
 * One offer of the rewards lists as app.coroutine.ScreenContent kind 5 calls it, with an explicit
 * composer: the offer's icon, its merchant name and, when it has one, its discount text.
 */
object ItemContent {
    @JvmStatic
    fun show(item: ItemModel, composer: Composer, changed: Int) {
        val content: @Composable () -> Unit = {
            Row(Modifier.padding(horizontal = 16.dp, vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
                Image(painterResource(item.iconResId), contentDescription = null, modifier = Modifier.size(40.dp))
                Column(Modifier.padding(start = 12.dp)) {
                    Text(item.name())
                    item.discountText?.let { Text(it) }
                }
            }
        }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit).invoke(composer, changed)
    }
}
