/*
 * Carries captured values for one of three composable bodies, chosen by mode through the
 * constructor used, and runs that body when invoked with a composer and an int of changed flags.
 * Mode 1 resets the layout scope and creates five references. It then places a header, card,
 * surface and divider, and picks loading, empty or pager content from the card list. Mode 2 emits
 * a column whose optional first child is a box holding the slot, followed by the body. Values
 * computed once are cached in the composer's slots and rebuilt only when a checked input changes.
 */
package app.wallet.ui2

import A0.h0_2
import A0.p0_2
import Y.D_2
import Y.E_2
import androidx.compose.foundation.layout.HorizontalAlignElement
import cards.CardAccountComposableLambdas
import cards.CardAccountComposables
import cards.CardAccountState
import cards.CardPageLambda
import cards.CardScreenLambdas
import cards.ConstrainBelowLambda
import indicators.Indicators
import kotlin.jvm.internal.Lambda
import lambdas.ConstrainWithStateLambda
import shapes.AppShapes
import theme.ThemeColors
import app.ui2.P6_2
import w0.V0_2
import w0.f1_2
import w0.z1_2

/**
 * Composable lambda whose [mode] picks one of three bodies.
 * Mode 0: restarts an animated-visibility call with the captured arguments.
 * Mode 1: lays out the account header, card, surface, divider and card pager.
 * Mode 2: draws an optional slot inside a box, then the column body.
 */
@Suppress("UNCHECKED_CAST")
class CardSectionLambda : Lambda<Any?>, Function2<Any?, Any?, Any?> {
    @JvmField
    val mode: Int

    /**
     * owner, state, callback and extraState mean something different in each mode, as each
     * constructor shows.
     */
    @JvmField
    val owner: Any?

    @JvmField
    val state: Any?

    @JvmField
    val callback: Any?

    @JvmField
    val extraState: Any?

    @JvmField
    val isAnExpense: Boolean

    /**
     * In mode 1, owner is the content tracker, state the layout scope, callback the UI state and
     * extraState the card-selection callback, and action is not kept.
     */
    constructor(
        contentTracker: h0_2,
        layoutScope: P1.j_2,
        action: Function0<*>,
        uiState: CardAccountState,
        onCardSelected: Function1<*, *>,
        isAnExpense: Boolean
    ) : super(2) {
        mode = 1
        owner = contentTracker
        state = layoutScope
        callback = uiState
        extraState = onCardSelected
        this.isAnExpense = isAnExpense
    }

    /**
     * In mode 2, owner is the nullable slot, state the sheet state, callback the scope and
     * extraState the column body.
     */
    constructor(
        slot: Function2<Any?, Any?, Any?>?,
        sheetState: f1_2,
        isAnExpense: Boolean,
        scope: so.v_2,
        body: I0.d_2
    ) : super(2) {
        mode = 2
        owner = slot
        state = sheetState
        this.isAnExpense = isAnExpense
        callback = scope
        extraState = body
    }

