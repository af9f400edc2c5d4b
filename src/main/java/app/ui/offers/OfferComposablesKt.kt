/*
 * Draws an offer map and a single offer list row, and builds the logo properties for that row.
 * OfferMap works out which arguments changed, fills in the defaulted ones, and keeps a camera task
 * keyed on the camera state and the two camera callbacks. It then hands everything to MapScreen,
 * moving its bit slots to match MapScreen's parameter order. OfferRow keeps its formatted reward,
 * distance and address texts and its click lambda until the item, address or callback changes. It
 * then builds nested rows and a column holding the logo from offerLogoProperties, the title, an
 * optional address line, the reward text and a divider.
 */
package app.ui.offers

import A0.*
import androidx.compose.runtime.Composer as m
import androidx.compose.runtime.Composer as t_2
import M0.k_2
import androidx.compose.ui.Modifier.Companion as p_2
import androidx.compose.ui.Modifier as s_2
import T0.q_2
import android.content.Context
import androidx.compose.foundation.layout.FillElement
import androidx.compose.foundation.layout.VerticalAlignElement
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import app.networkconfig.ApiModuleConfigurator
import injection.DependencyGraphHolder
import app.parcel6.ItemModel
import app.parcel6.DetailsKind as OfferProvider
import app.models.OfferSource
import app.ui.click.ClickLambda
import app.ui.clickable.ClickableModifiers
import app.ui2.BackgroundModifier
import app.ui2.BrushFactory
import app.ui2.ComposeUtilsKt
import com.google.maps.android.SphericalUtil
import app.ui2.PainterResourcesKt
import app.ui.content.ContentLambda
import app.ui.divider.StatementDivider
import app.ui.hash.HashCombiner
import app.sorting.OfferLabel
import app.ui.layout.LayoutOutlines
import app.ui.logo.LogoRestartLambda
import app.maps.ui.MapScreenKt
import app.ui.modifier.ModifierExtensions
import app.compose.screens.ScreenRouterLambda
import app.config.PaletteAccess
import app.config.TypographyAccess
import app.ui.widgets.DistanceFormatter
import app.ui3.ModifierHelper
import app.ui3.OfferUtilsKt
import app.ui3.TextComponents
import com.alleria.models.api.rewards.InStoreOffer
import com.google.android.gms.maps.model.LatLng
import g0.o_2
import g0.u_2
import l1.j_2
import n0.f_2
import kotlinx.collections.immutable.ImmutableList
import com.google.maps.android.compose.CameraPositionState
import com.google.maps.android.compose.MapProperties
import com.google.maps.android.compose.MapUiSettings

/**
 * Both holders are built once and given to MapScreen by every OfferMap call, this one in the sixth
 * argument position and overlayContent in the eleventh.
 */
@JvmField
val markerContent: I0.d_2 = I0.d_2(ContentLambda(18), -233650431, false)

@JvmField
val overlayContent: I0.d_2 = I0.d_2(ContentLambda(19), 334990184, false)

/**
 * The changed mask gives each of the first ten parameters a 3-bit slot starting at bit 1, and
 * changed1 does the same for onMapClick. In defaults, 0x10 marks modifier, 0x20 onSelectedItem,
 * 0x40 mapOptions, 0x100 onCameraMove and 0x200 onCameraIdle as defaulted. No defaults bit is read
 * for cameraParams.
 */
