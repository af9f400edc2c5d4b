package uikit

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.comparison.FadeAnimation

/**
 * The savings flow's full-screen loader as app.coroutine.ScreenContent kind 7 calls it, with an
 * explicit composer: show(onBack, composer, changed). While it shows, back runs [onBack].
 */
object SavingsContent {
    @JvmStatic
    fun show(onBack: Function0<*>, composer: Composer, changed: Int) {
        val content: @Composable () -> Unit = {
            BackHandler { onBack() }
            FadeAnimation()
        }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit).invoke(composer, changed)
    }
}
