package app.weltafen.coordinator

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import overlays.LoadingOverlay

/**
 * R8's merged composable lambda class under the name UpdateEmailDefaults uses. Kind 29 (the only
 * kind the tree builds) is UpdateEmailCoordinatorActivity's overlay: the loading overlay shown
 * while the view model's requests run (it turns the overlay on for each).
 */
@Suppress("ClassName")
class e0_2(val kind: Int) : (Composer, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        val content: @Composable () -> Unit = { LoadingOverlay(isVisible = true) }
        (content as (Composer, Int) -> Unit).invoke(composer, changed)
    }
}
