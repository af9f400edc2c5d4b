package app.ui.components

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** The screens' cards, as the merged lambdas call them in compiled form. */
object Cards {
    /**
     * A card around [content] (a composable taking the composer and flags). [elevation] and
     * [cornerRadius] are in dp; 0 (as the callers pass them with their defaults bits set) gives
     * no elevation and 16dp corners.
     */
    fun Card(
        elevation: Float, cornerRadius: Float, changed: Int, defaults: Int, composer: Composer,
        content: Any?, modifier: Modifier?,
    ) {
        val radius = if (cornerRadius > 0f) cornerRadius else 16f
        renderComposed(composer) {
            Card(
                modifier = modifier ?: Modifier,
                shape = RoundedCornerShape(radius.dp),
                elevation = CardDefaults.cardElevation(defaultElevation = elevation.dp),
            ) {
                ComposedSlot(content)
            }
        }
    }
}
