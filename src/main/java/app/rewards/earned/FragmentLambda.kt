/*
 * Supplies the bodies of many small composable lambdas through one Function3, and the arity value
 * picks which body invoke runs. Almost every branch casts its three arguments to a scope, a
 * ComposerApi and an Int change mask. It then asks ComposerState.shouldRun whether to emit, and
 * calls skipGroup when it should not. Emitting branches either delegate to section or row helpers,
 * add a Gap spacer, or draw labels and images from resource ids. Some build layout nodes by hand
 * with startNode, createNode or reuseNode and NodeUpdater setters. The modifier chains share the
 * EmptyModifier instance read at the top of invoke.
 */
package app.rewards.earned

import androidx.compose.runtime.Composer
import androidx.compose.foundation.layout.HorizontalAlignElement
import androidx.fragment.app.L0_2
import com.alleria.wallet.savings.impl.landing.LandingSections
import config.Defaults
import decor.Chevron
import events.Payload
import graphics.TintFilter
import icons.IconView
import java.util.Locale
import androidx.compose.foundation.layout.Arrangement as Arrangements
import layout.BoxPolicy
import layout.ColumnContentScope
import layout.ColumnPolicy
import layout.Gap
import layout.RowContentScope
import layout.RowPolicy
import loading.Progress
import measure.ContentScales
import l1.j_2 as NodeOps
import resources.Images
import resources.Painters
import resources.Strings
import rows.Rows
import runtime.ComposerApi
import runtime.ComposerState
import runtime.NodeUpdater
import style.TextAlignment
import theme.ThemeColors
import typography.Texts
import androidx.compose.ui.Alignment.Companion as Alignments
import ui.EmptyModifier
import M0.a_2 as ModifierMaterializer
import util.ComposeHelpers
import vectors.StepIcons

