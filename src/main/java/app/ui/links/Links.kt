package app.ui.links

import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextDecoration
import app.ui.components.argOrDefault
import app.ui.components.renderComposed

/** The design system's links, as the merged lambdas call them in compiled form. */
object Links {
    /**
     * An underlined [text] link calling [onClick]; [color] is a packed Color value (0 = the theme's
     * colour). Parameters 3 to 5 are never given by a caller.
     */
    fun LinkButton(
        text: String, onClick: Function0<*>, modifier: Modifier?, p3: Any?, p4: Boolean, p5: Boolean, color: Long,
        composer: Composer, changed: Int, defaults: Int,
    ) {
        val linkColor = argOrDefault(defaults, 6, color, 0L).let { if (it == 0L) Color.Unspecified else Color(it.toULong()) }
        renderComposed(composer) {
            TextButton(onClick = { onClick.invoke() }, modifier = argOrDefault(defaults, 2, modifier, null) ?: Modifier) {
                Text(text = text, color = linkColor, textDecoration = TextDecoration.Underline)
            }
        }
    }
}
