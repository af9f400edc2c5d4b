/*
 * Declares an abstract callback contract for dragging a child View, plus companion helpers for
 * stepping through terms. Subclasses must clamp positions, decide captures and react to drag
 * state, position and release, while range and edge callbacks default to zero or a no-op. The
 * companion builds TermsData whose inputs hold one Inline entry per inline term followed by at
 * most one grouped entry for the other terms, starting at index 0. stepBack and currentTermAndNext
 * then move that index, and the remaining helpers are numeric: a cube root and linear
 * interpolation.
 */
package app.ui2

import android.view.View
import com.alleria.models.api.terms.Term
import com.alleria.onboarding.base.api.terms.TermsData
import com.alleria.onboarding.base.api.terms.TermsInput
import app.terms.TermsFailure
import app.terms.TermsState

abstract class TermsSwipeHelper {

    abstract fun clampViewPositionHorizontal(child: View, left: Int): Int

    abstract fun clampViewPositionVertical(child: View, top: Int): Int

    /**
     * Returning 0 by default means no horizontal drag range is reported unless a subclass
     * overrides it.
     */
    open fun getViewHorizontalDragRange(child: View): Int {
        return 0
    }

    open fun getViewVerticalDragRange(): Int {
        return 0
    }

    open fun onEdgeDragStarted(edgeFlags: Int) {}

    open fun onEdgeTouched(edgeFlags: Int) {}

    open fun onViewCaptured(capturedChild: View, activePointerId: Int) {}

    abstract fun onViewDragStateChanged(state: Int)

    abstract fun onViewPositionChanged(changedView: View, left: Int, top: Int)

    abstract fun onViewReleased(releasedChild: View, xVelocity: Float, yVelocity: Float)

    abstract fun tryCaptureView(child: View, pointerId: Int): Boolean

    // ==================== Terms ====================

    companion object {
        fun stepBack(data: TermsData): TermsData {
            // Clamped at 0, so stepping back from the first input keeps index 0.
            return data.copy(currentIndex = maxOf(0, data.currentIndex - 1))
        }

        fun toTermsData(terms: List<Term>, failure: TermsFailure): TermsData {
            // Terms [A inline, B card, C inline] yield inputs Inline(A, 1), Inline(C, 2), then one
            // General holding [B], each with termsSize 3.
            val inlineTerms = terms.filter { it.displayInline }
            val cardTerms = terms.filter { !it.displayInline }

            val generalInput = if (cardTerms.isNotEmpty()) {
                // Back is hidden on the grouped entry only in the BACKFILL flow, while inline
                // inputs always show it.
                TermsInput.General(
                    flow = failure,
                    termsSize = terms.size,
                    showBack = failure != TermsFailure.BACKFILL,
                    showClose = false,
                    terms = cardTerms
                )
            } else null

            val inlineInputs = inlineTerms.mapIndexed { index, term ->
                TermsInput.Inline(
                    term = term,
                    position = index + 1,
                    flow = failure,
                    termsSize = terms.size,
                    showBack = true,
                    showClose = false
                )
            }

            return TermsData(terms, inlineInputs + listOfNotNull(generalInput), 0)
        }

        /**
         * Same ordering as toTermsData, but the grouped entry is a Card that always shows back,
         * and cta sets the close flag on every input.
         */
        fun toTermsDataWithCard(terms: List<Term>, failure: TermsFailure, cta: Boolean): TermsData {
            val inlineTerms = terms.filter { it.displayInline }
            val cardTerms = terms.filter { !it.displayInline }

            val cardInput = if (cardTerms.isNotEmpty()) {
                TermsInput.Card(
                    flow = failure,
                    termsSize = terms.size,
                    showBack = true,
                    showClose = cta,
                    terms = cardTerms
                )
            } else null

            val inlineInputs = inlineTerms.mapIndexed { index, term ->
                TermsInput.Inline(
                    term = term,
                    position = index + 1,
                    flow = failure,
                    termsSize = terms.size,
                    showBack = true,
                    showClose = cta
                )
            }

            return TermsData(terms, inlineInputs + listOfNotNull(cardInput), 0)
        }

        // Bit-level first estimate of the cube root, refined by two Newton steps
        fun cubeRoot(value: Float): Float {
            val estimate = Float.fromBits(((value.toRawBits().toLong() and 0x1ffffffffL) / 3).toInt() + 709952852)
            // Each step subtracts a third of the gap between the estimate and value divided by the
            // estimate squared.
            val refined = estimate - (estimate - value / (estimate * estimate)) * 0.33333334f
            return refined - (refined - value / (refined * refined)) * 0.33333334f
        }

        fun currentTermAndNext(data: TermsData): Pair<TermsState?, TermsData> {
            // getOrNull yields null once the index passes the last input, yet the returned data
            // still advances the index, so every later call also gets null.
            val current = data.inputs.getOrNull(data.currentIndex)
            return current to data.copy(currentIndex = data.currentIndex + 1)
        }

        fun lerp(start: Float, stop: Float, fraction: Float): Float {
            // Fraction 0 gives start and 1 gives stop; start 0, stop 8, fraction 0.25 gives 2, and
            // fractions outside 0..1 extrapolate.
            return fraction * stop + (1 - fraction) * start
        }

        fun lerpInt(fraction: Float, start: Int, stop: Int): Int {
            // Only the offset is rounded: start 10, stop 20, fraction 0.25 gives 10 + round(2.5) =
            // 13. Fraction comes first here, unlike lerp.
            return start + Math.round((stop - start).toDouble() * fraction).toInt()
        }
    }
}
