/*
 * Builds the rewards and store-map screens out of Compose composables that all follow the same
 * restart-group protocol. Each one builds a dirty mask from the caller's changed bits and its own
 * comparisons. It skips its body only when the composer is skipping and every tracked argument
 * reads unchanged, then registers a restart lambda that reruns it with bit 0 forced on.
 * RewardsScreen wraps RewardsScreenContent in a surface, and StoreMapScreen stacks a headline,
 * MapOffersContent and, when items is non-null, InStoreOfferList. The offer sections feed offers
 * into ExclusiveOfferCard and OnlineOfferCard, which share OfferDetailCard, while the carousel row
 * feeds FeaturedOffersItems. Lambdas and states live in the composer's slots and are rebuilt only
 * when their keys report a change or the slot still holds the value kept in empty; parents shift
 * their dirty bits so each child slot lines up with the matching argument.
 */
@file:JvmName("RewardOffersKt")
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class, androidx.compose.material3.ExperimentalMaterial3Api::class)

package app.map2

import androidx.compose.ui.Modifier
import androidx.compose.ui.Alignment
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.Composer
import app.map.ui.SemanticsSetter as ClickSemantics
import app.ui.dispatch3.SwitchAction
import androidx.compose.foundation.layout.HorizontalAlignElement
import app.config.AppFlavor
import app.config.PaletteAccess
import app.config.ProviderHolder
import callbacks.OfferClickHandler
import com.alleria.models.api.rewards.ExclusiveOffer
import com.alleria.models.api.rewards.FeaturedOffer
import com.alleria.models.api.rewards.InStoreOffer
import com.alleria.models.api.rewards.OnlineOffer
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import app.ui.layout.ComposeCards
import components.TopBars
import design.Buttons
import design.Carousels
import design.OnlineOfferImages
import design.RewardFormatting
import app.ui3.TextComponents
import app.ui.actions.MultiSuspendAction
import g0.h0_2
import androidx.compose.ui.layout.ContentScale
import com.google.maps.android.compose.CameraPositionState
import com.google.maps.android.compose.MapUiSettings
import com.google.maps.android.compose.MapProperties
import indicators.Indicators
import kotlinx.collections.immutable.ImmutableList
import app.connectedaccounts.ConnectedAccountsNavigation
import offermap.OfferMapComponents
import overview.OverviewContentBlock
import rewardsblocks.RewardsContentBlock
import rewardsblocks.RewardsSemanticsBlock
import rewardsparts.RewardsPartBlock
import app.map.ui.SemanticsSetter
import state.MutableStateSetter
import topbar.TopBarActionsContent
import app.ui2.G6_2
import app.ui2.Y5
import A0.k0_2
import app.ui2.u0
import app.ui3.L2_2
import w0.V0_2
import widgets.MapWidgets
import androidx.compose.runtime.State

/**
 * A changed mask of zero leaves every argument's three bits at 0; the callees here then compare
 * each such argument themselves instead of trusting the caller, as InStoreOfferList does when
 * (changed and 6) is 0.
 */
const val NO_CHANGED_FLAGS: Int = 0

/**
 * A defaults mask of zero marks no argument as defaulted; OfferDetailCard shows the effect of a
 * set bit, where 0x10 replaces isEnabled with false.
 */
const val NO_DEFAULT_FLAGS: Int = 0

/**
 * Built once when the file's class loads and shared by every reader; composableLambdaInstance
 * takes the key, a tracked flag (false here) and the block RewardsContentBlock(10).
 */
@JvmField
val singletonContent10: androidx.compose.runtime.internal.ComposableLambda = androidx.compose.runtime.internal.composableLambdaInstance(1231264204, false, RewardsContentBlock(10))

/**
 * Same construction as singletonContent10, with its own key and RewardsContentBlock(11) as the
 * block.
 */
@JvmField
val singletonContent11: androidx.compose.runtime.internal.ComposableLambda = androidx.compose.runtime.internal.composableLambdaInstance(1004456451, false, RewardsContentBlock(11))

// Content shown over the map when there are no offers.
@JvmField
val emptyStateContent: androidx.compose.runtime.internal.ComposableLambda = androidx.compose.runtime.internal.composableLambdaInstance(-1058160134, false, RewardsContentBlock(12))

/**
 * Shows one exclusive offer through OfferDetailCard with the offer's name, an image URL and the
 * formatted reward; the card is enabled here, while OnlineOfferCard lets that argument default to
 * false.
 */
fun ExclusiveOfferCard(offer: ExclusiveOffer, onClick: () -> Unit, composer: Composer, changed: Int) {
    val composerImpl = composer as Composer
    composerImpl.startRestartGroup(1204447538)
    // Each argument owns three bits starting at bit 1: offer in 0xe (4 when the composer reports a
    // change, 2 otherwise) and onClick in 0x70 (32 or 16). Bit 0 only ever arrives through changed
    // and forces the body to run.
    val dirty = (if (composerImpl.changed(offer)) 4 else 2) or changed or (if (composerImpl.changed(onClick)) 32 else 16)
    // 0x13 keeps bit 0 and the low bit of both slots, and only 18 (2 | 16) lets the composer jump
    // to the group end. Example: a new offer gives 4 | 16 = 20, and 20 & 0x13 = 16, so the card
    // recomposes.
    if (((dirty and 0x13) != 18 || !composerImpl.skipping)) {
        val name = offer.name
        val logoUrl = offer.logoUrl
        // A null logoUrl falls back to imageUrl. The flags shift onClick's bits left by 6, from
        // 0x70 into OfferDetailCard's fourth slot 0x1c00 (32 becomes 2048), so the child does not
        // compare onClick again; 0x6000 marks the literal true as static.
        OfferDetailCard(
            name,
            logoUrl ?: offer.imageUrl,
            RewardFormatting.formatReward(offer.reward),
            onClick,
            true,
            composerImpl,
            ((dirty shl 6) and 0x1c00) or 0x6000,
            0
        )
    } else {
        // Skipping keeps what this group emitted last time; endRestartGroup must still follow so
        // the group stays balanced.
        composerImpl.skipToGroupEnd()
    }
    // A null scope means nothing inside the group can trigger a restart, so no restart lambda is
    // stored.
    val scope = composerImpl.endRestartGroup()
    if (scope != null) {
        // The rerun ORs 1 into changed; bit 0 makes the mask odd, so it never equals 18 and the
        // body runs again with the same captured offer and onClick.
        scope.updateScope({ nextComposer: Composer, _: Int -> ExclusiveOfferCard(offer, onClick, nextComposer, changed or 1) })
    }
}

/**
 * Emits a headline, a row of ExclusiveOfferCard items with gaps, and a secondary button; onAction
 * is captured by every per-offer click lambda and by the button's lambda.
 */
