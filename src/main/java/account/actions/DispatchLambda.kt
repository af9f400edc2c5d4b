/*
 * Packs a set of unrelated zero-argument callbacks into one Lambda class: the constructor stores a
 * case index plus two captured values, and invoke picks the body by that index and casts receiver
 * and argument to the types that case needs. Ten cases resolve a ViewModel factory for a fragment.
 * The others forward input or layout work to Compose UI objects, walk or reset node chains, update
 * mutable state only on change, compute a packed magnifier position or open a link. The class
 * keeps no state between calls beyond what the cases write into the captured objects. A mismatch
 * between the index and the captured types only shows up as a ClassCastException when invoke runs.
 */
package account.actions

import androidx.compose.runtime.State as K_2
import androidx.compose.runtime.MutableState as h0_2
import Am.x_2
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.view.KeyEvent
import android.view.MotionEvent
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import com.alleria.account.statements.impl.view.StatementWebViewFragment
import com.alleria.account.updateaddress.impl.addressconfirmation.AddressConfirmationFragment
import com.alleria.account.updateaddress.impl.addressentry.AddressEntryFragment
import com.alleria.account.updateaddress.impl.addresssearch.AddressSearchFragment
import com.alleria.account.updateaddress.impl.raltarel.RaltaRelFragment
import com.alleria.onboarding.locations.impl.locationpasscode.LocationPasscodeFragment
import com.alleria.support.impl.torredor.TorreDorFragment
import com.alleria.wallet.card.impl.shared.setpin.SetPinFragment
import com.alleria.wallet.managefunds.impl.billpayguide.BillPayGuideFragment
import com.alleria.wallet.onboarding.impl.signup.accounttypeselection.AccountTypeSelectionFragment
import j0.O_2
import j0.y_2
import androidx.compose.foundation.pager.PagerState as B_2
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import l1.E_2
import androidx.compose.ui.node.LayoutNode as G_2
import l1.M_2
import l1.N_2
import l1.S_2
import l1.e0_2
import l1.q0_2
import l1.u0
import l1.v0_2
import graphics.P0_2
import graphics.R0_2
import graphics.W0_2
import graphics.Y_2
import graphics.w_2
import o0.B0_2
import s0.J_2
import app.ui2.N6_2
import app.ui3.u4_2
import app.ui3.v3_2
import w0.i1_2
import androidx.compose.material3.SnackbarData
import androidx.compose.ui.text.TextRange as L_2

/**
 * Lambda dispatched by [caseIndex]; the receiver and argument are captured values.
 */
