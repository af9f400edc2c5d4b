/*
 * Captures the arguments of one of three composable calls and replays that call when invoked with
 * a composer. Each of the three constructors fixes mode. The four Any? slots and the two ints are
 * reused across modes with different meanings, so each constructor's assignments and the casts in
 * the matching invoke branch must stay in step. The second invoke argument is never read.
 */
package app.wallet.ui2

import Y.D_2
import Y.E_2
import kotlin.jvm.internal.Lambda
import w0.V0_2

/**
 * Restart lambda that calls one of three composables again with the captured arguments.
 * Mode 0: animated visibility driven by a transition state.
 * Mode 1: arranged row layout.
 * Mode 2: card container.
 */
class CardRowLambda : Lambda<Any?>, Function2<Any?, Any?, Any?> {
    /**
     * Fixed per constructor, and invoke treats any value other than 0 and 1 as the card container.
     */
    @JvmField
    val mode: Int

    @JvmField
    val modifier: M0.s_2

    /**
     * first to fourth hold, by mode: in 0 the visible state, enter, exit and label; in 1 the
     * horizontal and vertical arrangement, alignment and overflow; in 2 the shape, colors,
     * elevation and nullable border.
     */
    @JvmField
    val first: Any?

    @JvmField
    val second: Any?

    @JvmField
    val third: Any?

    @JvmField
    val fourth: Any?

    @JvmField
    val content: I0.d_2

    /**
     * Holds the changed flags in modes 0 and 2 and the first count in mode 1.
     */
    @JvmField
    val firstInt: Int

    /**
     * Holds the defaults in modes 0 and 2 and the second count in mode 1.
     */
    @JvmField
    val secondInt: Int

    constructor(
        modifier: M0.s_2,
        shape: T0.Q_2,
        colors: w0.C_2,
        elevation: w0.D_2,
        border: a0.r_2?,
        content: I0.d_2,
        changed: Int,
        defaults: Int
    ) : super(2) {
        mode = 2
        this.modifier = modifier
        first = shape
        second = colors
        third = elevation
        fourth = border
        this.content = content
        firstInt = changed
        secondInt = defaults
    }

    /**
     * The changed argument is not stored, and firstInt and secondInt carry the two counts instead.
     */
    constructor(
        modifier: M0.s_2,
        horizontalArrangement: g0.e_2,
        verticalArrangement: g0.g_2,
        alignment: M0.j_2,
        firstCount: Int,
        secondCount: Int,
        overflow: g0.N_2,
        content: I0.d_2,
        changed: Int
    ) : super(2) {
        mode = 1
        this.modifier = modifier
        first = horizontalArrangement
        second = verticalArrangement
        third = alignment
        firstInt = firstCount
        secondInt = secondCount
        fourth = overflow
        this.content = content
    }

    constructor(
        visibleState: Z.L_2,
        modifier: M0.s_2,
        enter: D_2,
        exit: E_2,
        label: String,
        content: I0.d_2,
        changed: Int,
        defaults: Int
    ) : super(2) {
        mode = 0
        first = visibleState
        this.modifier = modifier
        second = enter
        third = exit
        fourth = label
        this.content = content
        firstInt = changed
        secondInt = defaults
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (mode) {
            0 -> {
                val composer = p1 as A0.m
                val visibleState = first as Z.L_2
                val enter = second as D_2
                val exit = third as E_2
                val label = fourth as String
                // firstInt gets bit 0 set before A0.c_2.C, so 6 becomes 7, while secondInt passes
                // unchanged as the defaults.
                val changed = A0.c_2.C(firstInt or 1)
                androidx.compose.animation.a_2.c(visibleState, modifier, enter, exit, label, content, composer,
                    changed, secondInt)
                return Unit
            }
            1 -> {
                val composer = p1 as A0.m
                val horizontalArrangement = first as g0.e_2
                val verticalArrangement = second as g0.g_2
                val alignment = third as M0.j_2
                val overflow = fourth as g0.N_2
                // Mode 1 passes a fixed flag value instead of a captured one.
                val changed = A0.c_2.C(12583297)
                g0.c_2.b(modifier, horizontalArrangement, verticalArrangement, alignment, firstInt, secondInt,
                    overflow, content, composer, changed)
                return Unit
            }
            else -> {
                val composer = p1 as A0.m
                val shape = first as T0.Q_2
                val colors = second as w0.C_2
                val elevation = third as w0.D_2
                // The border may be null, so the cast keeps the nullable type.
                val border = fourth as a0.r_2?
                val changed = A0.c_2.C(firstInt or 1)
                V0_2.d(modifier, shape, colors, elevation, border, content, composer, changed, secondInt)
                return Unit
            }
        }
    }
}