fun ExclusiveOffersSection(offers: ImmutableList<ExclusiveOffer>, onAction: (Any?) -> Unit, composer: Composer, changed: Int) {
    val composerImpl = composer as Composer
    composerImpl.startRestartGroup(-1794689960)
    // offers sits in 0xe (4/2) and onAction in 0x70 (32/16); the 0x70 value alone decides below
    // whether the button lambda must be rebuilt, and it joins the per-offer check for the cards.
    val dirty = changed or (if (composerImpl.changed(offers)) 4 else 2) or (if (composerImpl.changed(onAction)) 32 else 16)
    if (((dirty and 0x13) != 18 || !composerImpl.skipping)) {
        val columnPolicy = g0.u_2.a(Arrangement.Top, Alignment.Start, composerImpl, 0)
        val columnHash = composerImpl.compoundKeyHash
        val columnLocals = composerImpl.currentCompositionLocalMap
        val modifier = Modifier
        val columnModifier = M0.a_2.c(composerImpl, modifier)
        val nodeFactory = l1.j_2.b
        // startReusableNode opens the column; createNode runs only while the composer is inserting
        // this spot for the first time, and useNode reuses the existing node otherwise. The
        // matching endNode is the last one in this branch, after the button.
        composerImpl.startReusableNode()
        if (composerImpl.inserting) {
            composerImpl.createNode(nodeFactory)
        } else {
            composerImpl.useNode()
        }
        val setMeasurePolicy = l1.j_2.f
        A0.c_2.y(composerImpl, setMeasurePolicy, columnPolicy)
        val setLocals = l1.j_2.e
        A0.c_2.y(composerImpl, setLocals, columnLocals)
        val setHash = l1.j_2.g
        // The X4.v_2.s step runs only on insertion or when the remembered value differs from the
        // current compound key hash, so an unchanged hash skips it on recomposition.
        if (composerImpl.inserting || composerImpl.rememberedValue() != columnHash) {
            X4.v_2.s(columnHash, composerImpl, columnHash, setHash)
        }
        val setModifier = l1.j_2.d
        A0.c_2.y(composerImpl, setModifier, columnModifier)
        // The k0_2.d result for this id becomes the headline text; other ids at the same kind of
        // call give the other section titles and the button label.
        val sectionTitle = k0_2.d(composerImpl, 2131886889)
        val padding = 16f
        val titleModifier = androidx.compose.foundation.layout.a_2.p(modifier, padding, 0.0f, 0.0f, 0.0f, 14)
        TextComponents.HeadlineText(sectionTitle, titleModifier, 0L, null, 0, 0, null, null, composerImpl, 48, 1020)
        // The row's modifier comes from the u0 helpers, applied over the 16f and 1.0f values; the
        // row itself gets Start arrangement and Top alignment.
        val rowModifier = u0.c(e.j_2.b(modifier, padding, composerImpl, modifier, 1.0f), u0.b(0, 1, composerImpl), false)
        val rowPolicy = h0_2.a(Arrangement.Start, Alignment.Top, composerImpl, 0)
        val rowHash = composerImpl.compoundKeyHash
        val rowLocals = composerImpl.currentCompositionLocalMap
        val materializedRow = M0.a_2.c(composerImpl, rowModifier)
        composerImpl.startReusableNode()
        if (composerImpl.inserting) {
            composerImpl.createNode(nodeFactory)
        } else {
            composerImpl.useNode()
        }
        A0.c_2.y(composerImpl, setMeasurePolicy, rowPolicy)
        A0.c_2.y(composerImpl, setLocals, rowLocals)
        if (composerImpl.inserting || composerImpl.rememberedValue() != rowHash) {
            X4.v_2.s(rowHash, composerImpl, rowHash, setHash)
        }
        A0.c_2.y(composerImpl, setModifier, materializedRow)
        // The g0.c_2.c call with 16f comes before the first card. Each card is then followed by
        // one with 8f, and one more 8f follows after the loop.
        g0.c_2.c(composerImpl, androidx.compose.foundation.layout.c_2.p(modifier, padding))
        // The loop has its own replace group, so a change in the number of offers reshapes only
        // this group's slots; each offer uses up one remembered click lambda, in order.
        composerImpl.startReplaceGroup(-63822439)
        val empty = A0.l.a
        for (offer in offers) {
            // Rebuild when onAction's slot reads 32 or this position now holds a different offer;
            // an unchanged list with the same handler reuses every stored lambda.
            val offerChanged = ((dirty and 0x70) == 32) or composerImpl.changed(offer)
            var clickHandler = composerImpl.rememberedValue()
            if (offerChanged || clickHandler === empty) {
                clickHandler = SwitchAction(5, onAction, offer)
                composerImpl.updateRememberedValue(clickHandler)
            }
            // The card gets changed = 0, so it compares offer and the click lambda itself.
            ExclusiveOfferCard(offer, clickHandler as () -> Unit, composerImpl, 0)
            g0.c_2.c(composerImpl, androidx.compose.foundation.layout.c_2.p(modifier, 8f))
        }
        composerImpl.endReplaceGroup()
        val smallSpacing = 8f
        g0.c_2.c(composerImpl, androidx.compose.foundation.layout.c_2.p(modifier, smallSpacing))
        // Closes the row; the spacer and button below belong to the outer column, which closes at
        // the second endNode.
        composerImpl.endNode()
        g0.c_2.c(composerImpl, androidx.compose.foundation.layout.c_2.e(modifier, smallSpacing))
        val buttonModifier = androidx.compose.foundation.layout.a_2.p(modifier, padding, 0.0f, 0.0f, 0.0f, 14)
        val viewAllText = k0_2.d(composerImpl, 2131887999)
        // The button's lambda captures only onAction and the constant 6, so onAction's change bit
        // is its sole key.
        val handlerChanged = (dirty and 0x70) == 32
        var viewAll = composerImpl.rememberedValue()
        if (handlerChanged || viewAll === empty) {
            viewAll = ConnectedAccountsNavigation(onAction, 6)
            composerImpl.updateRememberedValue(viewAll)
        }
        // 384 (0x180) marks the third argument, buttonModifier, as static; 1016 sets defaults bits
        // 3 through 9, one for each of the seven placeholder arguments after buttonModifier.
        Buttons.SecondaryButton(viewAllText, viewAll as () -> Unit, buttonModifier, false, null, null, false, false, null, false, composerImpl, 384, 1016)
        composerImpl.endNode()
    } else {
        composerImpl.skipToGroupEnd()
    }
    val scope = composerImpl.endRestartGroup()
    if (scope != null) {
        scope.updateScope({ nextComposer: Composer, _: Int -> ExclusiveOffersSection(offers, onAction, nextComposer, changed or 1) })
    }
}

/**
 * Builds a featured tile whose background drawable id and padding depend on the app flavor read
 * from the composition; the offer's title, subtitle, description and image URL pass through
 * unchanged.
 */
fun FeaturedOfferCard(offer: FeaturedOffer, onClick: () -> Unit, composer: Composer, changed: Int) {
    val composerImpl = composer as Composer
    composerImpl.startRestartGroup(1368897254)
    val dirty = (if (composerImpl.changed(offer)) 4 else 2) or changed or (if (composerImpl.changed(onClick)) 32 else 16)
    if (((dirty and 0x13) != 18 || !composerImpl.skipping)) {
        // consume reads the nearest provided LocalAppFlavor, so a change in that provider
        // recomposes this card even when offer and onClick are unchanged.
        val flavor = composerImpl.consume(ProviderHolder.LocalAppFlavor) as AppFlavor
        val isUberProCard = flavor == AppFlavor.UberProCard
        val title = offer.title
        val imageUrl = offer.imageUrl
        val subtitle = offer.subtitle
        val description = offer.description
        // The flavor flag picks one of two drawable ids and, below, a padding of 0f on all four
        // sides for that flavor and 8f otherwise.
        val cardBgDrawableResId = if (isUberProCard) 2131230931 else 2131231111
        val paddingValues: d0_2
        if (!isUberProCard) {
            val padding = 8f
            paddingValues = d0_2(padding, padding, padding, padding)
        } else {
            val padding = 0f
            paddingValues = d0_2(padding, padding, padding, padding)
        }
        // Only onClick's bits go down: (dirty shr 3) and 0xe moves them from 0x70 into the tile's
        // first slot (32 becomes 4). The text and image arguments get 0, so the tile compares
        // them.
        ComposeCards.FeaturedOfferTile(
            onClick,
            title,
            subtitle,
            description,
            cardBgDrawableResId,
            imageUrl,
            null,
            paddingValues,
            composerImpl,
            (dirty shr 3) and 0xe
        )
    } else {
        composerImpl.skipToGroupEnd()
    }
    val scope = composerImpl.endRestartGroup()
    if (scope != null) {
        scope.updateScope({ nextComposer: Composer, _: Int -> FeaturedOfferCard(offer, onClick, nextComposer, changed or 1) })
    }
}

/**
 * Shows a carousel of offers and, when there is more than one, a page indicator under it. The mask
 * slots do not follow the parameter order: offers is slot 0 (0xe), the modifier slot 1 (0x30,
 * always static) and onAction slot 2 (0x380).
 */
