package app.ui.content

import A0.*
import androidx.compose.runtime.Composer as m
import androidx.compose.runtime.Composer as t_2
import androidx.compose.runtime.CompositionLocalMap as w0_2
import androidx.compose.ui.Modifier.Companion as p_2
import androidx.compose.ui.Modifier as s_2
import androidx.compose.foundation.layout.FillElement
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.fragment.app.L0_2
import animated.ActionLambda
import app.ui.buttons.ButtonKt
import cards.CardContents
import com.alleria.account.velvinex.impl.controls.VelviNexComponents
import com.alleria.wallet.core.impl.accountclosed.AccountClosedScreenKt
import com.alleria.wallet.googlepay.impl.success.GooglePaySuccessScreenKt
import common.Borders
import app.ui2.DisputeCenterScreens
import app.ui2.StringResources
import androidx.compose.runtime.Composable
import app.comparison.PaddedDivider
import app.account.main.HashCombiner
import app.ui3.TextButtonComponents
import app.config.PaletteAccess
import app.bank.connections.BankConnectionsUiKt
import g0.o_2
import g0.u_2
import g0.v_2
import j1.L_2
import app.ui.layout.ActionButton
import layout.TitleBodyActionCard
import nodes.NodeUpdates
import onboarding.StepIcons
import spacing.SpacerModifiers
import w0.V0_2

/**
 * Composable lambda shared by several screens; [kind] selects which content is emitted
 * around [action].
 */
