/*
 * Routes one four-argument function type to one of six bodies, chosen by kind, and each body casts
 * params and the arguments to the types it needs before delegating. Kinds 0 and 3 and the fallback
 * take a page index and make a composable call with it. Kinds 1 and 2 forward a string, a size, a
 * source string and a source type to a Vq.n_2 callback. Kind 4 makes a composable call only when
 * the Compose change bits say it must. Any cast that does not match throws ClassCastException, so
 * callers must pass the arguments in exactly this order.
 */
package app.savings.ui

import androidx.compose.runtime.Composer
import Am.q_2
import k0.v_2
import app.ui2.b7_2
import app.ui3.D2

/** Pager page and callback lambdas; [kind] selects which one [invoke] runs. */
class SavingsPagerLambda(
    val params: Any?,
    val kind: Int,
) : (Any?, Any?, Any?, Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        when (kind) {
            0 -> {
                val action = params as () -> Unit
                p1 as v_2
                val page = p2 as Int
                val composer = p3 as Composer
                val changed = p4 as Int
                // Passes bits 1 to 3 of changed, shifted down. For example, changed = 48 gives (48
                // shr 3) and 0xe = 6.
                n_2.c(page, (changed shr 3) and 0xe, composer, action)
            }
            1 -> {
                val callback = params as Vq.n_2
                val url = p1 as String
                val size = p2 as yq.e_2
                val source = p3 as String
                val sourceType = p4 as yq.i_2
                callback.invoke(url, size, source, sourceType)
            }
            2 -> {
                val callback = params as Vq.n_2
                val url = p1 as String
                val size = p2 as yq.e_2
                val source = p3 as String
                val sourceType = p4 as yq.i_2
                callback.invoke(url, size, source, sourceType)
            }
            3 -> {
                val pagerState = params as X9.b_2
                p1 as v_2
                val page = p2 as Int
                val composer = p3 as Composer
                p4 as Int
                // Looks up swipePageContents by the page index and passes that entry with the
                // pager's modifier. The caller's change bits in p4 are not forwarded; 0 is passed
                // instead.
                q_2.c(
                    pagerState.swipePageContents[page] as X9.c_2,
                    pagerState.modifier,
                    composer,
                    0,
                )
            }
            4 -> {
                val contentPadding = params as com.alleria.ewa.core.impl.main.b_2
                val pageCount = p1 as Int
                val selected = p2 as Boolean
                val composer = p3 as Composer
                val changed = p4 as Int
                var dirty: Int
                // Queries the composer for pageCount only when the caller left bits 1 to 2 clear.
                // Otherwise the caller's bits are kept as they are.
                if ((changed and 6) == 0) {
                    dirty = (if ((composer as Composer).f(pageCount)) 4 else 2) or changed
                } else {
                    dirty = changed
                }
                if ((changed and 0x30) == 0) {
                    dirty = dirty or (if ((composer as Composer).i(selected)) 32 else 16)
                }
                val composerImpl = composer as Composer
                // Skips only when the masked bits equal 146 and the composer is skipping. Example:
                // changed = 0, with f and i both false, gives dirty = 2 or 16 = 18. Since 18 and
                // 0x93 = 18, b7_2.f runs with (18 and 0x70) or ((18 shl 6) and 0x380) = 16 or 128
                // = 144.
                if (((dirty and 0x93) != 146 || !composerImpl.skipping)) {
                    b7_2.f(contentPadding, selected, pageCount, composerImpl, (dirty and 0x70) or ((dirty shl 6) and 0x380))
                } else {
                    composerImpl.skipToGroupEnd()
                }
                return Unit
            }
            else -> {
                val cards = params as Xc.c_2
                p1 as v_2
                val page = p2 as Int
                val composer = p3 as Composer
                p4 as Int
                // Does the same page-index lookup as kind 3, but over cardLandingOptions, and
                // passes 0 as the change bits.
                D2.b(cards.cardLandingOptions[page] as Xc.b_2, composer, 0)
            }
        }
        return Unit
    }
}
