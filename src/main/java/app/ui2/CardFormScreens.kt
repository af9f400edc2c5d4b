package app.ui2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalFocusManager
import card.entry.CardEntryAction
import app.card.entry.CardEntryForm
import app.card.entry.CardEntrySubmitBar
import app.card.entry.CardEntryTopBar
import card.entry.CardEntryViewState
import app.codeinput.CardNumberState
import app.codeinput.EmptyCardNumber
import app.codeinput.EmptyExpDate
import app.codeinput.ExpDateState
import app.codeinput.ValidCardNumber
import app.codeinput.ValidExpDate
import com.alleria.wallet.card.impl.addupdatecard.PaymentCardFormEntry
import designsystem.FormScaffold

object CardFormScreens {

    @Composable
    fun CardFormContent(viewState: CardEntryViewState, actionHandler: (CardEntryAction) -> Unit) {
        val focusManager = LocalFocusManager.current

        // remember has no keys, so viewState seeds these fields only on first composition. Later
        // viewState changes do not overwrite what the user typed.
        val number = remember {
            mutableStateOf<CardNumberState>(
                if (viewState.cardNumber.isNotBlank() && viewState.cardNumber.length == 16) {
                    ValidCardNumber(viewState.cardNumber)
                } else {
                    EmptyCardNumber
                }
            )
        }
        val exp = remember {
            mutableStateOf<ExpDateState>(
                if (viewState.expirationDate.isNotBlank() && viewState.expirationDate.length == 4) {
                    ValidExpDate(viewState.expirationDate)
                } else {
                    EmptyExpDate
                }
            )
        }
        val cvc = remember {
            mutableStateOf(viewState.securityCode)
        }
        val address = remember {
            mutableStateOf(viewState.address)
        }
        val complement = remember {
            mutableStateOf(viewState.city)
        }
        val incompleteField = remember {
            mutableStateOf(viewState.state)
        }
        val zip = remember {
            mutableStateOf(viewState.zipCode)
        }

        // Keyed on every field value, so a changed field yields a new state holding a rebuilt list
        // for the submit bar.
        val entries = remember(
            number.value,
            exp.value,
            cvc.value,
            address.value,
            complement.value,
            incompleteField.value,
            zip.value
        ) {
            mutableStateOf(
                listOf(
                    PaymentCardFormEntry(
                        "card_number",
                        number.value is ValidCardNumber,
                        (number.value as? ValidCardNumber)?.inputCardNumber ?: ""
                    ),
                    PaymentCardFormEntry(
                        "exp_date",
                        exp.value is ValidExpDate,
                        (exp.value as? ValidExpDate)?.inputExpDate ?: ""
                    ),
                    PaymentCardFormEntry(
                        "security_code",
                        cvc.value.isNotBlank() && cvc.value.length >= 3,
                        cvc.value
                    ),
                    PaymentCardFormEntry("address", address.value.isNotBlank(), address.value),
                    PaymentCardFormEntry("city", complement.value.isNotBlank(), complement.value),
                    PaymentCardFormEntry("state", incompleteField.value.isNotBlank(), incompleteField.value),
                    PaymentCardFormEntry(
                        "zip",
                        zip.value.isNotBlank() && zip.value.length == 5,
                        zip.value
                    ),
                )
            )
        }

        FormScaffold(
            content = {
                CardEntryForm(
                    viewState,
                    actionHandler,
                    address,
                    complement,
                    focusManager,
                    number,
                    cvc,
                    exp,
                    zip,
                    incompleteField
                )
            },
            topBar = {
                CardEntryTopBar(viewState, actionHandler)
            },
            bottomBar = {
                CardEntrySubmitBar(entries, viewState, focusManager, actionHandler)
            }
        )
    }

