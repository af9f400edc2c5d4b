/*
 * Gathers unrelated single-argument functions behind one class and picks the body by kind. Some
 * kinds configure a DestinationState or delegate to AccountCoordinatorFragment. Others step one
 * level up a Context or View hierarchy and return the next object or null, one builds a padding
 * Modifier, and the rest return p1 or Unit. Each typed kind casts p1 first, so a mismatched
 * argument throws ClassCastException.
 */
package app.rewards.earned

import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.padding
import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.view.View
import com.alleria.account.core.impl.coordinator.AccountCoordinatorFragment
import com.alleria.account.core.impl.coordinator.AccountCoordinatorStateHolder
import com.alleria.navigation.api.state.NoInput
import com.alleria.wallet.googlepay.impl.prompt.GooglePayPromptFragment
import java.lang.ref.WeakReference
import app.navigation.fragments.DestinationState
import app.navigation.IntentBuilder as NavigationOptions

/** Single-argument lambda bodies, selected by [kind]. */
class MappingLambda(@JvmField val kind: Int) : Function1<Any?, Any?> {

    /**
     * Kinds outside 0..28 return p1 unchanged. Kinds 12, 15, 16 and 18 (Navigation's own
     * NavController/NavDestination lambdas, which no app file builds) were removed. Kinds 3 and 6-9 also return p1, and several kinds
     * ignore p1 and return Unit.
     */
    override fun invoke(p1: Any?): Any? {
        return when (this.kind) {
            0 -> Unit
            1 -> {
                // Changes the builder in place: it targets GooglePayPromptFragment, passes
                // NoInput, and the lambda then yields Unit.
                val builder = p1 as DestinationState
                builder.fragmentClass = GooglePayPromptFragment::class.java
                builder.input(NoInput)
                Unit
            }
            2 -> Unit
            3 -> p1
            4 -> Unit
            5 -> Unit
            6 -> p1
            7 -> p1
            8 -> p1
            9 -> p1
            10 -> {
                // Kinds 10, 11 and 13 give the same result: the base context one level down, or
                // null when the context is not a ContextWrapper.
                val context = p1 as Context
                if (context is ContextWrapper) context.baseContext else null
            }
            11 -> {
                val context = p1 as Context
                if (context is ContextWrapper) context.baseContext else null
            }
            13 -> {
                val context = p1 as Context
                val wrapper = if (context is ContextWrapper) context else null
                wrapper?.baseContext
            }
            14 -> {
                val context = p1 as Context
                // Returns the context only when it is itself an Activity, so a wrapper around an
                // Activity gives null here.
                if (context is Activity) context else null
            }
            17 -> {
                val view = p1 as View
                // A parent that is a ViewParent but not a View, as at the root of a hierarchy,
                // yields null.
                val parent = view.parent
                if (parent is View) parent else null
            }
            19 -> AccountCoordinatorFragment.startDestination(p1 as DestinationState)
            20 -> AccountCoordinatorFragment.nextDestination(p1 as DestinationState)
            21 -> AccountCoordinatorFragment.finalDestination(p1 as DestinationState)
            22 -> AccountCoordinatorFragment.navigationOptions(p1 as NavigationOptions)
            // Ignores p1 and builds a new holder on each call.
            23 -> AccountCoordinatorStateHolder(null)
            24 -> Modifier.padding(p1 as androidx.compose.foundation.layout.PaddingValues)
            25 -> Unit
            26 -> Unit
            27 -> Unit
            28 -> Unit
            else -> p1
        }
    }
}
