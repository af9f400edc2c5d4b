package app.scroll

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/**
 * A scrollable state driven by [onValueChange]: ConfettiEventState hands each scroll delta to it,
 * takes back the amount consumed, and records the direction of the last consumed scroll in
 * [isForward] / [isBackward] (both false when nothing was consumed).
 */
class TextFieldState(
    @JvmField val onValueChange: (Float) -> Float,
) {
    @JvmField
    val isForward: MutableState<Boolean> = mutableStateOf(false)

    @JvmField
    val isBackward: MutableState<Boolean> = mutableStateOf(false)
}
