package app.ui3

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.messaging.TextSource
import app.wallet.addfunds.SheetBlock

/**
 * The tappable rows of the funds sheets (add funds, move funds): an icon, then text blocks, on a
 * rounded card; the whole row is the click target.
 */
object ActionRow {

    /**
     * An add-funds option: the icon [iconRes], the [primary] block (title in bold, subtitle) and the
     * optional [secondary] block under it in the secondary text colour, and [trailing] content at
     * the end when given.
     */
    @Composable
    operator fun invoke(
        @DrawableRes iconRes: Int,
        primary: SheetBlock,
        secondary: SheetBlock?,
        trailing: (@Composable () -> Unit)?,
        onClick: () -> Unit,
    ) {
        RowCard(iconRes, onClick, trailing) {
            Block(primary, MaterialTheme.colorScheme.onSurface)
            if (secondary != null) {
                Spacer(Modifier.height(4.dp))
                Block(secondary, MaterialTheme.colorScheme.onSurfaceVariant)
            }
        }
    }

    /** A move-funds action: the icon [iconRes], [title] and, when given, [description] under it. */
    @Composable
    fun ClickableRow(
        @DrawableRes iconRes: Int,
        title: TextSource,
        description: TextSource?,
        onClick: () -> Unit,
    ) {
        val context = LocalContext.current
        RowCard(iconRes, onClick, null) {
            Text(title.resolve(context), style = MaterialTheme.typography.titleSmall, fontWeight = FontWeight.Bold)
            if (description != null) {
                Text(
                    description.resolve(context),
                    style = MaterialTheme.typography.bodyMedium,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                )
            }
        }
    }

    @Composable
    private fun Block(block: SheetBlock, color: androidx.compose.ui.graphics.Color) {
        val context = LocalContext.current
        block.title?.let {
            Text(it.resolve(context), style = MaterialTheme.typography.titleSmall, fontWeight = FontWeight.Bold, color = color)
        }
        block.subtitle?.let {
            Text(it.resolve(context), style = MaterialTheme.typography.bodyMedium, color = color)
        }
    }

    @Composable
    private fun RowCard(
        @DrawableRes iconRes: Int,
        onClick: () -> Unit,
        trailing: (@Composable () -> Unit)?,
        texts: @Composable () -> Unit,
    ) {
        Surface(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
            shape = RoundedCornerShape(12.dp),
            color = MaterialTheme.colorScheme.surfaceContainer,
        ) {
            Row(
                modifier = Modifier.clickable(onClick = onClick).padding(16.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Image(painterResource(iconRes), contentDescription = null, modifier = Modifier.size(32.dp))
                Column(Modifier.weight(1f).padding(start = 16.dp)) { texts() }
                trailing?.invoke()
            }
        }
    }
}
