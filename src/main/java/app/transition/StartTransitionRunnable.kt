package app.transition

import android.view.View
import androidx.fragment.app.Fragment

/** Starts the postponed enter transition of fragment once view is about to be drawn. */
class StartTransitionRunnable(private val view: View, private val fragment: Fragment) : Runnable {
    override fun run() {
        fragment.startPostponedEnterTransition()
    }
}