fun OfferMap(
    cameraState: CameraPositionState,
    items: ImmutableList<ItemModel>,
    onItemClick: (ItemModel) -> Unit,
    enabled: Boolean,
    modifier: s_2,
    onSelectedItem: ((ItemModel) -> Unit)?,
    mapOptions: MapProperties,
    cameraParams: MapUiSettings,
    onCameraMove: Function2<Any?, Any?, Unit>?,
    onCameraIdle: (() -> Unit)?,
    onMapClick: () -> Unit,
    composer: m,
    changed: Int,
    changed1: Int,
    defaults: Int
) {
    val impl = composer as t_2
    impl.W(1721935166)
    var dirty: Int
    // When a slot is still zero, the composer is asked about the argument and the slot gets its
    // higher or lower flag. For cameraState, bit 8 of changed decides whether impl.j or impl.h is
    // asked, and the result gives 4 or 2.
    if ((changed and 6) == 0) {
        dirty = (if (if ((changed and 8) == 0) impl.h(cameraState) else impl.j(cameraState)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or if (impl.j(items)) 32 else 16
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or if (impl.j(onItemClick)) 256 else 128
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or if (impl.i(enabled)) 2048 else 1024
    }
    // A defaulted modifier sets both bits of its slot (0x6000), so the composer is not asked about
    // it.
    val modifierDefaulted = defaults and 0x10
    var resolvedModifier: s_2
    if (modifierDefaulted != 0) {
        dirty = dirty or 0x6000
        resolvedModifier = modifier
    } else if ((changed and 0x6000) == 0) {
        resolvedModifier = modifier
        dirty = dirty or if (impl.h(modifier)) 16384 else 8192
    } else {
        resolvedModifier = modifier
    }
    val selectDefaulted = defaults and 0x20
    var resolvedOnSelect: ((ItemModel) -> Unit)?
    if (selectDefaulted != 0) {
        dirty = dirty or 0x30000
        resolvedOnSelect = onSelectedItem
    } else {
        resolvedOnSelect = onSelectedItem
        if ((changed and 0x30000) == 0) {
            dirty = dirty or if (impl.j(onSelectedItem)) 131072 else 65536
        }
    }
    if ((changed and 0x180000) == 0) {
        // When mapOptions is defaulted (0x40), the slot always takes the lower flag 524288,
        // whatever was passed.
        dirty = dirty or if ((defaults and 0x40) == 0 && (if ((changed and 0x200000) == 0) impl.h(mapOptions) else impl.j(mapOptions))) 1048576 else 524288
    }
    if ((changed and 0xc00000) == 0) {
        dirty = dirty or if (if ((changed and 0x1000000) == 0) impl.h(cameraParams) else impl.j(cameraParams)) 8388608 else 4194304
    }
    val moveDefaulted = defaults and 0x100
    var resolvedOnMove: Function2<Any?, Any?, Unit>?
    if (moveDefaulted != 0) {
        dirty = dirty or 0x6000000
        resolvedOnMove = onCameraMove
    } else {
        resolvedOnMove = onCameraMove
        if ((changed and 0x6000000) == 0) {
            dirty = dirty or if (impl.j(onCameraMove)) 67108864 else 33554432
        }
    }
    val idleDefaulted = defaults and 0x200
    if (idleDefaulted != 0) {
        dirty = dirty or 0x30000000
    } else if ((changed and 0x30000000) == 0) {
        dirty = dirty or if (impl.j(onCameraIdle)) 536870912 else 268435456
    }
    // onMapClick is the eleventh tracked argument, so its slot lives in bits 1-2 of changed1
    // instead of dirty.
    val dirty1: Int
    if ((changed1 and 6) == 0) {
        dirty1 = changed1 or (if (impl.j(onMapClick)) 4 else 2)
    } else {
        dirty1 = changed1
    }
    val resolvedOptions: MapProperties
    val resolvedOnIdle: (() -> Unit)?
    if (impl.L(dirty and 1, (dirty and 0x12492493) != 306783378 || (dirty1 and 3) != 2)) {
        impl.Q()
        // In this branch the passed values are kept. A defaulted mapOptions still has its slot
        // bits 0x380000 cleared.
        if ((changed and 1) != 0 && !impl.x()) {
            impl.O()
            dirty = if ((defaults and 0x40) != 0) dirty and 0x380000.inv() else dirty
            resolvedOptions = mapOptions
            resolvedOnIdle = onCameraIdle
        } else {
            // Each defaulted argument is replaced here: p_2.b for the modifier, null for the
            // callbacks, and a new MapProperties for the options, whose slot bits are then
            // cleared.
            if (modifierDefaulted != 0) {
                resolvedModifier = p_2.b
            }
            if (selectDefaulted != 0) {
                resolvedOnSelect = null
            }
            if ((defaults and 0x40) != 0) {
                resolvedOptions = MapProperties()
                dirty = dirty and 0x380000.inv()
            } else {
                resolvedOptions = mapOptions
            }
            if (moveDefaulted != 0) {
                resolvedOnMove = null
            }
            resolvedOnIdle = if (idleDefaulted != 0) null else onCameraIdle
        }
        impl.r()
        val isMoving = cameraState.e()
        val cameraBits = dirty and 0xe
        // The camera task is rebuilt when onCameraMove's slot equals 67108864, when cameraState's
        // slot is 4 or bit 8 is set and impl.j(cameraState) is true, or when onCameraIdle's slot
        // equals 536870912. For example, a new onCameraIdle lambda makes dirty and 0x70000000
        // equal 0x20000000, which sets invalid.
        val invalid = (if ((dirty and 0xe000000) == 67108864) 1 else 0) or
            (if (cameraBits != 4 && ((dirty and 8) == 0 || !impl.j(cameraState))) 0 else 1) or
            (if ((dirty and 0x70000000) == 536870912) 1 else 0)
        var effect = impl.I()
        // A new task is also built when impl.I() returns A0.l.a. The result goes to impl.f0 and
        // then to A0.c_2.f along with the value read from cameraState.e().
        if (invalid != 0 || effect === A0.l.a) {
            val task = A0.J0_2(cameraState, resolvedOnIdle, resolvedOnMove, null, 3)
            impl.f0(task)
            effect = task
        }
        @Suppress("UNCHECKED_CAST")
        A0.c_2.f(impl, effect as Function2<Any?, Any?, Any?>, isMoving)
        val mapModifier = ModifierExtensions.applyDefaults(resolvedModifier)
        // The shifts move slots into MapScreen's order. dirty shr 9 moves mapOptions (bits 19-21)
        // to bits 10-12 and cameraParams (22-24) to 13-15. dirty shl 9 moves enabled (10-12) to
        // 19-21 and onSelectedItem (16-18) to 25-27. dirty1 shl 27 puts onMapClick at 28-30, and
        // 0x30000 fills the sixth slot for markerContent.
        val shiftedRight = dirty shr 9
        val shiftedLeft = dirty shl 9
        MapScreenKt.MapScreen(
            cameraState, items, onItemClick, resolvedOptions, cameraParams, markerContent, enabled, mapModifier,
            resolvedOnSelect, onMapClick, overlayContent, impl,
            0x30000 or cameraBits or (dirty and 0x70) or (dirty and 0x380) or (shiftedRight and 0x1c00) or
                (shiftedRight and 0xe000) or (0x380000 and shiftedLeft) or (shiftedLeft and 0xe000000) or
                ((dirty1 shl 27) and 0x70000000),
            0
        )
    } else {
        impl.O()
        resolvedOptions = mapOptions
        resolvedOnIdle = onCameraIdle
    }
    // The restart object gets the resolved values but the caller's own changed, changed1 and
    // defaults masks, not dirty.
    val scope = impl.s()
    if (scope != null) {
        scope.d = OfferRowProperties(
            cameraState, items, onItemClick, enabled, resolvedModifier, resolvedOnSelect, resolvedOptions,
            cameraParams, resolvedOnMove, resolvedOnIdle, onMapClick, changed, changed1, defaults
        )
    }
}

/**
 * Bit 4 of defaults marks showDistance as defaulted, and a defaulted showDistance becomes false.
 * The modifier slot is always set to 0x30.
 */
fun OfferRow(
    rewardItem: ItemModel,
    modifier: s_2,
    showDistance: Boolean,
    address: LatLng?,
    onClick: (ItemModel) -> Unit,
    composer: m,
    changed: Int,
    defaults: Int
) {
    val impl = composer as t_2
    impl.W(1985959709)
    val itemBits: Int
    if ((changed and 6) == 0) {
        itemBits = (if (impl.j(rewardItem)) 4 else 2) or changed
    } else {
        itemBits = changed
    }
    var dirty = itemBits or 0x30
    val flagDefaulted = defaults and 4
    if (flagDefaulted != 0) {
        dirty = itemBits or 0x1b0
    } else if ((changed and 0x180) == 0) {
        dirty = dirty or if (impl.i(showDistance)) 256 else 128
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or if (impl.j(address)) 2048 else 1024
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or if (impl.j(onClick)) 16384 else 8192
    }
    var resolvedShowDistance = showDistance
    val resolvedModifier: s_2
    // 9362 is 0x2492, the value 2 in each of the first five slots with bit 0 clear. The body runs
    // unless that exact pattern is found.
    if (impl.L(dirty and 1, (dirty and 0x2493) != 9362)) {
        if (flagDefaulted != 0) {
            resolvedShowDistance = false
        }
        val context = impl.l(AndroidCompositionLocals_androidKt.b) as Context
        val textsInvalid = impl.j(rewardItem) or impl.j(address)
        var texts = impl.I()
        val empty: A0.c0_2 = A0.l.a
        // The texts are remembered and rebuilt when the item or the address changes
        if (textsInvalid || texts === empty) {
            texts = if (rewardItem is InStoreOffer) {
                val hasBonus = rewardItem.hasBonus
                val reward: String
                // Three reward forms are possible. A bonus with a bonusReward joins the base
                // reward string and a second string with "  + ". A bonus without one uses its own
                // resource. Without a bonus, the base resource is used with rewardText().
                if (hasBonus && rewardItem.bonusReward != null) {
                    reward = "${context.getString(2131887665, rewardItem.rewardText())}  + ${context.getString(2131887210)}"
                } else {
                    if (hasBonus) {
                        reward = context.getString(2131887940, rewardItem.rewardText())
                    } else {
                        reward = context.getString(2131887665, rewardItem.rewardText())
                    }
                }
                // SphericalUtil.computeDistanceBetween gives meters between the store's
                // coordinates and the given address. The distance stays null when no address is
                // passed.
                val distance = if (address != null) {
                    context.getString(
                        2131887248,
                        DistanceFormatter.format(SphericalUtil.computeDistanceBetween(LatLng(rewardItem.latitude, rewardItem.longitude), address))
                    )
                } else {
                    null
                }
                // A null store address makes every part empty, giving " - ,  ". So addressText is
                // non-null for every InStoreOffer.
                val storeAddress = rewardItem.address
                val street = storeAddress?.street ?: ""
                val city = storeAddress?.city ?: ""
                val state = storeAddress?.state ?: ""
                // Each part falls back to an empty string. For example "1 Main St", "Springfield", "IL",
                // "62701" gives "1 Main St - Springfield, IL 62701".
                val zipCode = storeAddress?.zipCode ?: ""
                OfferTexts("$street - $city, $state $zipCode", distance, reward)
            } else {
                // Any other item gets only a reward text, so the address and distance parts below
                // are skipped.
                OfferTexts(null, null, context.getString(2131887665, rewardItem.rewardText()))
            }
            impl.f0(texts)
        }
        val offerTexts = texts as OfferTexts
        val addressText = offerTexts.address
        val distanceText = offerTexts.distance
        val rewardText = offerTexts.reward
        val base = p_2.b
        val rowSize = androidx.compose.foundation.layout.c_2.g(androidx.compose.foundation.layout.c_2.d(base, 1.0f), 76f, 0.0f, 2)
        val small = 4f
        val rowPadding = androidx.compose.foundation.layout.a_2.n(rowSize, 0.0f, small, 1)
        // 16384 is the higher flag of onClick's slot (bits 13-15). The click lambda is rebuilt
        // when that flag is set or the item check is true.
        val clickChanged = (dirty and 0xe000) == 16384
        val clickInvalid = impl.j(rewardItem) or clickChanged
        var click = impl.I()
        if (clickInvalid || click === empty) {
            click = ClickLambda(21, onClick, rewardItem)
            impl.f0(click)
        }
        @Suppress("UNCHECKED_CAST")
        val clickable = ClickableModifiers.clickable(rowPadding, false, null, null, click as () -> Unit, impl, 0, 31)
        val rowArrangement: I2.f_2 = g0.i_2.g
        val rowAlignment: M0.j_2 = M0.d_2.k
        val rowPolicy = g0.h0_2.a(rowArrangement, rowAlignment, impl, 54)
        val rowHash = impl.P
        val rowLocals = impl.n()
        val rowModifier = M0.a_2.c(impl, clickable)
        val nodeFactory = j_2.b
        impl.Y()
        if (impl.O) {
            impl.m(nodeFactory)
        } else {
            impl.i0()
        }
        val setPolicy = j_2.f
        A0.c_2.y(impl, setPolicy, rowPolicy)
        val setLocals = j_2.e
        A0.c_2.y(impl, setLocals, rowLocals)
        val setHash = j_2.g
        // The same steps repeat for the content row, the column and the address row, each with its
        // own policy, locals, hash and modifier.
        if (impl.O || impl.I() != rowHash) {
            HashCombiner.updateHash(rowHash, impl, rowHash, setHash)
        }
        val setModifier = j_2.d
        A0.c_2.y(impl, setModifier, rowModifier)
        val large = 16f
        val contentPadding = androidx.compose.foundation.layout.a_2.n(base, 0.0f, large, 1)
        val startArrangement: g0.b_2 = g0.i_2.a
        val contentPolicy = g0.h0_2.a(startArrangement, rowAlignment, impl, 48)
        val contentHash = impl.P
        val contentLocals = impl.n()
        val contentModifier = M0.a_2.c(impl, contentPadding)
        impl.Y()
        if (impl.O) {
            impl.m(nodeFactory)
        } else {
            impl.i0()
        }
        A0.c_2.y(impl, setPolicy, contentPolicy)
        A0.c_2.y(impl, setLocals, contentLocals)
        if (impl.O || impl.I() != contentHash) {
            HashCombiner.updateHash(contentHash, impl, contentHash, setHash)
        }
        A0.c_2.y(impl, setModifier, contentModifier)
        // The nesting is: clickable outer row, padded content row, then the logo and a column with
        // the title, optional address row, spacer and reward, followed by the divider inside the
        // outer row.
        impl.U(-1646440277)
        val logoModifier = androidx.compose.foundation.layout.a_2.p(base, large, 0.0f, 0.0f, 0.0f, 14)
            .h(VerticalAlignElement())
        // The flag passed here is resolvedShowDistance, so a defaulted flag becomes false before
        // the logo properties are built.
        val logoProperties = offerLogoProperties(rewardItem, resolvedShowDistance)
        val medium = 8f
        // The padding passed is 8f on all four sides.
        StoreMap(logoProperties, logoModifier, null, g0.d0_2(medium, medium, medium, medium), impl, 3072, 4)
        val columnModifier = androidx.compose.foundation.layout.a_2.p(
            androidx.compose.foundation.layout.c_2.d(base, 0.85f), large, 0.0f, 0.0f, 0.0f, 14
        )
        val columnPolicy: g0.v_2 = u_2.a(g0.i_2.c, M0.d_2.m, impl, 0)
        val columnHash = impl.P
        val columnLocals = impl.n()
        val columnMaterialized = M0.a_2.c(impl, columnModifier)
        impl.Y()
        if (impl.O) {
            impl.m(nodeFactory)
        } else {
            impl.i0()
        }
        A0.c_2.y(impl, setPolicy, columnPolicy)
        A0.c_2.y(impl, setLocals, columnLocals)
        if (impl.O || impl.I() != columnHash) {
            HashCombiner.updateHash(columnHash, impl, columnHash, setHash)
        }
        A0.c_2.y(impl, setModifier, columnMaterialized)
        TextComponents.title(rewardItem.name(), base, 0L, null, 0, 0, null, null, null, null, impl, 48, 1020)
        // The null branch calls impl.U with its own key and then impl.q(false), keeping the calls
        // paired as in the other branch.
        if (addressText == null) {
            impl.U(923973300)
            impl.q(false)
        } else {
            LayoutOutlines.spacedGroup(small, 923973301, impl, impl, base)
            val addressPolicy = g0.h0_2.a(startArrangement, rowAlignment, impl, 48)
            val addressHash = impl.P
            val addressLocals = impl.n()
            val addressModifier = M0.a_2.c(impl, base)
            impl.Y()
            if (impl.O) {
                impl.m(nodeFactory)
            } else {
                impl.i0()
            }
            A0.c_2.y(impl, setPolicy, addressPolicy)
            A0.c_2.y(impl, setLocals, addressLocals)
            if (impl.O || impl.I() != addressHash) {
                HashCombiner.updateHash(addressHash, impl, addressHash, setHash)
            }
            A0.c_2.y(impl, setModifier, addressModifier)
            if (distanceText == null) {
                impl.U(-456199648)
                impl.q(false)
            } else {
                impl.U(-456199647)
                // The caption gets 4f of end padding before the bullet and address text.
                TextComponents.caption(
                    distanceText,
                    androidx.compose.foundation.layout.a_2.p(base, 0.0f, 0.0f, small, 0.0f, 11),
                    0L, null, 0, 0, null, null, impl, 48, 1020
                )
                impl.q(false)
            }
            // A bullet separates the distance from the address
            val addressLine = if (distanceText == null) addressText else "\u2022 ".plus(addressText)
            val secondaryColor = PaletteAccess.secondaryTextColor(impl)
            w0.H1_2.b(
                addressLine, null, secondaryColor, 0L, null, null, 0L, null, null, 0L, 2, false, 1, 0, null,
                TypographyAccess.captionStyle(impl), impl, 0, 3120, 55290
            )
            impl.q(true)
            impl.q(false)
        }
        g0.c_2.c(impl, androidx.compose.foundation.layout.c_2.e(base, medium))
        if (rewardText == null) {
            impl.U(925000175)
        } else {
            impl.U(925000176)
            TextComponents.body(rewardText, null, 0L, null, 0, 2, null, null, null, null, impl, 196608, 990)
        }
        impl.q(false)
        impl.q(true)
        impl.q(false)
        impl.q(true)
        val dividerModifier = androidx.compose.foundation.layout.a_2.p(base, 0.0f, 0.0f, large, 0.0f, 11)
        // This value has no key, so it is built once, when impl.I() returns the empty marker, and
        // reused after that.
        var semantics = impl.I()
        if (semantics === empty) {
            semantics = ApiModuleConfigurator(16)
            impl.f0(semantics)
        }
        @Suppress("UNCHECKED_CAST")
        StatementDivider.Divider(t1.m.a(dividerModifier, semantics as (Any?) -> Unit), 0L, null, impl, 0, 6)
        impl.q(true)
        resolvedModifier = base
    } else {
        impl.O()
        resolvedModifier = modifier
    }
    val scope = impl.s()
    if (scope != null) {
        scope.d = OfferRowState(rewardItem, resolvedModifier, resolvedShowDistance, address, onClick, changed, defaults)
    }
}

/**
 * Only an InStoreOffer whose badgeIconRes() is non-null gets an OfferLabel badge, with fixed sizes
 * 21, 16 and 10. OfferRow passes its showDistance flag as fromSearch, so true picks
 * OfferSource.SEARCH for the image data and false picks BROWSE. The logo size is fixed at 40.
 */
fun offerLogoProperties(item: ItemModel, fromSearch: Boolean): StoreMapProperties {
    val isOffer = item is InStoreOffer
    var badge: OfferLabel? = null
    val offer: InStoreOffer?
    if (isOffer) {
        offer = item as InStoreOffer
    } else {
        offer = null
    }
    if (offer != null) {
        val iconRes = offer.badgeIconRes()
        if (iconRes != null) {
            val intValue = iconRes.toInt()
            badge = OfferLabel(21f, 16f, 10f, intValue)
        }
    }
    val source = if (fromSearch) OfferSource.SEARCH else OfferSource.BROWSE
    return StoreMapProperties(
        size = 40f,
        imageData = OfferUtilsKt.imageData(item, source, 1),
        placeholderRes = item.placeholderRes(),
        badge = badge,
        provider = item.provider()
    )
}
