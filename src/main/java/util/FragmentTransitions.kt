@file:JvmName("FragmentTransitions")

package util

import android.view.View
import androidx.core.view.OneShotPreDrawListener
import androidx.fragment.app.Fragment
import app.transition.StartTransitionRunnable

/**
 * Postpones the fragment's enter transition until this view is about to be drawn for the first
 * time (the same as app.util's, for the callers that import it from util).
 */
fun View.postponeEnterTransitionUntilDrawn(fragment: Fragment) {
    fragment.postponeEnterTransition()
    OneShotPreDrawListener.add(this, StartTransitionRunnable(this, fragment))
}

/** The same, with the view passed first. */
@JvmName("postponeEnterTransitionUntilDrawnOf")
fun postponeEnterTransitionUntilDrawn(view: View, fragment: Fragment) = view.postponeEnterTransitionUntilDrawn(fragment)
