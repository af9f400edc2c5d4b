/*
 * Implements a three-argument function whose behavior is fixed at construction by index. invoke
 * switches on it and runs one of 29 numbered bodies or a default body. Most bodies take a receiver
 * scope, a composer and an Int flag word, and test bits of the flags. Depending on the result they
 * either emit text, icons, spacers or a layout node, or call t.O() instead, and then return Unit.
 * Case 2 instead acts as a measure block and returns a measure result. Case 9 returns the value of
 * a range call, and cases 8 and 25 only cast their arguments. The only value shared across cases
 * is modifier, read from p_2.b at the start of every call.
 */
package app.ui.content

import A0.*
import androidx.compose.runtime.Composer as m
import androidx.compose.runtime.Composer as t_2
import Am.r_2
import Am.x_2
import androidx.compose.ui.Modifier.Companion as p_2
import androidx.compose.foundation.layout.HorizontalAlignElement
import androidx.fragment.app.L0_2
import app.address.AddressSummaryHolder
import app.zalrotec.AtmMarkerItem
import app.autofill.AutofillManager
import blocker.BlockerContentKt
import app.citysearch.CitySearchComposables
import app.config.PaletteAccess
import app.account.main.HashCombiner
import app.location.OfferMapItem
import app.map.CashDepositScreensKt
import app.map.ClusterItem
import app.maps.ui.MapScreenKt
import app.onboarding.ui.OnboardingComposables
import app.rows.StringResourcesKt
import app.ui.layout.ComposeCards
import app.ui.layout.PlacementAction
import app.ui3.RangeKt
import app.ui3.TextComponents
import app.wallet.ui2.IconResources
import app.wallet.ui2.IconView
import app.ui2.StringResources
import app.widgets.ColoredBox
import g0.u_2
import androidx.compose.foundation.layout.ColumnScope as w_2
import j1.K_2
import j1.N_2

/**
 * Content lambda selected by [index]; each case is the body of one lambda.
 */
