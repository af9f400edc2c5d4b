package buttons

import androidx.annotation.StringRes

/**
 * The state of the EBT landing screen's main button: whether it can be tapped and the text it shows.
 */
abstract class ButtonState(
    @JvmField val enabled: Boolean,
    @JvmField @StringRes val labelRes: Int,
)