    /**
     * In mode 0, the four slots hold modifier, enter, exit and label, and changed is not kept.
     */
    constructor(
        isAnExpense: Boolean,
        modifier: M0.s_2,
        enter: D_2,
        exit: E_2,
        label: String,
        changed: Int
    ) : super(2) {
        mode = 0
        this.isAnExpense = isAnExpense
        owner = modifier
        state = enter
        callback = exit
        extraState = label
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (mode) {
            0 -> {
                val composer = p1 as A0.m
                val modifier = owner as M0.s_2
                val enter = state as D_2
                val exit = callback as E_2
                val label = extraState as String
                // A fixed flag value goes through A0.c_2.C, and isAnExpense is passed as the
                // visibility flag.
                val changed = A0.c_2.C(1600519)
                androidx.compose.animation.a_2.d(isAnExpense, modifier, enter, exit, label, composer, changed)
                return Unit
            }
            1 -> {
                val composer = p1 as A0.m
                val changed = (p2 as Number).toInt()
                val layoutScope = state as P1.j_2
                val uiState = callback as CardAccountState
                val result = Unit
                // When the low two bits equal 2 (for changed 6, 6 and 3 gives 2) and y() returns
                // true, O() is called and the body returns before any group is opened.
                if ((changed and 3) == 2) {
                    val skipping = composer as A0.t_2
                    if (skipping.y()) {
                        skipping.O()
                        return result
                    }
                }
                (owner as h0_2).setValue(result)
                // Reset the layout scope before its references are created again.
                layoutScope.a.e_3.clear()
                layoutScope.c = 0
                val impl = composer as A0.t_2
                // Opens the group that the final q(false) closes, and every U below is paired with
                // exactly one q so that groups stay balanced.
                impl.U(1318465368)
                var references = layoutScope.b
                // The reference holder is created once per layout scope and kept in b, so later
                // passes reuse it.
                if (references == null) {
                    references = Oi.c_2(layoutScope, 2)
                    layoutScope.b = references
                }
                val referenceScope = references.b as P1.j_2
                // The five references are taken in this fixed order, and the surface and divider
                // constraints point at cardRef and surfaceRef to stack each item below the
                // previous one.
                val headerRef = referenceScope.e()
                val cardRef = referenceScope.e()
                val surfaceRef = referenceScope.e()
                val dividerRef = referenceScope.e()
                val pagerRef = referenceScope.e()
                val account = uiState.account
                val cards = uiState.cards
                val enabled = uiState.enabled
                // I() returns the value stored at the current slot. When that value is the empty
                // sentinel A0.l.a, the static header constraints are stored with f0, and later
                // passes reuse them.
                var headerConstraints = impl.I()
                val empty = A0.l.a
                if (headerConstraints === empty) {
                    headerConstraints = CardScreenLambdas.headerConstraints
                    impl.f0(headerConstraints)
                }
                val base = M0.p_2.b
                val headerModifier = P1.j_2.d(base, headerRef, headerConstraints as Function1<Any?, Unit>)
                var headerSemantics = impl.I()
                if (headerSemantics === empty) {
                    headerSemantics = CardScreenLambdas.headerSemantics
                    impl.f0(headerSemantics)
                }
                val headerLayout = androidx.compose.foundation.layout.c_2.e(
                    t1.m.b(headerModifier, false, headerSemantics as Function1<Any?, Unit>), 186)
                CardAccountComposables.accountHeader(account, enabled, extraState as Function1<Any?, Unit>,
                    isAnExpense, headerLayout, impl, 0)
                val cardColors = V0_2.o(ThemeColors.surfaceColor(impl), 0L, 0L, 0L, impl, 0, 14)
                val cardElevation = V0_2.p(62, 8)
                val cardShape = AppShapes.cardShape
                val cardModifier = androidx.compose.foundation.layout.c_2.e(
                    androidx.compose.foundation.layout.c_2.d(M0.a_2.d(base, 1.0f), 1.0f), 10)
                var cardConstraints = impl.I()
                if (cardConstraints === empty) {
                    cardConstraints = CardScreenLambdas.cardConstraints
                    impl.f0(cardConstraints)
                }
                V0_2.d(P1.j_2.d(cardModifier, cardRef, cardConstraints as Function1<Any?, Unit>), cardShape,
                    cardColors, cardElevation, null, CardAccountComposableLambdas.cardContent, impl, 196608, 16)
                val surfaceColor = ThemeColors.surfaceColor(impl)
                val surfaceModifier = androidx.compose.foundation.layout.c_2.d(M0.a_2.d(base, 1.0f), 1.0f)
                // When h(cardRef) returns true or the slot is empty, a new ConstrainBelowLambda
                // for cardRef is stored. Otherwise the stored one is reused.
                val cardRefChanged = impl.h(cardRef)
                var belowCard = impl.I()
                if (cardRefChanged || belowCard === empty) {
                    belowCard = ConstrainBelowLambda(cardRef, 0)
                    impl.f0(belowCard)
                }
                z1_2.a(P1.j_2.d(surfaceModifier, surfaceRef, belowCard as Function1<Any?, Unit>), null,
                    surfaceColor, 0L, 0.0f, 0.0f, null, CardAccountComposableLambdas.surfaceContent, impl,
                    12582912, 122)
                val dividerModifier = M0.a_2.d(androidx.compose.foundation.layout.c_2.d(base, 1.0f), 2.0f)
                // The same pattern with surfaceRef and variant 1 places the divider under the
                // surface.
                val surfaceRefChanged = impl.h(surfaceRef)
                var belowSurface = impl.I()
                if (surfaceRefChanged || belowSurface === empty) {
                    belowSurface = ConstrainBelowLambda(surfaceRef, 1)
                    impl.f0(belowSurface)
                }
                val dividerLayout = P1.j_2.d(dividerModifier, dividerRef, belowSurface as Function1<Any?, Unit>)
                V0_2.g(1, 48, 0, ThemeColors.dividerColor(impl), impl, dividerLayout)
                val pagerModifier = androidx.compose.foundation.layout.c_2.d(M0.a_2.d(base, 3.0f), 1.0f)
                // The pager constraints capture uiState, so they are rebuilt whenever j(uiState)
                // returns true.
                val stateChanged = impl.j(uiState)
                var pagerConstraints = impl.I()
                if (stateChanged || pagerConstraints === empty) {
                    pagerConstraints = ConstrainWithStateLambda(uiState, 6)
                    impl.f0(pagerConstraints)
                }
                val pagerLayout = P1.j_2.d(pagerModifier, pagerRef, pagerConstraints as Function1<Any?, Unit>)
                val centerHorizontally = M0.d_2.n
                val columnPolicy = g0.u_2.a(g0.i_2.c, centerHorizontally, impl, 48)
                val keyHash = impl.P
                val locals = impl.n()
                val materialized = M0.a_2.c(impl, pagerLayout)
                val nodeFactory = l1.j_2.b
                // Emits the column node by hand. Y() starts it, then m(nodeFactory) creates it
                // when O is true and i0() reuses it otherwise. Policy, locals, key hash and
                // modifier are set after that, in this order, and q(true) near the end closes it.
                impl.Y()
                if (impl.O) {
                    impl.m(nodeFactory)
                } else {
                    impl.i0()
                }
                A0.c_2.y(impl, l1.j_2.f, columnPolicy)
                A0.c_2.y(impl, l1.j_2.e, locals)
                val setKeyHash = l1.j_2.g
                // The key hash is written only when O is true or the stored value differs from
                // impl.P.
                if (impl.O || impl.I() != keyHash) {
                    X4.v_2.s(keyHash, impl, keyHash, setKeyHash)
                }
                A0.c_2.y(impl, l1.j_2.d, materialized)
                // A null card list shows a loading indicator, an empty one shows a message and a
                // divider, and any other list shows the pager.
                if (cards == null) {
                    impl.U(1436614726)
                    Indicators.loadingIndicator(androidx.compose.foundation.layout.a_2.n(base, 0.0f, 48, 1), 0, 0L,
                        impl, 6, 6)
                    impl.q(false)
                } else {
                    val cardList = cards as Am.a_2
                    if (cardList.isEmpty()) {
                        impl.U(1436745980)
                        CardAccountComposables.emptyCardsMessage(impl, 0)
                        val fillWidth = androidx.compose.foundation.layout.c_2.d(base, 1.0f)
                        V0_2.g(0.0f, 6, 2, ThemeColors.dividerColor(impl), impl, fillWidth)
                        impl.q(false)
                    } else {
                        impl.U(1437077184)
                        // The pager state is created once from uiState.selection.index, so index 2
                        // starts on page 2. A later change of selection does not reset it, because
                        // only an empty slot triggers creation.
                        var rememberedPage = impl.I()
                        if (rememberedPage === empty) {
                            val initialPage = uiState.selection.index
                            val newPage = p0_2(initialPage)
                            impl.f0(newPage)
                            rememberedPage = newPage
                        }
                        val pageState = rememberedPage as p0_2
                        g0.c_2.a(androidx.compose.foundation.layout.c_2.d(base, 1.0f), M0.d_2.e,
                            I0.i_2.d(-1281971643,
                                CardPageLambda(uiState, extraState as Function1<Any?, Unit>, pageState), impl),
                            impl, 3126, 4)
                        // Page dots are shown only when there is more than one card.
                        if (cardList.b() > 1) {
                            // Both branches open a group with its own key, and the q(false) after
                            // them closes whichever one was opened. The next q(false) closes the
                            // group keyed 1437077184.
                            impl.U(1439753972)
                            val element = HorizontalAlignElement(centerHorizontally)
                            val pageCount = cardList.b()
                            // The inactive dot color comes from the indicator color and 0.4
                            // through T0.u_2.b, and pageState.l() picks the highlighted dot among
                            // pageCount dots.
                            val inactiveColor = T0.u_2.b(0.4f, ThemeColors.indicatorColor(impl))
                            val activeColor = ThemeColors.indicatorColor(impl)
                            Indicators.pageIndicator(pageCount, pageState.l(), element, 7, inactiveColor, activeColor,
                                impl, 3072, 0)
                        } else {
                            impl.U(1429058755)
                        }
                        impl.q(false)
                        impl.q(false)
                    }
                }
                // q(true) closes the column node, then q(false) closes the group keyed 1318465368.
                impl.q(true)
                impl.q(false)
                return result
            }
            else -> {
                val composer = p1 as A0.m
                // Skips the body under the same low-two-bits and y() test as mode 1.
                if (((p2 as Number).toInt() and 3) == 2 && (composer as A0.t_2).y()) {
                    composer.O()
                } else {
                    val base = M0.p_2.b
                    val fillWidth = androidx.compose.foundation.layout.c_2.d(base, 1.0f)
                    val slot = owner as Function2<Any?, Any?, Any?>?
                    val sheetState = state as f1_2
                    val scope = callback as so.v_2
                    val body = extraState as I0.d_2
                    // The column is aligned with M0.d_2.m and fills the width, and it is emitted
                    // with the same node sequence as in mode 1.
                    val columnPolicy = g0.u_2.a(g0.i_2.c, M0.d_2.m, composer, 0)
                    val impl = composer as A0.t_2
                    val keyHash = impl.P
                    val locals = impl.n()
                    val materialized = M0.a_2.c(composer, fillWidth)
                    val nodeFactory = l1.j_2.b
                    impl.Y()
                    if (impl.O) {
                        impl.m(nodeFactory)
                    } else {
                        impl.i0()
                    }
                    val setPolicy = l1.j_2.f
                    A0.c_2.y(composer, setPolicy, columnPolicy)
                    val setLocals = l1.j_2.e
                    A0.c_2.y(composer, setLocals, locals)
                    val setKeyHash = l1.j_2.g
                    if (impl.O || impl.I() != keyHash) {
                        X4.v_2.s(keyHash, impl, keyHash, setKeyHash)
                    }
                    val setModifier = l1.j_2.d
                    A0.c_2.y(composer, setModifier, materialized)
                    // This group is opened whether or not a slot exists and is closed by the
                    // q(false) after the slot block.
                    impl.U(-1168080147)
                    val columnScope = g0.w_2.a
                    if (slot != null) {
                        val firstLabel = P6_2.b(composer, 2131887142)
                        val secondLabel = P6_2.b(composer, 2131887143)
                        val thirdLabel = P6_2.b(composer, 2131887145)
                        val slotModifier = columnScope.a(base)
                        val sheetChanged = impl.h(sheetState)
                        val flag = isAnExpense
                        // A change in any of these six inputs, or an empty slot, rebuilds the
                        // semantics lambda. o0.F_2 takes thirdLabel before firstLabel and
                        // secondLabel, so argument order must follow this call.
                        val invalid = sheetChanged or impl.i(flag) or impl.h(thirdLabel) or impl.j(scope) or
                            impl.h(firstLabel) or impl.h(secondLabel)
                        var semantics = impl.I()
                        if (invalid || semantics === A0.l.a) {
                            semantics = o0.F_2(sheetState, flag, thirdLabel, firstLabel, secondLabel, scope, 1)
                            impl.f0(semantics)
                        }
                        val semanticsModifier = t1.m.b(slotModifier, true, semantics as Function1<Any?, Unit>)
                        // The slot sits in a box whose node is emitted like the column's, and
                        // q(true) closes it after the slot runs with flags 0.
                        val boxPolicy = g0.o_2.d(M0.d_2.a, false)
                        val boxKeyHash = impl.P
                        val boxLocals = impl.n()
                        val boxModifier = M0.a_2.c(composer, semanticsModifier)
                        impl.Y()
                        if (impl.O) {
                            impl.m(nodeFactory)
                        } else {
                            impl.i0()
                        }
                        A0.c_2.y(composer, setPolicy, boxPolicy)
                        A0.c_2.y(composer, setLocals, boxLocals)
                        if (impl.O || impl.I() != boxKeyHash) {
                            X4.v_2.s(boxKeyHash, impl, boxKeyHash, setKeyHash)
                        }
                        A0.c_2.y(composer, setModifier, boxModifier)
                        slot.invoke(composer, 0)
                        impl.q(true)
                    }
                    impl.q(false)
                    // The body runs after the slot group closes, inside the column scope with
                    // flags 6, and q(true) then closes the column node.
                    body.invoke(columnScope, composer, 6)
                    impl.q(true)
                }
                return Unit
            }
        }
    }
}
