package app.braze

import app.wallet.atmlimits.AtmLimitsEvent
import app.wallet.atmlimits.GaldaVoRowState

/**
 * A no-argument click callback chosen by [kind], over two captured values (R8 merged the screens'
 * small click lambdas into one class). Kinds the app builds:
 * - 19 (app.ui3.GaldaVoScreens.GaldaVoRow's confirm button): [first] is onItemClick, [second] the
 *   GaldaVoRowState; the click reports the selected index.
 * - 20 (GaldaVoScreens' "atm_limit_increase" button): [first] is the action handler, [second] the
 *   AtmLimitsState; the click asks for the list of limit options (AtmLimitsEvent.LoadLimitOptions).
 * - 23 (app.conversation2.ConversationScreenController.launchCamera) needs the chat's
 *   handlers.AttachmentIntentLauncher, which no file holds yet: it has no branch here.
 */
class SwitchCallback(
    @JvmField val kind: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (kind) {
            19 -> (first as (Int) -> Unit).invoke((second as GaldaVoRowState).index)
            20 -> (first as (Any?) -> Unit).invoke(AtmLimitsEvent.LoadLimitOptions)
            else -> throw IllegalArgumentException("No callback for kind $kind")
        }
    }
}