fun OfferCountRow(changed: Int, composer: Composer, modifier: M0.s_2, onAction: (Any?) -> Unit, offers: ImmutableList<*>) {
    val composerImpl = composer as Composer
    composerImpl.startRestartGroup(-974346849)
    val dirty = changed or (if (composerImpl.changed(offers)) 4 else 2) or 0x30 or (if (composerImpl.changed(onAction)) 256 else 128)
    val usedModifier: M0.s_2
    // 0x93 keeps bit 0 and the low bits of the three slots; only 146 (2 | 16 | 128) can skip,
    // which needs offers and onAction both unchanged.
    if (((dirty and 0x93) != 146 || !composerImpl.skipping)) {
        val listState = i0.z_2.a(0, 0, composerImpl, 3)
        var currentIndex = composerImpl.rememberedValue()
        val empty = A0.l.a
        // Created once and never rebuilt, so the index source stays tied to the listState of the
        // first composition; it is built from VisibleItemIndex with listState and 0.
        if (currentIndex === empty) {
            currentIndex = A0.c_2.p<Any?>(VisibleItemIndex(listState, 0))
            composerImpl.updateRememberedValue(currentIndex)
        }
        val currentIndexState = currentIndex as State<Any?>
        val columnPolicy = g0.u_2.a(Arrangement.Top, Alignment.Start, composerImpl, 0)
        val columnHash = composerImpl.compoundKeyHash
        val columnLocals = composerImpl.currentCompositionLocalMap
        val companionModifier = Modifier
        val columnModifier = M0.a_2.c(composerImpl, companionModifier)
        val nodeFactory = l1.j_2.b
        composerImpl.startReusableNode()
        if (composerImpl.inserting) {
            composerImpl.createNode(nodeFactory)
        } else {
            composerImpl.useNode()
        }
        A0.c_2.y(composerImpl, l1.j_2.f, columnPolicy)
        A0.c_2.y(composerImpl, l1.j_2.e, columnLocals)
        val setHash = l1.j_2.g
        if (composerImpl.inserting || composerImpl.rememberedValue() != columnHash) {
            X4.v_2.s(columnHash, composerImpl, columnHash, setHash)
        }
        A0.c_2.y(composerImpl, l1.j_2.d, columnModifier)
        val flingBehavior = Y5.c(listState, composerImpl)
        // Rebuilt when onAction's slot reads 256 or offers changed, so the items lambda always
        // holds the current list and handler.
        val itemsChanged = ((dirty and 0x380) == 256) or composerImpl.changed(offers)
        var itemsContent = composerImpl.rememberedValue()
        if (itemsChanged || itemsContent === empty) {
            itemsContent = FeaturedOffersItems(offers, onAction)
            composerImpl.updateRememberedValue(itemsContent)
        }
        // The items lambda goes to the carousel together with listState and the fling behavior
        // built from it, so the indicator index and the carousel share one list state.
        Carousels.OfferCarousel(null, listState, null, null, null, flingBehavior, false, null, itemsContent as (Any?) -> Unit, composerImpl, 0, 445)
        // One offer or an empty list shows no indicator; each branch opens its own replace-group
        // key and both close at the shared endReplaceGroup.
        if (offers.size > 1) {
            composerImpl.startReplaceGroup(-2049404424)
            g0.c_2.c(composerImpl, androidx.compose.foundation.layout.c_2.e(companionModifier, 16f))
            val centerHorizontally = Alignment.CenterHorizontally
            val element = HorizontalAlignElement(centerHorizontally)
            // coerceIn keeps the index inside 0..lastIndex even if the state reports more; with 3
            // offers a value of 5 is shown as 2. The size > 1 check ensures lastIndex is at least
            // 1, so the range is never empty.
            Indicators.PageIndicator(
                offers.size,
                (currentIndexState.value as Number).toInt().coerceIn(0, offers.lastIndex),
                element,
                0.0f,
                0L,
                0L,
                composerImpl,
                0,
                56
            )
        } else {
            composerImpl.startReplaceGroup(-2060876935)
        }
        composerImpl.endReplaceGroup()
        composerImpl.endNode()
        // When this branch runs, the restart below is handed Modifier in place of the caller's
        // modifier. In the else branch the caller's modifier is passed on unchanged.
        usedModifier = companionModifier
    } else {
        composerImpl.skipToGroupEnd()
        usedModifier = modifier
    }
    val scope = composerImpl.endRestartGroup()
    if (scope != null) {
        scope.updateScope({ nextComposer: Composer, _: Int -> OfferCountRow(changed or 1, nextComposer, usedModifier, onAction, offers) })
    }
}

/**
 * Wraps emptyStateContent in MapWidgets.PaddedContainer with 32f and the caller's modifier;
 * MapOffersContent places it over the map when items is empty.
 */
fun BlackjackLoadingIndicator(modifier: M0.s_2, composer: Composer, changed: Int) {
    val composerImpl = composer as Composer
    composerImpl.startRestartGroup(-1391827876)
    // The modifier is compared by instance, so its slot (0xe) reads 4 for a new modifier object
    // and 2 otherwise.
    val dirty = (if (composerImpl.changedInstance(modifier)) 4 else 2) or changed
    // Only bit 0 and bit 1 matter, so the body is skipped only for an unforced call that keeps the
    // same modifier.
    if (((dirty and 3) != 2 || !composerImpl.skipping)) {
        // (dirty and 0xe) passes the modifier's state into the container's first slot; 0xc30 marks
        // the 32f (0x30) and the content lambda (0xc00) as static.
        MapWidgets.PaddedContainer(modifier, 32f, null, emptyStateContent, composerImpl, (dirty and 0xe) or 0xc30, 4)
    } else {
        composerImpl.skipToGroupEnd()
    }
    val scope = composerImpl.endRestartGroup()
    if (scope != null) {
        scope.updateScope({ nextComposer: Composer, _: Int -> BlackjackLoadingIndicator(modifier, nextComposer, changed or 1) })
    }
}

/**
 * Emits a column with a fixed label above the given value, and attaches a semantics block built
 * from both strings to the column's padded modifier.
 */
fun LabeledValue(value: String, modifier: M0.s_2, composer: Composer, changed: Int) {
    val composerImpl = composer as Composer
    composerImpl.startRestartGroup(1318944597)
    // value is compared by instance (4/2 in 0xe), and 0x30 marks the modifier slot static without
    // comparing it.
    val dirty = (if (composerImpl.changedInstance(value)) 4 else 2) or changed or 0x30
    val usedModifier: M0.s_2
    if (((dirty and 0x13) != 18 || !composerImpl.skipping)) {
        val label = k0_2.d(composerImpl, 2131887099)
        val companionModifier = Modifier
        val paddedModifier = androidx.compose.foundation.layout.a_2.n(companionModifier, 16f, 0.0f, 2)
        val labelChanged = composerImpl.changedInstance(label)
        val valueFlags = dirty and 0xe
        // The semantics lambda is rebuilt when value's slot reads 4 or when the label text is a
        // new instance, for example after the label resolves to a different string.
        val semanticsChanged = (valueFlags == 4) or labelChanged
        var semanticsBlock = composerImpl.rememberedValue()
        if (semanticsChanged || semanticsBlock === A0.l.a) {
            semanticsBlock = SemanticsSetter(5, label, value)
            composerImpl.updateRememberedValue(semanticsBlock)
        }
        // t1.m.a receives the 16f-padded modifier and the semantics lambda, and its result becomes
        // the column's modifier.
        val columnModifier = t1.m.a(paddedModifier, semanticsBlock as (Any?) -> Unit)
        val columnPolicy = g0.u_2.a(Arrangement.Top, Alignment.Start, composerImpl, 0)
        val columnHash = composerImpl.compoundKeyHash
        val columnLocals = composerImpl.currentCompositionLocalMap
        val materializedColumn = M0.a_2.c(composerImpl, columnModifier)
        val nodeFactory = l1.j_2.b
        composerImpl.startReusableNode()
        if (composerImpl.inserting) {
            composerImpl.createNode(nodeFactory)
        } else {
            composerImpl.useNode()
        }
        A0.c_2.y(composerImpl, l1.j_2.f, columnPolicy)
        A0.c_2.y(composerImpl, l1.j_2.e, columnLocals)
        val setHash = l1.j_2.g
        if (composerImpl.inserting || composerImpl.rememberedValue() != columnHash) {
            X4.v_2.s(columnHash, composerImpl, columnHash, setHash)
        }
        A0.c_2.y(composerImpl, l1.j_2.d, materializedColumn)
        TextComponents.BodyText(label, null, 0L, null, 0, 0, null, null, null, composerImpl, 0, 1022)
        usedModifier = companionModifier
        // valueFlags carries value's own change state to the second BodyText, whose first argument
        // is value; the label text gets 0 and is compared inside BodyText.
        TextComponents.BodyText(value, null, 0L, null, 0, 0, null, null, null, composerImpl, valueFlags, 1022)
        composerImpl.endNode()
    } else {
        composerImpl.skipToGroupEnd()
        usedModifier = modifier
    }
    val scope = composerImpl.endRestartGroup()
    if (scope != null) {
        scope.updateScope({ nextComposer: Composer, _: Int -> LabeledValue(value, usedModifier, nextComposer, changed or 1) })
    }
}

