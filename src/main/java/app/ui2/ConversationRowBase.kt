/*
 * Gives row items an abstract contract of a nullable payload and a string key, with hasPayload
 * derived from the payload being non-null. The companion holds a shared indicator composable that
 * shows either a tinted icon or an empty circular outline.
 */
package app.ui2

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.Spacer as Placeholder
import app.theme.AppTheme

abstract class ConversationRowBase {

    constructor()

    /**
     * The marker argument is ignored, so this constructor builds the same instance as the
     * no-argument one.
     */
    constructor(@Suppress("UNUSED_PARAMETER") marker: Int)

    abstract fun payload(): Any?

    open fun hasPayload(): Boolean = payload() != null

    abstract fun key(): String

    companion object {

        /** The form account cards call: the icon shows when [isHighlighted], tinted [textColor]. */
        @Composable
        fun LoadingOrIcon(isHighlighted: Boolean, textColor: Color) = LoadingOrIcon(loading = isHighlighted, color = textColor)

        /**
         * Both branches take 20dp, so toggling loading swaps the icon for a bordered empty circle
         * without shifting the layout. The modifier is applied in either branch, and the tint
         * applies only to the icon.
         */
        @Composable
        fun LoadingOrIcon(loading: Boolean, modifier: Modifier = Modifier, color: Color = Color.Unspecified) {
            if (loading) {
                Icon(
                    painter = painterResource(2131231093),
                    contentDescription = null,
                    modifier = modifier.size(20.dp),
                    tint = color
                )
            } else {
                Placeholder(modifier.size(20.dp).border(2.dp, AppTheme.borderColor, CircleShape))
            }
        }
    }
}
