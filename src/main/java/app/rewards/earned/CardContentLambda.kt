/*
 * Puts three composable bodies behind one three-argument function object, chosen by kind: 0 shows
 * a rewards section, 1 draws a header row with an icon and a title, and any other value draws an
 * activity card with an optional image, texts and an action button. Construction fixes kind,
 * payload, callback and isExpanded. invoke then casts payload and callback to the types its branch
 * expects, reads the Composer from p2 and the changed flags from p3, and ignores p1. Each layout
 * branch opens nodes with startReusableNode and must close them with endNode in reverse order. For
 * cards, isExpanded switches the body into placeholder mode.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.rewards.earned

import androidx.compose.ui.Modifier
import androidx.compose.ui.Alignment
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.Composer
import activitycard.ActivityCardContent
import androidx.compose.foundation.layout.FillElement
import androidx.compose.foundation.layout.LayoutWeightElement
import callbacks.CallbackLambda
import com.alleria.models.api.wallet.ActivityCard
import designsystem.ActionButton
import app.ui3.TitleText
import designsystem.valueIf
import theme.iconMutedColor
import theme.mutedColor

/** Composable content bodies for the rewards screen, selected by [kind]. */
class CardContentLambda : Function3<Any?, Any?, Any?, Any?> {
    /**
     * Selects the branch in invoke: 0 and 1 have their own bodies, and every other value falls
     * through to the activity card body.
     */
    @JvmField val kind: Int
    /**
     * Kind 0 hands it to showRewardsSection, kind 1 uses it to force a fixed icon and to choose
     * the tint, and any other kind treats it as placeholder mode.
     */
    @JvmField val isExpanded: Boolean
    /**
     * Must match kind: a RewardsSection for 0, an Int? icon resource for 1, and an ActivityCard
     * otherwise; a mismatch makes the cast in invoke throw ClassCastException.
     */
    @JvmField val payload: Any?
    @JvmField val callback: Any?

    constructor(kind: Int, payload: Any?, callback: Any?, isExpanded: Boolean) {
        this.kind = kind
        this.isExpanded = isExpanded
        this.payload = payload
        this.callback = callback
    }

    /**
     * Shortcut that fixes kind 0 and types payload and callback, so a section body cannot receive
     * mismatched arguments.
     */
    constructor(payload: RewardsSection, isExpanded: Boolean, callback: Function1<Any?, Any?>) {
        kind = 0
        this.payload = payload
        this.isExpanded = isExpanded
        this.callback = callback
    }