class ComposeLambda(
    val kind: Int,
    val action: (() -> Unit)?
) : (m, Int) -> Unit {

    // The middle argument is not used; only the last one selects the content.
    constructor(action: (() -> Unit)?, unusedTag: Int, kind: Int) : this(kind, action)

    /**
     * Every branch reads only kind, action and the two arguments. Any kind outside 0 to 28, such
     * as 29 or -1, falls to the final else branch. Only the five screen-forwarding kinds ignore
     * changed entirely.
     */
    override fun invoke(composer: m, changed: Int) {
        when (kind) {
            0 -> {
                // hasChanges is false only when the low two bits are exactly 2. For example,
                // changed = 2 gives false, while 0, 1 and 3 give true. Every gated branch starts
                // with this same test.
                val hasChanges = (changed and 3) != 2
                // forceBit keeps only bit 0, so changed = 3 gives 1 and changed = 2 gives 0. It
                // and hasChanges are the two arguments L receives below.
                val forceBit = changed and 1
                // Both import aliases m and t_2 name the same Composer type, so this cast cannot
                // fail for a non-null composer.
                val composerImpl = composer as t_2
                // Content is emitted only when L returns true. Otherwise the branch calls O and
                // emits nothing, and every gated branch repeats this shape.
                if (composerImpl.L(forceBit, hasChanges)) {
                    // The last argument, 110, is binary 1101110, so bits 0 and 4 are clear and
                    // match the two supplied arguments: the modifier in position 0 and action in
                    // position 4. Every null position has its bit set. Inside the modifier call,
                    // the trailing 2 likewise sets only bit 1, the position of the 0.0F. Kinds 2,
                    // 9, 16, 23 and 28 repeat this exact call.
                    ActionButton.Footer(
                        androidx.compose.foundation.layout.a_2.n(p_2.b, 16f, 0.0F, 2), null, null, null, action,
                        null, null, composerImpl, 6, 110,
                    )
                } else {
                    composerImpl.O()
                }
            }

            1 -> {
                val hasChanges = (changed and 3) != 2
                val forceBit = changed and 1
                val composerImpl = composer as t_2
                if (composerImpl.L(forceBit, hasChanges)) {
                    // This starts from p_2.b, applies c_2.d with 1.0F, then l with 16f. Kinds 3,
                    // 10, 12, 21 and 24 build the same modifier, and kind 4 drops the c_2.d step.
                    val modifier: s_2 = androidx.compose.foundation.layout.a_2.l(
                        androidx.compose.foundation.layout.c_2.d(p_2.b, 1.0F), 16f,
                    )
                    // 248 is binary 11111000, so bits 0 to 2 are clear for the text, action and
                    // modifier that are passed. The null, false, false and 0L arguments in
                    // positions 3 to 6 all have their bits set.
                    ButtonKt.PrimaryButton(
                        StringResources.stringRes(composerImpl, 2131886592), action, modifier, null, false, false, 0L,
                        composerImpl, 384, 248,
                    )
                } else {
                    composerImpl.O()
                }
            }

            2 -> {
                val hasChanges = (changed and 3) != 2
                val forceBit = changed and 1
                val composerImpl = composer as t_2
                if (composerImpl.L(forceBit, hasChanges)) {
                    ActionButton.Footer(
                        androidx.compose.foundation.layout.a_2.n(p_2.b, 16f, 0.0F, 2), null, null, null, action,
                        null, null, composerImpl, 6, 110,
                    )
                } else {
                    composerImpl.O()
                }
            }

            3 -> {
                val hasChanges = (changed and 3) != 2
                val forceBit = changed and 1
                val composerImpl = composer as t_2
                if (composerImpl.L(forceBit, hasChanges)) {
                    val modifier: s_2 = androidx.compose.foundation.layout.a_2.l(
                        androidx.compose.foundation.layout.c_2.d(p_2.b, 1.0F), 16f,
                    )
                    // This differs from kind 1 only in the string resource id.
                    ButtonKt.PrimaryButton(
                        StringResources.stringRes(composerImpl, 2131886989), action, modifier, null, false, false, 0L,
                        composerImpl, 384, 248,
                    )
                } else {
                    composerImpl.O()
                }
            }

            4 -> {
                val hasChanges = (changed and 3) != 2
                val forceBit = changed and 1
                val composerImpl = composer as t_2
                if (composerImpl.L(forceBit, hasChanges)) {
                    // Unlike kinds 1 and 3, the padding call receives p_2.b directly, without the
                    // c_2.d step.
                    val modifier: s_2 = androidx.compose.foundation.layout.a_2.l(p_2.b, 16f)
                    ButtonKt.PrimaryButton(
                        StringResources.stringRes(composerImpl, 2131886592), action, modifier, null, false, false, 0L,
                        composerImpl, 384, 248,
                    )
                } else {
                    composerImpl.O()
                }
            }

            5 -> {
                val hasChanges = (changed and 3) != 2
                val forceBit = changed and 1
                val composerImpl = composer as t_2
                if (composerImpl.L(forceBit, hasChanges)) {
                    // Here a string also goes in position 1, so the last argument becomes 108,
                    // binary 1101100. That clears bit 1 in addition to the bits 0 and 4 cleared by
                    // kind 0's 110.
                    ActionButton.Footer(
                        androidx.compose.foundation.layout.a_2.n(p_2.b, 16f, 0.0F, 2),
                        StringResources.stringRes(composerImpl, 2131886492),
                        null, null, action, null, null, composerImpl, 6, 108,
                    )
                } else {
                    composerImpl.O()
                }
            }

            6 -> {
                val hasChanges = (changed and 3) != 2
                val forceBit = changed and 1
                val composerImpl = composer as t_2
                if (composerImpl.L(forceBit, hasChanges)) {
                    val modifier: s_2 = androidx.compose.foundation.layout.a_2.l(p_2.b, 16f)
                    val text = StringResources.stringRes(composerImpl, 2131886489)
                    val callback = action
                    val actionChanged = composerImpl.h(callback)
                    var onClick: Any? = composerImpl.I()
                    if (actionChanged || onClick === A0.l.a) {
                        onClick = ActionLambda(13, callback)
                        composerImpl.f0(onClick)
                    }
                    ButtonKt.PrimaryButton(
                        text, onClick as () -> Unit, modifier, null, false, false, 0L, composerImpl, 384, 248,
                    )
                } else {
                    composerImpl.O()
                }
            }

            7 -> {
                val hasChanges = (changed and 3) != 2
                val forceBit = changed and 1
                val composerImpl = composer as t_2
                if (composerImpl.L(forceBit, hasChanges)) {
                    // This is built from c_2.c, the same FillElement value kind 26 types
                    // explicitly, wrapped by g0.c_2.n and then a_2.n with 16f and 0.0F.
                    val modifier: s_2 = androidx.compose.foundation.layout.a_2.n(
                        g0.c_2.n(androidx.compose.foundation.layout.c_2.c), 16f, 0.0F, 2,
                    )
                    // u_2.a receives g0.i_2.c, M0.d_2.m and flag 0 here, whereas the final else
                    // branch passes M0.d_2.n with flag 48.
                    val measurePolicy: v_2 = u_2.a(g0.i_2.c, M0.d_2.m, composerImpl, 0)
                    // P is captured before Y runs, and the key-hash check further down compares
                    // I() with this captured value.
                    val compositeKeyHash = composerImpl.P
                    val localMap: w0_2 = composerImpl.n()
                    val materialized: s_2 = M0.a_2.c(composerImpl, modifier)
                    val nodeFactory: l1.i_2 = l1.j_2.b
                    // Y at the start and q(true) at the end bracket the setter calls and the two
                    // child calls, so the footer and divider must stay between them. Kind 26 and
                    // the else branch follow the same sequence.
                    composerImpl.Y()
                    // When the O flag is set, the factory l1.j_2.b goes to m. Otherwise i0 runs
                    // and no factory is passed.
                    if (composerImpl.O) {
                        composerImpl.m(nodeFactory)
                    } else {
                        composerImpl.i0()
                    }
                    // Three y calls attach the measure policy, local map and materialized modifier
                    // under l1.j_2.f, e and d. The modifier is set last, after the key-hash step.
                    A0.c_2.y(composerImpl, l1.j_2.f, measurePolicy)
                    A0.c_2.y(composerImpl, l1.j_2.e, localMap)
                    val setKeyHash: l1.h_2 = l1.j_2.g
                    // setCompositeKeyHash runs only when O is set or when I() differs from the
                    // hash captured before Y. An unchanged hash on a later pass skips it.
                    if (composerImpl.O || composerImpl.I() != compositeKeyHash) {
                        NodeUpdates.setCompositeKeyHash(compositeKeyHash, composerImpl, compositeKeyHash, setKeyHash)
                    }
                    A0.c_2.y(composerImpl, l1.j_2.d, materialized)
                    // The wrapper is computed after the node setup, so it follows the same reuse
                    // rule as kind 6 but from inside the layout.
                    val callback = action
                    val actionChanged = composerImpl.h(callback)
                    var onClick: Any? = composerImpl.I()
                    if (actionChanged || onClick === A0.l.a) {
                        onClick = ActionLambda(15, callback)
                        composerImpl.f0(onClick)
                    }
                    // 111 is binary 1101111, so only bit 4 is clear, matching the wrapped callback
                    // as the one non-null argument.
                    ActionButton.Footer(null, null, null, null, onClick as () -> Unit, null, null, composerImpl, 0, 111)
                    (@Composable { PaddedDivider() } as (m, Int) -> Unit)(composerImpl, 0)
                    composerImpl.q(true)
                } else {
                    composerImpl.O()
                }
            }

            8 -> {
                // The forwarding branches never call L or O and always pass A0.c_2.C(1) as the
                // flag argument. Kinds 13, 19, 22 and 27 do the same for their own screen
                // functions.
                val updatedFlags = A0.c_2.C(1)
                DisputeCenterScreens.DisputeCenter(action, composer, updatedFlags)
            }

            9 -> {
                val hasChanges = (changed and 3) != 2
                val forceBit = changed and 1
                val composerImpl = composer as t_2
                if (composerImpl.L(forceBit, hasChanges)) {
                    ActionButton.Footer(
                        androidx.compose.foundation.layout.a_2.n(p_2.b, 16f, 0.0F, 2), null, null, null, action,
                        null, null, composerImpl, 6, 110,
                    )
                } else {
                    composerImpl.O()
                }
            }

            10 -> {
                val hasChanges = (changed and 3) != 2
                val forceBit = changed and 1
                val composerImpl = composer as t_2
                if (composerImpl.L(forceBit, hasChanges)) {
                    val modifier: s_2 = androidx.compose.foundation.layout.a_2.l(
                        androidx.compose.foundation.layout.c_2.d(p_2.b, 1.0F), 16f,
                    )
                    // This differs from kind 1 only in the string resource id.
                    ButtonKt.PrimaryButton(
                        StringResources.stringRes(composerImpl, 2131887412), action, modifier, null, false, false, 0L,
                        composerImpl, 384, 248,
                    )
                } else {
                    composerImpl.O()
                }
            }

            11 -> {
                val hasChanges = (changed and 3) != 2
                val forceBit = changed and 1
                val composerImpl = composer as t_2
                if (composerImpl.L(forceBit, hasChanges)) {
                    val callback = action
                    // With a null callback no button is drawn, and only U(651372592) and q(false)
                    // run. A non-null callback passes 651372593 to U instead, and both paths end
                    // at the shared q(false).
                    if (callback == null) {
                        composerImpl.U(651372592)
                    } else {
                        composerImpl.U(651372593)
                        val text = StringResources.stringRes(composerImpl, 2131887443)
                        val actionChanged = composerImpl.h(callback)
                        var onClick: Any? = composerImpl.I()
                        if (actionChanged || onClick === A0.l.a) {
                            onClick = ActionLambda(19, callback)
                            composerImpl.f0(onClick)
                        }
                        // 956 is binary 1110111100, so its clear bits 0, 1 and 6 line up with the
                        // text, the wrapped callback and the false in position 6. Every other null
                        // or false argument has its bit set.
                        TextButtonComponents.TextActionButton(
                            text, onClick as () -> Unit, null, false, null, null, false, false, null, false,
                            composerImpl, 1572864, 956,
                        )
                    }
                    composerImpl.q(false)
                } else {
                    composerImpl.O()
                }
            }

            12 -> {
                val hasChanges = (changed and 3) != 2
                val forceBit = changed and 1
                val composerImpl = composer as t_2
                if (composerImpl.L(forceBit, hasChanges)) {
                    val modifier: s_2 = androidx.compose.foundation.layout.a_2.l(
                        androidx.compose.foundation.layout.c_2.d(p_2.b, 1.0F), 16f,
                    )
                    // This is identical to kind 1, and kinds 21 and 24 repeat it as well.
                    ButtonKt.PrimaryButton(
                        StringResources.stringRes(composerImpl, 2131886592), action, modifier, null, false, false, 0L,
                        composerImpl, 384, 248,
                    )
                } else {
                    composerImpl.O()
                }
            }

            13 -> {
                val updatedFlags = A0.c_2.C(1)
                BankConnectionsUiKt.BankConnections(action, composer, updatedFlags)
            }

            14 -> {
                val hasChanges = (changed and 3) != 2
                val forceBit = changed and 1
                val composerImpl = composer as t_2
                if (composerImpl.L(forceBit, hasChanges)) {
                    // Kind 14 is kind 0's footer, except the callback is wrapped by an
                    // ActionLambda under the same reuse rule instead of being passed directly.
                    val modifier: s_2 = androidx.compose.foundation.layout.a_2.n(p_2.b, 16f, 0.0F, 2)
                    val callback = action
                    val actionChanged = composerImpl.h(callback)
                    var onClick: Any? = composerImpl.I()
                    if (actionChanged || onClick === A0.l.a) {
                        onClick = ActionLambda(23, callback)
                        composerImpl.f0(onClick)
                    }
                    ActionButton.Footer(modifier, null, null, null, onClick as () -> Unit, null, null, composerImpl, 6, 110)
                } else {
                    composerImpl.O()
                }
            }

            15 -> {
                val hasChanges = (changed and 3) != 2
                val forceBit = changed and 1
                val composerImpl = composer as t_2
                if (composerImpl.L(forceBit, hasChanges)) {
                    // Three items are drawn in a fixed order with StepIcons.first, second and
                    // third, each with 8f spacing. Their flag 10, binary 1010, sets bits 1 and 3
                    // for the two null arguments.
                    val firstText = StringResources.stringRes(composerImpl, 2131886335)
                    val spacing = 8f
                    TitleBodyActionCard.Item(firstText, null, StepIcons.first, null, spacing, composerImpl, 24960, 10)
                    TitleBodyActionCard.Item(
                        StringResources.stringRes(composerImpl, 2131886337), null, StepIcons.second, null, spacing,
                        composerImpl, 24960, 10,
                    )
                    TitleBodyActionCard.Item(
                        StringResources.stringRes(composerImpl, 2131886336), null, StepIcons.third, null, spacing,
                        composerImpl, 24960, 10,
                    )
                    // L0_2.k gets 16f, a resource id, the composer twice and p_2.b, and its result
                    // becomes the row title.
                    val title = L0_2.k(16f, 2131886332, composerImpl, composerImpl, p_2.b)
                    val subtitle = StringResources.stringRes(composerImpl, 2131886333)
                    val callback = action
                    val actionChanged = composerImpl.h(callback)
                    var onClick: Any? = composerImpl.I()
                    if (actionChanged || onClick === A0.l.a) {
                        onClick = ActionLambda(25, callback)
                        composerImpl.f0(onClick)
                    }
                    // 120 is binary 1111000, setting bits 3 to 6 for the null and three false
                    // arguments that follow title, subtitle and the wrapped callback.
                    HashCombiner.ActionRow(
                        title, subtitle, onClick as () -> Unit, null, false, false, false, composerImpl, 0, 120,
                    )
                } else {
                    composerImpl.O()
                }
            }

            16 -> {
                val hasChanges = (changed and 3) != 2
                val forceBit = changed and 1
                val composerImpl = composer as t_2
                if (composerImpl.L(forceBit, hasChanges)) {
                    ActionButton.Footer(
                        androidx.compose.foundation.layout.a_2.n(p_2.b, 16f, 0.0F, 2), null, null, null, action,
                        null, null, composerImpl, 6, 110,
                    )
                } else {
                    composerImpl.O()
                }
            }

            17 -> {
                val hasChanges = (changed and 3) != 2
                val forceBit = changed and 1
                val composerImpl = composer as t_2
                if (composerImpl.L(forceBit, hasChanges)) {
                    // Kinds 17, 18 and 20 pass action in position 3 and leave position 4 null.
                    // Their flag 118, binary 1110110, therefore clears bits 0 and 3 rather than
                    // the bits 0 and 4 cleared by 110.
                    ActionButton.Footer(
                        androidx.compose.foundation.layout.a_2.n(p_2.b, 16f, 0.0F, 2), null, null, action, null,
                        null, null, composerImpl, 6, 118,
                    )
                } else {
                    composerImpl.O()
                }
            }

            18 -> {
                val hasChanges = (changed and 3) != 2
                val forceBit = changed and 1
                val composerImpl = composer as t_2
                if (composerImpl.L(forceBit, hasChanges)) {
                    ActionButton.Footer(
                        androidx.compose.foundation.layout.a_2.n(p_2.b, 16f, 0.0F, 2), null, null, action, null,
                        null, null, composerImpl, 6, 118,
                    )
                } else {
                    composerImpl.O()
                }
            }

            19 -> {
                val updatedFlags = A0.c_2.C(1)
                VelviNexComponents.VelviNex(action, composer, updatedFlags)
            }

            20 -> {
                val hasChanges = (changed and 3) != 2
                val forceBit = changed and 1
                val composerImpl = composer as t_2
                if (composerImpl.L(forceBit, hasChanges)) {
                    ActionButton.Footer(
                        androidx.compose.foundation.layout.a_2.n(p_2.b, 16f, 0.0F, 2), null, null, action, null,
                        null, null, composerImpl, 6, 118,
                    )
                } else {
                    composerImpl.O()
                }
            }

            21 -> {
                val hasChanges = (changed and 3) != 2
                val forceBit = changed and 1
                val composerImpl = composer as t_2
                if (composerImpl.L(forceBit, hasChanges)) {
                    val modifier: s_2 = androidx.compose.foundation.layout.a_2.l(
                        androidx.compose.foundation.layout.c_2.d(p_2.b, 1.0F), 16f,
                    )
                    ButtonKt.PrimaryButton(
                        StringResources.stringRes(composerImpl, 2131886592), action, modifier, null, false, false, 0L,
                        composerImpl, 384, 248,
                    )
                } else {
                    composerImpl.O()
                }
            }

            22 -> {
                val updatedFlags = A0.c_2.C(1)
                AccountClosedScreenKt.AccountClosedScreen(action, composer, updatedFlags)
            }

            23 -> {
                val hasChanges = (changed and 3) != 2
                val forceBit = changed and 1
                val composerImpl = composer as t_2
                if (composerImpl.L(forceBit, hasChanges)) {
                    ActionButton.Footer(
                        androidx.compose.foundation.layout.a_2.n(p_2.b, 16f, 0.0F, 2), null, null, null, action,
                        null, null, composerImpl, 6, 110,
                    )
                } else {
                    composerImpl.O()
                }
            }

            24 -> {
                val hasChanges = (changed and 3) != 2
                val forceBit = changed and 1
                val composerImpl = composer as t_2
                if (composerImpl.L(forceBit, hasChanges)) {
                    val modifier: s_2 = androidx.compose.foundation.layout.a_2.l(
                        androidx.compose.foundation.layout.c_2.d(p_2.b, 1.0F), 16f,
                    )
                    ButtonKt.PrimaryButton(
                        StringResources.stringRes(composerImpl, 2131886592), action, modifier, null, false, false, 0L,
                        composerImpl, 384, 248,
                    )
                } else {
                    composerImpl.O()
                }
            }

            25 -> {
                val hasChanges = (changed and 3) != 2
                val forceBit = changed and 1
                val composerImpl = composer as t_2
                if (composerImpl.L(forceBit, hasChanges)) {
                    // Unlike kind 11, this text button takes action directly, with no null check
                    // and no wrapper, so a null action is passed through as is.
                    TextButtonComponents.TextActionButton(
                        StringResources.stringRes(composerImpl, 2131887091), action, null, false, null, null, false,
                        false, null, false, composerImpl, 1572864, 956,
                    )
                } else {
                    composerImpl.O()
                }
            }

            26 -> {
                val hasChanges = (changed and 3) != 2
                val forceBit = changed and 1
                val composerImpl = composer as t_2
                if (composerImpl.L(forceBit, hasChanges)) {
                    // The single FillElement value feeds both the outer box modifier and, below,
                    // the start of the column modifier chain.
                    val fillMaxSize: FillElement = androidx.compose.foundation.layout.c_2.c
                    val boxModifier: s_2 = g0.c_2.n(fillMaxSize)
                    // o_2.d with M0.d_2.a and false produces the outer node's policy, typed L_2,
                    // while the inner column's policy comes from u_2.a as v_2.
                    val boxPolicy: L_2 = o_2.d(M0.d_2.a, false)
                    val boxKeyHash = composerImpl.P
                    val boxLocalMap: w0_2 = composerImpl.n()
                    val boxMaterialized: s_2 = M0.a_2.c(composerImpl, boxModifier)
                    val nodeFactory: l1.i_2 = l1.j_2.b
                    // This branch calls Y twice, outer then inner, and ends with two q(true)
                    // calls. The footer, weighted container and button sit after the inner setter
                    // calls and before both q(true) calls.
                    composerImpl.Y()
                    if (composerImpl.O) {
                        composerImpl.m(nodeFactory)
                    } else {
                        composerImpl.i0()
                    }
                    // The setter keys are held in locals so the inner column reuses the same
                    // l1.j_2 values and nodeFactory as the outer box.
                    val setMeasurePolicy: l1.h_2 = l1.j_2.f
                    A0.c_2.y(composerImpl, setMeasurePolicy, boxPolicy)
                    val setLocalMap: l1.h_2 = l1.j_2.e
                    A0.c_2.y(composerImpl, setLocalMap, boxLocalMap)
                    val setKeyHash: l1.h_2 = l1.j_2.g
                    if (composerImpl.O || composerImpl.I() != boxKeyHash) {
                        NodeUpdates.setCompositeKeyHash(boxKeyHash, composerImpl, boxKeyHash, setKeyHash)
                    }
                    val setModifier: l1.h_2 = l1.j_2.d
                    A0.c_2.y(composerImpl, setModifier, boxMaterialized)
                    val padding = 16f
                    // a_2.n pads the FillElement by 16f with flag 2, then a_2.p adds 16f only in
                    // the last of its four slots. Its flag 7, binary 111, is set for the three
                    // zero slots.
                    val columnModifier: s_2 = androidx.compose.foundation.layout.a_2.p(
                        androidx.compose.foundation.layout.a_2.n(fillMaxSize, padding, 0.0F, 2),
                        0.0F, 0.0F, 0.0F, padding, 7,
                    )
                    val columnPolicy: v_2 = u_2.a(g0.i_2.c, M0.d_2.m, composerImpl, 0)
                    val columnKeyHash = composerImpl.P
                    val columnLocalMap: w0_2 = composerImpl.n()
                    val columnMaterialized: s_2 = M0.a_2.c(composerImpl, columnModifier)
                    composerImpl.Y()
                    if (composerImpl.O) {
                        composerImpl.m(nodeFactory)
                    } else {
                        composerImpl.i0()
                    }
                    A0.c_2.y(composerImpl, setMeasurePolicy, columnPolicy)
                    A0.c_2.y(composerImpl, setLocalMap, columnLocalMap)
                    if (composerImpl.O || composerImpl.I() != columnKeyHash) {
                        NodeUpdates.setCompositeKeyHash(columnKeyHash, composerImpl, columnKeyHash, setKeyHash)
                    }
                    A0.c_2.y(composerImpl, setModifier, columnMaterialized)
                    // 127 is binary 1111111, so all seven positions are set and every argument,
                    // including the click, is null.
                    ActionButton.Footer(null, null, null, null, null, null, null, composerImpl, 0, 127)
                    if (!(1.0F > 0.0)) {
                        h0.a_2.a("invalid weight; must be greater than zero")
                    }
                    // LayoutWeightElement(1.0F, true) gives the container weight 1 inside the
                    // column, so it takes the space left by the footer and the button. Its flag 12
                    // sets bits 2 and 3 for the two nulls.
                    TitleBodyActionCard.Container(
                        LayoutWeightElement(1.0F, true), M0.d_2.n, null, null,
                        GooglePaySuccessScreenKt.successContent, composerImpl, 24624, 12,
                    )
                    // With no modifier here, the flag is 252, binary 11111100, which clears only
                    // bits 0 and 1 for text and action. That is one bit fewer than the 248 used
                    // when a modifier is passed.
                    ButtonKt.PrimaryButton(
                        StringResources.stringRes(composerImpl, 2131886592), action, null, null, false, false, 0L,
                        composerImpl, 0, 252,
                    )
                    // The first q(true) follows the inner column's children and the second follows
                    // the outer box, matching the two Y calls in reverse order.
                    composerImpl.q(true)
                    composerImpl.q(true)
                } else {
                    composerImpl.O()
                }
            }

            27 -> {
                val updatedFlags = A0.c_2.C(1)
                // Kind 26 builds its layout around the successContent value from the same screen
                // file, while this kind calls that file's full screen with the callback.
                GooglePaySuccessScreenKt.GooglePaySuccessScreen(action, composer, updatedFlags)
            }

            28 -> {
                val hasChanges = (changed and 3) != 2
                val forceBit = changed and 1
                val composerImpl = composer as t_2
                if (composerImpl.L(forceBit, hasChanges)) {
                    // This is the last numbered kind and uses the same footer call as kind 0.
                    ActionButton.Footer(
                        androidx.compose.foundation.layout.a_2.n(p_2.b, 16f, 0.0F, 2), null, null, null, action,
                        null, null, composerImpl, 6, 110,
                    )
                } else {
                    composerImpl.O()
                }
            }

            else -> {
                // The fallback draws a padded column holding an outlined card and a primary
                // button. It runs for every kind not matched above.
                val hasChanges = (changed and 3) != 2
                val forceBit = changed and 1
                val composerImpl = composer as t_2
                if (composerImpl.L(forceBit, hasChanges)) {
                    val spacing = 16f
                    val baseModifier: p_2 = p_2.b
                    val modifier: s_2 = androidx.compose.foundation.layout.a_2.n(baseModifier, spacing, 0.0F, 2)
                    val alignment: M0.i_2 = M0.d_2.n
                    // This call passes M0.d_2.n with flag 48, whereas kind 7 passed M0.d_2.m with
                    // 0.
                    val measurePolicy: v_2 = u_2.a(g0.i_2.c, alignment, composerImpl, 48)
                    val compositeKeyHash = composerImpl.P
                    val localMap: w0_2 = composerImpl.n()
                    val materialized: s_2 = M0.a_2.c(composerImpl, modifier)
                    val nodeFactory: l1.i_2 = l1.j_2.b
                    composerImpl.Y()
                    if (composerImpl.O) {
                        composerImpl.m(nodeFactory)
                    } else {
                        composerImpl.i0()
                    }
                    A0.c_2.y(composerImpl, l1.j_2.f, measurePolicy)
                    A0.c_2.y(composerImpl, l1.j_2.e, localMap)
                    val setKeyHash: l1.h_2 = l1.j_2.g
                    if (composerImpl.O || composerImpl.I() != compositeKeyHash) {
                        NodeUpdates.setCompositeKeyHash(compositeKeyHash, composerImpl, compositeKeyHash, setKeyHash)
                    }
                    A0.c_2.y(composerImpl, l1.j_2.d, materialized)
                    // afterSpacer receives p_2.b twice, 16f and 1.0F, and the button below uses
                    // the same call with 24f.
                    val cardModifier: s_2 = SpacerModifiers.afterSpacer(baseModifier, spacing, composerImpl, baseModifier, 1.0F)
                    // The card shape comes from n0.f_2.a with the same 16f value used for padding.
                    val shape: n0.e_2 = n0.f_2.a(spacing)
                    // Card colours come from V0_2.o with the palette container colour and three 0L
                    // slots, which its flag 14 (binary 1110) covers with bits 1 to 3. The border
                    // is Borders.stroke with width 1 and the outline colour, and flag 8 sets bit 3
                    // for the null fourth argument.
                    V0_2.d(
                        cardModifier,
                        shape,
                        V0_2.o(PaletteAccess.containerColor(composerImpl), 0L, 0L, 0L, composerImpl, 0, 14),
                        null,
                        Borders.stroke(1, PaletteAccess.outlineColor(composerImpl)),
                        CardContents.content,
                        composerImpl,
                        196614,
                        8,
                    )
                    val buttonSpacing = 24f
                    val buttonModifier: s_2 =
                        SpacerModifiers.afterSpacer(baseModifier, buttonSpacing, composerImpl, baseModifier, 1.0F)
                    // This is the same primary button as kind 1, placed by buttonModifier, which
                    // was built with 24f.
                    ButtonKt.PrimaryButton(
                        StringResources.stringRes(composerImpl, 2131886592), action, buttonModifier, null, false,
                        false, 0L, composerImpl, 384, 248,
                    )
                    // L0_2.x gets p_2.b, the same 24f used for the button spacing and true, and it
                    // is the last step after the button.
                    L0_2.x(baseModifier, buttonSpacing, composerImpl, true)
                } else {
                    composerImpl.O()
                }
            }
        }
    }
}
