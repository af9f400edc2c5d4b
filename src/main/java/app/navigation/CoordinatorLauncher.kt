package app.navigation

import android.app.Activity
import android.content.Intent

/**
 * Starts the coordinator activity that [configure] describes from [activity]: the input goes under
 * "input_key" (even when null); with an animation type the type travels under "animation_type_key"
 * and the transition is overridden after the start, without one the default transition is
 * suppressed. Builder flags are added after that; a launcher, when set, starts the intent instead
 * of the activity (so its result comes back to the launcher's callback).
 */
fun startCoordinatorActivity(activity: Activity, configure: IntentBuilder.() -> Unit) {
    val builder = IntentBuilder()
    builder.configure()

    val intent = Intent(activity, builder.clazz)
    intent.putExtra("input_key", builder.input)
    val animationType = builder.animationType
    if (animationType == null) {
        intent.flags = intent.flags + Intent.FLAG_ACTIVITY_NO_ANIMATION
    } else {
        intent.putExtra("animation_type_key", animationType)
    }
    builder.flags?.let { intent.flags = intent.flags or it }

    val launcher = builder.launcher
    if (launcher != null) {
        launcher.launch(intent)
    } else {
        activity.startActivity(intent)
    }

    // Applies to the transition just started, on both launch paths.
    builder.animationType?.let {
        activity.overridePendingTransition(it.enterAnimRes(), it.exitAnimRes())
    }
}