    /**
     * Returns Unit for every kind. p1 is never read, p2 must be the Composer and p3 the Int
     * changed flags.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (this.kind) {
            0 -> {
                val section = this.payload as RewardsSection
                @Suppress("UNCHECKED_CAST")
                val onEvent = this.callback as Function1<Any?, Any?>
                val composer = p2 as Composer
                val changed = p3 as Int
                // The body runs unless bit 0x01 of changed is clear, bit 0x10 is set and the
                // composer is skipping. Example: changed = 16 while skipping jumps to the group
                // end, while changed = 17 always recomposes.
                if (((changed and 0x11) != 16 || !composer.skipping)) {
                    // Passes the section's content, the event callback and isExpanded to
                    // showRewardsSection, with a fixed 0 as the first argument.
                    showRewardsSection(0, composer, onEvent, section.content, isExpanded)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            1 -> {
                val iconRes = this.payload as Int?
                val pendingHeaderMonth = this.callback as String
                val composer = p2 as Composer
                val changed = p3 as Int
                // Same skip test as the section branch.
                if (((changed and 0x11) != 16 || !composer.skipping)) {
                    val modifier = Modifier
                    val rowModifier = androidx.compose.foundation.layout.c_2.d(
                        androidx.compose.foundation.layout.a_2.l(modifier, 16f), 1.0f
                    )
                    val alignment = Alignment.CenterVertically
                    val rowPolicy = g0.h0_2.a(Arrangement.Start, alignment, composer, 48)
                    val rowHash = composer.compoundKeyHash
                    val rowLocals = composer.currentCompositionLocalMap
                    val materialized = M0.a_2.c(composer, rowModifier)
                    val nodeFactory = l1.j_2.b
                    // Opens the header's layout node. On first composition a node is created from
                    // nodeFactory; on recomposition the existing node is reused. The endNode after
                    // TitleText closes it.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    A0.c_2.y(composer, l1.j_2.f, rowPolicy)
                    A0.c_2.y(composer, l1.j_2.e, rowLocals)
                    val setHash = l1.j_2.g
                    // X4.v_2.s runs only while inserting or when the remembered value differs from
                    // rowHash, so an unchanged key hash adds no work on recomposition.
                    if (composer.inserting || composer.rememberedValue() != rowHash) {
                        X4.v_2.s(rowHash, composer, rowHash, setHash)
                    }
                    A0.c_2.y(composer, l1.j_2.d, materialized)
                    // When expanded, this always shows one fixed drawable. When collapsed, it
                    // shows iconRes, or a fixed fallback drawable if iconRes is null.
                    val painter = uh.h0_2.b(
                        if (isExpanded) 2131231064 else iconRes ?: 2131231093,
                        0,
                        composer
                    )
                    val iconModifier = androidx.compose.foundation.layout.c_2.l(modifier, 20f)
                    val iconTint = iconMutedColor(composer)
                    // The tint goes through valueIf with isExpanded as its condition, so the tint
                    // argument depends on the expanded state.
                    uh.t0.a(
                        painter, null, iconModifier, null, null, 0.0f,
                        valueIf(isExpanded, T0.l(iconTint, 5)),
                        composer, 432, 56
                    )
                    g0.c_2.c(composer, androidx.compose.foundation.layout.c_2.p(modifier, 10f))
                    if (!(1.0f > 0.0)) {
                        h0.a_2.a("invalid weight; must be greater than zero")
                    }
                    // A weight of 1 with fill lets the title take the width left beside the icon
                    // and the spacer. The text itself is the String held in callback.
                    TitleText(pendingHeaderMonth, LayoutWeightElement(1.0f, true), 0L, 0, null, composer, 0, 28)
                    // Closes the node opened by startReusableNode above. Without it, the
                    // composer's node nesting would be unbalanced for everything composed after
                    // this row.
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                val card = this.payload as ActivityCard
                @Suppress("UNCHECKED_CAST")
                val onAction = this.callback as Function1<Any?, Any?>
                val composer = p2 as Composer
                val changed = p3 as Int
                // Same skip test as kind 0: the body is skipped only when changed has 0x10 set and
                // 0x01 clear while the composer is skipping.
                if (((changed and 0x11) != 16 || !composer.skipping)) {
                    // Outer box filling the card
                    val fillMaxSize: FillElement = androidx.compose.foundation.layout.c_2.c
                    val boxPolicy = g0.o_2.d(Alignment.CenterStart, false)
                    val boxHash = composer.compoundKeyHash
                    val boxLocals = composer.currentCompositionLocalMap
                    val boxModifier = M0.a_2.c(composer, fillMaxSize)
                    val nodeFactory = l1.j_2.b
                    // Opens the first of three nested nodes (box, row, column). The three endNode
                    // calls at the end of the branch close them in reverse order.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    // These setter keys and nodeFactory are fetched once and reused for the row
                    // and column nodes, so all three nodes are set up the same way.
                    val setMeasurePolicy = l1.j_2.f
                    A0.c_2.y(composer, setMeasurePolicy, boxPolicy)
                    val setLocals = l1.j_2.e
                    A0.c_2.y(composer, setLocals, boxLocals)
                    val setHash = l1.j_2.g
                    if (composer.inserting || composer.rememberedValue() != boxHash) {
                        X4.v_2.s(boxHash, composer, boxHash, setHash)
                    }
                    val setModifier = l1.j_2.d
                    A0.c_2.y(composer, setModifier, boxModifier)

                    // Row holding the image, the texts and the action button
                    val rowArrangement = Arrangement.SpaceBetween
                    val alignment = Alignment.CenterVertically
                    val horizontalPadding = 24f
                    // The row modifier is built on the same element as the box, with 24 given in
                    // the first and third positions.
                    val rowModifier = androidx.compose.foundation.layout.a_2.p(
                        fillMaxSize, horizontalPadding, 0.0f, horizontalPadding, 0.0f, 10
                    )
                    val rowPolicy = g0.h0_2.a(rowArrangement, alignment, composer, 54)
                    val rowHash = composer.compoundKeyHash
                    val rowLocals = composer.currentCompositionLocalMap
                    val rowMaterialized = M0.a_2.c(composer, rowModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    A0.c_2.y(composer, setMeasurePolicy, rowPolicy)
                    A0.c_2.y(composer, setLocals, rowLocals)
                    if (composer.inserting || composer.rememberedValue() != rowHash) {
                        X4.v_2.s(rowHash, composer, rowHash, setHash)
                    }
                    A0.c_2.y(composer, setModifier, rowMaterialized)

                    // For cards, isExpanded means placeholder mode: a fixed image, resource texts
                    // and a placeholder ActionButton replace the card's own data.
                    val placeholder = isExpanded
                    val modifier = Modifier
                    // With no placeholder and no imageUrl, the image is left out. An empty keyed
                    // replace group still stands in its place, so each branch keeps its own group
                    // key and switching branches replaces rather than reuses the other branch's
                    // slots.
                    if (!placeholder && card.imageUrl == null) {
                        composer.startReplaceGroup(1314629327)
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(1331300135)
                        // Only one source is live at a time: imageUrl is passed for a real card
                        // and the fixed painter for a placeholder, each through valueIf.
                        val imageUrl = valueIf(!placeholder, card.imageUrl)
                        val placeholderPainter = valueIf(placeholder, uh.h0_2.b(2131231183, 0, composer))
                        h4.j_2.c(
                            imageUrl, androidx.compose.foundation.layout.c_2.p(modifier, 55f), null, null,
                            placeholderPainter, null, null, j1.j_2.d, composer, 432, 6, 31704
                        )
                        composer.endReplaceGroup()
                    }

                    // Title, subtitle and action text follow the same pattern. A placeholder reads
                    // string resources, while a real card trims its own fields. The empty replace
                    // groups give the real-card path its own key.
                    val title: String
                    if (placeholder) {
                        title = androidx.fragment.app.L0_2.l(composer, 1331858197, 2131887013, composer, false)
                    } else {
                        composer.startReplaceGroup(1331952840)
                        composer.endReplaceGroup()
                        title = card.title.trim()
                    }
                    val subtitle: String
                    if (placeholder) {
                        composer.startReplaceGroup(1332083877)
                        // The placeholder subtitle comes from uh.k0_2.c with one fixed resource id
                        // and an argument array holding the result of uh.k0_2.d for a second id.
                        subtitle = uh.k0_2.c(2131887012, arrayOf<Any?>(uh.k0_2.d(composer, 2131886242)), composer)
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(1332224710)
                        composer.endReplaceGroup()
                        subtitle = card.subtitle.trim()
                    }
                    val actionText: String?
                    if (placeholder) {
                        actionText = androidx.fragment.app.L0_2.l(composer, 1332367000, 2131886200, composer, false)
                    } else {
                        composer.startReplaceGroup(1332458822)
                        composer.endReplaceGroup()
                        // This is null when the card has no action or the action has no text, and
                        // that null hides the button. Blank text trims to an empty string but
                        // stays non-null, so the button still shows.
                        actionText = card.action?.text?.trim()
                    }

                    // Weighted column with the card texts
                    val filledModifier = androidx.compose.foundation.layout.c_2.c(modifier, 1.0f)
                    if (!(1.0f > 0.0)) {
                        h0.a_2.a("invalid weight; must be greater than zero")
                    }
                    // The texts column gets a weight of 1 with fill, so it takes the row width the
                    // image leaves.
                    val columnModifier = androidx.compose.foundation.layout.a_2.p(
                        filledModifier.h(LayoutWeightElement(1.0f, true)), 16f, 0.0f, 8f, 0.0f, 10
                    )
                    val columnPolicy = g0.u_2.a(Arrangement.Center, Alignment.Start, composer, 54)
                    val columnHash = composer.compoundKeyHash
                    val columnLocals = composer.currentCompositionLocalMap
                    val columnMaterialized = M0.a_2.c(composer, columnModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    A0.c_2.y(composer, setMeasurePolicy, columnPolicy)
                    A0.c_2.y(composer, setLocals, columnLocals)
                    if (composer.inserting || composer.rememberedValue() != columnHash) {
                        X4.v_2.s(columnHash, composer, columnHash, setHash)
                    }
                    A0.c_2.y(composer, setModifier, columnMaterialized)
                    // Passing actionText != null tells ActivityCardContent whether an ActionButton
                    // follows it in the column.
                    ActivityCardContent(card, title, subtitle, mutedColor(composer), actionText != null, composer, 0)
                    // Two keys separate the button and no-button states. The single
                    // endReplaceGroup after the if closes whichever group was opened.
                    if (actionText == null) {
                        composer.startReplaceGroup(2117736473)
                    } else {
                        composer.startReplaceGroup(2117736474)
                        val buttonModifier = androidx.compose.foundation.layout.a_2.j(modifier, -1f, 0.0f, 2)
                        // changedInstance compares onAction by identity and changed compares card
                        // by equality. Either change, or a remembered slot still holding A0.l.a,
                        // rebuilds the click handler.
                        val invalid = composer.changedInstance(onAction) or composer.changed(card)
                        var onClick = composer.rememberedValue()
                        if (invalid || onClick === A0.l.a) {
                            // The new CallbackLambda captures onAction and card and is stored with
                            // updateRememberedValue. Unchanged inputs therefore keep the same
                            // onClick instance across recompositions.
                            onClick = CallbackLambda(19, onAction, card)
                            composer.updateRememberedValue(onClick)
                        }
                        @Suppress("UNCHECKED_CAST")
                        ActionButton(
                            actionText, onClick as Function0<Unit>, buttonModifier, false, null, null,
                            false, false, null, placeholder, composer, 384, 504
                        )
                    }
                    composer.endReplaceGroup()
                    // Closes the column, then the row, then the box. The count must match the
                    // three startReusableNode calls above, or the node tree nests wrongly.
                    composer.endNode()
                    composer.endNode()
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
        // Every path returns Unit, including the skipped ones.
        return Unit
    }
}
