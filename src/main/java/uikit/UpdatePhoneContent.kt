package uikit

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.comparison.FadeAnimation

/**
 * The update-phone flow's full-screen loader as app.coroutine.ScreenContent kind 0 calls it, with an
 * explicit composer: show(changed, defaults, composer, onBack). While it shows, back runs [onBack].
 */
object UpdatePhoneContent {
    @JvmStatic
    fun show(changed: Int, defaults: Int, composer: Composer, onBack: Function0<*>) {
        val content: @Composable () -> Unit = {
            BackHandler { onBack() }
            FadeAnimation()
        }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit).invoke(composer, changed)
    }
}
