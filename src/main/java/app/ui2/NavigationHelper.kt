/*
 * Declares an abstract contract for a navigation UI element (enabled, active, visible, color,
 * progress, refresh) plus companion helpers that reset a StateHolder and launch activities. Both
 * launch helpers run the caller's configuration lambda on a fresh IntentBuilder and turn its
 * class, input, animation type and flags into an Intent. They then pass the Intent to the
 * builder's launcher if one is set, or to startActivity otherwise.
 */
package app.ui2

import android.app.Activity
import android.content.Context
import android.content.Intent
import app.holder.InitialState
import app.holder.StateHolder
import app.navigation.IntentBuilder

abstract class NavigationHelper {

    abstract fun isEnabled(): Boolean

    abstract fun setActive(isActive: Boolean)

    abstract fun setVisible(isVisible: Boolean)

    abstract fun setColor(color: Int)

    abstract fun refresh()

    abstract fun setProgress(progress: Int)

    companion object {

        @JvmStatic
        fun resetState(holder: StateHolder) {
            // Replaces the holder's current value with InitialState, so anything observing state
            // sees the reset.
            holder.state.value = InitialState
        }

        @JvmStatic
        fun navigateWithTransition(activity: Activity, configure: IntentBuilder.() -> Unit) {
            val builder = IntentBuilder()
            builder.configure()

            // The configuration lambda must have set clazz by now; whatever input holds is always
            // stored under input_key.
            val intent = Intent(activity, builder.clazz)
            intent.putExtra("input_key", builder.input)
            val animationType = builder.animationType
            if (animationType == null) {
                // No custom transition: suppress the default one
                intent.flags = intent.flags + Intent.FLAG_ACTIVITY_NO_ANIMATION
            } else {
                intent.putExtra("animation_type_key", animationType)
            }
            // Caller flags are OR-ed in after the animation choice, so they add to the flags set
            // above and never clear them.
            builder.flags?.let { intent.flags = intent.flags or it }

            val launcher = builder.launcher
            if (launcher != null) {
                launcher.launch(intent)
            } else {
                activity.startActivity(intent)
            }

            // This runs after the launch in both branches because overridePendingTransition
            // applies to the transition just started; with no animation type, nothing is
            // overridden.
            builder.animationType?.let {
                activity.overridePendingTransition(it.enterAnimRes(), it.exitAnimRes())
            }
        }

        @JvmStatic
        fun navigate(context: Context, configure: IntentBuilder.() -> Unit) {
            val builder = IntentBuilder()
            builder.configure()

            val intent = Intent(context, builder.clazz)
            intent.putExtra("input_key", builder.input)
            val animationType = builder.animationType
            if (animationType == null) {
                // No custom transition: suppress the default one
                intent.flags = intent.flags + Intent.FLAG_ACTIVITY_NO_ANIMATION
            } else {
                intent.putExtra("animation_type_key", animationType)
            }
            builder.flags?.let { intent.flags = intent.flags or it }

            // Unlike navigateWithTransition, this path never calls overridePendingTransition,
            // which exists only on Activity; here the animation type travels only as an extra.
            val launcher = builder.launcher
            if (launcher != null) {
                launcher.launch(intent)
                return
            }
            context.startActivity(intent)
        }
    }
}
