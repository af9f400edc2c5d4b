/*
 * Draws a card inside a column. The card has a header image loaded from imageUrl and, at its
 * bottom, a details section under a row with a round avatar loaded from avatarUrl, a title, an
 * optional subtitle and a divider. The else kind is the column-scoped entry and wraps a kind 0
 * copy of itself as the content of BoxWithConstraints; kind 0 draws the box. A remembered
 * MutableState of Dp, seeded from half the maximum width plus 24, sets the section's height, and a
 * MaxWidthUpdater raises it once the row is laid out. The avatar's padding depends on the observed
 * load state of its painter, and the hand-opened layout nodes must be closed in reverse order.
 */
package app.ui.layout

import A0.*
import android.content.Context
import androidx.compose.foundation.BackgroundKt
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.ui.layout.OnGloballyPositionedModifierKt
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import app.branch.flow.ComposeUtils
import androidx.compose.runtime.Composer
import app.branch.flow.ComposerCompanion
import androidx.compose.runtime.Composer as ComposerImpl
import androidx.compose.runtime.MutableState
import app.config.PaletteAccess
import app.graphics.AsyncImageKt
import app.graphics.SuccessState
import app.imaging.ImageDefaults
import app.imaging.ImageRequestBuilder
import app.imaging.OptionKeys
import app.ui.navmenu.ButtonTheme
import app.ui2.ImageKt
import app.ui2.PainterResourcesKt
import app.ui3.ClipModifiers
import app.ui3.OfferDetailsSection
import app.ui3.TextComponents
import dividers.StatementDivider
import imageloader.ImageLoaders
import lambdas.ComposableLambdas
import layoutbase.Arrangement
import layoutbase.BoxLayout
import layoutbase.BoxWithConstraintsScope
import layoutbase.ColumnLayout
import layoutbase.ColumnScope
import layoutbase.LayoutComposables
import layoutbase.PaddingValues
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
     * The fields are copied unchanged into the kind 0 copy, so the box body sees the same URLs,
     * icon resource, padding and texts as the column entry.
     */
    class ComposeCardContent(
        val imageUrl: String,
        val density: Density,
        val avatarUrl: String,
        val iconRes: Int,
        val padding: PaddingValues,
        val title: String,
        val subtitle: String?,
        val kind: Int
    ) : Function3<Any?, Any?, Any?, Unit> {

        /**
         * Kind 0 is the box body; every other kind is the column entry, which is the reverse of
         * the numbering used by the card without a loaded avatar.
         */
        override operator fun invoke(p1: Any?, p2: Any?, p3: Any?): Unit {
            when (kind) {
                0 -> {
                    val scope = p1 as BoxWithConstraintsScope
                    val composer = p2 as Composer
                    var intValue = p3 as Int
                    // When the caller left bits 1 and 2 clear, the composer is asked about the
                    // scope and 4 (changed) or 2 (unchanged) is merged in.
                    if ((intValue and 6) == 0) {
                        intValue = intValue or if ((composer as ComposerImpl).changed(scope)) 4 else 2
                    }
                    // A value of 18 after masking (bits 1 and 4 set, bit 0 clear) is the only
                    // no-work case. For example, p3 = 16 with an unchanged scope becomes 18.
                    val hasWork = (intValue and 19) != 18
                    val defaultsFlag = intValue and 1
                    val composerImpl = composer as ComposerImpl
                    if (composerImpl.shouldExecute(defaultsFlag, hasWork)) {
                        var remembered: Any? = composerImpl.rememberedValue()
                        val empty = ComposerCompanion.Empty
                        // The state is seeded once, on first composition: maxWidth 320 gives 320 /
                        // 2 + 24 = 184 dp, and later width changes leave it alone.
                        if (remembered === empty) {
                            val maxWidth = scope.maxWidth()
                            remembered = ComposeUtils.mutableStateOf(Dp(maxWidth / 2 + 24))
                            composerImpl.updateRememberedValue(remembered)
                        }
                        val state = remembered as MutableState<Dp>
                        val fillModifier = SizeKt.FillWholeMaxSize
                        // Both painters come from the same drawable resource, so whichever of them
                        // AsyncImage shows instead of the loaded header looks the same.
                        val headerPainter = PainterResourcesKt.painterResource(2131230927, 0, composer)
                        val headerPlaceholder = PainterResourcesKt.painterResource(2131230927, 0, composer)
                        val contentScale = ContentScales.Crop
                        val alignment = Alignments.CenterStart
                        // The header fills the whole box, cropped and anchored center-start. As
                        // the first child it is drawn under everything that follows.
                        AsyncImageKt.AsyncImage(
                            imageUrl,
                            fillModifier,
                            null,
                            headerPlaceholder,
                            headerPainter,
                            null,
                            alignment,
                            contentScale,
                            composer,
                            805306800,
                            6,
                            31176
                        )
                        run {
                            val modifier = ModifierCompanion.INSTANCE
                            val fillMax = SizeKt.fillMaxWidth(modifier, 1.0F)
                            // Reading the state during composition makes the section recompose
                            // with the new height each time the updater writes it.
                            val sized = SizeKt.height(fillMax, (state.value as Dp).value)
                            val alignBottomCenter = Alignments.BottomCenter
                            val boxScope = BoxScopeInstance.INSTANCE
                            val placeholderRow = boxScope.align(sized, alignBottomCenter)
                            // The section is bottom-aligned with the row, so as the state grows it
                            // extends upward behind the row.
                            OfferDetailsSection.render(placeholderRow, composer, 0)
                            val nextPadding = 16
                            // Only the bottom side gets padding, so the row sits 16 above the
                            // box's bottom edge.
                            val pad = PaddingKt.padding(modifier, 0.0F, 0.0F, 0.0F, nextPadding.toFloat(), 7)
                            val fillMax2 = SizeKt.fillMaxWidth(pad, 1.0F)
                            val isRow = boxScope.align(fillMax2, alignBottomCenter)
                            val captureDensity = density
                            val key = captureDensity
                            val keyChanged = composer.changed(key)
                            var lambda: Any? = composer.rememberedValue()
                            // The updater is rebuilt on first composition or when the density
                            // changes, so its pixel-to-dp conversion never uses an old density.
                            if (keyChanged || lambda === empty) {
                                lambda = MaxWidthUpdater(captureDensity, state, 0)
                                composer.updateRememberedValue(lambda)
                            }
                            // keeps the placeholder height in step with the measured row
                            val onSize = OnGloballyPositionedModifierKt.onGloballyPositioned(
                                isRow,
                                lambda as Function1<Any?, Unit>
                            )
                            val alignCenterVertically = Alignments.CenterVertically
                            // The row lays its children out from the start and centers them
                            // vertically.
                            val placerCol = RowLayout.rowMeasurePolicy(Arrangement.Start, alignCenterVertically, composer, 48)
                            val nextIndex = composer.compoundKeyHash
                            val nextMod = composer.currentCompositionLocalMap()
                            val prevValue = ComposedModifier.materialize(composer, onSize)
                            val nodeFactory = NodeUpdaters.Constructor
                            // Opens the row node: created while inserting, reused otherwise. It
                            // stays open until the last end(true), so the avatar box, text column,
                            // divider and spacers all become its children.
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
                            // The key hash is set only when inserting or when it differs from the
                            // remembered value.
                            if (composer.inserting || composer.rememberedValue() != nextIndex) {
                                ComposeOutlines.setCompositeKeyHash(nextIndex, composer, nextIndex, setFn3)
                            }
                            val setFn4 = NodeUpdaters.SetModifier
                            // The materialized modifier includes the onGloballyPositioned
                            // callback, which is how the row's height reaches the shared state.
                            ComposeUtils.set(composer, setFn4, prevValue)
                            val gapMod = SizeKt.width(modifier, nextPadding.toFloat())
                            LayoutComposables.Spacer(composer, gapMod)
                            val localContext = AndroidCompositionLocals_androidKt.LocalContext
                            val ctx = composer.consume(localContext)
                            val heldContext = ctx as Context
                            // The request is built from the current Context in LocalContext; the
                            // Context read just above is used to get the image loader.
                            val builder = ImageRequestBuilder(composer.consume(localContext) as Context)
                            val optionsHolder = builder.extras()
                            val enabledKey = OptionKeys.enabledFlag
                            // A true value is stored under OptionKeys.enabledFlag in the request
                            // extras before the data is set.
                            optionsHolder.map.put(enabledKey, true)
                            builder.data = avatarUrl
                            // Defaults are applied after the data and the extras are set and
                            // before build, so build sees all three.
                            ImageDefaults.applyDefaults(builder)
                            val imgRequest = builder.build()
                            val resId = iconRes
                            // The same iconRes drawable is used as the placeholder, error and
                            // fallback painter, so any state other than a loaded avatar shows that
                            // icon.
                            val placeholderPainter = PainterResourcesKt.painterResource(resId, 0, composer)
                            val errorPainter = PainterResourcesKt.painterResource(resId, 0, composer)
                            val fallbackPainter = PainterResourcesKt.painterResource(resId, 0, composer)
                            val rememberedPainter = AsyncImageKt.rememberAsyncImagePainter(
                                imgRequest,
                                ImageLoaders.get(heldContext),
                                placeholderPainter,
                                fallbackPainter,
                                errorPainter,
                                composer
                            )
                            // The painter's state flow is collected as Compose state, so a change
                            // in load state recomposes this body and the padding choice below.
                            val painterState = ComposeUtils.collectAsState(rememberedPainter.state, composer)
                            val squareMod = SizeKt.size(modifier, 40f)
                            val theme = PaletteAccess.surfaceColor(composer)
                            val circleShape = ButtonTheme.circleShape
                            // The avatar sits in a 40 by 40 circle on the surface color, clipped
                            // so that a loaded image cannot draw past the circle.
                            val bg = BackgroundKt.background(squareMod, theme, circleShape)
                            val clipped = ClipModifiers.clip(bg, circleShape)
                            // A box node holds the avatar. Its children start at the top start and
                            // the box does not pass its minimum size on to them.
                            val centeredBox = BoxLayout.boxMeasurePolicy(Alignments.TopStart, false)
                            val centeredIdx = composer.compoundKeyHash
                            val centeredMod = composer.currentCompositionLocalMap()
                            val centeredWithClip = ComposedModifier.materialize(composer, clipped)
                            // Opens the avatar box node, which the end(true) after the image
                            // closes.
                            composer.startReusableNode()
                            if (composer.inserting) {
                                composer.createNode(nodeFactory)
                            } else {
                                composer.useNode()
                            }
                            ComposeUtils.set(composer, setFn1, centeredBox)
                            ComposeUtils.set(composer, setFn2, centeredMod)
                            if (composer.inserting || composer.rememberedValue() != centeredIdx) {
                                ComposeOutlines.setCompositeKeyHash(centeredIdx, composer, centeredIdx, setFn3)
                            }
                            ComposeUtils.set(composer, setFn4, centeredWithClip)
                            // a loaded avatar fills the circle, the fallback icon keeps its padding
                            val scaledPadding = if (painterState.value is SuccessState) {
                                PaddingValues(0f, 0f, 0f, 0f)
                            } else {
                                padding
                            }
                            // The padding applies to a modifier that fills the 40 dp box. With 6
                            // dp on each side, the icon shows at 28 by 28; after a successful load
                            // it gets the full 40.
                            val paddedModifier = PaddingKt.padding(fillModifier, scaledPadding)
                            // The avatar is scaled with Fit, so it keeps its proportions inside
                            // the padded area.
                            ImageKt.Image(
                                rememberedPainter,
                                null,
                                paddedModifier,
                                alignment,
                                ContentScales.Fit,
                                0.0F,
                                null,
                                composer,
                                27696,
                                96
                            )
                            // Closes the avatar box so that the next spacer and the text column
                            // become children of the row.
                            composer.end(true)
                            run {
                                val backgroundMod = SizeKt.width(modifier, nextPadding.toFloat())
                                LayoutComposables.Spacer(composer, backgroundMod)
                                val placeholderRow2 = 1.0F
                                if (!(placeholderRow2 > 0.0)) {
                                    PreconditionChecker.throwIllegalArgumentException("invalid weight; must be greater than zero")
                                }
                                // With weight 1 and fill true, the text column takes the row width
                                // left after 16 + 40 + 16 before it and 16, the divider and 16
                                // after it.
                                val weightMod = LayoutWeightElement(placeholderRow2, true)
                                val k = Arrangement.Top
                                val centeredCol = ColumnLayout.columnMeasurePolicy(k, Alignments.Start, composer, 6)
                                val colIndex = composer.compoundKeyHash
                                val colMod = composer.currentCompositionLocalMap()
                                val colWithWeight = ComposedModifier.materialize(composer, weightMod)
                                // Opens the text column node, which the first end(true) after the
                                // subtitle group closes.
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
                                // A null or whitespace-only subtitle opens an empty group under
                                // one key, and a real one opens a group with a 4 dp spacer and the
                                // body text under another. end(false) below closes whichever group
                                // was opened.
                                if (subtitleStr == null || subtitleStr.isBlank()) {
                                    composer.startReplaceGroup(-152174178)
                                } else {
                                    composer.startReplaceGroup(-141579835)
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
                                // end(false) closes the subtitle group and end(true) closes the
                                // column. This order must match the starts, or the composer pairs
                                // the wrong group with the wrong node.
                                composer.end(false)
                                composer.end(true)
                                LayoutComposables.Spacer(composer, SizeKt.width(modifier, nextPadding.toFloat()))
                                val dividerColor = PaletteAccess.contentColor(composer)
                                // The divider is drawn in the content color and followed by a 16
                                // wide spacer at the row's end.
                                StatementDivider.render(null, dividerColor, null, composer, 0, 5)
                                LayoutComposables.Spacer(composer, SizeKt.width(modifier, nextPadding.toFloat()))
                                // Closes the row node opened before the first spacer.
                                composer.end(true)
                            }
                        }
                    } else {
                        // No input changed, so the group is skipped and its earlier output stays.
                        composerImpl.skipToGroupEnd()
                    }
                    Unit
                }
                else -> {
                    val columnScope = p1 as ColumnScope
                    val composer = p2 as Composer
                    val intValue = p3 as Int
                    val hasWork = (intValue and 17) != 16
                    val defaultsFlag = intValue and 1
                    val composerImpl = composer as ComposerImpl
                    if (composerImpl.shouldExecute(defaultsFlag, hasWork)) {
                        // The kind 0 copy gets every field unchanged and is remembered in this
                        // composer under a fixed key.
                        val content = ComposableLambdas.rememberComposableLambda(-900645334, ComposeCardContent(
                            imageUrl, density, avatarUrl, iconRes, padding, title, subtitle, 0
                        ), composerImpl)
                        // BoxWithConstraints measures first and then runs the kind 0 body, which
                        // needs maxWidth to seed the height state.
                        LayoutComposables.BoxWithConstraints(null, null, content, composerImpl, 3072, 7)
                    } else {
                        composerImpl.skipToGroupEnd()
                    }
                    Unit
                }
            }
        }
    }
