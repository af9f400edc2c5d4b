package app.savings.ui

import androidx.compose.runtime.Composer
import app.rewards.DefaultOverlayContent

/**
 * Lambdas that capture nothing, selected by [kind]. Kinds 1-5 are the conversation screen's
 * callbacks (ConversationScreenController): with nothing captured they do nothing. The other kinds
 * (11 passcode biometrics, 18 EWA coordinator, 19 add/update card coordinator) are overlay content:
 * the coordinators' default loading overlay (DefaultOverlayContent).
 */
class ComposeLambdaDispatcher(val kind: Int) : () -> Unit, (Any?) -> Unit, (Any?, Any?) -> Unit, kotlin.jvm.internal.FunctionBase<Unit> {

    // What a cast to a function type checks: the overlay kinds are composable (Composer, Int) lambdas.
    override val arity: Int get() = if (kind in 1..5) 0 else 2

    override fun invoke() = Unit

    override fun invoke(p1: Any?) = Unit

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?) {
        if (kind in 1..5) return
        (DefaultOverlayContent as (Composer, Int) -> Unit).invoke(p1 as Composer, p2 as Int)
    }
}
