package app.wallet.ui2

import androidx.compose.animation.EnterExitState as t_2
import kotlin.jvm.internal.Lambda

/** True when both states are the same and that state is PostExit. */
class ExitStateMatcher(arity: Int) : Lambda<Boolean>(arity), Function2<Any?, Any?, Boolean> {
    override fun invoke(p1: Any?, p2: Any?): Boolean {
        val initial = p1 as t_2
        val target = p2 as t_2
        // Any mismatch gives false, and so do equal states other than PostExit.
        return initial == target && target == t_2.PostExit
    }

    /**
     * One shared instance is enough, and its arity of 2 matches the two arguments of invoke.
     */
    companion object {
        @JvmField
        val INSTANCE = ExitStateMatcher(2)
    }
}
