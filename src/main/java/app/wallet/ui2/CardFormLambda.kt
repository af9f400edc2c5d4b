/*
 * Holds seven captured values and, when invoked with a composer as its first argument, casts them
 * back to concrete types and passes them to one of three calls picked by mode. What each captured
 * field means depends on mode, so a constructor call and the matching invoke branch must agree on
 * positions. The second invoke argument is never read.
 */
package app.wallet.ui2

import Z.g0_2
import Z.j0_2
import Z.m0_2
import Z.n0_2
import kotlin.jvm.internal.Lambda

/**
 * Restart lambda that calls one of three composables again with the captured arguments.
 * Modes 0 and 1 go to the two variants of th.s_2, mode 2 to m0_2.
 */
@Suppress("UNCHECKED_CAST")
class CardFormLambda(
    @JvmField val formStateReceiver: Any?,
    @JvmField val listItem: Any?,
    @JvmField val listState: Any?,
    @JvmField val identifierProvider: Any?,
    @JvmField val accountId: Any?,
    @JvmField val selectedCardId: Int,
    @JvmField val mode: Int
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (mode) {
            0 -> {
                val composer = p1 as A0.m
                // selectedCardId gets bit 0 forced on before A0.c_2.C, so 4 becomes 5 and an odd
                // value stays as it is.
                th.s_2.b(formStateReceiver as Boolean, listItem as M0.s_2, listState as n0_2,
                    identifierProvider as String, accountId as I0.d_2, composer,
                    A0.c_2.C(selectedCardId or 1))
                return Unit
            }
            1 -> {
                val composer = p1 as A0.m
                th.s_2.a(formStateReceiver as j0_2, listItem as M0.s_2, listState as n0_2,
                    identifierProvider as Function1<Any?, Any?>, accountId as I0.d_2, composer,
                    A0.c_2.C(selectedCardId or 1))
                return Unit
            }
            else -> {
                val composer = p1 as A0.m
                val transition = formStateReceiver as j0_2
                val animation = listItem as g0_2
                val target = accountId as Z.z_2
                val changed = A0.c_2.C(selectedCardId or 1)
                // listState and identifierProvider are passed uncast here, unlike in modes 0 and
                // 1.
                m0_2.a(transition, animation, listState, identifierProvider, target, composer, changed)
                return Unit
            }
        }
    }
}