/**
 * Builds a box holding either the map (once isLoaded is true) or a progress indicator, then a
 * recenter button, then the empty-state indicator when items has no entries. Box semantics and the
 * button share one recenter lambda.
 */
fun MapOffersContent(
    isLoaded: Boolean,
    isLocationEnabled: Boolean,
    position: CameraPosition,
    items: ImmutableList<*>,
    isTrafficEnabled: Boolean,
    modifier: M0.s_2,
    onMapClick: (Any?) -> Unit,
    composer: Composer,
    changed: Int
) {
    val composerImpl = composer as Composer
    composerImpl.startRestartGroup(1794992372)
    // isLoaded is always compared; every later argument is compared only when the caller left its
    // bits at 0. Slots: isLocationEnabled 0x70, position 0x380, items 0x1c00, isTrafficEnabled
    // 0xe000, modifier 0x70000 (never compared, only taken from changed), onMapClick 0x380000.
    var dirty = (if (composerImpl.changed(isLoaded)) 4 else 2) or changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composerImpl.changed(isLocationEnabled)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composerImpl.changed(position)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composerImpl.changed(items)) 2048 else 1024)
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (composerImpl.changed(isTrafficEnabled)) 16384 else 8192)
    }
    val flags = if ((0x180000 and changed) == 0) dirty or (if (composerImpl.changed(onMapClick)) 1048576 else 524288) else dirty
    // 0x92493 keeps bit 0 and the low bit of all seven slots; skipping needs 599186, so every
    // slot, modifier included, must read unchanged or static. StoreMapScreen passes 0x30000, which
    // makes the modifier slot qualify.
    if (((flags and 0x92493) != 599186 || !composerImpl.skipping)) {
        val saver = CameraPositionStateSaver
        // The camera state comes from G6_2.d with no keys, CameraPositionStateSaver and a
        // CameraPositionStateFactory, and is cast to CameraPositionState.
        val cameraPositionState = G6_2.d(arrayOf<Any?>(), saver, CameraPositionStateFactory(), composerImpl, 0, 0) as CameraPositionState
        var mapLoaded = composerImpl.rememberedValue()
        val empty = A0.l.a
        // Created once with false; this state gives isMapLoaded, goes into the camera effect, and
        // is wrapped by MutableStateSetter for the map's last callback.
        if (mapLoaded === empty) {
            mapLoaded = A0.c_2.u(false)
            composerImpl.updateRememberedValue(mapLoaded)
        }
        val mapLoadedState = mapLoaded as A0.h0_2
        val isMapLoaded = mapLoadedState.value as Boolean
        // The camera effect lambda is rebuilt when the target position or the camera state object
        // changes; it captures both plus the loaded state.
        val cameraChanged = composerImpl.changed(position) or composerImpl.changed(cameraPositionState)
        var cameraEffect = composerImpl.rememberedValue()
        if (cameraChanged || cameraEffect === empty) {
            cameraEffect = MultiSuspendAction(position, cameraPositionState, mapLoadedState, null, 8)
            composerImpl.updateRememberedValue(cameraEffect)
        }
        val shiftedFlags = flags shr 6
        // Restarts whenever the position or the map's loaded flag changes.
        A0.c_2.g(position, isMapLoaded, cameraEffect as suspend (Any?) -> Unit, composerImpl)
        // uiSettings is rebuilt only when isLocationEnabled's slot reads 32; a Same or static
        // value keeps the settings already stored, including their myLocationButtonEnabled value.
        val settingsChanged = (flags and 0x70) == 32
        var uiSettings = composerImpl.rememberedValue()
        if (settingsChanged || uiSettings === empty) {
            uiSettings = A0.c_2.u(MapUiSettings(myLocationButtonEnabled = isLocationEnabled))
            composerImpl.updateRememberedValue(uiSettings)
        }
        val uiSettingsState = uiSettings as A0.h0_2
        val handlerFlags = flags and 0x380000
        // The recenter lambda captures onMapClick and the camera state, so it is rebuilt when
        // onMapClick's slot reads 1048576 or the camera state object differs.
        val recenterChanged = (handlerFlags == 1048576) or composerImpl.changed(cameraPositionState)
        var recenter = composerImpl.rememberedValue()
        if (recenterChanged || recenter === empty) {
            recenter = SwitchAction(6, onMapClick, cameraPositionState)
            composerImpl.updateRememberedValue(recenter)
        }
        val onRecenter = recenter as () -> Unit
        val mapDescription = k0_2.d(composerImpl, 2131886093)
        // The caller's modifier gets 330f and then 1.0f applied before the semantics are added, so
        // every caller gets these two values on top of its own modifier.
        val mapModifier = androidx.compose.foundation.layout.c_2.d(androidx.compose.foundation.layout.c_2.e(modifier, 330f), 1.0f)
        val semanticsChanged = composerImpl.changedInstance(mapDescription) or composerImpl.changedInstance(onRecenter)
        var mapSemantics = composerImpl.rememberedValue()
        if (semanticsChanged || mapSemantics === empty) {
            // Rebuilt when the description string or the recenter lambda instance changes, so the
            // semantics always hold the current recenter lambda.
            mapSemantics = ClickSemantics(mapDescription, onRecenter, 2)
            composerImpl.updateRememberedValue(mapSemantics)
        }
        val boxModifier = t1.m.a(mapModifier, mapSemantics as (Any?) -> Unit)
        val boxPolicy = g0.o_2.d(Alignment.TopStart, false)
        val boxHash = composerImpl.compoundKeyHash
        val boxLocals = composerImpl.currentCompositionLocalMap
        val materializedBox = M0.a_2.c(composerImpl, boxModifier)
        val nodeFactory = l1.j_2.b
        composerImpl.startReusableNode()
        if (composerImpl.inserting) {
            composerImpl.createNode(nodeFactory)
        } else {
            composerImpl.useNode()
        }
        A0.c_2.y(composerImpl, l1.j_2.f, boxPolicy)
        A0.c_2.y(composerImpl, l1.j_2.e, boxLocals)
        val setHash = l1.j_2.g
        if (composerImpl.inserting || composerImpl.rememberedValue() != boxHash) {
            X4.v_2.s(boxHash, composerImpl, boxHash, setHash)
        }
        A0.c_2.y(composerImpl, l1.j_2.d, materializedBox)
        // isLoaded picks the branch; each branch has its own replace-group key, so switching
        // between them drops the other branch's slots.
        if (isLoaded) {
            composerImpl.startReplaceGroup(-361925059)
            val clippedModifier = L2_2.a(androidx.compose.foundation.layout.c_2.c, n0.f_2.a(16f))
            val mapProperties = MapProperties()
            val currentUiSettings = uiSettingsState.value as MapUiSettings
            // The marker click lambda depends only on onMapClick, so unlike the recenter lambda it
            // is not rebuilt for a new camera state.
            val clickChanged = handlerFlags == 1048576
            var markerClick = composerImpl.rememberedValue()
            if (clickChanged || markerClick === empty) {
                markerClick = MapOfferClickHandler(onMapClick, 0)
                composerImpl.updateRememberedValue(markerClick)
            }
            val onMarkerClick = markerClick as (Any?) -> Unit
            // Stored once for the life of this slot; it wraps mapLoadedState, whose value is also
            // a key of the camera effect above.
            var onLoaded = composerImpl.rememberedValue()
            if (onLoaded === empty) {
                onLoaded = MutableStateSetter(mapLoadedState, 1)
                composerImpl.updateRememberedValue(onLoaded)
            }
            // (flags shr 6) and 0x70 moves items from 0x1c00 into the map's second slot (2048
            // becomes 32). (flags shr 3) and 0x1c00 moves isTrafficEnabled from 0xe000 into its
            // fourth slot (16384 becomes 2048). 6 and 800 follow as further mask arguments.
            OfferMapComponents.ComposeBlackjackActions(
                cameraPositionState,
                items,
                onMarkerClick,
                isTrafficEnabled,
                clippedModifier,
                null,
                mapProperties,
                currentUiSettings,
                null,
                null,
                onLoaded as () -> Unit,
                composerImpl,
                (shiftedFlags and 0x70) or ((flags shr 3) and 0x1c00),
                6,
                800
            )
            composerImpl.endReplaceGroup()
        } else {
            // Before loading, only the progress indicator is emitted; the marker and load lambdas
            // in the other branch are not created until isLoaded turns true.
            composerImpl.startReplaceGroup(-360973142)
            Indicators.AnimatedProgress(0.0f, 0, 7, 0L, composerImpl, null)
            composerImpl.endReplaceGroup()
        }
        val endPadding = 8f
        val bottomPadding = 16f
        val companionModifier = Modifier
        val buttonModifier = androidx.compose.foundation.layout.a_2.p(companionModifier, 0.0f, 0.0f, endPadding, bottomPadding, 3)
        val buttonAlignment = Alignment.BottomEnd
        val boxScope = androidx.compose.foundation.layout.b_2.a
        // The button gets the same recenter lambda as the box semantics, and is placed through
        // boxScope.a with BottomEnd and the 8f and 16f padding values.
        MapWidgets.RecenterButton(0, composerImpl, boxScope.a(buttonModifier, buttonAlignment), onRecenter)
        // The empty-state indicator is emitted after the map and the button in the same box, and
        // is placed through boxScope.a with Center.
        if (items.isEmpty()) {
            composerImpl.startReplaceGroup(-360690949)
            BlackjackLoadingIndicator(boxScope.a(companionModifier, Alignment.Center), composerImpl, 0)
        } else {
            composerImpl.startReplaceGroup(-377634092)
        }
        composerImpl.endReplaceGroup()
        composerImpl.endNode()
    } else {
        composerImpl.skipToGroupEnd()
    }
    val scope = composerImpl.endRestartGroup()
    if (scope != null) {
        scope.updateScope({ nextComposer: Composer, _: Int ->
            MapOffersContent(
                isLoaded,
                isLocationEnabled,
                position,
                items,
                isTrafficEnabled,
                modifier,
                onMapClick,
                nextComposer,
                changed or 1
            )
        })
    }
}

