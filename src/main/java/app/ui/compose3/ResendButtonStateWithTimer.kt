package app.ui.compose3

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.setValue

/**
 * State of one "resend code" control: while [secondsLeft] is above zero the countdown runs and the
 * control can't be used.
 */
class ResendButtonStateWithTimer(secondsLeft: Int) {
    var secondsLeft by mutableIntStateOf(secondsLeft)

    val isTimerRunning: Boolean get() = secondsLeft > 0
}
