/*
 * Animator listener that picks its reaction from mode and casts target to the type that mode
 * expects. A target of the wrong type for its mode fails at the cast. Only cancel, end and start
 * are handled, and most modes act only on end.
 */
package ui.animation2

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

import androidx.appcompat.widget.ActionBarOverlayLayout

import com.google.android.material.behavior.HideBottomViewOnScrollBehavior
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.sidesheet.SideSheetBehavior

import callbacks.AnimationCallbacks
import drawables.AnimatedDrawable
import drawables.DrawableAnimationCallback
import looping.RepeatingAnimation
import transitions.TransitionController
import translation.TranslationAnimator

import zendesk.ui.android.common.buttonbanner.ButtonBannerView

/** Animator listener whose reaction depends on [mode] and the type of [target]. */
public class SwitchingAnimatorListener(
    public val target: Any,
    public val mode: Int
) : AnimatorListenerAdapter() {

    /**
     * The view argument is ignored; this constructor always selects mode 6.
     */
    public constructor(callbacks: AnimationCallbacks, view: View) : this(callbacks, 6)

    /**
     * Only modes 3 and 6 react to cancel. Mode 3 runs the same reset as it does on end.
     */
    override fun onAnimationCancel(animation: Animator) {
        when (mode) {
            3 -> {
                val layout = target as ActionBarOverlayLayout
                layout.w = null
                layout.j = false
            }
            6 -> (target as AnimationCallbacks).onCancel()
            else -> super.onAnimationCancel(animation)
        }
    }

    override fun onAnimationEnd(animation: Animator) {
        when (mode) {
            0 -> {
                (target as HideBottomViewOnScrollBehavior<*>).h = null
            }
            1 -> {
                val behavior = target as BottomSheetBehavior<*>
                // The view is laid out only if the reference is set and still holds a view;
                // otherwise layout is skipped.
                behavior.I(5)
                val reference = behavior.U
                if (reference != null && reference.get() != null) {
                    (behavior.U.get() as View).requestLayout()
                }
            }
            2 -> {
                val translation = target as TranslationAnimator
                // Both the view offset and the animator's progress return to zero, so the next run
                // starts from rest.
                translation.view.translationY = 0.0f
                translation.applyProgress(0.0f)
            }
            3 -> {
                val layout = target as ActionBarOverlayLayout
                layout.w = null
                layout.j = false
            }
            4 -> {
                val behavior = target as SideSheetBehavior<*>
                behavior.w(5)
                val reference = behavior.p
                if (reference != null && reference.get() != null) {
                    (behavior.p.get() as View).requestLayout()
                }
            }
            5 -> {
                val repeating = target as RepeatingAnimation
                // Resetting and then restarting on every end makes the animation loop until
                // something else stops it.
                repeating.reset()
                repeating.animator.start()
            }
            6 -> (target as AnimationCallbacks).onEnd()
            7 -> {
                (target as TransitionController).end()
                // Removing itself here means the listener acts at most once on this animator.
                animation.removeListener(this)
            }
            8 -> {
                val drawable = target as AnimatedDrawable
                // Copy so callbacks may unregister themselves while being notified
                val list = ArrayList(drawable.callbacks)
                val size = list.size
                // Iterates over the snapshot's size, so callbacks added during notification are
                // not called this round.
                for (i in 0 until size) {
                    (list[i] as DrawableAnimationCallback).onAnimationEnd(drawable)
                }
            }
            else -> {
                // Every mode not listed, from 9 upward or below 0, treats target as a
                // ButtonBannerView; the banner is hidden after the call.
                val banner = target as ButtonBannerView
                banner.q.b.invoke()
                banner.visibility = View.GONE
            }
        }
    }

    /**
     * Only modes 6 and 8 react to start; every other mode defers to the adapter.
     */
    override fun onAnimationStart(animation: Animator) {
        when (mode) {
            6 -> (target as AnimationCallbacks).onStart()
            8 -> {
                val drawable = target as AnimatedDrawable
                // Copy so callbacks may unregister themselves while being notified
                val list = ArrayList(drawable.callbacks)
                // Same snapshot pattern as on end, so removals during start notification are safe
                // for the loop.
                val size = list.size
                for (i in 0 until size) {
                    (list[i] as DrawableAnimationCallback).onAnimationStart(drawable)
                }
            }
            else -> super.onAnimationStart(animation)
        }
    }
}