/**
 * Emits a column, given 1.0f through c_2.d, with one OfferMapComponents.OfferRow per in-store
 * offer and the location passed along, followed by a secondary button.
 */
fun InStoreOfferList(offers: ImmutableList<InStoreOffer>, location: LatLng?, onAction: (Any?) -> Unit, composer: Composer, changed: Int) {
    val composerImpl = composer as Composer
    composerImpl.startRestartGroup(1768332840)
    // Each argument is compared only when the caller left its slot at 0: offers in 0xe, location
    // in 0x70, onAction in 0x380. StoreMapScreen fills the last two and leaves offers at 0.
    var dirty = if ((changed and 6) == 0) (if (composerImpl.changed(offers)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composerImpl.changed(location)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composerImpl.changed(onAction)) 256 else 128)
    }
    if (((dirty and 0x93) != 146 || !composerImpl.skipping)) {
        val companionModifier = Modifier
        val fullWidth = androidx.compose.foundation.layout.c_2.d(companionModifier, 1.0f)
        val columnPolicy = g0.u_2.a(Arrangement.Top, Alignment.Start, composerImpl, 0)
        val columnHash = composerImpl.compoundKeyHash
        val columnLocals = composerImpl.currentCompositionLocalMap
        val columnModifier = M0.a_2.c(composerImpl, fullWidth)
        val nodeFactory = l1.j_2.b
        composerImpl.startReusableNode()
        if (composerImpl.inserting) {
            composerImpl.createNode(nodeFactory)
        } else {
            composerImpl.useNode()
        }
        A0.c_2.y(composerImpl, l1.j_2.f, columnPolicy)
        A0.c_2.y(composerImpl, l1.j_2.e, columnLocals)
        val setHash = l1.j_2.g
        if (composerImpl.inserting || composerImpl.rememberedValue() != columnHash) {
            X4.v_2.s(columnHash, composerImpl, columnHash, setHash)
        }
        A0.c_2.y(composerImpl, l1.j_2.d, columnModifier)
        composerImpl.startReplaceGroup(1578532605)
        val empty = A0.l.a
        for (offer in offers) {
            // Every row's handler is built from onAction alone, with no offer captured; the offer
            // reaches the row only as its first argument.
            val handlerChanged = (dirty and 0x380) == 256
            var offerClick = composerImpl.rememberedValue()
            if (handlerChanged || offerClick === empty) {
                offerClick = OfferClickHandler(onAction, 29)
                composerImpl.updateRememberedValue(offerClick)
            }
            // (dirty shl 6) and 0x1c00 moves location from 0x70 into the row's fourth slot (32
            // becomes 2048); the offer's slot is 0, so the row compares it.
            OfferMapComponents.OfferRow(offer, null, false, location, offerClick as (Any?) -> Unit, composerImpl, (dirty shl 6) and 0x1c00, 6)
        }
        composerImpl.endReplaceGroup()
        val buttonModifier = androidx.compose.foundation.layout.a_2.n(companionModifier, 16f, 0.0f, 2)
        val viewAllText = k0_2.d(composerImpl, 2131887999)
        val handlerChanged = (dirty and 0x380) == 256
        var viewAll = composerImpl.rememberedValue()
        if (handlerChanged || viewAll === empty) {
            // The integer 7 goes in with onAction; the other sections pass 6 and 5 at the same
            // kind of call, and RewardsOverviewContent passes 8 for its refresh lambda.
            viewAll = ConnectedAccountsNavigation(onAction, 7)
            composerImpl.updateRememberedValue(viewAll)
        }
        Buttons.SecondaryButton(viewAllText, viewAll as () -> Unit, buttonModifier, false, null, null, false, false, null, false, composerImpl, 384, 1016)
        composerImpl.endNode()
    } else {
        composerImpl.skipToGroupEnd()
    }
    val scope = composerImpl.endRestartGroup()
    if (scope != null) {
        scope.updateScope({ nextComposer: Composer, _: Int -> InStoreOfferList(offers, location, onAction, nextComposer, changed or 1) })
    }
}

/**
 * Emits a column with a headline, MapOffersContent driven by selected, and, when items is not
 * null, InStoreOfferList below it; onClick goes to both the map and the list.
 */