/** Composable lambda bodies; [arity] selects which one runs. */
class FragmentLambda(@JvmField val arity: Int) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * Body run for arity 28: draws one painter-backed image inside a RowContentScope, with the
     * same emit-or-skip guard as the branches of invoke, and returns Unit once the casts succeed.
     */
    private fun bottomSheetIcon(p1: Any?, p2: Any?, p3: Any?): Any? {
        val scope = p1 as RowContentScope
        val composer = p2 as ComposerApi
        // p3 must be a non-null Int; anything else fails this cast before any composition work
        // starts.
        val changed = p3 as Int
        // True unless the two tested bits of changed are exactly 0x10: 0x12 and 0x11 gives 0x10,
        // so the result is false; 0x13 and 0x11 gives 0x11, so it is true.
        val changedParams = (changed and 0x11) != 16
        val flags = changed and 1
        val composerState = composer as ComposerState
        if (composerState.shouldRun(flags, changedParams)) {
            Images.image(Painters.painter(2131231136, 0, composerState), null, null, null, null, 0f, null, composerState, 48, 124)
        } else {
            // skipGroup is the only call on this path, so no image is emitted during this pass.
            composerState.skipGroup()
        }
        return Unit
    }

    /**
     * arity is a val fixed at construction, so one instance always runs the same body. Values 0
     * through 28 have their own branches, and any other value, negative ones included, runs the
     * else branch. Each branch returns Unit, so the Any? result carries no data. The casts inside
     * a branch throw if the caller passes arguments of the wrong types for that arity.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // Read once before dispatch. Every modifier chain below starts from it except the hero
        // image in arity 22, which starts from HorizontalAlignElement.
        val modifier = EmptyModifier.instance
        when (arity) {
        // Arity 0 hands the whole item to EarnedSections.header, passing null as the first
        // argument and 0 as the change mask.
        0 -> {
            val scope = p1 as androidx.compose.foundation.lazy.a_2
            val composer = p2 as ComposerApi
            val changed = p3 as Int
            // Same test as in bottomSheetIcon: changed = 0x10 yields false, while 0x11 or 0x01
            // yields true, since 0x01 and 0x11 is 0x01.
            val changedParams = (changed and 0x11) != 16
            val composerState = composer as ComposerState
            if (composerState.shouldRun(changed and 1, changedParams)) {
                EarnedSections.header(null, composerState, 0)
            } else {
                composerState.skipGroup()
            }
            return Unit
        }

        // Arities 1, 2 and 4 have identical bodies: one Gap spacer whose modifier is c_2.e applied
        // to the empty modifier with 24f.
        1 -> {
            val scope = p1 as androidx.compose.foundation.lazy.a_2
            val composer = p2 as ComposerApi
            val changed = p3 as Int
            val changedParams = (changed and 0x11) != 16
            val flags = changed and 1
            val composerState = composer as ComposerState
            if (composerState.shouldRun(flags, changedParams)) {
                Gap.spacer(composerState, androidx.compose.foundation.layout.c_2.e(modifier, 24f))
            } else {
                composerState.skipGroup()
            }
            return Unit
        }

        // Same body as arity 1, so changing the 24f here affects only instances built with arity
        // 2.
        2 -> {
            val scope = p1 as androidx.compose.foundation.lazy.a_2
            val composer = p2 as ComposerApi
            val changed = p3 as Int
            val changedParams = (changed and 0x11) != 16
            val flags = changed and 1
            val composerState = composer as ComposerState
            if (composerState.shouldRun(flags, changedParams)) {
                Gap.spacer(composerState, androidx.compose.foundation.layout.c_2.e(modifier, 24f))
            } else {
                composerState.skipGroup()
            }
            return Unit
        }

        // Arity 3 hands the item to EarnedSections.footer with change mask 0; unlike header, it
        // takes no leading null argument.
        3 -> {
            val scope = p1 as androidx.compose.foundation.lazy.a_2
            val composer = p2 as ComposerApi
            val changed = p3 as Int
            val changedParams = (changed and 0x11) != 16
            val composerState = composer as ComposerState
            if (composerState.shouldRun(changed and 1, changedParams)) {
                EarnedSections.footer(composerState, 0)
            } else {
                composerState.skipGroup()
            }
            return Unit
        }

        // Third copy of the 24f spacer; arities 1, 2 and 4 must each be edited if these gaps are
        // meant to stay equal.
        4 -> {
            val scope = p1 as androidx.compose.foundation.lazy.a_2
            val composer = p2 as ComposerApi
            val changed = p3 as Int
            val changedParams = (changed and 0x11) != 16
            val flags = changed and 1
            val composerState = composer as ComposerState
            if (composerState.shouldRun(flags, changedParams)) {
                Gap.spacer(composerState, androidx.compose.foundation.layout.c_2.e(modifier, 24f))
            } else {
                composerState.skipGroup()
            }
            return Unit
        }

        // Arity 5 draws a section label: a string resource, uppercased, inside a modifier built by
        // a_2.n from the empty modifier with 16f, 0f and 2.
        5 -> {
            val scope = p1 as androidx.compose.foundation.lazy.a_2
            val composer = p2 as ComposerApi
            val changed = p3 as Int
            val changedParams = (changed and 0x11) != 16
            val flags = changed and 1
            val composerState = composer as ComposerState
            if (composerState.shouldRun(flags, changedParams)) {
                val padded = androidx.compose.foundation.layout.a_2.n(modifier, 16f, 0f, 2)
                val label = Strings.string(composerState, 2131888037).uppercase(Locale.ROOT)
                // The masks 0x30 and 0x3FC after the composer are passed through unchanged; arity
                // 8 passes the same pair.
                Texts.label(
                    label,
                    padded,
                    0L,
                    null,
                    0,
                    0,
                    null,
                    null,
                    composerState,
                    0x30,
                    0x3FC
                )
            } else {
                composerState.skipGroup()
            }
            return Unit
        }

        // Arities 6, 7 and 9 share this body: one Gap spacer built with c_2.e and 8f, a third of
        // the 24f used by arities 1, 2 and 4.
        6 -> {
            val scope = p1 as androidx.compose.foundation.lazy.a_2
            val composer = p2 as ComposerApi
            val changed = p3 as Int
            val changedParams = (changed and 0x11) != 16
            val flags = changed and 1
            val composerState = composer as ComposerState
            if (composerState.shouldRun(flags, changedParams)) {
                Gap.spacer(composerState, androidx.compose.foundation.layout.c_2.e(modifier, 8f))
            } else {
                composerState.skipGroup()
            }
            return Unit
        }

        // Same 8f spacer as arity 6.
        7 -> {
            val scope = p1 as androidx.compose.foundation.lazy.a_2
            val composer = p2 as ComposerApi
            val changed = p3 as Int
            val changedParams = (changed and 0x11) != 16
            val flags = changed and 1
            val composerState = composer as ComposerState
            if (composerState.shouldRun(flags, changedParams)) {
                Gap.spacer(composerState, androidx.compose.foundation.layout.c_2.e(modifier, 8f))
            } else {
                composerState.skipGroup()
            }
            return Unit
        }

        // Arity 8 differs from arity 5 only in the string resource id. The padding arguments,
        // uppercasing and label masks match, so a style change must be made in both branches.
        8 -> {
            val scope = p1 as androidx.compose.foundation.lazy.a_2
            val composer = p2 as ComposerApi
            val changed = p3 as Int
            val changedParams = (changed and 0x11) != 16
            val flags = changed and 1
            val composerState = composer as ComposerState
            if (composerState.shouldRun(flags, changedParams)) {
                val padded = androidx.compose.foundation.layout.a_2.n(modifier, 16f, 0f, 2)
                val label = Strings.string(composerState, 2131887450).uppercase(Locale.ROOT)
                Texts.label(
                    label,
                    padded,
                    0L,
                    null,
                    0,
                    0,
                    null,
                    null,
                    composerState,
                    0x30,
                    0x3FC
                )
            } else {
                composerState.skipGroup()
            }
            return Unit
        }

        // Same 8f spacer as arities 6 and 7.
        9 -> {
            val scope = p1 as androidx.compose.foundation.lazy.a_2
            val composer = p2 as ComposerApi
            val changed = p3 as Int
            val changedParams = (changed and 0x11) != 16
            val flags = changed and 1
            val composerState = composer as ComposerState
            if (composerState.shouldRun(flags, changedParams)) {
                Gap.spacer(composerState, androidx.compose.foundation.layout.c_2.e(modifier, 8f))
            } else {
                composerState.skipGroup()
            }
            return Unit
        }

        // Arities 10 and 11 call c_2.p instead of c_2.e, with 16f and 8f. Arity 21 also uses c_2.p
        // for the gap between its icon and text column.
        10 -> {
            val scope = p1 as androidx.compose.foundation.lazy.a_2
            val composer = p2 as ComposerApi
            val changed = p3 as Int
            val changedParams = (changed and 0x11) != 16
            val flags = changed and 1
            val composerState = composer as ComposerState
            if (composerState.shouldRun(flags, changedParams)) {
                Gap.spacer(composerState, androidx.compose.foundation.layout.c_2.p(modifier, 16f))
            } else {
                composerState.skipGroup()
            }
            return Unit
        }

        // Like arity 10 but with 8f, half of its value.
        11 -> {
            val scope = p1 as androidx.compose.foundation.lazy.a_2
            val composer = p2 as ComposerApi
            val changed = p3 as Int
            val changedParams = (changed and 0x11) != 16
            val flags = changed and 1
            val composerState = composer as ComposerState
            if (composerState.shouldRun(flags, changedParams)) {
                Gap.spacer(composerState, androidx.compose.foundation.layout.c_2.p(modifier, 8f))
            } else {
                composerState.skipGroup()
            }
            return Unit
        }

        // Arity 12 runs in a ColumnContentScope and emits a title followed by a body text, both
        // from string resources, in that order within the column.
        12 -> {
            val scope = p1 as ColumnContentScope
            val composer = p2 as ComposerApi
            val changed = p3 as Int
            val changedParams = (changed and 0x11) != 16
            val flags = changed and 1
            val composerState = composer as ComposerState
            if (composerState.shouldRun(flags, changedParams)) {
                val title = Strings.string(composerState, 2131887682)
                // Title and body each read ThemeColors.mutedText and both pass TextAlignment(3),
                // so the pair stays matched; changing one without the other splits their styling.
                Texts.title(
                    title,
                    null,
                    ThemeColors.mutedText(composerState),
                    TextAlignment(3),
                    1,
                    0,
                    null,
                    null,
                    null,
                    null,
                    composerState,
                    0x6000,
                    0x3E2
                )
                // The body differs from the title in its fifth argument, 0 rather than 1. Its
                // trailing masks are also 0 and 0x3F2, where the title passes 0x6000 and 0x3E2.
                Texts.body(
                    Strings.string(composerState, 2131887675),
                    null,
                    ThemeColors.mutedText(composerState),
                    TextAlignment(3),
                    0,
                    0,
                    null,
                    null,
                    null,
                    null,
                    composerState,
                    0,
                    0x3F2
                )
            } else {
                composerState.skipGroup()
            }
            return Unit
        }

        13 -> {
            val first = p1 as String
            val second = p2 as String
            val payload = p3 as Payload
            val defaultCode = Defaults.code
            return Unit
        }

        // Arity 14 is the largest fixed spacer in this class: 48f through c_2.e, twice the 24f of
        // arity 1.
        14 -> {
            val scope = p1 as androidx.compose.foundation.lazy.a_2
            val composer = p2 as ComposerApi
            val changed = p3 as Int
            val changedParams = (changed and 0x11) != 16
            val flags = changed and 1
            val composerState = composer as ComposerState
            if (composerState.shouldRun(flags, changedParams)) {
                Gap.spacer(composerState, androidx.compose.foundation.layout.c_2.e(modifier, 48f))
            } else {
                composerState.skipGroup()
            }
            return Unit
        }

        // Arity 15 builds a one-child column by hand. Its policy uses Arrangements.center and
        // centerHorizontally, its modifier is c_2.d with 1f, and a Progress.spinner is its only
        // child.
        15 -> {
            val scope = p1 as androidx.compose.foundation.lazy.a_2
            val composer = p2 as ComposerApi
            val changed = p3 as Int
            val changedParams = (changed and 0x11) != 16
            val flags = changed and 1
            val composerState = composer as ComposerState
            if (composerState.shouldRun(flags, changedParams)) {
                val arrangement = Arrangements.center
                val centerHorizontally = Alignments.centerHorizontally
                val fillWidth = androidx.compose.foundation.layout.c_2.d(modifier, 1f)
                // ColumnPolicy.of is called with the composer and 54; the returned policy is
                // written into the node below through setMeasurePolicy.
                val measurePolicy = ColumnPolicy.of(arrangement, centerHorizontally, composerState, 54)
                // compoundHash and localMap are captured before startNode and written into the
                // node after it has been created or reused.
                val keyHash = composerState.compoundHash
                val locals = composerState.localMap()
                val materialized = ModifierMaterializer.materialize(composerState, fillWidth)
                val factory = NodeOps.constructor
                // inserting is true the first time this spot is composed, so createNode builds a
                // node with NodeOps.constructor; later passes call reuseNode instead.
                composerState.startNode()
                if (composerState.inserting) {
                    composerState.createNode(factory)
                } else {
                    composerState.reuseNode()
                }
                // The setters run on both paths, so a reused node is given the current policy,
                // locals and modifier just as a fresh one is.
                NodeUpdater.set(composerState, NodeOps.setMeasurePolicy, measurePolicy)
                NodeUpdater.set(composerState, NodeOps.setLocals, locals)
                val setKeyHash = NodeOps.setCompositeKeyHash
                // Stores the key hash when inserting or when it changed.
                if (composerState.inserting || composerState.rememberedValue() != keyHash) {
                    ComposeHelpers.updateKeyHash(keyHash, composerState, keyHash, setKeyHash)
                }
                NodeUpdater.set(composerState, NodeOps.setModifier, materialized)
                // The spinner is emitted between startNode and end(true), which makes it the
                // column's child; 16f goes to a_2.l, and 6 and 6 are the trailing masks.
                Progress.spinner(androidx.compose.foundation.layout.a_2.l(modifier, 16f), 0, 0L, composerState, 6, 6)
                // Closes the node opened by startNode above, so it must stay after the spinner and
                // before the branch returns.
                composerState.end(true)
            } else {
                composerState.skipGroup()
            }
            return Unit
        }

        // Arities 16, 17, 19 and 20 each draw a single untinted image from a different painter id,
        // with the same trailing masks 0x30 and 0x7C.
        16 -> {
            val scope = p1 as RowContentScope
            val composer = p2 as ComposerApi
            val changed = p3 as Int
            val changedParams = (changed and 0x11) != 16
            val composerState = composer as ComposerState
            if (composerState.shouldRun(changed and 1, changedParams)) {
                val painter = Painters.painter(2131231027, 0, composerState)
                Images.image(painter, null, null, null, null, 0f, null, composerState, 0x30, 0x7C)
            } else {
                composerState.skipGroup()
            }
            return Unit
        }

        // Same as arity 16 apart from the painter id; arity 22 uses this same painter id for its
        // first feature row.
        17 -> {
            val scope = p1 as RowContentScope
            val composer = p2 as ComposerApi
            val changed = p3 as Int
            val changedParams = (changed and 0x11) != 16
            val composerState = composer as ComposerState
            if (composerState.shouldRun(changed and 1, changedParams)) {
                val painter = Painters.painter(2131231031, 0, composerState)
                Images.image(painter, null, null, null, null, 0f, null, composerState, 0x30, 0x7C)
            } else {
                composerState.skipGroup()
            }
            return Unit
        }

        // Arity 18 is the only single-image branch that tints: it builds a TintFilter from
        // ThemeColors.brand and 5. Its final mask is 0x3C, where the untinted branches pass 0x7C.
        18 -> {
            val scope = p1 as RowContentScope
            val composer = p2 as ComposerApi
            val changed = p3 as Int
            val changedParams = (changed and 0x11) != 16
            val composerState = composer as ComposerState
            if (composerState.shouldRun(changed and 1, changedParams)) {
                val painter = Painters.painter(2131231071, 0, composerState)
                val tint = ThemeColors.brand(composerState)
                Images.image(
                    painter,
                    null,
                    null,
                    null,
                    null,
                    0f,
                    TintFilter(tint, 5),
                    composerState,
                    0x30,
                    0x3C
                )
            } else {
                composerState.skipGroup()
            }
            return Unit
        }

        // Same shape as arity 16 with a different painter id.
        19 -> {
            val scope = p1 as RowContentScope
            val composer = p2 as ComposerApi
            val changed = p3 as Int
            val changedParams = (changed and 0x11) != 16
            val composerState = composer as ComposerState
            if (composerState.shouldRun(changed and 1, changedParams)) {
                val painter = Painters.painter(2131231141, 0, composerState)
                Images.image(painter, null, null, null, null, 0f, null, composerState, 0x30, 0x7C)
            } else {
                composerState.skipGroup()
            }
            return Unit
        }

        // Same shape as arity 16 with a different painter id.
        20 -> {
            val scope = p1 as RowContentScope
            val composer = p2 as ComposerApi
            val changed = p3 as Int
            val changedParams = (changed and 0x11) != 16
            val composerState = composer as ComposerState
            if (composerState.shouldRun(changed and 1, changedParams)) {
                val painter = Painters.painter(2131231149, 0, composerState)
                Images.image(painter, null, null, null, null, 0f, null, composerState, 0x30, 0x7C)
            } else {
                composerState.skipGroup()
            }
            return Unit
        }

        // Arity 21 builds three nested nodes: an outer row spaced with spaceBetween, and an inner
        // row holding an icon, a gap and a text column. A chevron is then added as the outer row's
        // last child. The 16f in spacing is used both in the outer padding call and for the gap
        // after the icon.
        21 -> {
            val scope = p1 as ColumnContentScope
            val composer = p2 as ComposerApi
            val changed = p3 as Int
            val changedParams = (changed and 0x11) != 16
            val flags = changed and 1
            val composerState = composer as ComposerState
            if (composerState.shouldRun(flags, changedParams)) {
                val spacing = 16f
                // c_2.d with 1f wraps the result of a_2.p(modifier, 16f, 0f, 25f, 0f, 10), so the
                // a_2.p step comes first in the chain.
                val outer = androidx.compose.foundation.layout.c_2.d(
                    androidx.compose.foundation.layout.a_2.p(modifier, spacing, 0f, 25f, 0f, 10),
                    1f
                )
                val centerVertically = Alignments.centerVertically
                // Outer row policy: spaceBetween with centerVertically. Its first child is the
                // inner row and its second the chevron, which is added only after the inner row is
                // closed.
                val rowPolicy = RowPolicy.of(Arrangements.spaceBetween, centerVertically, composerState, 54)
                val rowKeyHash = composerState.compoundHash
                val rowLocals = composerState.localMap()
                val rowModifier = ModifierMaterializer.materialize(composerState, outer)
                // The factory and the setter references read below are fetched once and reused for
                // all three nodes, since each node comes from NodeOps.constructor.
                val factory = NodeOps.constructor
                composerState.startNode()
                if (composerState.inserting) {
                    composerState.createNode(factory)
                } else {
                    composerState.reuseNode()
                }
                val setMeasurePolicy = NodeOps.setMeasurePolicy
                NodeUpdater.set(composerState, setMeasurePolicy, rowPolicy)
                val setLocals = NodeOps.setLocals
                NodeUpdater.set(composerState, setLocals, rowLocals)
                val setKeyHash = NodeOps.setCompositeKeyHash
                if (composerState.inserting || composerState.rememberedValue() != rowKeyHash) {
                    ComposeHelpers.updateKeyHash(rowKeyHash, composerState, rowKeyHash, setKeyHash)
                }
                val setModifier = NodeOps.setModifier
                NodeUpdater.set(composerState, setModifier, rowModifier)
                // The inner row starts while the outer one is still open, so it becomes the outer
                // row's first child; its modifier is the plain empty modifier.
                val innerPolicy = RowPolicy.of(Arrangements.start, centerVertically, composerState, 48)
                val innerKeyHash = composerState.compoundHash
                val innerLocals = composerState.localMap()
                val innerModifier = ModifierMaterializer.materialize(composerState, modifier)
                composerState.startNode()
                if (composerState.inserting) {
                    composerState.createNode(factory)
                } else {
                    composerState.reuseNode()
                }
                NodeUpdater.set(composerState, setMeasurePolicy, innerPolicy)
                NodeUpdater.set(composerState, setLocals, innerLocals)
                if (composerState.inserting || composerState.rememberedValue() != innerKeyHash) {
                    ComposeHelpers.updateKeyHash(innerKeyHash, composerState, innerKeyHash, setKeyHash)
                }
                NodeUpdater.set(composerState, setModifier, innerModifier)
                // Icon modifier: c_2.l with 46f on the empty modifier, passed as the image's third
                // argument, followed by masks 0x1B0 and 120.
                val iconSize = androidx.compose.foundation.layout.c_2.l(modifier, 46f)
                val painter = Painters.painter(2131231008, 0, composerState)
                Images.image(painter, null, iconSize, null, null, 0f, null, composerState, 0x1B0, 120)
                // Reuses spacing, so editing that value moves both the outer padding argument and
                // this gap.
                Gap.spacer(composerState, androidx.compose.foundation.layout.c_2.p(modifier, spacing))
                val textWidth = androidx.compose.foundation.layout.c_2.q(modifier, 0f, 200f, 1)
                // Third node: a column opened inside the inner row, with a modifier from
                // c_2.q(modifier, 0f, 200f, 1). It holds the title, a 4f gap and the formatted
                // body.
                val columnPolicy = ColumnPolicy.of(Arrangements.center, Alignments.start, composerState, 6)
                val columnKeyHash = composerState.compoundHash
                val columnLocals = composerState.localMap()
                val columnModifier = ModifierMaterializer.materialize(composerState, textWidth)
                composerState.startNode()
                if (composerState.inserting) {
                    composerState.createNode(factory)
                } else {
                    composerState.reuseNode()
                }
                NodeUpdater.set(composerState, setMeasurePolicy, columnPolicy)
                NodeUpdater.set(composerState, setLocals, columnLocals)
                if (composerState.inserting || composerState.rememberedValue() != columnKeyHash) {
                    ComposeHelpers.updateKeyHash(columnKeyHash, composerState, columnKeyHash, setKeyHash)
                }
                NodeUpdater.set(composerState, setModifier, columnModifier)
                Texts.title(
                    Strings.string(composerState, 2131886151),
                    null,
                    0L,
                    null,
                    0,
                    0,
                    null,
                    null,
                    null,
                    null,
                    composerState,
                    0,
                    0x3FE
                )
                Gap.spacer(composerState, androidx.compose.foundation.layout.c_2.e(modifier, 4f))
                // The nested string is resolved first and passed as the format argument.
                val message = Strings.format(
                    2131886147,
                    arrayOf<Any?>(Strings.string(composerState, 2131886243)),
                    composerState
                )
                // The formatted message goes into Texts.body, after the 4f gap under the title,
                // inside the text column.
                Texts.body(
                    message,
                    null,
                    0L,
                    null,
                    0,
                    0,
                    null,
                    null,
                    null,
                    null,
                    composerState,
                    0,
                    0x3FE
                )
                // The first two end(true) calls close the text column and then the inner row, so
                // Chevron.chevron lands in the outer row. Moving the chevron above either call
                // would nest it deeper.
                composerState.end(true)
                composerState.end(true)
                Chevron.chevron(null, 0L, null, composerState, 0, 7)
                // Closes the outer row, the first node opened in this branch.
                composerState.end(true)
            } else {
                composerState.skipGroup()
            }
            return Unit
        }

        // Arity 22 builds a column with Arrangements.top and Alignments.start, padded by a_2.n
        // with 16f. It fills the column with a spacer, a centred hero image, a headline, a
        // subtitle and three feature rows.
        22 -> {
            val scope = p1 as ColumnContentScope
            val composer = p2 as ComposerApi
            val changed = p3 as Int
            val changedParams = (changed and 0x11) != 16
            val flags = changed and 1
            val composerState = composer as ComposerState
            if (composerState.shouldRun(flags, changedParams)) {
                val horizontalPadding = 16f
                val padded = androidx.compose.foundation.layout.a_2.n(modifier, horizontalPadding, 0f, 2)
                val columnPolicy = ColumnPolicy.of(Arrangements.top, Alignments.start, composerState, 0)
                val keyHash = composerState.compoundHash
                val locals = composerState.localMap()
                val materialized = ModifierMaterializer.materialize(composerState, padded)
                val factory = NodeOps.constructor
                composerState.startNode()
                if (composerState.inserting) {
                    composerState.createNode(factory)
                } else {
                    composerState.reuseNode()
                }
                NodeUpdater.set(composerState, NodeOps.setMeasurePolicy, columnPolicy)
                NodeUpdater.set(composerState, NodeOps.setLocals, locals)
                val setKeyHash = NodeOps.setCompositeKeyHash
                if (composerState.inserting || composerState.rememberedValue() != keyHash) {
                    ComposeHelpers.updateKeyHash(keyHash, composerState, keyHash, setKeyHash)
                }
                NodeUpdater.set(composerState, NodeOps.setModifier, materialized)
                // formatArgs holds one slot, which is filled after the hero image and read by
                // Strings.format; format must not run before that assignment.
                val formatArgs = arrayOfNulls<Any>(1)
                val sectionSpacing = 24f
                Gap.spacer(composerState, androidx.compose.foundation.layout.c_2.e(modifier, sectionSpacing))
                val centerHorizontally = Alignments.centerHorizontally
                // This chain starts from HorizontalAlignElement(centerHorizontally) rather than
                // the empty modifier, and c_2.l then gets 128f.
                val heroSize = androidx.compose.foundation.layout.c_2.l(HorizontalAlignElement(centerHorizontally), 128f)
                val hero = Painters.painter(2131231178, 0, composerState)
                // ContentScales.fit is passed only here; the other image calls leave that argument
                // null. This call's masks are 0x6030 and 0x68.
                Images.image(
                    hero,
                    null,
                    heroSize,
                    null,
                    ContentScales.fit,
                    0f,
                    null,
                    composerState,
                    0x6030,
                    0x68
                )
                // sectionSpacing is also the first argument to L0_2.k, so changing the 24f spacing
                // changes this call too. Its result becomes the headline's only format argument.
                formatArgs[0] = L0_2.k(sectionSpacing, 2131886255, composerState, composerState, modifier)
                val headline = Strings.format(2131886757, formatArgs, composerState)
                Texts.headline(
                    headline,
                    null,
                    0L,
                    null,
                    0,
                    0,
                    null,
                    null,
                    null,
                    composerState,
                    0,
                    0x3FE
                )
                // horizontalPadding is the L0_2.k argument here and for the second and third
                // feature rows, while the first row passes 28f.
                val subtitle = L0_2.k(horizontalPadding, 2131886756, composerState, composerState, modifier)
                Texts.subtitle(subtitle, null, 0L, null, 0, 0, null, null, null, composerState, 0, 0x3FE)
                val firstTitle = L0_2.k(28f, 2131886750, composerState, composerState, modifier)
                val firstSubtitle = Strings.string(composerState, 2131886751)
                // Each featureRow takes a title from L0_2.k, a subtitle from Strings.string, a
                // painter id and ThemeColors.iconColor, with the same trailing 0 and 120. Only the
                // texts and ids differ.
                Rows.featureRow(
                    firstTitle,
                    firstSubtitle,
                    2131231031,
                    null,
                    0f,
                    0L,
                    0f,
                    ThemeColors.iconColor(composerState),
                    composerState,
                    0,
                    120
                )
                Rows.featureRow(
                    L0_2.k(horizontalPadding, 2131886752, composerState, composerState, modifier),
                    Strings.string(composerState, 2131886753),
                    2131231039,
                    null,
                    0f,
                    0L,
                    0f,
                    ThemeColors.iconColor(composerState),
                    composerState,
                    0,
                    120
                )
                Rows.featureRow(
                    L0_2.k(horizontalPadding, 2131886754, composerState, composerState, modifier),
                    Strings.string(composerState, 2131886755),
                    2131231036,
                    null,
                    0f,
                    0L,
                    0f,
                    ThemeColors.iconColor(composerState),
                    composerState,
                    0,
                    120
                )
                L0_2.x(modifier, sectionSpacing, composerState, true)
            } else {
                composerState.skipGroup()
            }
            return Unit
        }

        // Arity 23 stacks an 88f spacer, an image sized through c_2.l with 144f, a headline and
        // subtitle, and a 24f gap. Then come a centred row of two badges and a closing 24f gap.
        23 -> {
            val scope = p1 as ColumnContentScope
            val composer = p2 as ComposerApi
            val changed = p3 as Int
            val changedParams = (changed and 0x11) != 16
            val flags = changed and 1
            val composerState = composer as ComposerState
            if (composerState.shouldRun(flags, changedParams)) {
                Gap.spacer(composerState, androidx.compose.foundation.layout.c_2.e(modifier, 88f))
                Images.image(
                    Painters.painter(2131231207, 0, composerState),
                    null,
                    androidx.compose.foundation.layout.c_2.l(modifier, 144f),
                    null,
                    null,
                    0f,
                    null,
                    composerState,
                    0x1B0,
                    120
                )
                // titleGap is the first argument of the headline's L0_2.k call and also the value
                // passed to c_2.p for the spacer between the two badges.
                val titleGap = 28f
                val headline = L0_2.k(titleGap, 2131887009, composerState, composerState, modifier)
                Texts.headline(headline, null, 0L, null, 0, 0, null, null, null, composerState, 0, 0x3FE)
                val subtitle = L0_2.k(16f, 2131887008, composerState, composerState, modifier)
                Texts.subtitle(
                    subtitle,
                    null,
                    0L,
                    null,
                    0,
                    0,
                    null,
                    null,
                    null,
                    composerState,
                    0,
                    0x3FE
                )
                // The same sectionSpacing is used before and after the badge row, which keeps the
                // two gaps equal.
                val sectionSpacing = 24f
                Gap.spacer(composerState, androidx.compose.foundation.layout.c_2.e(modifier, sectionSpacing))
                // Row with Arrangements.center and Alignments.top; both badges and the spacer
                // between them are its children until end(true).
                val rowPolicy = RowPolicy.of(Arrangements.center, Alignments.top, composerState, 6)
                val keyHash = composerState.compoundHash
                val locals = composerState.localMap()
                val materialized = ModifierMaterializer.materialize(composerState, modifier)
                val factory = NodeOps.constructor
                composerState.startNode()
                if (composerState.inserting) {
                    composerState.createNode(factory)
                } else {
                    composerState.reuseNode()
                }
                NodeUpdater.set(composerState, NodeOps.setMeasurePolicy, rowPolicy)
                NodeUpdater.set(composerState, NodeOps.setLocals, locals)
                val setKeyHash = NodeOps.setCompositeKeyHash
                if (composerState.inserting || composerState.rememberedValue() != keyHash) {
                    ComposeHelpers.updateKeyHash(keyHash, composerState, keyHash, setKeyHash)
                }
                NodeUpdater.set(composerState, NodeOps.setModifier, materialized)
                val firstBadge = Painters.painter(2131230966, 0, composerState)
                // Shared by both badge images, so they always get the same c_2.e value.
                val badgeHeight = 48f
                Images.image(
                    firstBadge,
                    null,
                    androidx.compose.foundation.layout.c_2.e(modifier, badgeHeight),
                    null,
                    null,
                    0f,
                    null,
                    composerState,
                    0x1B0,
                    120
                )
                Gap.spacer(composerState, androidx.compose.foundation.layout.c_2.p(modifier, titleGap))
                Images.image(
                    Painters.painter(2131231006, 0, composerState),
                    null,
                    androidx.compose.foundation.layout.c_2.e(modifier, badgeHeight),
                    null,
                    null,
                    0f,
                    null,
                    composerState,
                    0x1B0,
                    120
                )
                // Closes the badge row, so the trailing spacer below is a sibling of the row
                // rather than a third child.
                composerState.end(true)
                Gap.spacer(composerState, androidx.compose.foundation.layout.c_2.e(modifier, sectionSpacing))
            } else {
                composerState.skipGroup()
            }
            return Unit
        }

        // Arities 24 and 25 delegate to LandingSections.intro and LandingSections.benefits, each
        // with change mask 0.
        24 -> {
            val scope = p1 as androidx.compose.foundation.lazy.a_2
            val composer = p2 as ComposerApi
            val changed = p3 as Int
            val changedParams = (changed and 0x11) != 16
            val flags = changed and 1
            val composerState = composer as ComposerState
            if (composerState.shouldRun(flags, changedParams)) {
                LandingSections.intro(composerState, 0)
            } else {
                composerState.skipGroup()
            }
            return Unit
        }

        25 -> {
            val scope = p1 as androidx.compose.foundation.lazy.a_2
            val composer = p2 as ComposerApi
            val changed = p3 as Int
            val changedParams = (changed and 0x11) != 16
            val flags = changed and 1
            val composerState = composer as ComposerState
            if (composerState.shouldRun(flags, changedParams)) {
                LandingSections.benefits(composerState, 0)
            } else {
                composerState.skipGroup()
            }
            return Unit
        }

        // Arity 26 emits the same spinner call as arity 15, but inside a box whose BoxPolicy uses
        // topStart and false; a change to the loading view must be made in both branches.
        26 -> {
            val scope = p1 as androidx.compose.foundation.lazy.a_2
            val composer = p2 as ComposerApi
            val changed = p3 as Int
            val changedParams = (changed and 0x11) != 16
            val flags = changed and 1
            val composerState = composer as ComposerState
            if (composerState.shouldRun(flags, changedParams)) {
                val fillWidth = androidx.compose.foundation.layout.c_2.d(modifier, 1f)
                val boxPolicy = BoxPolicy.of(Alignments.topStart, false)
                val keyHash = composerState.compoundHash
                val locals = composerState.localMap()
                val materialized = ModifierMaterializer.materialize(composerState, fillWidth)
                val factory = NodeOps.constructor
                composerState.startNode()
                if (composerState.inserting) {
                    composerState.createNode(factory)
                } else {
                    composerState.reuseNode()
                }
                NodeUpdater.set(composerState, NodeOps.setMeasurePolicy, boxPolicy)
                NodeUpdater.set(composerState, NodeOps.setLocals, locals)
                val setKeyHash = NodeOps.setCompositeKeyHash
                if (composerState.inserting || composerState.rememberedValue() != keyHash) {
                    ComposeHelpers.updateKeyHash(keyHash, composerState, keyHash, setKeyHash)
                }
                NodeUpdater.set(composerState, NodeOps.setModifier, materialized)
                Progress.spinner(androidx.compose.foundation.layout.a_2.l(modifier, 16f), 0, 0L, composerState, 6, 6)
                composerState.end(true)
            } else {
                composerState.skipGroup()
            }
            return Unit
        }

        27 -> {
            // p1 is cast to a nullable Int, unlike the scope casts elsewhere, so a null first
            // argument passes this cast.
            val index = p1 as Int?
            val composer = p2 as ComposerApi
            val changed = p3 as Int
            val changedParams = (changed and 0x11) != 16
            val flags = changed and 1
            val composerState = composer as ComposerState
            if (composerState.shouldRun(flags, changedParams)) {
                val painter = Painters.painter(2131231109, 0, composerState)
                // The icon is drawn with ThemeColors.iconColor and trailing masks 48 and 4.
                IconView.icon(painter, null, null, ThemeColors.iconColor(composerState), composerState, 48, 4)
            } else {
                composerState.skipGroup()
            }
            return Unit
        }

        28 -> {
            // Delegates to bottomSheetIcon, which repeats the emit-or-skip guard in its own
            // method.
            return bottomSheetIcon(p1, p2, p3)
        }

        else -> {
            // Every arity not matched above, such as 29 or -1, lands here. The branch builds a
            // column centred horizontally, padded by a_2.n with 16f, holding a hero image, a
            // headline, a subtitle and four bullet rows.
            val scope = p1 as ColumnContentScope
            val composer = p2 as ComposerApi
            val changed = p3 as Int
            val changedParams = (changed and 0x11) != 16
            val flags = changed and 1
            val composerState = composer as ComposerState
            if (composerState.shouldRun(flags, changedParams)) {
                val fillWidth = androidx.compose.foundation.layout.c_2.d(modifier, 1f)
                val horizontalPadding = 16f
                // a_2.n receives fillWidth rather than the empty modifier, so the c_2.d step with
                // 1f comes first in this chain.
                val padded = androidx.compose.foundation.layout.a_2.n(fillWidth, horizontalPadding, 0f, 2)
                val centerHorizontally = Alignments.centerHorizontally
                val columnPolicy = ColumnPolicy.of(Arrangements.top, centerHorizontally, composerState, 48)
                val keyHash = composerState.compoundHash
                val locals = composerState.localMap()
                val materialized = ModifierMaterializer.materialize(composerState, padded)
                val factory = NodeOps.constructor
                composerState.startNode()
                if (composerState.inserting) {
                    composerState.createNode(factory)
                } else {
                    composerState.reuseNode()
                }
                NodeUpdater.set(composerState, NodeOps.setMeasurePolicy, columnPolicy)
                NodeUpdater.set(composerState, NodeOps.setLocals, locals)
                val setKeyHash = NodeOps.setCompositeKeyHash
                if (composerState.inserting || composerState.rememberedValue() != keyHash) {
                    ComposeHelpers.updateKeyHash(keyHash, composerState, keyHash, setKeyHash)
                }
                NodeUpdater.set(composerState, NodeOps.setModifier, materialized)
                val sectionSpacing = 24f
                Gap.spacer(composerState, androidx.compose.foundation.layout.c_2.e(modifier, sectionSpacing))
                val heroSize = androidx.compose.foundation.layout.c_2.l(modifier, 128f)
                val hero = Painters.painter(2131230937, 0, composerState)
                Images.image(
                    hero,
                    null,
                    heroSize,
                    null,
                    null,
                    0f,
                    null,
                    composerState,
                    0x1B0,
                    120
                )
                // As in arity 22, sectionSpacing and horizontalPadding double as the first
                // arguments to L0_2.k, so changing them for layout also changes these calls.
                val headline = L0_2.k(sectionSpacing, 2131887969, composerState, composerState, modifier)
                Texts.headline(
                    headline,
                    null,
                    0L,
                    null,
                    0,
                    0,
                    null,
                    null,
                    null,
                    composerState,
                    0,
                    0x3FE
                )
                val subtitle = L0_2.k(horizontalPadding, 2131887968, composerState, composerState, modifier)
                Texts.subtitle(
                    subtitle,
                    null,
                    0L,
                    null,
                    0,
                    0,
                    null,
                    null,
                    null,
                    composerState,
                    0,
                    0x3FE
                )
                // Only the first step text comes from L0_2.k, with 4f; the other three come
                // straight from Strings.string.
                val firstStep = L0_2.k(4f, 2131887964, composerState, composerState, modifier)
                val firstIcon = StepIcons.stepOne
                // rowSpacing and the masks 24960 and 10 are shared by all four bullet rows, and
                // each row takes the next StepIcons entry in order.
                val rowSpacing = 8f
                Rows.bulletRow(firstStep, null, firstIcon, null, rowSpacing, composerState, 24960, 10)
                Rows.bulletRow(Strings.string(composerState, 2131887965), null, StepIcons.stepTwo, null, rowSpacing, composerState, 24960, 10)
                Rows.bulletRow(Strings.string(composerState, 2131887966), null, StepIcons.stepThree, null, rowSpacing, composerState, 24960, 10)
                Rows.bulletRow(Strings.string(composerState, 2131887967), null, StepIcons.stepFour, null, rowSpacing, composerState, 24960, 10)
                L0_2.x(modifier, horizontalPadding, composerState, true)
            } else {
                composerState.skipGroup()
            }
            return Unit
        }
    }

    }
}