    /**
     * Returns an o_2 built from the first kind-8 node found. A match is required: with none,
     * found!! throws NullPointerException.
     */
    fun buildNode(owner: l1.G_2, merged: Boolean): t1.o_2 {
        var current: M0.r_2? = owner.F.f as M0.r_2
        var found: M0.r_2? = null
        // Depth-first walk over the node chain and its delegates for the first node of kind 8
        if ((current!!.d and 8) != 0) {
            outer@ while (current != null) {
                // c decides whether this node is examined. d, checked after the inner search,
                // decides whether the walk continues to the next node.
                if ((current.c and 8) != 0) {
                    var candidate: M0.r_2? = current
                    var stack: C0.e_2<M0.r_2>? = null
                    while (candidate != null) {
                        // Any l1.u0 reached ends the whole search, with no further condition.
                        if (candidate is l1.u0) {
                            found = candidate
                            break@outer
                        }
                        if ((candidate.c and 8) != 0 && candidate is l1.n_2) {
                            var delegate: M0.r_2? = candidate.p
                            var count = 0
                            while (delegate != null) {
                                if ((delegate.c and 8) != 0) {
                                    // The first matching delegate replaces the candidate directly,
                                    // so a chain with one match per level never allocates the
                                    // stack.
                                    if (++count == 1) {
                                        candidate = delegate
                                    } else {
                                        // The stack is allocated on the first second match, with
                                        // an initial capacity of 16.
                                        if (stack == null) {
                                            stack = C0.e_2(arrayOfNulls<M0.r_2>(16))
                                        }
                                        // On the second match, the first delegate still held in
                                        // candidate is pushed before this one. The next candidate
                                        // then comes from the stack.
                                        if (candidate != null) {
                                            stack.b(candidate)
                                            candidate = null
                                        }
                                        stack.b(delegate)
                                    }
                                }
                                delegate = delegate.f
                            }
                            // With exactly one matching delegate, the loop continues with it. With
                            // none or several, the next candidate comes from l1.f_2.f(stack).
                            if (count == 1) {
                                continue
                            }
                        }
                        candidate = l1.f_2.f(stack)
                    }
                }
                // The walk ends at the first node whose d lacks bit 8, even if later nodes carry
                // bit 8 in c.
                if ((current.d and 8) == 0) {
                    break
                }
                current = current.f
            }
        }
        val matched = found!! as l1.u0
        // Uses field a of the matched node. A null x() is replaced by a new t1.k_2().
        val head = (matched as M0.r_2).a
        val config = owner.x()
        return t1.o_2(head, merged, owner, config ?: t1.k_2())
    }

    /**
     * Returns null when nothing matches, unlike buildNode, which throws.
     */
    fun findMatchingNode(owner: l1.G_2): l1.u0? {
        var current: M0.r_2? = owner.F.f as M0.r_2
        var found: M0.r_2? = null
        // Same walk as buildNode, but only nodes whose s0() holds are accepted
        if ((current!!.d and 8) != 0) {
            outer@ while (current != null) {
                if ((current.c and 8) != 0) {
                    var candidate: M0.r_2? = current
                    var stack: C0.e_2<M0.r_2>? = null
                    while (candidate != null) {
                        // An l1.u0 whose s0() is false is skipped, and its delegates are not
                        // searched because of the else-if below.
                        if (candidate is l1.u0) {
                            if (candidate.s0()) {
                                found = candidate
                                break@outer
                            }
                        } else if ((candidate.c and 8) != 0 && candidate is l1.n_2) {
                            var delegate: M0.r_2? = candidate.p
                            var count = 0
                            while (delegate != null) {
                                if ((delegate.c and 8) != 0) {
                                    if (++count == 1) {
                                        candidate = delegate
                                    } else {
                                        if (stack == null) {
                                            stack = C0.e_2(arrayOfNulls<M0.r_2>(16))
                                        }
                                        if (candidate != null) {
                                            stack.b(candidate)
                                            candidate = null
                                        }
                                        stack.b(delegate)
                                    }
                                }
                                delegate = delegate.f
                            }
                            if (count == 1) {
                                continue
                            }
                        }
                        candidate = l1.f_2.f(stack)
                    }
                }
                if ((current.d and 8) == 0) {
                    break
                }
                current = current.f
            }
        }
        return found as l1.u0?
    }
}
