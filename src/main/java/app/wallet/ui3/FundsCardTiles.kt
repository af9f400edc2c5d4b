package app.wallet.ui3

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.tour2.TourImageState
import app.ui.icons.AppIcon

/**
 * A funds tile's tap (CardIconLambda): a tap while the tour highlights the tile also ends that
 * highlight; [callback] is told which tile was tapped ([kind]).
 */
class TileClickAction(
    private val highlighted: Boolean,
    private val callback: (Int) -> Unit,
    private val state: TourImageState,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        if (highlighted) {
            state.hide()
        }
        callback(kind)
    }
}

/**
 * A funds tile in the compiled form the tile lambdas call it (explicit composer): the icon with
 * its content description, tappable while [enabled], outlined while [highlighted].
 */
fun FundsCard(
    iconRes: Int,
    contentDescriptionRes: Int,
    onClick: () -> Unit,
    enabled: Boolean,
    highlighted: Boolean,
    composer: Composer,
    changed: Int,
    defaults: Int,
) {
    val content: @Composable () -> Unit = {
        FundsCardTile(iconRes, contentDescriptionRes, onClick, enabled, highlighted)
    }
    @Suppress("UNCHECKED_CAST")
    (content as (Composer, Int) -> Unit).invoke(composer, 0)
}

@Composable
private fun FundsCardTile(
    iconRes: Int,
    contentDescriptionRes: Int,
    onClick: () -> Unit,
    enabled: Boolean,
    highlighted: Boolean,
) {
    val shape = RoundedCornerShape(12.dp)
    Box(
        modifier = Modifier
            .border(BorderStroke(if (highlighted) 2.dp else 0.dp, if (highlighted) MaterialTheme.colorScheme.primary else Color.Transparent), shape)
            .clickable(enabled = enabled, onClick = onClick)
            .padding(12.dp),
        contentAlignment = Alignment.Center,
    ) {
        AppIcon(iconRes, contentDescription = stringResource(contentDescriptionRes))
    }
}
