package F5

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import app.theme.currentIconTint
import app.theme.currentSurface

/**
 * The theme's colour getters (app/theme/PaletteColors.kt) in the compiled call form (composer
 * passed by hand) of the decompiled composables. Which role each letter reads is taken from its use.
 */
object e_2 {
    /** Background of raised cards: the surface colour. */
    @JvmStatic
    fun b(composer: Composer): Color = read(composer) { currentSurface() }

    /** Tint of icons. */
    @JvmStatic
    fun m(composer: Composer): Color = read(composer) { currentIconTint() }

    @Suppress("UNCHECKED_CAST")
    private fun read(composer: Composer, colour: @Composable () -> Color): Color {
        var result = Color.Unspecified
        val block: @Composable () -> Unit = { result = colour() }
        (block as (Composer, Int) -> Unit).invoke(composer, 0)
        return result
    }
}