class ContentLambda(@JvmField val index: Int) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * Each argument is cast to the type its case expects. A mistyped argument throws
     * ClassCastException, and so does a null p3 in any case that casts it to Int. The return is
     * Unit in every case except 2 and 9.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // Read once per call, whichever index runs. It is the base for most of the modifier chains
        // below, while cases 2 to 4, 8 to 11, 18 to 20 and 25 never use it.
        val modifier = p_2.b
        when (index) {
            0 -> {
                val receiver = p1 as w_2
                val composer = p2 as m
                val flags = p3 as Int
                // Masking with 17 keeps only bits 1 and 16, and changed is false only when exactly
                // bit 16 survives. For example, flags 16 gives false, while 17 and 0 both give
                // true. Cases 5, 12 and the default branch use the same test.
                val changed = (flags and 17) != 16
                val t = composer as t_2
                // flags and 1 and changed are handed to t.L. A true result takes the branch that
                // emits content; otherwise the only call is t.O(). Every composer-driven case
                // except 23 follows this shape.
                if (t.L(flags and 1, changed)) {
                    // The single 16f value feeds the column's horizontal modifier, both L0_2.k
                    // calls and the closing L0_2.x call, so changing it moves all of them
                    // together.
                    val padding = 16f
                    val columnModifier = androidx.compose.foundation.layout.a_2.n(modifier, padding, 0.0f, 2)
                    val measurePolicy = u_2.a(g0.i_2.c, M0.d_2.m, t, 0)
                    // The hash is captured before the node is emitted, because the comparison
                    // further down checks t.I() against this earlier value.
                    val hash = t.P
                    val locals = t.n()
                    val materialized = M0.a_2.c(t, columnModifier)
                    val factory = l1.j_2.b
                    // emit the column's layout node
                    t.Y()
                    // t.O selects between calling t.m with the node factory and calling t.i0().
                    // The same split appears in cases 11, 12 and 23.
                    if (t.O) t.m(factory) else t.i0()
                    // The node is filled in a fixed order: measure policy, then locals, then the
                    // conditional hash step, then the materialized modifier.
                    A0.c_2.y(t, l1.j_2.f, measurePolicy)
                    A0.c_2.y(t, l1.j_2.e, locals)
                    val setHash = l1.j_2.g
                    // The hash is applied only when t.O is true or t.I() no longer matches the
                    // value captured earlier. Otherwise the step is skipped.
                    if (t.O || t.I() != hash) {
                        HashCombiner.applyHash(hash, t, hash, setHash)
                    }
                    A0.c_2.y(t, l1.j_2.d, materialized)
                    val icon = IconResources.painter(2131231184, 0, t)
                    val iconModifier = androidx.compose.foundation.layout.a_2.l(modifier, 24f)
                    val centerHorizontally = M0.d_2.n
                    // The 24f icon is centered by chaining a HorizontalAlignElement built from
                    // M0.d_2.n after its size modifier.
                    IconView.image(icon, null, iconModifier.h(HorizontalAlignElement(centerHorizontally)), null, null, 0.0f, null, t, 48, 120)
                    TextComponents.title(StringResources.string(t, 2131887077), null, 0L, null, 0, 0, null, null, null, t, 0, 1022)
                    TextComponents.body(L0_2.k(padding, 2131887078, t, t, modifier), null, 0L, null, 0, 0, null, null, null, t, 0, 1022)
                    // The formatted string gets a one-element array whose only entry is the value
                    // returned by the nested L0_2.k call.
                    val formatted = StringResources.formatted(2131887076, arrayOf<Any?>(L0_2.k(padding, 2131887414, t, t, modifier)), t)
                    // The three icon rows share every argument except their first two, so a new
                    // row needs only a painter id and a text.
                    ComposeCards.iconRow(2131231117, formatted, null, null, null, 0.0f, false, null, null, null, t, 0, 1020)
                    ComposeCards.iconRow(2131231034, StringResources.string(t, 2131887079), null, null, null, 0.0f, false, null, null, null, t, 0, 1020)
                    ComposeCards.iconRow(2131231042, StringResources.string(t, 2131887080), null, null, null, 0.0f, false, null, null, null, t, 0, 1020)
                    // Case 0 ends with L0_2.x rather than the t.q(true) call that closes the nodes
                    // in cases 11, 12 and 23.
                    L0_2.x(modifier, padding, t, true)
                } else {
                    t.O()
                }
                return Unit
            }
            1 -> {
                val receiver = p1 as w_2
                val composer = p2 as m
                var flags = p3 as Int

                // When neither bit 2 nor bit 4 of the flags is set (mask 6), they are filled from
                // t.h(receiver): 4 if it returns true, 2 otherwise. Flags that already carry
                // either bit are left as they are.
                if ((flags and 6) == 0) flags = flags or (if ((composer as t_2).h(receiver)) 4 else 2)
                // 19 is 16+2+1. For example, flags 16 with t.h false becomes 18, 18 and 19 is 18,
                // so changed is false. With t.h true it becomes 20, 20 and 19 is 16, so changed is
                // true.
                val changed = (flags and 19) != 18
                val t = composer as t_2
                if (t.L(flags and 1, changed)) {
                    // An 88f spacer is emitted ahead of the image, so the image never sits at the
                    // top of the column.
                    g0.c_2.c(t, androidx.compose.foundation.layout.c_2.e(modifier, 88f))
                    val imageModifier = androidx.compose.foundation.layout.c_2.e(
                        androidx.compose.foundation.layout.c_2.d(receiver.a(modifier), 1.0f), 128f)
                    IconView.image(IconResources.painter(2131231197, 0, t), null, imageModifier, null, j1.j_2.c, 0.0f, null, t, 24624, 104)
                    val padding = 16f
                    // The spacer, the title and body modifiers, and the first info row all reuse
                    // the same 16f padding value.
                    g0.c_2.c(t, androidx.compose.foundation.layout.c_2.e(modifier, padding))
                    val titleModifier = androidx.compose.foundation.layout.a_2.n(modifier, padding, 0.0f, 2)
                    TextComponents.title(StringResources.string(t, 2131887496), titleModifier, 0L, null, 0, 0, null, null, null, t, 48, 1020)
                    g0.c_2.c(t, androidx.compose.foundation.layout.c_2.e(modifier, padding))
                    val bodyModifier = androidx.compose.foundation.layout.a_2.n(modifier, padding, 0.0f, 2)
                    TextComponents.body(StringResources.string(t, 2131887495), bodyModifier, 0L, null, 0, 0, null, null, null, t, 48, 1020)
                    // The two info rows differ only in their ids and the spacing passed to L0_2.k:
                    // 16f for the first and 8f for the second.
                    StringResourcesKt.infoRow(L0_2.k(padding, 2131886615, t, t, modifier), StringResources.string(t, 2131886616), t, 0)
                    StringResourcesKt.infoRow(L0_2.k(8f, 2131887023, t, t, modifier), StringResources.string(t, 2131887024), t, 0)
                } else {
                    t.O()
                }
                return Unit
            }
            2 -> {
                val measureScope = p1 as N_2
                val measurable = p2 as K_2
                val constraints = p3 as J1.a_2
                // measure the child with constraints rebuilt from the incoming ones
                val first = J1.a_2.j(constraints.a)
                val packed = constraints.a
                val a = J1.a_2.a(first, J1.a_2.h(packed), J1.a_2.k(packed), J1.a_2.i(packed))
                // The child is measured exactly once, using the rebuilt constraints a rather than
                // the incoming ones.
                val placeable = measurable.y(a)
                // Width and height are read back from a, not from the placeable. The size reported
                // to p0 therefore follows the rebuilt constraints, whatever size the child chose.
                val width = J1.a_2.i(a)
                val height = J1.a_2.h(a)
                val placementAction = PlacementAction(placeable, 0)
                // The measure result from p0 is returned, so this case yields a result value where
                // most cases return Unit.
                return measureScope.p0(width, height, x_2.a, placementAction)
            }
            3 -> {
                val p1 = p1 as ClusterItem
                val p2 = p2 as m
                val p3 = p3 as Int
                // Masking with 14 forwards only bits 2, 4 and 8 of the flags. For example, 23 and
                // 14 is 6.
                CashDepositScreensKt.merchantItem(p1, p2, p3 and 14)
                return Unit
            }
            4 -> {
                val p1 = p1 as ek.a_2<*>
                val composer = p2 as m
                p3 as Int

                // The cluster count and its items are read from p1 through a() and b().
                val size = p1.a()
                val items = p1.b()
                // The nullable cast lets a null element through but throws on an element of
                // another type. name ends up null when there is no element or the element's
                // merchant() is null.
                val first = r_2.L(items) as ClusterItem?
                val name = first?.merchant()?.name
                // Cases 19 and 20 make the same call and differ only in the item type and where
                // the name is read from.
                MapScreenKt.clusterMarker(size, 0, composer, name)
                return Unit
            }
            5 -> {
                val receiver = p1 as w_2
                val composer = p2 as m
                val flags = p3 as Int

                // Same bit test as case 0, guarding two text calls that differ from case 24's only
                // in their ids.
                val changed = (flags and 17) != 16
                val t = composer as t_2
                if (t.L(flags and 1, changed)) {
                    val title = StringResources.string(t, 2131886459)
                    val weight = A1.u_2.i
                    TextComponents.subtitle(title, null, PaletteAccess.textColor(t), H1.k_2(3), 1, 0, weight, null, null, null, t, 1597440, 930)
                    TextComponents.caption(StringResources.string(t, 2131886458), null, PaletteAccess.textColor(t), H1.k_2(3), 0, 0, null, null, null, null, t, 0, 1010)
                } else {
                    t.O()
                }
                return Unit
            }
            6 -> {
                // The g0.s_2 receiver is cast but not used. Cases 26, 27 and 28 share this shape,
                // and 28 uses the same painter id as this case.
                val receiver = p1 as g0.s_2
                val composer = p2 as m

                val p3 = p3 as Int
                val t = composer as t_2
                // This is the same mask-17 test as case 0, written inline.
                if (t.L(p3 and 1, (p3 and 17) != 16)) {
                    val iconRes = IconResources.painter(2131231136, 0, t)
                    IconView.image(iconRes, null, null, null, null, 0.0f, null, t, 48, 124)
                } else {
                    t.O()
                }
                return Unit
            }
            7 -> {
                val receiver = p1 as w_2
                val composer = p2 as m

                val p3 = p3 as Int
                val t = composer as t_2
                if (t.L(p3 and 1, (p3 and 17) != 16)) {
                    // All of the content comes from AutofillManager.content. This branch only adds
                    // the flag test around it.
                    AutofillManager.content(t, 0)
                } else {
                    t.O()
                }
                return Unit
            }
            8 -> {
                val p1 = p1 as String
                val p2 = p2 as String
                // Nothing is emitted. The casts still throw on wrong argument types, and the
                // result is always Unit.
                val p3 = p3 as yq.i_2
                val r0 = Nq.a_2.a
                return Unit
            }
            9 -> {
                val p1 = p1 as mm.b_2
                val i = p2 as Int
                val i2 = p3 as Int
                // The bounds i - 1 and i + 1 use ordinary Int arithmetic, so i = Int.MAX_VALUE
                // gives i + 1 = Int.MIN_VALUE. The Int result is returned boxed as Any?.
                val r0 = RangeKt.coerceIn(i2, i - 1, i + 1)
                return r0
            }
            10 -> {
                // The lazy receiver is cast but unused; only the flag test and the header call
                // matter here.
                val receiver = p1 as androidx.compose.foundation.lazy.a_2
                val composer = p2 as m

                val p3 = p3 as Int
                val t = composer as t_2
                if (t.L(p3 and 1, (p3 and 17) != 16)) {
                    CitySearchComposables.searchHeader(t, 0)
                } else {
                    t.O()
                }
                return Unit
            }
            11 -> {
                val receiver = p1 as androidx.compose.foundation.lazy.a_2
                val composer = p2 as m
                var flags = p3 as Int

                // Same flag completion as case 1, except that t.h is applied to the lazy receiver.
                if ((flags and 6) == 0) flags = flags or (if ((composer as t_2).h(receiver)) 4 else 2)
                val changed = (flags and 19) != 18
                val t = composer as t_2
                if (t.L(flags and 1, changed)) {
                    // The column's modifier comes from
                    // androidx.compose.foundation.lazy.a_2.a(receiver), not from modifier, which
                    // is why the receiver must be tested here.
                    val itemModifier = androidx.compose.foundation.lazy.a_2.a(receiver)
                    // The column uses the same measure policy arguments as the one in case 0.
                    val measurePolicy = u_2.a(g0.i_2.c, M0.d_2.m, t, 0)
                    val hash = t.P
                    val locals = t.n()
                    val materialized = M0.a_2.c(t, itemModifier)
                    val factory = l1.j_2.b
                    // emit the column's layout node
                    t.Y()
                    if (t.O) t.m(factory) else t.i0()
                    A0.c_2.y(t, l1.j_2.f, measurePolicy)
                    A0.c_2.y(t, l1.j_2.e, locals)
                    val setHash = l1.j_2.g
                    if (t.O || t.I() != hash) {
                        HashCombiner.applyHash(hash, t, hash, setHash)
                    }
                    A0.c_2.y(t, l1.j_2.d, materialized)
                    ColoredBox.placeholder(0.0f, 0, 7, 0L, t, null)
                    // t.q(true) follows the placeholder, after the node and its single child have
                    // been emitted.
                    t.q(true)
                } else {
                    t.O()
                }
                return Unit
            }
            12 -> {
                val receiver = p1 as androidx.compose.foundation.lazy.a_2
                val composer = p2 as m
                val flags = p3 as Int

                val changed = (flags and 17) != 16
                val t = composer as t_2
                if (t.L(flags and 1, changed)) {
                    // The box's modifier is c_2.d with 1.0f, and its policy comes from g0.o_2.d
                    // with M0.d_2.e and false.
                    val boxModifier = androidx.compose.foundation.layout.c_2.d(modifier, 1.0f)
                    val measurePolicy = g0.o_2.d(M0.d_2.e, false)
                    val hash = t.P
                    val locals = t.n()
                    val materialized = M0.a_2.c(t, boxModifier)
                    val factory = l1.j_2.b
                    // emit the box's layout node
                    t.Y()
                    if (t.O) t.m(factory) else t.i0()
                    A0.c_2.y(t, l1.j_2.f, measurePolicy)
                    A0.c_2.y(t, l1.j_2.e, locals)
                    val setHash = l1.j_2.g
                    if (t.O || t.I() != hash) {
                        HashCombiner.applyHash(hash, t, hash, setHash)
                    }
                    A0.c_2.y(t, l1.j_2.d, materialized)
                    // The indicator is sized with a_2.l(modifier, 16f) and is the box's only
                    // child.
                    ColoredBox.indicator(androidx.compose.foundation.layout.a_2.l(modifier, 16f), 0, 0L, t, 6, 6)
                    t.q(true)
                } else {
                    t.O()
                }
                return Unit
            }
            13 -> {
                val receiver = p1 as androidx.compose.foundation.lazy.a_2
                val composer = p2 as m

                val p3 = p3 as Int
                val t = composer as t_2
                if (t.L(p3 and 1, (p3 and 17) != 16)) {
                    // Case 15 is identical, a single 24f spacer built with c_2.e.
                    g0.c_2.c(t, androidx.compose.foundation.layout.c_2.e(modifier, 24f))
                } else {
                    t.O()
                }
                return Unit
            }
            14 -> {
                val receiver = p1 as w_2
                val composer = p2 as m

                val p3 = p3 as Int
                val t = composer as t_2
                if (t.L(p3 and 1, (p3 and 17) != 16)) {
                    // Delegates entirely to OnboardingComposables.content behind the usual flag
                    // test.
                    OnboardingComposables.content(t, 0)
                } else {
                    t.O()
                }
                return Unit
            }
            15 -> {
                val receiver = p1 as androidx.compose.foundation.lazy.a_2
                val composer = p2 as m

                val p3 = p3 as Int
                val t = composer as t_2
                if (t.L(p3 and 1, (p3 and 17) != 16)) {
                    g0.c_2.c(t, androidx.compose.foundation.layout.c_2.e(modifier, 24f))
                } else {
                    t.O()
                }
                return Unit
            }
            16 -> {
                val receiver = p1 as w_2
                val composer = p2 as m

                val p3 = p3 as Int
                val t = composer as t_2
                if (t.L(p3 and 1, (p3 and 17) != 16)) {
                    // Cases 16 and 17 differ only in calling the body or the footer function.
                    BlockerContentKt.body(t, 0)
                } else {
                    t.O()
                }
                return Unit
            }
            17 -> {
                val receiver = p1 as w_2
                val composer = p2 as m

                val p3 = p3 as Int
                val t = composer as t_2
                if (t.L(p3 and 1, (p3 and 17) != 16)) {
                    BlockerContentKt.footer(t, 0)
                } else {
                    t.O()
                }
                return Unit
            }
            18 -> {
                val p1 = p1 as OfferMapItem
                val p2 = p2 as m
                p3 as Int
                // The content lambda is created from a fixed key and an AddressSummaryHolder
                // wrapping p1 and 7. It goes to mapMarker together with the offer's merchantName
                // and imageUrl().
                val content = I0.i_2.d(-584080551, AddressSummaryHolder(p1, 7), p2)
                val offer = p1.offer
                MapScreenKt.mapMarker(content, offer.merchantName, 0L, 0L, offer.imageUrl(), p2, 6, 12)
                return Unit
            }
            19 -> {
                val p1 = p1 as ek.a_2<*>
                val composer = p2 as m
                p3 as Int

                val size = p1.a()
                val items = p1.b()
                val offerMapItem = r_2.L(items) as OfferMapItem?
                val name = if (offerMapItem != null) offerMapItem.offer.merchantName else null
                MapScreenKt.clusterMarker(size, 0, composer, name)
                return Unit
            }
            20 -> {
                val p1 = p1 as ek.a_2<*>
                val composer = p2 as m
                p3 as Int

                val size = p1.a()
                val items = p1.b()
                val atmMarkerItem = r_2.L(items) as AtmMarkerItem?
                val name = atmMarkerItem?.atm()?.name
                MapScreenKt.clusterMarker(size, 0, composer, name)
                return Unit
            }
            21 -> {
                val receiver = p1 as androidx.compose.foundation.lazy.a_2
                val composer = p2 as m

                val p3 = p3 as Int
                val t = composer as t_2
                if (t.L(p3 and 1, (p3 and 17) != 16)) {
                    // Case 22 is the same spacer built with 16f instead of 8f, both through c_2.p.
                    g0.c_2.c(t, androidx.compose.foundation.layout.c_2.p(modifier, 8f))
                } else {
                    t.O()
                }
                return Unit
            }
            22 -> {
                val receiver = p1 as androidx.compose.foundation.lazy.a_2
                val composer = p2 as m

                val p3 = p3 as Int
                val t = composer as t_2
                if (t.L(p3 and 1, (p3 and 17) != 16)) {
                    g0.c_2.c(t, androidx.compose.foundation.layout.c_2.p(modifier, 16f))
                } else {
                    t.O()
                }
                return Unit
            }
            23 -> {
                val p1 = p1 as Y.m
                val composer = p2 as m
                p3 as Int
                // Case 23 has no flag test, so the row and its children are emitted on every call.
                // p3 is cast but its value is ignored.
                val measurePolicy = g0.h0_2.a(g0.i_2.a, M0.d_2.j, composer, 0)
                val t = composer as t_2
                val hash = t.P
                val locals = t.n()
                // The row is materialized with modifier unchanged.
                val materialized = M0.a_2.c(composer, modifier)
                val factory = l1.j_2.b
                // emit the row's layout node
                t.Y()
                if (t.O) t.m(factory) else t.i0()
                A0.c_2.y(composer, l1.j_2.f, measurePolicy)
                A0.c_2.y(composer, l1.j_2.e, locals)
                val setHash = l1.j_2.g
                if (t.O || t.I() != hash) {
                    HashCombiner.applyHash(hash, t, hash, setHash)
                }
                A0.c_2.y(composer, l1.j_2.d, materialized)
                // Inside the row, an 8f spacer comes before the icon.
                g0.c_2.c(composer, androidx.compose.foundation.layout.c_2.p(modifier, 8f))
                IconView.image(IconResources.painter(2131231065, 0, composer), null, null, null, null, 0.0f, null, composer, 48, 124)
                // t.q(true) closes the row after its two children.
                t.q(true)
                return Unit
            }
            24 -> {
                val receiver = p1 as w_2
                val composer = p2 as m

                val p3 = p3 as Int
                val t = composer as t_2
                if (t.L(p3 and 1, (p3 and 17) != 16)) {
                    // Same layout and arguments as case 5, with different ids.
                    val title = StringResources.string(t, 2131886271)
                    val weight = A1.u_2.i
                    TextComponents.subtitle(title, null, PaletteAccess.textColor(t), H1.k_2(3), 1, 0, weight, null, null, null, t, 1597440, 930)
                    TextComponents.caption(StringResources.string(t, 2131886270), null, PaletteAccess.textColor(t), H1.k_2(3), 0, 0, null, null, null, null, t, 0, 1010)
                } else {
                    t.O()
                }
                return Unit
            }
            25 -> {
                val p1 = p1 as String
                val p2 = p2 as String
                val p3 = p3 as yq.i_2
                // Like case 8, only the casts run, and the result is Unit.
                return Unit
            }
            26 -> {
                val receiver = p1 as g0.s_2
                val composer = p2 as m

                val p3 = p3 as Int
                val t = composer as t_2
                if (t.L(p3 and 1, (p3 and 17) != 16)) {
                    val iconRes = IconResources.painter(2131231052, 0, t)
                    IconView.image(iconRes, null, null, null, null, 0.0f, null, t, 48, 124)
                } else {
                    t.O()
                }
                return Unit
            }
            27 -> {
                val receiver = p1 as g0.s_2
                val composer = p2 as m

                val p3 = p3 as Int
                val t = composer as t_2
                if (t.L(p3 and 1, (p3 and 17) != 16)) {
                    val iconRes = IconResources.painter(2131230995, 0, t)
                    IconView.image(iconRes, null, null, null, null, 0.0f, null, t, 48, 124)
                } else {
                    t.O()
                }
                return Unit
            }
            28 -> {
                val receiver = p1 as g0.s_2
                val composer = p2 as m

                val p3 = p3 as Int
                val t = composer as t_2
                if (t.L(p3 and 1, (p3 and 17) != 16)) {
                    val iconRes = IconResources.painter(2131231136, 0, t)
                    IconView.image(iconRes, null, null, null, null, 0.0f, null, t, 48, 124)
                } else {
                    t.O()
                }
                return Unit
            }
            else -> {
                // Any index outside 0..28, negative ones included, lands here and needs a w_2
                // receiver.
                val receiver = p1 as w_2
                val composer = p2 as m

                val flags = p3 as Int
                val changed = (flags and 17) != 16
                val t = composer as t_2
                if (t.L(flags and 1, changed)) {
                    val text1 = StringResources.string(t, 2131887690)
                    // A headline is followed by two body texts spaced with 16f and 8f through
                    // L0_2.k.
                    TextComponents.headline(text1, null, 0L, null, 0, 0, null, null, t, 0, 1022)
                    TextComponents.body(L0_2.k(16f, 2131887693, t, t, modifier), null, 0L, null, 0, 0, null, null, null, t, 0, 1022)
                    TextComponents.body(L0_2.k(8f, 2131887694, t, t, modifier), null, 0L, null, 0, 0, null, null, null, t, 0, 1022)
                } else {
                    t.O()
                }
                return Unit
            }
        }
    }
}