class DispatchLambda(
    @JvmField val caseIndex: Int,
    @JvmField val receiver: Any?,
    @JvmField val argument: Any?,
) : Lambda<Any?>(0), () -> Any? {

    /**
     * Builds a case-17 instance: the annotation becomes the receiver, whose link is read on
     * invoke, and the URI handler becomes the argument used to start the view activity.
     */
    constructor(state: B0_2?, annotation: w1.e_2?, uriHandler: Y_2?) : this(17, annotation, uriHandler)

    /**
     * Dispatches on caseIndex. Cases 0 to 28 are listed explicitly, and any other value, including
     * a negative one, falls to the final snackbar branch. Cases that return early return from
     * invoke itself, so the value after their when branch is skipped.
     */
    override fun invoke(): Any? {
        return when (caseIndex) {
            0 -> {
                // The argument must be a Lazy whose value is a ViewModelStoreOwner, and reading
                // value forces it. If that owner supplies its own default factory it is used;
                // otherwise the fragment captured as receiver supplies one. Cases 2, 7, 20, 21,
                // 22, 24, 26, 27 and 28 repeat this with other fragment types.
                val owner = (argument as Lazy<*>).value as ViewModelStoreOwner
                (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: (receiver as BillPayGuideFragment).defaultViewModelProviderFactory
            }
            // Builds an O_2 from the captured pair with x_2.a in the middle position; nothing else
            // is read.
            1 -> O_2(receiver as J0.k_2, x_2.a, argument as J0.h_2)
            2 -> {
                val owner = (argument as Lazy<*>).value as ViewModelStoreOwner
                (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: (receiver as SetPinFragment).defaultViewModelProviderFactory
            }
            3 -> {
                // Reads the current value from the state and combines it with the value under the
                // pager's d.f. It then hands pager, current and combined value to k0.r_2, whose
                // result is returned.
                val current = (receiver as K_2).value as k0.q_2
                val owner = argument as B_2
                val combined = Bi.f_2((owner.d.f as y_2).value as Um.g_2, current)
                k0.r_2(owner, current, combined)
            }
            4 -> {
                // Scans a node chain and feeds each matching node a configuration held in config,
                // which can be replaced midway; bit 8 is the mask this case checks on every level.
                val nodeChain = (receiver as G_2).F
                @Suppress("UNCHECKED_CAST")
                val config = argument as Ref.ObjectRef<t1.k_2>
                // The aggregate mask on the chain's f node is checked first, so a chain with no
                // bit-8 node is skipped entirely and the result is just Unit.
                if (((nodeChain.f as M0.r_2).d and 8) != 0) {
                    // Walk from the tail towards the head, visiting semantics nodes (kind bit 8)
                    var node: M0.r_2? = nodeChain.e as v0_2
                    while (node != null) {
                        // Only nodes whose own mask has bit 8 are expanded; the outer loop
                        // advances through e links until it reaches null.
                        if ((node.c and 8) != 0) {
                            var current: M0.r_2? = node
                            // The stack is created lazily, only when a delegating node has two or
                            // more matching children, so the single-child path allocates nothing.
                            var stack: C0.e_2? = null
                            while (current != null) {
                                // A u0 node may first start a fresh configuration when F() is
                                // true, marking it with d set. It may then set c on the current
                                // one, and it always receives the current configuration through V.
                                if (current is u0) {
                                    if (current.F()) {
                                        val fresh = t1.k_2()
                                        config.element = fresh
                                        fresh.d = true
                                    }
                                    if (current.s0()) {
                                        config.element.c = true
                                    }
                                    current.V(config.element)
                                } else if ((current.c and 8) != 0 && current is l1.n_2) {
                                    // Descend into delegates; extra matches are pushed for later
                                    var child = current.p
                                    // count tracks matching children. The first becomes the next
                                    // current node directly; from the second on, the pending
                                    // current node and each further child are pushed. Example:
                                    // children A (match), B (no), C (match) make A current, then
                                    // push A and C and clear current.
                                    var count = 0
                                    while (child != null) {
                                        if ((child.c and 8) != 0) {
                                            count++
                                            if (count == 1) {
                                                current = child
                                            } else {
                                                if (stack == null) {
                                                    stack = C0.e_2(arrayOfNulls<M0.r_2>(16))
                                                }
                                                if (current != null) {
                                                    stack.b(current)
                                                    current = null
                                                }
                                                stack.b(child)
                                            }
                                        }
                                        child = child.f
                                    }
                                    // With exactly one match the loop goes straight on with that
                                    // child; with zero or several, the next node comes from
                                    // l1.f_2.f(stack).
                                    if (count == 1) {
                                        continue
                                    }
                                }
                                current = l1.f_2.f(stack)
                            }
                        }
                        node = node.e
                    }
                }
                Unit
            }
            5 -> {
                // The listener is fetched at call time, so a null from e() makes this a no-op;
                // otherwise it receives the argument wrapped in M_2.
                val listener = (receiver as q0_2).a.e()
                listener?.invoke(M_2(argument as N_2))
                Unit
            }
            6 -> {
                val delegate = receiver as S_2
                // Runs a fixed sequence of passes over the children from z(), with the call
                // z0().d() on the argument placed between them. The order matters because later
                // passes compare values written before that call with values written during it.
                val layoutState = delegate.f
                layoutState.h = 0
                val children = layoutState.a.z()
                val content = children.a
                val size = children.c
                for (i in 0 until size) {
                    val child = (content[i] as G_2).G.q!!
                    // The old i is saved into h, and i is set to Int.MAX_VALUE as a sentinel that
                    // later marks children given no new value during the call. A usage of
                    // InLayoutBlock is downgraded to NotUsed at the same time.
                    child.h = child.i
                    child.i = Int.MAX_VALUE
                    if (child.j == E_2.InLayoutBlock) {
                        child.j = E_2.NotUsed
                    }
                }
                val node = layoutState.a
                val resetChildren = node.z()
                val resetContent = resetChildren.a
                val resetSize = resetChildren.c
                for (i in 0 until resetSize) {
                    val child = (resetContent[i] as G_2).G.q!!
                    // Clears r.d on every child before the call so that only flags set during it
                    // remain; the last pass copies them into r.e.
                    child.r.d = false
                }
                // When the delegate's h() has a non-null M, each child's lookahead entry gets h
                // copied from it before the call and reset to false afterwards, so the flag holds
                // only around z0().d().
                val lookahead = delegate.h().M
                if (lookahead != null) {
                    val placing = lookahead.h
                    val list = node.o() as C0.b_2
                    val count = list.a.c
                    for (i in 0 until count) {
                        val childLookahead = ((list.get(i) as G_2).F.d as e0_2).O0()
                        if (childLookahead != null) {
                            childLookahead.h = placing
                        }
                    }
                }
                (argument as l1.O_2).z0().d()
                // M is read again after the call rather than reused, so the reset follows the
                // state at this point.
                if (delegate.h().M != null) {
                    val list = node.o() as C0.b_2
                    val count = list.a.c
                    for (i in 0 until count) {
                        val childLookahead = ((list.get(i) as G_2).F.d as e0_2).O0()
                        if (childLookahead != null) {
                            childLookahead.h = false
                        }
                    }
                }
                val placedChildren = node.z()
                val placedContent = placedChildren.a
                val placedSize = placedChildren.c
                for (i in 0 until placedSize) {
                    val child = (placedContent[i] as G_2).G.q!!
                    val previousIndex = child.h
                    val placeIndex = child.i
                    // Example: a child with h 3 that got no new index keeps i at Int.MAX_VALUE, so
                    // 3 differs from MAX_VALUE and l0(true) runs. A child whose h was already
                    // MAX_VALUE is left alone.
                    if (previousIndex != placeIndex && placeIndex == Int.MAX_VALUE) {
                        child.l0(true)
                    }
                }
                val finalChildren = node.z()
                val finalContent = finalChildren.a
                val finalSize = finalChildren.c
                for (i in 0 until finalSize) {
                    val child = (finalContent[i] as G_2).G.q!!
                    val lines = child.r
                    // Copies the flag gathered during the call into e, finishing the pass.
                    lines.e = lines.d
                }
                Unit
            }
            7 -> {
                val owner = (argument as Lazy<*>).value as ViewModelStoreOwner
                (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: (receiver as StatementWebViewFragment).defaultViewModelProviderFactory
            }
            // Forwards the key event to w_2.d with the view and returns that call's result.
            8 -> w_2.d(receiver as w_2, argument as KeyEvent)
            9 -> {
                val composeView = receiver as w_2
                // Forwards the motion event and the view to w_2.c and returns its result.
                w_2.c(argument as MotionEvent, composeView)
            }
            10 -> {
                val composeView = receiver as w_2
                // Detaches the holder view from the handler without requesting layout, then drops
                // both map entries. Removing the holder from holderToLayoutNode returns the layout
                // node, which is then removed as a key of layoutNodeToHolder.
                val handler = composeView.`getAndroidViewsHandler$ui_release`()
                val holder = argument as M1.u_2
                handler.removeViewInLayout(holder)
                composeView.`getAndroidViewsHandler$ui_release`().layoutNodeToHolder
                    .remove(composeView.`getAndroidViewsHandler$ui_release`().holderToLayoutNode.remove(holder))
                // Resets the holder's accessibility importance to 0, which is
                // View.IMPORTANT_FOR_ACCESSIBILITY_AUTO.
                holder.importantForAccessibility = 0
                Unit
            }
            11 -> {
                val accessibility = argument as m1.E_2
                val observation = receiver as P0_2
                val horizontal = observation.e
                val vertical = observation.f
                val oldHorizontal = observation.c
                val oldVertical = observation.d
                // Each axis delta is the current value from the provider in a minus the value
                // stored last time, and it is 0 if either side is missing. Example: a provider
                // yielding 12f with 10f stored gives deltaX 2f, which triggers the update below.
                val deltaX = if (horizontal != null && oldHorizontal != null) {
                    ((horizontal.a as () -> Any?).invoke() as Number).toFloat() - oldHorizontal
                } else {
                    0f
                }
                val deltaY = if (vertical != null && oldVertical != null) {
                    ((vertical.a as () -> Any?).invoke() as Number).toFloat() - oldVertical
                } else {
                    0f
                }
                // Runs only on actual movement. First the cached entries under n and o each get h
                // called with k(info) inside a try that ignores IllegalStateException, then the
                // view is invalidated.
                if (deltaX != 0f || deltaY != 0f) {
                    val virtualId = accessibility.z(observation.a)
                    val previousInfo = accessibility.s().b(accessibility.n) as R0_2?
                    if (previousInfo != null) {
                        try {
                            val session = accessibility.p
                            session?.h(accessibility.k(previousInfo))
                        } catch (e: IllegalStateException) {
                        }
                    }
                    val otherInfo = accessibility.s().b(accessibility.o) as R0_2?
                    if (otherInfo != null) {
                        try {
                            val session = accessibility.q
                            session?.h(accessibility.k(otherInfo))
                        } catch (e: IllegalStateException) {
                        }
                    }
                    accessibility.d.invalidate()
                    // If the moved node still has semantics with a layout node, its horizontal and
                    // vertical values are stored under virtualId in s and t, and v is called with
                    // that layout node.
                    val info = accessibility.s().b(virtualId) as R0_2?
                    if (info != null) {
                        val semanticsNode = info.a
                        if (semanticsNode != null) {
                            val layoutNode = semanticsNode.c
                            if (layoutNode != null) {
                                if (horizontal != null) {
                                    accessibility.s.h(virtualId, horizontal)
                                }
                                if (vertical != null) {
                                    accessibility.t.h(virtualId, vertical)
                                }
                                accessibility.v(layoutNode)
                            }
                        }
                    }
                }
                // The current values are stored for each present axis even when no update ran, so
                // the next call measures movement from this one.
                if (horizontal != null) {
                    observation.c = (horizontal.a as () -> Any?).invoke() as Float?
                }
                if (vertical != null) {
                    observation.d = (vertical.a as () -> Any?).invoke() as Float?
                }
                Unit
            }
            // Unregisters the captured attach-state listener from the view; cases 12 and 13 differ
            // only in the listener type.
            12 -> {
                (receiver as m1.a_2).removeOnAttachStateChangeListener(argument as W0_2)
                Unit
            }
            13 -> {
                (receiver as m1.a_2).removeOnAttachStateChangeListener(argument as androidx.window.layout.r_2)
                Unit
            }
            // Passes the argument to c on the captured receiver and returns Unit regardless.
            14 -> {
                (receiver as androidx.lifecycle.r_2).c(argument as Z2.g_2)
                Unit
            }
            15 -> {
                val value = receiver as B1.A_2
                val selection = value.b
                val state = argument as h0_2
                // The state is written only when L_2.a reports a selection mismatch or c changed,
                // so an equal value causes no new state write. Example: the same selection and the
                // same c leave the state untouched.
                if (!L_2.a(selection, (state.value as B1.A_2).b) || value.c != (state.value as B1.A_2).c) {
                    state.value = value
                }
                Unit
            }
            16 -> {
                val state = receiver as B0_2?
                if (state != null) {
                    // Each transform runs in list order on a scope built from the current text,
                    // and the scope's b after the last one replaces state.b; an empty list keeps
                    // the text as is. A non-null result is returned, while a null state or a null
                    // result falls back to the argument.
                    val transforms = state.c
                    val text: w1.g_2?
                    if (transforms.isEmpty()) {
                        text = state.b
                    } else {
                        val scope = o0.e0_2(state.b)
                        val size = transforms.size
                        for (i in 0 until size) {
                            (transforms.get(i) as (Any?) -> Any?).invoke(scope)
                        }
                        text = scope.b
                    }
                    state.b = text
                    if (text != null) {
                        return text
                    }
                }
                argument as w1.g_2?
            }
            17 -> {
                // Only w1.n_2 links are handled, and other link kinds do nothing. A set listener
                // takes over completely; otherwise the link's a is parsed as a URI and opened with
                // an ACTION_VIEW intent.
                val link = (receiver as w1.e_2).a as w1.o_2
                val uriHandler = argument as Y_2
                if (link is w1.n_2) {
                    val listener = link.c
                    if (listener != null) {
                        listener.a(link)
                    } else {
                        try {
                            val url = link.a
                            try {
                                uriHandler.a.startActivity(Intent("android.intent.action.VIEW", Uri.parse(url)))
                            } catch (e: ActivityNotFoundException) {
                                // A missing activity is rethrown as IllegalArgumentException,
                                // which the outer catch then discards, so a link no app can open
                                // leaves no error behind and invoke returns Unit.
                                throw IllegalArgumentException("Can't open $url.", e)
                            }
                        } catch (e: IllegalArgumentException) {
                        }
                    }
                }
                Unit
            }
            18 -> {
                (receiver as uo.i_2).g(argument as P1.l)
                Unit
            }
            19 -> {
                // A non-null provider result is returned at once. Otherwise the result comes from
                // the coordinator: when Q0().n is true, v3_2.b is given 0L and N6_2.b of its c,
                // else the result is null.
                val provider = receiver as (() -> Any?)?
                if (provider != null) {
                    val bounds = provider.invoke() as S0.b_2?
                    if (bounds != null) {
                        return bounds
                    }
                }
                val coordinator = argument as e0_2
                if (coordinator.Q0().n) v3_2.b(0L, N6_2.b(coordinator.c)) else null
            }
            20 -> {
                val owner = (argument as Lazy<*>).value as ViewModelStoreOwner
                (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: (receiver as AddressConfirmationFragment).defaultViewModelProviderFactory
            }
            21 -> {
                val owner = (argument as Lazy<*>).value as ViewModelStoreOwner
                (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: (receiver as AddressEntryFragment).defaultViewModelProviderFactory
            }
            22 -> {
                val owner = (argument as Lazy<*>).value as ViewModelStoreOwner
                (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: (receiver as TorreDorFragment).defaultViewModelProviderFactory
            }
            23 -> {
                val manager = receiver as s0.H_2
                // The result stays at the initial packed constant unless there is a drag position,
                // non-empty text, a known handle and a layout result, and the x-distance check
                // below passes.
                val magnifierSize = ((argument as h0_2).value as J1.l).a
                val dragPosition = manager.g()
                // Unspecified offset unless a position inside the text can be computed
                var packed = 9205357640488583168L
                if (dragPosition != null) {
                    val rawPosition = dragPosition.a
                    val fieldState = manager.d
                    val text = if (fieldState != null) fieldState.a.a else null
                    if (text != null && text.b.length != 0) {
                        val handle = manager.r.value as o0.L_2?
                        val branch = if (handle == null) -1 else J_2.`$SwitchMap$o0$L_2`[handle.ordinal]
                        if (branch != -1) {
                            val offset = when (branch) {
                                // Branches 1 and 2 take the high 32 bits of k().b, and branch 3
                                // the low 32 bits. Example: for b equal to (5 shl 32) or 9,
                                // branches 1 and 2 give 5 and branch 3 gives 9.
                                1, 2 -> manager.k().b shr 32
                                3 -> manager.k().b and 0xffffffffL
                                else -> throw NoWhenBranchMatchedException()
                            }
                            val rawOffset = offset.toInt()
                            val layoutState = manager.d
                            val layoutResult = layoutState?.d()
                            if (layoutResult != null) {
                                val currentState = manager.d
                                val annotated = if (currentState != null) currentState.a.a else null
                                if (annotated != null) {
                                    // The offset is mapped through manager.b.n, then passed to
                                    // u4_2.c with 0 and the text length before the line is looked
                                    // up.
                                    val transformed = u4_2.c(manager.b.n(rawOffset), 0, annotated.b.length)
                                    // x is the float in the high 32 bits of the layout result's d
                                    // for the drag position. It goes to u4_2.b with the smaller
                                    // and larger of the line's left and right edges, which copes
                                    // with either edge order.
                                    val x = Float.fromBits((layoutResult.d(rawPosition) shr 32).toInt())
                                    val layout = layoutResult.a
                                    val paragraph = layout.b
                                    val line = paragraph.d(transformed)
                                    val lineLeft = layout.d(line)
                                    val lineRight = layout.e(line)
                                    val clampedX = u4_2.b(x, Math.min(lineLeft, lineRight), Math.max(lineLeft, lineRight))
                                    // The position is kept when J1.l.a finds the size equal to 0L,
                                    // or when x and clampedX differ by no more than half the int
                                    // in the size's high 32 bits. Example: with that int at 100, x
                                    // at 130 and clampedX at 100 differ by 30, not above 50, so
                                    // the position is packed.
                                    if (J1.l.a(magnifierSize, 0L) ||
                                        !(Math.abs(x - clampedX) > (magnifierSize shr 32).toInt() / 2)
                                    ) {
                                        val top = paragraph.f(line)
                                        // centerY is midway between f(line) and b(line); for
                                        // example, 20 and 40 give 30. The bits of clampedX fill
                                        // the high half of the result and the bits of centerY the
                                        // low half.
                                        val centerY = (paragraph.b(line) - top) / 2 + top
                                        packed = (clampedX.toRawBits().toLong() shl 32) or
                                            (centerY.toRawBits().toLong() and 0xffffffffL)
                                    }
                                }
                            }
                        }
                    }
                }
                // The packed long, either computed or the initial constant, is wrapped by S0.a_2
                // and returned.
                S0.a_2(packed)
            }
            24 -> {
                val owner = (argument as Lazy<*>).value as ViewModelStoreOwner
                (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: (receiver as AddressSearchFragment).defaultViewModelProviderFactory
            }
            25 -> {
                // Toggles the boolean state and sets d on the argument; a non-Boolean state value
                // would fail the cast.
                val state = receiver as h0_2
                state.value = !(state.value as Boolean)
                (argument as P1.n_2).d = true
                Unit
            }
            26 -> {
                val owner = (argument as Lazy<*>).value as ViewModelStoreOwner
                (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: (receiver as RaltaRelFragment).defaultViewModelProviderFactory
            }
            27 -> {
                val owner = (argument as Lazy<*>).value as ViewModelStoreOwner
                (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: (receiver as LocationPasscodeFragment).defaultViewModelProviderFactory
            }
            28 -> {
                val owner = (argument as Lazy<*>).value as ViewModelStoreOwner
                (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: (receiver as AccountTypeSelectionFragment).defaultViewModelProviderFactory
            }
            else -> {
                // Reached by every index not listed above. Nothing happens when the captured
                // snackbar data equals holder.a. Otherwise Am.r_2.c0 is called with holder.b and a
                // new i1_2 built from the data and 1, and then c() runs on holder.c if it is set.
                val target = receiver as SnackbarData
                val holder = argument as w0.Y_2
                if (target != holder.a) {
                    Am.r_2.c0(holder.b, i1_2(target, 1))
                    val scope = holder.c
                    scope?.c()
                }
                Unit
            }
        }
    }
}
