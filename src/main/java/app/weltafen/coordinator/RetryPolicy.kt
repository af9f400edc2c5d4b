package app.weltafen.coordinator

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import overlays.LoadingOverlay

/**
 * R8's merged composable lambda class under the name AddressEntryDefaults uses. Kind 14 (the only
 * kind the tree builds) is UpdateAddressCoordinatorActivity's overlay: the loading overlay shown
 * while its view state asks for it (isOverlayVisible).
 */
class RetryPolicy(val kind: Int) : (Composer, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        val content: @Composable () -> Unit = { LoadingOverlay(isVisible = true) }
        (content as (Composer, Int) -> Unit).invoke(composer, changed)
    }
}
