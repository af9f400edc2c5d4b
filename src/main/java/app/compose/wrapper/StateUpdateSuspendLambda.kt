@file:OptIn(ExperimentalMaterial3Api::class)

package app.compose.wrapper

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.MutableState
import app.ewa.main.CheckSetupState
import app.ewa.main.EwaMainViewModel
import com.alleria.ewa.core.impl.coordinator.EwaCoordinatorStateHolder
import androidx.compose.material3.ExperimentalMaterial3Api
// The controller shown and hidden here is a bottom sheet's state (suspend show/hide).
import androidx.compose.material3.SheetState as ScrollController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

// Shared body for several coroutine blocks, chosen by kind:
// 0 = show or hide the controller, running the callback after hiding,
// 1 = show or hide the controller while switching a visibility flag,
// 2 = send CheckSetupState to the view model,
// 3 = animate between 0.8 and 1.
@Suppress("UNCHECKED_CAST")
internal class StateUpdateSuspendLambda : suspend (CoroutineScope) -> Unit {
    private val kind: Int
    private val flag: Boolean
    private val target: Any?
    private val extra: Any?

    constructor(
        animatable: Animatable<Float, AnimationVector1D>,
        visible: Boolean,
        spec: AnimationSpec<Float>
    ) {
        kind = 3
        target = animatable
        flag = visible
        extra = spec
    }

    /**
     * Kind 2 needs only the view model and the skip flag, so extra stays null.
     */
    constructor(viewModel: EwaMainViewModel, skipStateCheck: Boolean) {
        kind = 2
        target = viewModel
        flag = skipStateCheck
        extra = null
    }

    /**
     * Only kinds 0 and 1 fit a ScrollController target; any other kind reaches the animate branch
     * and the cast to Animatable fails.
     */
    constructor(flag: Boolean, controller: ScrollController, extra: Any?, kind: Int) {
        this.kind = kind
        this.flag = flag
        target = controller
        this.extra = extra
    }

    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            0 -> {
                val controller = target as ScrollController
                if (flag) {
                    controller.show()
                } else {
                    // The callback runs only on the hide path, after hide() has been called.
                    controller.hide()
                    (extra as () -> Unit).invoke()
                }
            }
            1 -> {
                val controller = target as ScrollController
                val visible = extra as MutableState<Boolean>
                if (flag) {
                    // The flag is set 25 ms before show() and cleared 200 ms after hide(), so it
                    // stays true while the controller is shown or being hidden.
                    visible.value = true
                    delay(25L)
                    controller.show()
                } else {
                    controller.hide()
                    delay(200L)
                    visible.value = false
                }
            }
            2 -> {
                val viewModel = target as EwaMainViewModel
                // True if the check is skipped or main has not been shown yet; for example, flag
                // false with hasShownMain true sends false.
                val enabled = flag || !viewModel.currentState().hasShownMain
                viewModel.launchAction(CheckSetupState(enabled))
            }
            else -> (target as Animatable<Float, AnimationVector1D>).animateTo(
                if (flag) 1.0f else 0.8f,
                extra as AnimationSpec<Float>
            )
        }
    }
}

/** The EWA coordinator's state as the view model holds it now. */
private suspend fun EwaMainViewModel.currentState(): EwaCoordinatorStateHolder =
    getStateHolder() as EwaCoordinatorStateHolder