fun StoreMapScreen(
    isLoaded: Boolean,
    items: ImmutableList<InStoreOffer>?,
    selected: ImmutableList<*>,
    isLocationEnabled: Boolean,
    position: CameraPosition,
    location: LatLng?,
    isTrafficEnabled: Boolean,
    onClick: (Any?) -> Unit,
    composer: Composer,
    changed: Int
) {
    val composerImpl = composer as Composer
    composerImpl.startRestartGroup(-39206949)
    // Every argument is compared, each in its own three bits: isLoaded 0xe, items 0x70, selected
    // 0x380, isLocationEnabled 0x1c00, position 0xe000, location 0x70000, isTrafficEnabled
    // 0x380000, onClick 0x1c00000.
    val dirty = changed or
        (if (composerImpl.changed(isLoaded)) 4 else 2) or
        (if (composerImpl.changed(items)) 32 else 16) or
        (if (composerImpl.changed(selected)) 256 else 128) or
        (if (composerImpl.changed(isLocationEnabled)) 2048 else 1024) or
        (if (composerImpl.changed(position)) 16384 else 8192) or
        (if (composerImpl.changed(location)) 131072 else 65536) or
        (if (composerImpl.changed(isTrafficEnabled)) 1048576 else 524288) or
        (if (composerImpl.changed(onClick)) 8388608 else 4194304)
    // Skipping needs 4793490: the low bits of all eight slots set and bit 0 clear.
    if (((0x492493 and dirty) != 4793490 || !composerImpl.skipping)) {
        val columnPolicy = g0.u_2.a(Arrangement.Top, Alignment.Start, composerImpl, 0)
        val columnHash = composerImpl.compoundKeyHash
        val columnLocals = composerImpl.currentCompositionLocalMap
        val companionModifier = Modifier
        val columnModifier = M0.a_2.c(composerImpl, companionModifier)
        val nodeFactory = l1.j_2.b
        composerImpl.startReusableNode()
        if (composerImpl.inserting) {
            composerImpl.createNode(nodeFactory)
        } else {
            composerImpl.useNode()
        }
        A0.c_2.y(composerImpl, l1.j_2.f, columnPolicy)
        A0.c_2.y(composerImpl, l1.j_2.e, columnLocals)
        val setHash = l1.j_2.g
        if (composerImpl.inserting || composerImpl.rememberedValue() != columnHash) {
            X4.v_2.s(columnHash, composerImpl, columnHash, setHash)
        }
        A0.c_2.y(composerImpl, l1.j_2.d, columnModifier)
        val horizontal = 16f
        val titleModifier = androidx.compose.foundation.layout.a_2.n(companionModifier, horizontal, 0.0f, 2)
        TextComponents.HeadlineText(k0_2.d(composerImpl, 2131887362), titleModifier, 0L, null, 0, 0, null, null, composerImpl, 48, 1020)
        g0.c_2.c(composerImpl, androidx.compose.foundation.layout.c_2.e(companionModifier, horizontal))
        val mapModifier = androidx.compose.foundation.layout.a_2.n(companionModifier, horizontal, 0.0f, 2)
        val shiftedFlags = dirty shr 6
        // selected, not items, becomes the map's items. Each slot is remapped: isLoaded stays in
        // 0xe; shr 6 moves isLocationEnabled 0x1c00 to 0x70, position 0xe000 to 0x380 and
        // isTrafficEnabled 0x380000 to 0xe000; shl 3 moves selected 0x380 to 0x1c00; shr 3 moves
        // onClick 0x1c00000 to 0x380000. Example: a changed onClick, 8388608, arrives as 1048576.
        MapOffersContent(
            isLoaded,
            isLocationEnabled,
            position,
            selected,
            isTrafficEnabled,
            mapModifier,
            onClick,
            composerImpl,
            (dirty and 0xe) or 0x30000 or (shiftedFlags and 0x70) or (shiftedFlags and 0x380) or
                ((dirty shl 3) and 0x1c00) or (shiftedFlags and 0xe000) or (0x380000 and (dirty shr 3))
        )
        // A null items emits only an empty replace group with key 1218620362. The other branch
        // hands the neighbouring key 1218620363 and the 16f value to pm.h_2.o before the list, and
        // the shared endReplaceGroup closes either branch.
        if (items == null) {
            composerImpl.startReplaceGroup(1218620362)
        } else {
            pm.h_2.o(horizontal, 1218620363, composerImpl, composerImpl, companionModifier)
            // (dirty shr 12) and 0x70 moves location from 0x70000 into the list's second slot, and
            // (dirty shr 15) and 0x380 moves onClick from 0x1c00000 into its third. The offers
            // slot stays 0, so the list compares it.
            InStoreOfferList(items, location, onClick, composerImpl, ((dirty shr 12) and 0x70) or ((dirty shr 15) and 0x380))
        }
        composerImpl.endReplaceGroup()
        composerImpl.endNode()
    } else {
        composerImpl.skipToGroupEnd()
    }
    val scope = composerImpl.endRestartGroup()
    if (scope != null) {
        scope.updateScope({ nextComposer: Composer, _: Int ->
            StoreMapScreen(
                isLoaded,
                items,
                selected,
                isLocationEnabled,
                position,
                location,
                isTrafficEnabled,
                onClick,
                nextComposer,
                changed or 1
            )
        })
    }
}

/**
 * Emits a column given 150f and 154f, with semantics from title and the reward text. It holds
 * V0_2.e with onClick and the image content, then the title and a reward caption, each with its
 * own spacer value.
 */
fun OfferDetailCard(
    title: String,
    description: String?,
    terms: String,
    onClick: () -> Unit,
    isEnabled: Boolean,
    composer: Composer,
    changed: Int,
    defaults: Int
) {
    val composerImpl = composer as Composer
    composerImpl.startRestartGroup(936408801)
    // Each argument is compared only when the caller left its slot at 0, with strings compared by
    // instance. Slots: title 0xe, description 0x70, terms 0x380, onClick 0x1c00, isEnabled 0xe000.
    var dirty = if ((changed and 6) == 0) (if (composerImpl.changedInstance(title)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composerImpl.changedInstance(description)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composerImpl.changedInstance(terms)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composerImpl.changed(onClick)) 2048 else 1024)
    }
    // Bit 0x10 of defaults stands for argument 4, isEnabled. When it is set, the slot is marked
    // static (0x6000), and inside the body enabled becomes false whatever value was passed.
    val enabledDefaulted = defaults and 0x10
    if (enabledDefaulted != 0) {
        dirty = dirty or 0x6000
    } else if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (composerImpl.changed(isEnabled)) 16384 else 8192)
    }
    var enabled = isEnabled
    // Skipping needs 9362: the low bits of all five slots set and bit 0 clear.
    if (((dirty and 0x2493) != 9362 || !composerImpl.skipping)) {
        if (enabledDefaulted != 0) {
            enabled = false
        }
        // Remembered pair of the image content scale and its placeholder drawable.
        var imageConfig = composerImpl.rememberedValue()
        val empty = A0.l.a
        if (imageConfig === empty) {
            // Built once per card slot and never rebuilt, so the content scale and drawable id
            // stay fixed for the card's life.
            imageConfig = Pair(j1.j_2.d, 2131231111)
            composerImpl.updateRememberedValue(imageConfig)
        }
        val imagePair = imageConfig as Pair<*, *>
        val contentScale = imagePair.first as ContentScale
        val placeholderRes = (imagePair.second as Number).toInt()
        // A boolean state created once with false and handed to OfferCardContent along with the
        // other image inputs.
        var flag = composerImpl.rememberedValue()
        if (flag === empty) {
            flag = A0.c_2.u(false)
            composerImpl.updateRememberedValue(flag)
        }
        val flagState = flag as A0.h0_2
        // terms is the only element of the array given to k0_2.c with this id; the result,
        // rewardText, is reused for the semantics and the caption.
        val rewardText = k0_2.c(2131887665, arrayOf<Any>(terms), composerImpl)
        val companionModifier = Modifier
        val cardSize = androidx.compose.foundation.layout.c_2.g(
            androidx.compose.foundation.layout.c_2.p(companionModifier, 150f),
            154f,
            0.0f,
            2
        )
        val titleFlags = dirty and 0xe
        // Rebuilt when title's slot reads 4 or rewardText is a new instance; title's bits are also
        // kept in titleFlags for the title text below.
        val semanticsChanged = (titleFlags == 4) or composerImpl.changedInstance(rewardText)
        var cardSemantics = composerImpl.rememberedValue()
        if (semanticsChanged || cardSemantics === empty) {
            cardSemantics = SemanticsSetter(6, title, rewardText)
            composerImpl.updateRememberedValue(cardSemantics)
        }
        // t1.m.b receives the modifier carrying 150f and 154f, the value true and the semantics
        // lambda.
        val columnModifier = t1.m.b(cardSize, true, cardSemantics as (Any?) -> Unit)
        val columnPolicy = g0.u_2.a(Arrangement.Top, Alignment.Start, composerImpl, 0)
        val columnHash = composerImpl.compoundKeyHash
        val columnLocals = composerImpl.currentCompositionLocalMap
        val materializedColumn = M0.a_2.c(composerImpl, columnModifier)
        val nodeFactory = l1.j_2.b
        composerImpl.startReusableNode()
        if (composerImpl.inserting) {
            composerImpl.createNode(nodeFactory)
        } else {
            composerImpl.useNode()
        }
        A0.c_2.y(composerImpl, l1.j_2.f, columnPolicy)
        A0.c_2.y(composerImpl, l1.j_2.e, columnLocals)
        val setHash = l1.j_2.g
        if (composerImpl.inserting || composerImpl.rememberedValue() != columnHash) {
            X4.v_2.s(columnHash, composerImpl, columnHash, setHash)
        }
        A0.c_2.y(composerImpl, l1.j_2.d, materializedColumn)
        val imageModifier = androidx.compose.foundation.layout.c_2.e(
            androidx.compose.foundation.layout.c_2.d(companionModifier, 1.0f),
            102f
        )
        val shape = n0.f_2.a(16f)
        val border = V0_2.p(62, 2)
        // ((dirty shr 9) and 0xe) moves onClick from 0x1c00 into the first slot of V0_2.e, whose
        // first argument is onClick (2048 becomes 4). description, contentScale, placeholderRes
        // and enabled reach the image content only through OfferCardContent.
        V0_2.e(
            onClick,
            imageModifier,
            false,
            shape,
            V0_2.o(PaletteAccess.surfaceColor(composerImpl), 0L, 0L, 0L, composerImpl, 0, 14),
            border,
            null,
            I0.i_2.d(840416332, OfferCardContent(enabled, placeholderRes, description, contentScale, flagState), composerImpl),
            composerImpl,
            ((dirty shr 9) and 0xe) or 0x6000030,
            196
        )
        g0.c_2.c(composerImpl, androidx.compose.foundation.layout.c_2.e(companionModifier, 8f))
        // This semantics block and the one below take no inputs, so each is stored once and reused
        // on every recomposition.
        var titleSemantics = composerImpl.rememberedValue()
        if (titleSemantics === empty) {
            titleSemantics = RewardsSemanticsBlock(25)
            composerImpl.updateRememberedValue(titleSemantics)
        }
        // titleFlags forwards title's change state, and 0x36000 marks the literals 1 and 2 in
        // slots 4 and 5 as static.
        TextComponents.TitleText(
            title,
            t1.m.a(companionModifier, titleSemantics as (Any?) -> Unit),
            0L,
            null,
            1,
            2,
            null,
            null,
            null,
            null,
            composerImpl,
            titleFlags or 0x36000,
            972
        )
        g0.c_2.c(composerImpl, androidx.compose.foundation.layout.c_2.e(companionModifier, 4f))
        var rewardSemantics = composerImpl.rememberedValue()
        if (rewardSemantics === empty) {
            rewardSemantics = RewardsSemanticsBlock(26)
            composerImpl.updateRememberedValue(rewardSemantics)
        }
        // 221184 is 0x36000, the same static marks for 1 and 2; rewardText's slot is left at 0, so
        // the caption compares it itself.
        TextComponents.CaptionText(
            rewardText,
            t1.m.a(companionModifier, rewardSemantics as (Any?) -> Unit),
            0L,
            null,
            1,
            2,
            null,
            null,
            null,
            null,
            composerImpl,
            221184,
            972
        )
        composerImpl.endNode()
    } else {
        composerImpl.skipToGroupEnd()
    }
    val scope = composerImpl.endRestartGroup()
    if (scope != null) {
        // The restart passes enabled, which may already have been replaced by false, together with
        // the same defaults, so the rerun arrives at the same value.
        scope.updateScope({ nextComposer: Composer, _: Int ->
            OfferDetailCard(title, description, terms, onClick, enabled, nextComposer, changed or 1, defaults)
        })
    }
}

