package app.text

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

/**
 * A text slot's content in compiled form ((Composer, Int) -> Unit), as app/citysearch
 * ScreenContentLambda builds it for a dropdown entry: kind 6 draws [text] as the entry's label
 * (the only kind any file builds).
 */
class TextContent(private val text: String, private val kind: Int) : (Composer, Int) -> Unit {
    private val content: @Composable () -> Unit = { Text(text = text) }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        (content as (Composer, Int) -> Unit).invoke(composer, changed)
    }
}
