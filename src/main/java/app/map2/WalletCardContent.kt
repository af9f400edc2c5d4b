/*
 * Draws one wallet card image inside a full-size box, written as the lowered form of a Compose
 * content lambda that takes a scope, the composer and a changed bitmask. The image modifier is
 * chosen from the enabled flag and the selected state. A MappingLambda and a StateSetter over
 * selectedState are created only when the composer reads back A0.l.a. Both are passed to h4.j_2.c
 * together with label, the painters, alignment and style.
 */
package app.map2

import androidx.compose.foundation.layout.FillElement
import androidx.compose.ui.layout.ContentScale
import app.map.ui.StateSetter
import app.rewards.earned.MappingLambda
import app.ui.interaction.SlideTransition

class WalletCardContent(
    private val enabled: Boolean,
    private val count: Int,
    private val label: String,
    private val style: ContentScale,
    private val selectedState: A0.h0_2<Boolean>,
) : Function3<g0.w_2, A0.m, Int, Unit> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(cardScope: g0.w_2, composer: A0.m, changed: Int) {
        val composerImpl = composer as A0.t_2
        // The body runs only when L accepts the low bit of changed and the 0x11 test. For changed
        // 16, 16 != 16 is false; for changed 0, the test is true. Otherwise the else branch calls
        // O and emits nothing here.
        if (composerImpl.L(changed and 1, (changed and 0x11) != 16)) {
            val fillMaxSize: FillElement = androidx.compose.foundation.layout.c_2.c
            val measurePolicy = g0.o_2.d(M0.d_2.e, false)
            val compositeKeyHash = composerImpl.P
            val localMap = composerImpl.n()
            val materializedModifier = M0.a_2.c(composerImpl, fillMaxSize)

            // Emits the box layout node that hosts the image
            val nodeFactory = l1.j_2.b
            composerImpl.Y()
            if (composerImpl.O) {
                composerImpl.m(nodeFactory)
            } else {
                composerImpl.i0()
            }
            A0.c_2.y(composerImpl, l1.j_2.f, measurePolicy)
            A0.c_2.y(composerImpl, l1.j_2.e, localMap)
            val setCompositeKeyHash = l1.j_2.g
            // The key hash is passed to X4.v_2.s when O is true or when the value read back
            // differs from compositeKeyHash.
            if (composerImpl.O || composerImpl.I() != compositeKeyHash) {
                X4.v_2.s(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
            }
            A0.c_2.y(composerImpl, l1.j_2.d, materializedModifier)

            val isSelected = selectedState.value
            val size = 70f
            val modifierCompanion = M0.p_2.b
            // The choices are nested. isSelected picks between the full-size modifier and a
            // 70-sized one, and enabled then weighs that result against a fixed 70-sized modifier.
            val selectedModifier = SlideTransition.chooseModifier(
                modifierCompanion,
                isSelected,
                fillMaxSize,
                androidx.compose.foundation.layout.c_2.l(modifierCompanion, size),
            )
            val fixedSizeModifier = androidx.compose.foundation.layout.c_2.l(modifierCompanion, size)
            val displayedModifier = SlideTransition.chooseModifier(
                modifierCompanion,
                enabled,
                selectedModifier,
                fixedSizeModifier,
            )

            var semanticsBlock = composerImpl.I()
            val empty = A0.l.a
            // Only on a read equal to A0.l.a is a MappingLambda(27) built and handed to f0. Later
            // passes reuse the value read back.
            if (semanticsBlock == empty) {
                semanticsBlock = MappingLambda(27)
                composerImpl.f0(semanticsBlock)
            }
            val tappableAreaModifier = t1.m.a(displayedModifier, semanticsBlock as Function1<Any?, Unit>)

            // Placeholder, error and fallback painters all come from the same resource
            val painter = uh.h0_2.b(count, 0, composerImpl)
            val painter2 = uh.h0_2.b(count, 0, composerImpl)
            val painter3 = uh.h0_2.b(count, 0, composerImpl)
            val alignment = M0.d_2.d

            var onState = composerImpl.I()
            if (onState == empty) {
                onState = StateSetter(selectedState, 9)
                composerImpl.f0(onState)
            }

            h4.j_2.c(
                label,
                tappableAreaModifier,
                painter,
                painter3,
                painter2,
                onState as Function1<Any?, Unit>,
                alignment,
                style,
                composerImpl,
                817889328,
                0,
                31040,
            )

            composerImpl.q(true)
        } else {
            composerImpl.O()
        }
    }
}
