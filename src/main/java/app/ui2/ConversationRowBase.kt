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
import ag.h_2
import kq.h0_2
import placeholder.Placeholder
import qq.N_2
import app.theme.AppTheme
import theme.borderColor

abstract class ConversationRowBase {

    constructor()

    constructor(@Suppress("UNUSED_PARAMETER") marker: Int)

    abstract fun payload(): h_2?

    open fun hasPayload(): Boolean = payload() != null

    abstract fun key(): String

    companion object {

        /** The form account cards call: the icon shows when [isHighlighted], tinted [textColor]. */
        @Composable
        fun LoadingOrIcon(isHighlighted: Boolean, textColor: Color) = LoadingOrIcon(loading = isHighlighted, color = textColor)

        @Composable
        fun LoadingOrIcon(loading: Boolean, modifier: Modifier = Modifier, color: Color = Color.Unspecified) {
            // Both branches are 20dp, so switching the loading flag does not shift the layout.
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

        fun h0_2.toMessageModel(): N_2? {
            val subject = f
            val typeValue = d
            // The type is matched on its value field, not its name or ordinal. The first match
            // wins.
            val type = qq.U_2.values().firstOrNull { it.value == typeValue }
            // Unknown action types map to no model
            val mapping = if (type == null) -1 else qq.O_2.`$SwitchMap$qq$U_2`[type.ordinal]
            return when (mapping) {
                // Null fields get fixed defaults: subject "", h 1, i 128, g "".
                1 -> qq.M_2(a, b, c, subject ?: "", h ?: 1, i ?: 128, g ?: "")
                2 -> qq.G_2(a, b, c, subject ?: "", j ?: "")
                3 -> qq.J_2(
                    a,
                    b,
                    c,
                    subject ?: "",
                    (k ?: emptyList()).map { qq.S_2(it.a, it.b) },
                    m ?: 1,
                    (l ?: emptyList()).map { qq.S_2(it.a, it.b) }
                )
                else -> null
            }
        }
    }
}
