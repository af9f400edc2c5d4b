package widgets

import androidx.compose.foundation.layout.Box
import app.map2.composeWith
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.LocationOn
import androidx.compose.material3.Icon
import androidx.compose.material3.SmallFloatingActionButton
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.theme.AppColors
import com.alleria.R

/** The widgets drawn over the rewards landing's map, in the compiled form RewardOffersKt calls them. */
object MapWidgets {
    /** A rounded surface around [content] (a composable lambda), padded by [padding] dp. */
    fun PaddedContainer(
        modifier: Modifier?,
        padding: Float,
        p2: Any?,
        content: Any,
        composer: Composer,
        changed: Int,
        defaults: Int
    ) = composeWith(composer) {
        @Suppress("UNCHECKED_CAST")
        val body = content as Function2<Composer, Int, Unit>
        Surface(modifier = modifier ?: Modifier, shape = RoundedCornerShape(16.dp), color = AppColors.surface) {
            Box(Modifier.padding(padding.dp)) {
                body.invoke(currentComposer, 0)
            }
        }
    }

    /** The small button in the map's corner; a tap calls [onClick] (the landing opens the full map). */
    fun RecenterButton(changed: Int, composer: Composer, modifier: Modifier, onClick: () -> Unit) =
        composeWith(composer) {
            SmallFloatingActionButton(onClick = onClick, modifier = modifier) {
                Icon(Icons.Filled.LocationOn, contentDescription = stringResource(R.string.rewards_map_recenter))
            }
        }
}