/**
 * Shows an online offer through OfferDetailCard, with an image URL from OnlineOfferImages and
 * offer.formattedReward(). Defaults 16 marks isEnabled as defaulted, so the card runs with enabled
 * false whatever is passed here.
 */
fun OnlineOfferCard(offer: OnlineOffer, onClick: () -> Unit, composer: Composer, changed: Int) {
    val composerImpl = composer as Composer
    composerImpl.startRestartGroup(1813477702)
    val dirty = (if (composerImpl.changed(offer)) 4 else 2) or changed or (if (composerImpl.changed(onClick)) 32 else 16)
    if (((dirty and 0x13) != 18 || !composerImpl.skipping)) {
        // (dirty shl 6) and 0x1c00 moves onClick from 0x70 into the card's fourth slot (32 becomes
        // 2048).
        OfferDetailCard(
            offer.name,
            OnlineOfferImages.imageUrl(offer, null, 3),
            offer.formattedReward(),
            onClick,
            false,
            composerImpl,
            (dirty shl 6) and 0x1c00,
            16
        )
    } else {
        composerImpl.skipToGroupEnd()
    }
    val scope = composerImpl.endRestartGroup()
    if (scope != null) {
        scope.updateScope({ nextComposer: Composer, _: Int -> OnlineOfferCard(offer, onClick, nextComposer, changed or 1) })
    }
}

/**
 * Same layout and slot rules as ExclusiveOffersSection: headline, a row of OnlineOfferCard items
 * with 8f gaps, a trailing 8f, then the secondary button. Only the title id and the integers given
 * to SwitchAction and ConnectedAccountsNavigation differ.
 */
fun OnlineOffersSection(offers: ImmutableList<OnlineOffer>, onAction: (Any?) -> Unit, composer: Composer, changed: Int) {
    val composerImpl = composer as Composer
    composerImpl.startRestartGroup(1218690151)
    val dirty = changed or (if (composerImpl.changed(offers)) 4 else 2) or (if (composerImpl.changed(onAction)) 32 else 16)
    if (((dirty and 0x13) != 18 || !composerImpl.skipping)) {
        val columnPolicy = g0.u_2.a(Arrangement.Top, Alignment.Start, composerImpl, 0)
        val columnHash = composerImpl.compoundKeyHash
        val columnLocals = composerImpl.currentCompositionLocalMap
        val modifier = Modifier
        val columnModifier = M0.a_2.c(composerImpl, modifier)
        val nodeFactory = l1.j_2.b
        composerImpl.startReusableNode()
        if (composerImpl.inserting) {
            composerImpl.createNode(nodeFactory)
        } else {
            composerImpl.useNode()
        }
        val setMeasurePolicy = l1.j_2.f
        A0.c_2.y(composerImpl, setMeasurePolicy, columnPolicy)
        val setLocals = l1.j_2.e
        A0.c_2.y(composerImpl, setLocals, columnLocals)
        val setHash = l1.j_2.g
        if (composerImpl.inserting || composerImpl.rememberedValue() != columnHash) {
            X4.v_2.s(columnHash, composerImpl, columnHash, setHash)
        }
        val setModifier = l1.j_2.d
        A0.c_2.y(composerImpl, setModifier, columnModifier)
        val sectionTitle = k0_2.d(composerImpl, 2131887419)
        val padding = 16f
        val titleModifier = androidx.compose.foundation.layout.a_2.p(modifier, padding, 0.0f, 0.0f, 0.0f, 14)
        TextComponents.HeadlineText(sectionTitle, titleModifier, 0L, null, 0, 0, null, null, composerImpl, 48, 1020)
        val rowModifier = u0.c(e.j_2.b(modifier, padding, composerImpl, modifier, 1.0f), u0.b(0, 1, composerImpl), false)
        val rowPolicy = h0_2.a(Arrangement.Start, Alignment.Top, composerImpl, 0)
        val rowHash = composerImpl.compoundKeyHash
        val rowLocals = composerImpl.currentCompositionLocalMap
        val materializedRow = M0.a_2.c(composerImpl, rowModifier)
        composerImpl.startReusableNode()
        if (composerImpl.inserting) {
            composerImpl.createNode(nodeFactory)
        } else {
            composerImpl.useNode()
        }
        A0.c_2.y(composerImpl, setMeasurePolicy, rowPolicy)
        A0.c_2.y(composerImpl, setLocals, rowLocals)
        if (composerImpl.inserting || composerImpl.rememberedValue() != rowHash) {
            X4.v_2.s(rowHash, composerImpl, rowHash, setHash)
        }
        A0.c_2.y(composerImpl, setModifier, materializedRow)
        g0.c_2.c(composerImpl, androidx.compose.foundation.layout.c_2.p(modifier, padding))
        composerImpl.startReplaceGroup(-1584614695)
        val empty = A0.l.a
        for (offer in offers) {
            // A new lambda per offer when onAction's slot reads 32 or this position now holds a
            // different offer; it captures onAction and that offer.
            val offerChanged = ((dirty and 0x70) == 32) or composerImpl.changed(offer)
            var clickHandler = composerImpl.rememberedValue()
            if (offerChanged || clickHandler === empty) {
                clickHandler = SwitchAction(4, onAction, offer)
                composerImpl.updateRememberedValue(clickHandler)
            }
            OnlineOfferCard(offer, clickHandler as () -> Unit, composerImpl, 0)
            g0.c_2.c(composerImpl, androidx.compose.foundation.layout.c_2.p(modifier, 8f))
        }
        composerImpl.endReplaceGroup()
        val smallSpacing = 8f
        g0.c_2.c(composerImpl, androidx.compose.foundation.layout.c_2.p(modifier, smallSpacing))
        // Ends the row; the spacer and button that follow sit in the outer column, which closes at
        // the endNode after the button.
        composerImpl.endNode()
        g0.c_2.c(composerImpl, androidx.compose.foundation.layout.c_2.e(modifier, smallSpacing))
        val buttonModifier = androidx.compose.foundation.layout.a_2.p(modifier, padding, 0.0f, 0.0f, 0.0f, 14)
        val viewAllText = k0_2.d(composerImpl, 2131887999)
        val handlerChanged = (dirty and 0x70) == 32
        var viewAll = composerImpl.rememberedValue()
        if (handlerChanged || viewAll === empty) {
            viewAll = ConnectedAccountsNavigation(onAction, 5)
            composerImpl.updateRememberedValue(viewAll)
        }
        Buttons.SecondaryButton(viewAllText, viewAll as () -> Unit, buttonModifier, false, null, null, false, false, null, false, composerImpl, 384, 1016)
        composerImpl.endNode()
    } else {
        composerImpl.skipToGroupEnd()
    }
    val scope = composerImpl.endRestartGroup()
    if (scope != null) {
        scope.updateScope({ nextComposer: Composer, _: Int -> OnlineOffersSection(offers, onAction, nextComposer, changed or 1) })
    }
}

