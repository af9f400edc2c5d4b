/*
 * Draws a card inside a column: a full-size cropped background image, with a details section
 * pinned to its bottom and, over that section, a row holding a round icon, a title, an optional
 * subtitle and a divider. Kind 0 is the column-scoped entry. It wraps a kind 1 copy of itself as
 * the content of BoxWithConstraints, and kind 1 draws the box. Kind 1 keeps one remembered
 * MutableState of Dp: it is seeded from half the box's maximum width plus 24, read as the
 * section's height, and raised by a MaxWidthUpdater after the row is laid out. Every layout node
 * that kind 1 opens by hand must be closed by a matching end call in reverse order.
 */
package app.ui.layout

import A0.*
import androidx.compose.foundation.BackgroundKt
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.ui.layout.OnGloballyPositionedModifierKt
import app.branch.flow.ComposeUtils
import androidx.compose.runtime.Composer
import app.branch.flow.ComposerCompanion
import androidx.compose.runtime.Composer as ComposerImpl
import androidx.compose.runtime.MutableState
import app.config.PaletteAccess
import app.ui.navmenu.ButtonTheme
import app.ui2.ImageKt
import app.ui2.PainterResourcesKt
import app.ui3.ClipModifiers
import app.ui3.OfferDetailsSection
import app.ui3.TextComponents
import dividers.StatementDivider
import lambdas.ComposableLambdas
import layoutbase.Arrangement
import layoutbase.BoxWithConstraintsScope
import layoutbase.ColumnLayout
import layoutbase.ColumnScope
import layoutbase.LayoutComposables
import layoutbase.RowLayout
import measure.ContentScales
import outlined.ComposeOutlines
import preconditions.PreconditionChecker
import uicore.Alignments
import uicore.ComposedModifier
import uicore.ModifierCompanion
import uinode.NodeUpdaters
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp

    /**
     * Holds the values the card shows; kind chooses which of the two bodies invoke runs, so the
     * same class serves as the column content and as the box content.
     */
    class CardImageContent(
        val density: Density,
        val title: String,
        val subtitle: String?,
        val kind: Int
    ) : Function3<Any?, Any?, Any?, Unit> {

        /**
         * Compose calls this with a scope, the composer and a packed Int of changed flags; any
         * kind other than 0 runs the box body.
         */
        override operator fun invoke(p1: Any?, p2: Any?, p3: Any?): Unit {
            when (kind) {
                0 -> {
                    val columnScope = p1 as ColumnScope
                    val composer = p2 as Composer
                    val intValue = p3 as Int
                    // Work is reported when bit 0 is set or bit 4 is clear: p3 = 16 gives 16 and
                    // 17 = 16, so hasWork is false, while p3 = 0 or 17 gives true.
                    val hasWork = (intValue and 17) != 16
                    val defaultsFlag = intValue and 1
                    val composerImpl = composer as ComposerImpl
                    if (composerImpl.shouldExecute(defaultsFlag, hasWork)) {
                        // The kind 1 copy carries the same density, title and subtitle and is
                        // remembered in this composer under a fixed key.
                        val contentLambda = ComposableLambdas.rememberComposableLambda(111218179, CardImageContent(
                            density, title, subtitle, 1
                        ), composerImpl)
                        // BoxWithConstraints measures first and then calls the lambda with its
                        // constraints, which kind 1 needs in order to read maxWidth.
                        LayoutComposables.BoxWithConstraints(null, null, contentLambda, composerImpl, 3072, 7)
                    } else {
                        composerImpl.skipToGroupEnd()
                    }
                    Unit
                }
                else -> {
                    val scope = p1 as BoxWithConstraintsScope
                    val composer = p2 as Composer
                    var intValue = p3 as Int
                    // When the caller has not said whether the scope changed (bits 1 and 2 both
                    // clear), the composer is asked, and 4 (changed) or 2 (same) is added.
                    if ((intValue and 6) == 0) {
                        intValue = intValue or if ((composer as ComposerImpl).changed(scope)) 4 else 2
                    }
                    // Only bits 1 and 4 set with bit 0 clear give 18 and report no work: p3 = 16
                    // with an unchanged scope becomes 18, while a changed scope gives 20, and 20
                    // and 19 = 16, so the body runs.
                    val hasWork = (intValue and 19) != 18
                    val defaultsFlag = intValue and 1
                    val composerImpl = composer as ComposerImpl
                    if (composerImpl.shouldExecute(defaultsFlag, hasWork)) {
                        var remembered: Any? = composerImpl.rememberedValue()
                        val empty = ComposerCompanion.Empty
                        // The state is created only on the first composition, so a later change of
                        // maxWidth does not reset it. For example, maxWidth 360 gives 360 / 2 + 24
                        // = 204 dp.
                        if (remembered === empty) {
                            val maxWidth = scope.maxWidth()
                            remembered = ComposeUtils.mutableStateOf(Dp(maxWidth / 2 + 24))
                            composerImpl.updateRememberedValue(remembered)
                        }
                        val state = remembered as MutableState
                        val alignment = Alignments.CenterStart
                        run {
                            // The background image fills the whole box, cropped and anchored
                            // center-start. It is drawn first so that the later children sit on
                            // top of it.
                            val painter = PainterResourcesKt.painterResource(2131231353, 0, composer)
                            ImageKt.Image(
                                painter,
                                null,
                                SizeKt.FillWholeMaxSize,
                                alignment,
                                ContentScales.Crop,
                                0f,
                                null,
                                composer,
                                28080,
                                96
                            )
                        }
                        run {
                            val modifier = ModifierCompanion.INSTANCE
                            val fillMax = SizeKt.fillMaxWidth(modifier, 1.0F)
                            // Reading the state here ties the section's height to it, so each
                            // write by the updater recomposes this modifier with the new height.
                            val sized = SizeKt.height(fillMax, (state.value as Dp).value)
                            val alignBottomCenter = Alignments.BottomCenter
                            val boxScope = BoxScopeInstance.INSTANCE
                            val placeholderRow = boxScope.align(sized, alignBottomCenter)
                            // The section is bottom-aligned like the row that follows it, so a
                            // taller section grows upward behind the row.
                            OfferDetailsSection.render(placeholderRow, composer, 0)
                            val nextPadding = 16
                            // Only the bottom side gets padding, which lifts the row 16 above the
                            // box's bottom edge.
                            val pad = PaddingKt.padding(modifier, 0.0F, 0.0F, 0.0F, nextPadding.toFloat(), 7)
                            val fillMax2 = SizeKt.fillMaxWidth(pad, 1.0F)
                            val isRow = boxScope.align(fillMax2, alignBottomCenter)
                            val captureDensity = density
                            val key = captureDensity
                            val keyChanged = composer.changed(key)
                            var lambda: Any? = composer.rememberedValue()
                            // A new updater is built on the first composition or when the density
                            // changes, so pixel heights are converted with the current density;
                            // otherwise the remembered callback is reused.
                            if (keyChanged || lambda === empty) {
                                lambda = MaxWidthUpdater(captureDensity, state, 1)
                                composer.updateRememberedValue(lambda)
                            }
                            // keeps the placeholder height in step with the measured row
                            val onSize = OnGloballyPositionedModifierKt.onGloballyPositioned(
                                isRow,
                                lambda as Function1<Any?, Unit>
                            )
                            val alignCenterVertically = Alignments.CenterVertically
                            val placerCol = RowLayout.rowMeasurePolicy(Arrangement.Start, alignCenterVertically, composer, 48)
                            val nextIndex = composer.compoundKeyHash
                            val nextMod = composer.currentCompositionLocalMap()
                            val prevValue = ComposedModifier.materialize(composer, onSize)
                            val nodeFactory = NodeUpdaters.Constructor
                            // Opens the row's layout node: a node is created while inserting and
                            // the existing one is reused on recomposition. Every child until the
                            // final end(true) lands inside this row.
                            composer.startReusableNode()
                            if (composer.inserting) {
                                composer.createNode(nodeFactory)
                            } else {
                                composer.useNode()
                            }
                            val setFn1 = NodeUpdaters.SetMeasurePolicy
                            ComposeUtils.set(composer, setFn1, placerCol)
                            val setFn2 = NodeUpdaters.SetCompositionLocalMap
                            ComposeUtils.set(composer, setFn2, nextMod)
                            val setFn3 = NodeUpdaters.SetCompositeKeyHash
                            // The key hash is written only when inserting or when it differs from
                            // the remembered one, which avoids a redundant node update.
                            if (composer.inserting || composer.rememberedValue() != nextIndex) {
                                ComposeOutlines.setCompositeKeyHash(nextIndex, composer, nextIndex, setFn3)
                            }
                            val setFn4 = NodeUpdaters.SetModifier
                            // This modifier carries the onGloballyPositioned callback, so each
                            // layout of the row passes its height to MaxWidthUpdater.
                            ComposeUtils.set(composer, setFn4, prevValue)
                            val gapMod = SizeKt.width(modifier, nextPadding.toFloat())
                            LayoutComposables.Spacer(composer, gapMod)
                            // The icon is 40 by 40 on a surface-colored circle, clipped to that
                            // circle and padded by 6, which leaves 28 by 28 for the image.
                            val iconBackground = PaletteAccess.surfaceColor(composer)
                            val circleShape = ButtonTheme.circleShape
                            val themedIcon = BackgroundKt.background(modifier, iconBackground, circleShape)
                            val squareIcon = SizeKt.size(themedIcon, 40f)
                            val clipped = ClipModifiers.clip(squareIcon, circleShape)
                            val paddedIcon = PaddingKt.padding(clipped, 6f)
                            val painter2 = PainterResourcesKt.painterResource(2131231104, 0, composer)
                            ImageKt.Image(
                                painter2,
                                null,
                                paddedIcon,
                                alignment,
                                ContentScales.Fit,
                                0f,
                                null,
                                composer,
                                27696,
                                96
                            )
                            val gapMod2 = SizeKt.width(modifier, nextPadding.toFloat())
                            LayoutComposables.Spacer(composer, gapMod2)
                            val placeholderRow2 = 1.0F
                            if (!(placeholderRow2 > 0.0)) {
                                PreconditionChecker.throwIllegalArgumentException("invalid weight; must be greater than zero")
                            }
                            // With weight 1 and fill true, the text column takes all the row width
                            // left after the fixed items: 16 + 40 + 16 before it, and 16, the
                            // divider and 8 after it.
                            val weightMod = LayoutWeightElement(placeholderRow2, true)
                            val k = Arrangement.Top
                            val centeredCol = ColumnLayout.columnMeasurePolicy(k, Alignments.Start, composer, 6)
                            val colIndex = composer.compoundKeyHash
                            val colMod = composer.currentCompositionLocalMap()
                            val colWithWeight = ComposedModifier.materialize(composer, weightMod)
                            // Opens the text column node inside the row; the first end(true) after
                            // the subtitle group closes it.
                            composer.startReusableNode()
                            if (composer.inserting) {
                                composer.createNode(nodeFactory)
                            } else {
                                composer.useNode()
                            }
                            ComposeUtils.set(composer, setFn1, centeredCol)
                            ComposeUtils.set(composer, setFn2, colMod)
                            if (composer.inserting || composer.rememberedValue() != colIndex) {
                                ComposeOutlines.setCompositeKeyHash(colIndex, composer, colIndex, setFn3)
                            }
                            ComposeUtils.set(composer, setFn4, colWithWeight)
                            val primaryText = PaletteAccess.contentColor(composer)
                            TextComponents.titleText(
                                title,
                                null,
                                primaryText,
                                null,
                                3,
                                2,
                                null,
                                null,
                                null,
                                null,
                                composer,
                                221184,
                                970
                            )
                            val subtitleStr = subtitle
                            // A null or whitespace-only subtitle opens an empty group, and a real
                            // one opens a group holding a 4 dp spacer and the body text. The two
                            // keys keep the slots of the two branches apart, and end(false) below
                            // closes either one.
                            if (subtitleStr == null || subtitleStr.isBlank()) {
                                composer.startReplaceGroup(397823909)
                            } else {
                                composer.startReplaceGroup(403493964)
                                val subtitleSpacer = SizeKt.height(modifier, 4f)
                                LayoutComposables.Spacer(composer, subtitleSpacer)
                                val subtitleColor = PaletteAccess.contentColor(composer)
                                TextComponents.bodyText(
                                    subtitleStr,
                                    null,
                                    subtitleColor,
                                    null,
                                    3,
                                    2,
                                    null,
                                    null,
                                    null,
                                    null,
                                    composer,
                                    221184,
                                    970
                                )
                            }
                            // The order matters: end(false) closes the subtitle group and
                            // end(true) closes the column node. Swapping or dropping either would
                            // pair the wrong start with the wrong end in the composer.
                            composer.end(false)
                            composer.end(true)
                            LayoutComposables.Spacer(composer, SizeKt.width(modifier, nextPadding.toFloat()))
                            val dividerColor = PaletteAccess.contentColor(composer)
                            // The divider in content color is followed by an 8 wide spacer at the
                            // row's end.
                            StatementDivider.render(null, dividerColor, null, composer, 0, 5)
                            LayoutComposables.Spacer(composer, SizeKt.width(modifier, 8f))
                            // Closes the row node opened before the first spacer.
                            composer.end(true)
                        }
                    } else {
                        // No input changed, so the whole group is skipped and its earlier output
                        // stays.
                        composerImpl.skipToGroupEnd()
                    }
                    Unit
                }
            }
        }
    }