/**
 * Emits a box whose modifier carries a refresh state and a refresh lambda. Inside is a column with
 * a top bar and a scroll container, then an indicator after the column. viewState feeds the bar,
 * the body and the isRefreshing flag; onAction feeds the bar actions, the body and refresh.
 */
fun RewardsOverviewContent(viewState: View_Factory, onAction: (Any?) -> Unit, composer: Composer, changed: Int) {
    val composerImpl = composer as Composer
    composerImpl.startRestartGroup(687547374)
    // viewState sits in 0xe (4/2) and onAction in 0x70 (32/16); skipping needs both unchanged and
    // no forced bit.
    val dirty = (if (composerImpl.changed(viewState)) 4 else 2) or changed or (if (composerImpl.changed(onAction)) 32 else 16)
    if (((dirty and 0x13) != 18 || !composerImpl.skipping)) {
        val scrollState = u0.b(0, 1, composerImpl)
        val positionalThreshold = y0.g_2.a
        val pullToRefreshState = y0.g_2.b(composerImpl)
        val isRefreshing = viewState.isRefreshing
        val handlerChanged = (dirty and 0x70) == 32
        // The refresh lambda captures only onAction and the constant 8, so onAction's change bit
        // is its sole key.
        var refresh = composerImpl.rememberedValue()
        if (handlerChanged || refresh === A0.l.a) {
            refresh = ConnectedAccountsNavigation(onAction, 8)
            composerImpl.updateRememberedValue(refresh)
        }
        val onRefresh = refresh as () -> Unit
        val companionModifier = Modifier
        // y0.g_2.c receives isRefreshing, the state from y0.g_2.b and onRefresh; its result passes
        // through g0.c_2.m to form the box modifier.
        val boxModifier = g0.c_2.m(y0.g_2.c(companionModifier, isRefreshing, pullToRefreshState, onRefresh))
        val boxPolicy = g0.o_2.d(Alignment.TopStart, false)
        val boxHash = composerImpl.compoundKeyHash
        val boxLocals = composerImpl.currentCompositionLocalMap
        val materializedBox = M0.a_2.c(composerImpl, boxModifier)
        val nodeFactory = l1.j_2.b
        composerImpl.startReusableNode()
        if (composerImpl.inserting) {
            composerImpl.createNode(nodeFactory)
        } else {
            composerImpl.useNode()
        }
        val setMeasurePolicy = l1.j_2.f
        A0.c_2.y(composerImpl, setMeasurePolicy, boxPolicy)
        val setLocals = l1.j_2.e
        A0.c_2.y(composerImpl, setLocals, boxLocals)
        val setHash = l1.j_2.g
        if (composerImpl.inserting || composerImpl.rememberedValue() != boxHash) {
            X4.v_2.s(boxHash, composerImpl, boxHash, setHash)
        }
        val setModifier = l1.j_2.d
        A0.c_2.y(composerImpl, setModifier, materializedBox)
        val fillMaxSize: Modifier = androidx.compose.foundation.layout.c_2.c
        val columnPolicy = g0.u_2.a(Arrangement.Top, Alignment.Start, composerImpl, 0)
        val columnHash = composerImpl.compoundKeyHash
        val columnLocals = composerImpl.currentCompositionLocalMap
        val columnModifier = M0.a_2.c(composerImpl, fillMaxSize)
        composerImpl.startReusableNode()
        if (composerImpl.inserting) {
            composerImpl.createNode(nodeFactory)
        } else {
            composerImpl.useNode()
        }
        A0.c_2.y(composerImpl, setMeasurePolicy, columnPolicy)
        A0.c_2.y(composerImpl, setLocals, columnLocals)
        if (composerImpl.inserting || composerImpl.rememberedValue() != columnHash) {
            X4.v_2.s(columnHash, composerImpl, columnHash, setHash)
        }
        A0.c_2.y(composerImpl, setModifier, columnModifier)
        val topBarModifier = androidx.compose.foundation.layout.a_2.p(companionModifier, 16f, 0.0f, 8f, 0.0f, 10)
        // The first content lambda gets scrollState and viewState; it is the same scrollState that
        // ScrollContainer receives below, so both read one scroll position. 24630 (0x6036) marks
        // slots 0, 1 and 4 as static: the two content lambdas and topBarModifier.
        TopBars.TopBar(
            I0.i_2.d(-2015125116, RewardsPartBlock(6, scrollState, viewState), composerImpl),
            topBarModifier,
            null,
            null,
            I0.i_2.d(-647203704, TopBarActionsContent(onAction, 17), composerImpl),
            null,
            composerImpl,
            24630,
            44
        )
        // 24576 is 0x6000, marking the fifth argument, the content lambda built from viewState and
        // onAction, as static.
        ComposeCards.ScrollContainer(
            null,
            null,
            null,
            scrollState,
            I0.i_2.d(-1823754060, OverviewContentBlock(25, viewState, onAction), composerImpl),
            composerImpl,
            24576,
            7
        )
        // Closes the column; the indicator below is emitted inside the box after the column, and
        // the box closes at the next endNode.
        composerImpl.endNode()
        val indicatorDefaults = y0.c_2.a
        val topCenter = Alignment.TopCenter
        val indicatorModifier = androidx.compose.foundation.layout.b_2.a.a(companionModifier, topCenter)
        val refreshingNow = viewState.isRefreshing
        // The indicator gets the same pullToRefreshState as the box modifier, the surface and
        // primary colors from PaletteAccess, and a modifier aligned to TopCenter within the box.
        indicatorDefaults.a(
            pullToRefreshState,
            refreshingNow,
            indicatorModifier,
            PaletteAccess.surfaceColor(composerImpl),
            PaletteAccess.primaryColor(composerImpl),
            0.0f,
            composerImpl,
            0
        )
        composerImpl.endNode()
    } else {
        composerImpl.skipToGroupEnd()
    }
    val scope = composerImpl.endRestartGroup()
    if (scope != null) {
        scope.updateScope({ nextComposer: Composer, _: Int -> RewardsOverviewContent(viewState, onAction, nextComposer, changed or 1) })
    }
}

/**
 * Top-level entry: wraps RewardsScreenContent, built from viewState and actionHandler, in
 * ComposeCards.ScreenSurface.
 */
fun RewardsScreen(viewState: View_Factory, actionHandler: (Any?) -> Unit, composer: Composer, changed: Int) {
    val composerImpl = composer as Composer
    composerImpl.startRestartGroup(843649337)
    val dirty = (if (composerImpl.changed(viewState)) 4 else 2) or changed or (if (composerImpl.changed(actionHandler)) 32 else 16)
    if (((dirty and 0x13) != 18 || !composerImpl.skipping)) {
        // 196608 is 0x30000, marking the sixth argument, the content lambda, as static; a new
        // viewState or actionHandler still recomposes this function, which then hands a fresh
        // RewardsScreenContent to I0.i_2.d.
        ComposeCards.ScreenSurface(
            null,
            null,
            0L,
            null,
            0.0f,
            I0.i_2.d(1532687626, RewardsScreenContent(viewState, actionHandler), composerImpl),
            composerImpl,
            196608,
            31
        )
    } else {
        composerImpl.skipToGroupEnd()
    }
    val scope = composerImpl.endRestartGroup()
    if (scope != null) {
        scope.updateScope({ nextComposer: Composer, _: Int -> RewardsScreen(viewState, actionHandler, nextComposer, changed or 1) })
    }
}
