/*
 * Implements one three-argument function object whose body is chosen by kind: most branches cast
 * target to a screen state or item and context to an event callback, then emit Compose UI through
 * the composer passed as the second argument and return Unit. Kinds 15 to 21 and 24 to 28 delegate
 * to the private methods below. Kind 4 returns a modifier built from its first argument, and kinds
 * 22 and 23 forward a parsed source to a handler without composing. Composing branches share one
 * pattern: the third argument gates content through composer.L, and callbacks are rebuilt only
 * when an input is flagged as changed or the stored value is identical to A0.l.a. Any kind outside
 * 0 to 28 falls through to the passcode settings body.
 */
@file:Suppress("UNCHECKED_CAST")

package app.core.repository

import androidx.compose.runtime.MutableState as h0_2
import androidx.compose.runtime.State as i1_2
import androidx.compose.runtime.MutableState as p0_2
import androidx.compose.runtime.ComposerImpl as t_2
import androidx.compose.ui.Modifier as s_2
import T0.L_2
import Y.y_2
import accountdetails.AccountViewState
import accountstatus.AccountStatusLoaded
import accountstatus.AccountStatusLoading
import accountstatus.AccountStatusState
import directdeposit.AchCopyContentValues
import directdeposit.DirectDepositAchCopyViewState
import android.content.res.Configuration
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import androidx.fragment.app.L0_2
import zalrotec.AtmCluster
import zalrotec.ZalroTecLambda
import zalrotec.ZalroTecScreens
import app.zalrotec.ZalroTecViewState
import zalrotec.AtmPin
import zalrotec.ClusterItemBase
import autofilleffects.AutofillRequestLambda
import buttons.ButtonViews
import cards.CardSpacing
import cards.InfoCardViews
import cashdepositmap.CashDepositLambda
import cashdepositmap.CashDepositMapScreens
import app.map.CashDepositMapViewState
import com.alleria.models.api.rewards.InStoreOffer
import com.alleria.wallet.atm.impl.locator.AtmClusterItem
import com.alleria.wallet.withdraw.api.connections.BankConnectionAccountViewItem
import common.CommonViews
import depositoptions.DepositOption
import depositoptions.DepositOptionsViewState
import designsystem.AccountViews
import designsystem.ActionButtonViews
import designsystem.BranchText
import designsystem.Conditions
import designsystem.ContactLinkViews
import designsystem.InfoScreenViews
import designsystem.ListViews
import designsystem.MerchantViews
import designsystem.OfferDescriptionViews
import designsystem.OfferHeaderViews
import designsystem.OfferSubtitleViews
import designsystem.OperatingHoursViews
import designsystem.PhoneNumberViews
import designsystem.SectionTitleViews
import designsystem.SheetViews
import designsystem.TermsViews
import designsystem.WebsiteViews
import eventlambdas.ClickLambda
import eventlambdas.EventLambda
import focusevents.FocusStateLambda
import g0.u_2
import g0.w_2
import icons.IconViews
import infoscreen.InfoScreenState
import listitems.ListItemViews
import listlambdas.EmptyStateLambda
import listlambdas.LayoutCoordinatesLambda
import listlambdas.TransactionListLambda
import graphics.n0_2
import mapactions.MapActionLambda
import mappreview.MapPreviewViews
import app.jalrotor.LocationSearchViewState
import offerclicks.OfferClickLambda
import offerdetails.ExclusiveOfferState
import offerdetails.FeaturedOfferState
import offerdetails.InStoreOfferState
import offerdetails.OnlineOfferState
import offerlist.OfferIconLambda
import optionclicks.OptionClickLambda
import app.onboarding.orgsearch.OrganizationSearchViewState
import organizationsearch.OrganizationSearchViews
import app.passcode2.PasscodeSettingsViewState
import passcodesettings.PasscodeSettingsViews
import app.ui.compose2.PercentSelectionViewState
import percentselection.PercentSelectionViews
import rewardslanding.RewardsLandingState
import rewardslanding.RewardsLandingViews
import app.location.RewardsMapViewState
import screens.AccountStatusViews
import screens.AchCopyViews
import screens.DepositOptionViews
import screens.EmptyStateViews
import screens.MapSearchViews
import screens.OfferSheetViews
import searchlambdas.SearchClickLambda
import sheetactions.SheetActions
import sheetlambdas.SheetButtonLambda
import sheetlambdas.SheetContentLambda
import slideanimation.SlideOffsetLambda
import snackbar.SnackbarEvents
import theme.ThemeColors
import app.ui2.k0_2
import app.ui2.t0
import androidx.compose.material3.SnackbarData
import kotlinx.collections.immutable.ImmutableList

/**
 * Lambda body for the Compose screens in this repository; `kind` selects which body runs.
 */
class BranchComposeLambda(
    val kind: Int,
    val target: Any?,
    val context: Any?,
) : (Any?, Any?, Any?) -> Any? {

  /**
   * Builds a kind 5 instance, which renders an animated snackbar; note the swap: onEvent is stored
   * as context and events as target, matching the casts in the kind 5 branch of invoke.
   */
  constructor(onEvent: Function1<*, *>?, events: SnackbarEvents?) : this(5, events, onEvent)

  /**
   * Renders a primary and a secondary full-width button for a sheet; p1 is not read. Both buttons
   * get their own SheetButtonLambda over the same actions and sheetState, told apart by the last
   * argument (0 for primary, 1 for secondary).
   */
  private fun renderActionButtons(p1: Any?, p2: Any?, p3: Any?): Any? {
    val actions = target as SheetActions
    val sheetState = context as k0.e_2
    val composer = p2 as t_2
    val changed = p3 as Int
    // Content is emitted unless the low bits of changed equal exactly 16; for example changed = 16
    // gives (16 and 0x11) = 16, so the else branch calls composer.O(), while changed = 0 or 17
    // takes the rendering path.
    if (composer.L(changed and 1, (changed and 0x11) != 16)) {
        val modifier = M0.p_2.b
        val primaryModifier = androidx.compose.foundation.layout.c_2.d(modifier, 1.0f)
        val primaryLabel = k0_2.d(composer, 2131886295)
        // The cached primary callback is reused unless composer.j(actions) or
        // composer.h(sheetState) flags a change, or the value read from composer.I() is identical
        // to A0.l.a; in either case a fresh SheetButtonLambda is built and handed to composer.f0.
        val primaryInvalid = composer.j(actions) or composer.h(sheetState)
        var onPrimary = composer.I()
        val empty = A0.l.a
        if (primaryInvalid || onPrimary === empty) {
            onPrimary = SheetButtonLambda(actions, sheetState, 0)
            composer.f0(onPrimary)
        }
        ButtonViews.PrimaryButton(primaryLabel, onPrimary as () -> Unit, primaryModifier, false, 0L, composer, 384, 248)
        val secondaryModifier = androidx.compose.foundation.layout.c_2.d(modifier, 1.0f)
        val secondaryLabel = k0_2.d(composer, 2131887367)
        // The secondary callback repeats the same check on its own slot; the order of the two
        // I()/f0 pairs must match on every run, since each I() call reads the next stored value.
        val secondaryInvalid = composer.j(actions) or composer.h(sheetState)
        var onSecondary = composer.I()
        if (secondaryInvalid || onSecondary === empty) {
            onSecondary = SheetButtonLambda(actions, sheetState, 1)
            composer.f0(onSecondary)
        }
        ButtonViews.SecondaryButton(secondaryLabel, onSecondary as () -> Unit, secondaryModifier, null, false, false, 0L, composer, 384, 248)
    } else {
        composer.O()
    }
    return Unit
  }

  /**
   * Renders an information screen as one column node: headline, title, a link card, subtitle, the
   * InfoActions block and a caption footer, all padded horizontally by 16. p1 is unused; target
   * supplies the state and context the event callback.
   */
  private fun renderInfoContent(p1: Any?, p2: Any?, p3: Any?): Any? {
    val state = target as InfoScreenState
    val onEvent = context as (Any?) -> Unit
    val composer = p2 as t_2
    val changed = p3 as Int
    if (composer.L(changed and 1, (changed and 0x11) != 16)) {
        val spacing = 16f
        val modifier = M0.p_2.b
        val paddedModifier = androidx.compose.foundation.layout.a_2.n(modifier, spacing, 0.0f, 2)
        // The column node is set up in a fixed order: measure policy from u_2.a, then
        // composer.Y(), then either composer.m(nodeFactory) or composer.i0() depending on
        // composer.O, then the policy, locals, key hash and modifier are applied with A0.c_2.y.
        val columnPolicy = u_2.a(g0.i_2.c, M0.d_2.m, composer, 0)
        val compositeKeyHash = composer.P
        val localMap = composer.n()
        val materializedModifier = M0.a_2.c(composer, paddedModifier)
        val nodeFactory = l1.j_2.b
        composer.Y()
        if (composer.O) {
            composer.m(nodeFactory)
        } else {
            composer.i0()
        }
        A0.c_2.y(composer, l1.j_2.f, columnPolicy)
        A0.c_2.y(composer, l1.j_2.e, localMap)
        val setCompositeKeyHash = l1.j_2.g
        // The composite key hash is written only when composer.O is set or the value read back
        // from composer.I() differs from the current composer.P, so an unchanged hash costs no
        // update.
        if (composer.O || composer.I() != compositeKeyHash) {
            X4.v_2.s(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
        }
        A0.c_2.y(composer, l1.j_2.d, materializedModifier)
        // The link label is a formatted resource whose single argument is the same string resource
        // used for the headline just below, so both texts share one source.
        val linkLabel = k0_2.c(2131886326, arrayOf<Any?>(k0_2.d(composer, 2131886324)), composer)
        BranchText.HeadlineText(k0_2.d(composer, 2131886324), null, 0L, null, 0, 0, null, null, null, composer, 0, 1022)
        BranchText.TitleText(L0_2.k(spacing, 2131886342, composer, composer, modifier), null, 0L, null, 0, 0, null, null, null, composer, 0, 1022)
        val largeSpacing = 24f
        val linkText = L0_2.k(largeSpacing, 2131886343, composer, composer, modifier)
        // The link card callback is a ZalroTecLambda over onEvent with tag 3, rebuilt only when
        // composer.h(onEvent) flags a change or the stored slot is identical to A0.l.a.
        val invalid = composer.h(onEvent)
        var onLinkClick = composer.I()
        if (invalid || onLinkClick === A0.l.a) {
            onLinkClick = ZalroTecLambda(onEvent, 3)
            composer.f0(onLinkClick)
        }
        InfoCardViews.LinkCard(onLinkClick as () -> Unit, linkLabel, linkText, null, composer, 0)
        BranchText.SubtitleText(L0_2.k(largeSpacing, 2131886338, composer, composer, modifier), null, 0L, null, 0, 0, null, null, composer, 0, 1022)
        L0_2.x(modifier, spacing, composer, true)
        // InfoActions receives the whole state plus onEvent; its argument order (0, composer,
        // onEvent, state) differs from the other view calls here, so keep it as written when
        // editing.
        InfoScreenViews.InfoActions(0, composer, onEvent, state)
        val footerModifier = androidx.compose.foundation.layout.a_2.n(modifier, spacing, 0.0f, 2)
        val footer = k0_2.d(composer, 2131886339)
        BranchText.CaptionText(footer, footerModifier, ThemeColors.textSecondary(composer), null, 0, 0, null, null, composer, 48, 1016)
        // The final 16-unit spacer comes after the footer; the column opened above is not closed
        // by a q(true) call inside this method.
        g0.c_2.c(composer, androidx.compose.foundation.layout.c_2.e(modifier, spacing))
    } else {
        composer.O()
    }
    return Unit
  }

  /**
   * Builds a rounded outline with a curved notch on both side edges, centred vertically on the
   * anchor value; target supplies the density, context the state holding the anchor Y, p1 the
   * outline object cast to T0.h_2, and p2 the packed size.
   */
  private fun drawBubblePath(p1: Any?, p2: Any?, p3: Any?): Any? {
    val density = target as J1.c_2
    val anchor = context as p0_2
    val outline = p1 as L_2
    val size = p2 as S0.d_2
    // Each length comes from density.b0 applied to a fixed number: 30 for the notch height, 16 for
    // the corner radius, 8 for how far the notch reaches inward, and 4 for the curve control
    // inset.
    val notchHeight = density.b0(30f)
    val cornerRadius = density.b0(16f)
    val notchDepth = density.b0(8f)
    // The notch spans halfNotch above and below anchorY; for example with anchorY = 100 and
    // notchHeight = 30, halfNotch = 15, notchTop = 85 and notchBottom = 115, with the curve
    // control rows at 89 and 111.
    val halfNotch = notchHeight / 2
    val anchorY = anchor.l()
    val curveInset = density.b0(4f)
    val path = outline as T0.h_2
    path.f(0.0f, cornerRadius)
    path.h(0.0f, 0.0f, cornerRadius, 0.0f)
    // size.a packs two floats into one Long: the high 32 bits hold the width and the low 32 bits
    // the height, each restored with Float.fromBits; for example a high half of 0x43C80000
    // restores to 400.0f.
    path.e(Float.fromBits((size.a shr 32).toInt()) - cornerRadius, 0.0f)
    val packedSize = size.a
    val widthBits = (packedSize shr 32).toInt()
    path.h(Float.fromBits(widthBits), 0.0f, Float.fromBits(widthBits), cornerRadius)
    val right = Float.fromBits(widthBits)
    val notchTop = anchorY - halfNotch
    // On the right edge the points run down to notchTop, then two cubic segments reach inward to x
    // = width - notchDepth at anchorY and back out to notchBottom, with control rows at notchTop +
    // curveInset and notchBottom - curveInset.
    path.e(right, notchTop)
    val upperRight = Float.fromBits(widthBits)
    val upperCurveY = notchTop + curveInset
    path.c(upperRight, upperCurveY, Float.fromBits(widthBits) - notchDepth, upperCurveY, Float.fromBits(widthBits) - notchDepth, anchorY)
    val notchLeft = Float.fromBits(widthBits) - notchDepth
    val notchBottom = anchorY + halfNotch
    val lowerCurveY = notchBottom - curveInset
    path.c(notchLeft, lowerCurveY, Float.fromBits(widthBits), lowerCurveY, Float.fromBits(widthBits), notchBottom)
    val lowerRight = Float.fromBits(widthBits)
    // The height comes from the low half of the same packed value; masking with 0xffffffffL keeps
    // only those 32 bits before the Int conversion.
    val heightBits = (packedSize and 0xffffffffL).toInt()
    path.e(lowerRight, Float.fromBits(heightBits) - cornerRadius)
    path.h(Float.fromBits(widthBits), Float.fromBits(heightBits), Float.fromBits(widthBits) - cornerRadius,
        Float.fromBits(heightBits))
    path.e(cornerRadius, Float.fromBits(heightBits))
    path.h(0.0f, Float.fromBits(heightBits), 0.0f, Float.fromBits(heightBits) - cornerRadius)
    // The left edge mirrors the right side but runs upward: from notchBottom inward to x =
    // notchDepth at anchorY, then back to x = 0 at notchTop, so the notch sits at the same height
    // on both sides.
    path.e(0.0f, notchBottom)
    path.c(0.0f, lowerCurveY, notchDepth, lowerCurveY, notchDepth, anchorY)
    path.c(notchDepth, upperCurveY, 0.0f, upperCurveY, 0.0f, notchTop)
    // The last point returns to (0, cornerRadius), the same point the outline started from, before
    // path.b() is called.
    path.e(0.0f, cornerRadius)
    path.b()
    return Unit
  }

  /**
   * Renders the body of an online offer: header, category title, description, an about line
   * limited by H1.k_2(3), merchant name and website link, then terms only when present; p1 is
   * unused.
   */
  private fun renderDetailsBody(p1: Any?, p2: Any?, p3: Any?): Any? {
    val state = target as OnlineOfferState
    val onEvent = context as (Any?) -> Unit
    val composer = p2 as t_2
    val changed = p3 as Int
    if (composer.L(changed and 1, (changed and 0x11) != 16)) {
        OfferHeaderViews.OfferHeader(state.merchantName, state.logo, composer, 0)
        val spacing = 16f
        val modifier = M0.p_2.b
        g0.c_2.c(composer, androidx.compose.foundation.layout.c_2.e(modifier, spacing))
        SectionTitleViews.SectionTitle(k0_2.d(composer, state.categoryRes), composer, 0)
        g0.c_2.c(composer, androidx.compose.foundation.layout.c_2.e(modifier, spacing))
        OfferDescriptionViews.OfferDescription(state.description, composer, 0)
        // The about modifier is built by e.j_2.b from the base modifier and spacing, then padded
        // horizontally by 16 with a_2.n; the same construction recurs in the in-store and featured
        // offer bodies.
        val aboutModifier = androidx.compose.foundation.layout.a_2.n(e.j_2.b(modifier, spacing, composer, modifier, 1.0f), spacing, 0.0f, 2)
        val aboutTitle = k0_2.d(composer, 2131887671)
        BranchText.BodyText(aboutTitle, aboutModifier, ThemeColors.textSecondary(composer), H1.k_2(3), 0, 0, null, null, null, composer, 48, 1008)
        g0.c_2.c(composer, androidx.compose.foundation.layout.c_2.e(modifier, 32f))
        MerchantViews.MerchantName(state.merchantName, composer, 0)
        g0.c_2.c(composer, androidx.compose.foundation.layout.c_2.e(modifier, spacing))
        val website = state.websiteUrl
        val invalid = composer.h(onEvent)
        var onWebsiteClick = composer.I()
        if (invalid || onWebsiteClick === A0.l.a) {
            // The website callback is an EventLambda over onEvent with tag 18; the other offer
            // bodies use tags 19 to 23 for their own clicks, so each click source keeps a distinct
            // tag.
            onWebsiteClick = EventLambda(onEvent, 18)
            composer.f0(onWebsiteClick)
        }
        WebsiteViews.WebsiteLink(website, onWebsiteClick as (Any?) -> Unit, composer, 0)
        g0.c_2.c(composer, androidx.compose.foundation.layout.c_2.e(modifier, spacing))
        val terms = state.terms
        // Terms are shown only when the string is non-null and non-empty; an empty string takes
        // the same branch as null, and both branches open a group that the composer.q(false) below
        // ends.
        if (terms != null && terms.length != 0) {
            composer.U(1981413125)
            g0.c_2.c(composer, androidx.compose.foundation.layout.c_2.e(modifier, 24f))
            TermsViews.Terms(state.terms, null, onEvent, composer, 0, 2)
        } else {
            composer.U(1978550554)
        }
        composer.q(false)
        g0.c_2.c(composer, androidx.compose.foundation.layout.c_2.e(modifier, 24f))
    } else {
        composer.O()
    }
    return Unit
  }

  /**
   * Renders the body of an exclusive offer: header, a fixed subtitle, the website link, an
   * optional contact link, and terms; unlike the other offer bodies, terms here are passed on
   * without a null or empty check.
   */
  private fun renderItemBody(p1: Any?, p2: Any?, p3: Any?): Any? {
    val state = target as ExclusiveOfferState
    val onEvent = context as (Any?) -> Unit
    val composer = p2 as t_2
    val changed = p3 as Int
    if (composer.L(changed and 1, (changed and 0x11) != 16)) {
        OfferHeaderViews.OfferHeader(state.merchantName, state.logo, composer, 0)
        val largeSpacing = 24f
        val modifier = M0.p_2.b
        val title = L0_2.k(largeSpacing, 2131886207, composer, composer, modifier)
        val spacing = 16f
        BranchText.SubtitleText(title, androidx.compose.foundation.layout.a_2.n(modifier, spacing, 0.0f, 2), 0L, null, 0, 0, null, null, composer, 48,
            1020)
        g0.c_2.c(composer, androidx.compose.foundation.layout.c_2.e(modifier, spacing))
        val website = state.websiteUrl
        val websiteInvalid = composer.h(onEvent)
        var onWebsiteClick = composer.I()
        val empty = A0.l.a
        if (websiteInvalid || onWebsiteClick === empty) {
            onWebsiteClick = EventLambda(onEvent, 19)
            composer.f0(onWebsiteClick)
        }
        WebsiteViews.WebsiteLink(website, onWebsiteClick as (Any?) -> Unit, composer, 0)
        val contactLink = state.contactLink
        // A null contact link opens an empty group; otherwise an 8-unit spacer and a ContactLink
        // with its own EventLambda (tag 20) are emitted, and both paths end at the
        // composer.q(false) below.
        if (contactLink == null) {
            composer.U(1835815977)
        } else {
            composer.U(1835815978)
            g0.c_2.c(composer, androidx.compose.foundation.layout.c_2.e(modifier, 8f))
            val contactInvalid = composer.h(onEvent)
            var onContactClick = composer.I()
            // This check reuses the empty marker read once above, so both the website and contact
            // callbacks compare against the same A0.l.a object.
            if (contactInvalid || onContactClick === empty) {
                onContactClick = EventLambda(onEvent, 20)
                composer.f0(onContactClick)
            }
            ContactLinkViews.ContactLink(contactLink, 2131888006, onContactClick as (Any?) -> Unit, composer, 0, 0)
        }
        composer.q(false)
        g0.c_2.c(composer, androidx.compose.foundation.layout.c_2.e(modifier, largeSpacing))
        TermsViews.Terms(state.terms, null, onEvent, composer, 0, 2)
        g0.c_2.c(composer, androidx.compose.foundation.layout.c_2.e(modifier, largeSpacing))
    } else {
        composer.O()
    }
    return Unit
  }

  /**
   * Renders the body of an in-store offer, the longest offer layout: header, subtitle with
   * distance and location, category, description, merchant, then website, map preview, address,
   * hours, phone, contact link and terms, each optional section shown only when its value is
   * non-null.
   */
  private fun renderLocationBody(p1: Any?, p2: Any?, p3: Any?): Any? {
    val state = target as InStoreOfferState
    val onEvent = context as (Any?) -> Unit
    val composer = p2 as t_2
    val changed = p3 as Int
    if (composer.L(changed and 1, (changed and 0x11) != 16)) {
        val logo = state.logo
        val location = state.location
        val address = state.address
        val website = state.websiteUrl
        val merchantName = state.merchantName
        OfferHeaderViews.OfferHeader(merchantName, logo, composer, 0)
        val smallSpacing = 8f
        val modifier = M0.p_2.b
        g0.c_2.c(composer, androidx.compose.foundation.layout.c_2.e(modifier, smallSpacing))
        OfferSubtitleViews.OfferSubtitle(state.subtitle, state.distanceLabel, location, composer, 0, 0)
        val spacing = 16f
        g0.c_2.c(composer, androidx.compose.foundation.layout.c_2.e(modifier, spacing))
        SectionTitleViews.SectionTitle(k0_2.d(composer, state.categoryRes), composer, 0)
        g0.c_2.c(composer, androidx.compose.foundation.layout.c_2.e(modifier, spacing))
        OfferDescriptionViews.OfferDescription(state.description, composer, 0)
        val aboutModifier = androidx.compose.foundation.layout.a_2.n(e.j_2.b(modifier, spacing, composer, modifier, 1.0f), spacing, 0.0f, 2)
        val aboutTitle = k0_2.d(composer, 2131887671)
        BranchText.BodyText(aboutTitle, aboutModifier, ThemeColors.textSecondary(composer), H1.k_2(3), 0, 0, null, null, null, composer, 48, 1008)
        g0.c_2.c(composer, androidx.compose.foundation.layout.c_2.e(modifier, 32f))
        MerchantViews.MerchantName(merchantName, composer, 0)
        g0.c_2.c(composer, androidx.compose.foundation.layout.c_2.e(modifier, spacing))
        val empty = A0.l.a
        // A null website emits an empty group; otherwise the link gets an EventLambda with tag 21,
        // followed by L0_2.x with the 16-unit spacing.
        if (website == null) {
            composer.U(-1713675665)
            composer.q(false)
        } else {
            composer.U(-1713675664)
            val invalid = composer.h(onEvent)
            var onWebsiteClick = composer.I()
            if (invalid || onWebsiteClick === empty) {
                onWebsiteClick = EventLambda(onEvent, 21)
                composer.f0(onWebsiteClick)
            }
            WebsiteViews.WebsiteLink(website, onWebsiteClick as (Any?) -> Unit, composer, 0)
            L0_2.x(modifier, spacing, composer, false)
        }
        // This outer group wraps only the map block and is ended by the composer.q(false) after
        // it; the inner group inside it is ended separately in each branch.
        composer.U(-1713333238)
        // The address is checked twice: once here to decide on the map preview and again below for
        // the address text, so a null address removes both the map and the address line.
        if (address == null) {
            composer.U(-955147278)
            composer.q(false)
        } else {
            composer.U(-955147277)
            val mapModifier = androidx.compose.foundation.layout.a_2.n(androidx.compose.foundation.layout.c_2.d(modifier, 1.0f),
                spacing, 0.0f, 2)
            val showMap = state.showMap
            val mapInteractive = state.isMapInteractive
            val invalid = composer.h(onEvent)
            var onMapClick = composer.I()
            if (invalid || onMapClick === empty) {
                onMapClick = EventLambda(onEvent, 22)
                composer.f0(onMapClick)
            }
            // The map receives showMap, location, address, the tag 22 click callback and
            // isMapInteractive, with a full-width modifier padded horizontally by 16.
            MapPreviewViews.MapPreview(showMap, location, address, onMapClick as (Any?) -> Unit, mapInteractive, mapModifier, false, composer, 196608, 64)
            composer.q(false)
        }
        composer.q(false)
        if (address == null) {
            composer.U(-1712572096)
            composer.q(false)
        } else {
            composer.U(-1712572095)
            val addressModifier = androidx.compose.foundation.layout.a_2.n(modifier, spacing, 0.0f, 2)
            val line1 = address.line1
            val city = address.city
            val region = address.region
            // A null region is passed to AddressText as an empty string, while line1, city and
            // zipCode are passed through as they are.
            val regionText = region ?: ""
            CommonViews.AddressText(line1, city, regionText, address.zipCode, addressModifier, composer, 24576, 0)
            L0_2.x(modifier, spacing, composer, false)
        }
        val operatingHours = state.operatingHours
        if (operatingHours == null) {
            composer.U(-1712170584)
            composer.q(false)
        } else {
            composer.U(-1712170583)
            OperatingHoursViews.OperatingHours(operatingHours, composer, 0)
            L0_2.x(modifier, smallSpacing, composer, false)
        }
        val phoneNumber = state.phoneNumber
        if (phoneNumber == null) {
            composer.U(-1711968712)
            composer.q(false)
        } else {
            composer.U(-1711968711)
            PhoneNumberViews.PhoneNumber(phoneNumber, onEvent, composer, 0)
            L0_2.x(modifier, smallSpacing, composer, false)
        }
        val contactLink = state.contactLink
        if (contactLink == null) {
            composer.U(-1711717271)
            composer.q(false)
        } else {
            composer.U(-1711717270)
            ContactLinkViews.ContactLink(contactLink, 0, onEvent, composer, 0, 2)
            composer.q(false)
        }
        val terms = state.terms
        // Terms need a non-null, non-empty string; unlike the online and featured bodies, this one
        // also passes state.termsUrl to TermsViews.Terms instead of null.
        if (terms != null && terms.length != 0) {
            composer.U(-1711489234)
            g0.c_2.c(composer, androidx.compose.foundation.layout.c_2.e(modifier, 24f))
            TermsViews.Terms(state.terms, state.termsUrl, onEvent, composer, 0, 0)
        } else {
            composer.U(-1717040962)
        }
        composer.q(false)
        g0.c_2.c(composer, androidx.compose.foundation.layout.c_2.e(modifier, 24f))
    } else {
        composer.O()
    }
    return Unit
  }

  /**
   * Renders the body of a featured offer: header, subtitle without distance or location, a fixed
   * section title, description, merchant name, then website, contact link and terms when present;
   * p1 is unused.
   */
  private fun renderContactBody(p1: Any?, p2: Any?, p3: Any?): Any? {
    val state = target as FeaturedOfferState
    val onEvent = context as (Any?) -> Unit
    val composer = p2 as t_2
    val changed = p3 as Int
    if (composer.L(changed and 1, (changed and 0x11) != 16)) {
        val merchantName = state.merchantName
        val website = state.websiteUrl
        OfferHeaderViews.OfferHeader(merchantName, state.logo, composer, 0)
        val modifier = M0.p_2.b
        g0.c_2.c(composer, androidx.compose.foundation.layout.c_2.e(modifier, 8f))
        // Only the subtitle is passed here; the two nulls and the mask value 6 leave the distance
        // and location parameters to OfferSubtitle's own handling.
        OfferSubtitleViews.OfferSubtitle(state.subtitle, null, null, composer, 0, 6)
        val spacing = 16f
        SectionTitleViews.SectionTitle(L0_2.k(spacing, 2131887418, composer, composer, modifier), composer, 0)
        g0.c_2.c(composer, androidx.compose.foundation.layout.c_2.e(modifier, spacing))
        OfferDescriptionViews.OfferDescription(state.description, composer, 0)
        val aboutModifier = androidx.compose.foundation.layout.a_2.n(e.j_2.b(modifier, spacing, composer, modifier, 1.0f), spacing, 0.0f, 2)
        val aboutTitle = k0_2.d(composer, 2131887671)
        BranchText.BodyText(aboutTitle, aboutModifier, ThemeColors.textSecondary(composer), H1.k_2(3), 0, 0, null, null, null, composer, 48, 1008)
        g0.c_2.c(composer, androidx.compose.foundation.layout.c_2.e(modifier, 32f))
        MerchantViews.MerchantName(state.merchantName, composer, 0)
        g0.c_2.c(composer, androidx.compose.foundation.layout.c_2.e(modifier, spacing))
        if (website == null) {
            composer.U(937913627)
            composer.q(false)
        } else {
            composer.U(937913628)
            val invalid = composer.h(onEvent)
            var onWebsiteClick = composer.I()
            if (invalid || onWebsiteClick === A0.l.a) {
                // The website callback uses EventLambda tag 23 and is rebuilt only when
                // composer.h(onEvent) flags a change or the slot is identical to A0.l.a.
                onWebsiteClick = EventLambda(onEvent, 23)
                composer.f0(onWebsiteClick)
            }
            WebsiteViews.WebsiteLink(website, onWebsiteClick as (Any?) -> Unit, composer, 0)
            L0_2.x(modifier, spacing, composer, false)
        }
        val contactLink = state.contactLink
        if (contactLink == null) {
            composer.U(938235221)
            composer.q(false)
        } else {
            composer.U(938235222)
            ContactLinkViews.ContactLink(contactLink, 0, onEvent, composer, 0, 2)
            composer.q(false)
        }
        val terms = state.terms
        // As in the other offer bodies, blank terms of length zero are skipped the same way as
        // null terms.
        if (terms != null && terms.length != 0) {
            composer.U(938461429)
            g0.c_2.c(composer, androidx.compose.foundation.layout.c_2.e(modifier, 24f))
            TermsViews.Terms(state.terms, null, onEvent, composer, 0, 2)
        } else {
            composer.U(935064170)
        }
        composer.q(false)
        g0.c_2.c(composer, androidx.compose.foundation.layout.c_2.e(modifier, 24f))
    } else {
        composer.O()
    }
    return Unit
  }

  /**
   * Renders the account screen by passing the whole state and callback to
   * AccountViews.AccountContent; the composer.L check skips the call when changed masks to exactly
   * 16.
   */
  private fun renderMainBody(p1: Any?, p2: Any?, p3: Any?): Any? {
    val state = target as AccountViewState
    val onEvent = context as (Any?) -> Unit
    val composer = p2 as t_2
    val changed = p3 as Int
    if (composer.L(changed and 1, (changed and 0x11) != 16)) {
        AccountViews.AccountContent(state, onEvent, composer, 0)
    } else {
        composer.O()
    }
    return Unit
  }

  /**
   * Renders the rewards landing page: header, an action button, optional featured and exclusive
   * offer lists, the nearby offers map, and optional online offers, with 24-unit gaps between
   * sections.
   */
  private fun renderMapBody(p1: Any?, p2: Any?, p3: Any?): Any? {
    val state = target as RewardsLandingState
    val onEvent = context as (Any?) -> Unit
    val composer = p2 as t_2
    val changed = p3 as Int
    if (composer.L(changed and 1, (changed and 0x11) != 16)) {
        RewardsLandingViews.Header(state.header, null, composer, 0)
        val spacing = 16f
        val modifier = M0.p_2.b
        g0.c_2.c(composer, androidx.compose.foundation.layout.c_2.e(modifier, spacing))
        val buttonModifier = androidx.compose.foundation.layout.a_2.n(modifier, spacing, 0.0f, 2)
        val buttonLabel = k0_2.d(composer, 2131888003)
        val invalid = composer.h(onEvent)
        var onButtonClick = composer.I()
        if (invalid || onButtonClick === A0.l.a) {
            // The action button callback is a MapActionLambda over onEvent with tag 10; it is kept
            // across runs unless composer.h(onEvent) flags a change.
            onButtonClick = MapActionLambda(onEvent, 10)
            composer.f0(onButtonClick)
        }
        ActionButtonViews.ActionButton(buttonLabel, onButtonClick as () -> Unit, buttonModifier, false, null, null, false, false, null, false, composer, 384, 1016)
        val largeSpacing = 24f
        g0.c_2.c(composer, androidx.compose.foundation.layout.c_2.e(modifier, largeSpacing))
        val featuredOffers = state.featuredOffers
        // Each optional offer list opens a group and is shown only when its field is non-null; an
        // empty but non-null list still takes the rendering branch.
        if (featuredOffers == null) {
            composer.U(-120322430)
            composer.q(false)
        } else {
            composer.U(-120322429)
            RewardsLandingViews.FeaturedOffers(0, composer, null, onEvent, featuredOffers)
            L0_2.x(modifier, largeSpacing, composer, false)
        }
        val exclusiveOffers = state.exclusiveOffers
        if (exclusiveOffers == null) {
            composer.U(-120044639)
            composer.q(false)
        } else {
            composer.U(-120044638)
            RewardsLandingViews.ExclusiveOffers(exclusiveOffers, onEvent, composer, 0)
            L0_2.x(modifier, largeSpacing, composer, false)
        }
        val locationEnabled = state.isLocationEnabled
        val nearbyOffers = state.nearbyOffers
        val mapPins = state.mapPins
        // When state.mapPins is null, oo.g_2.b is passed instead, so NearbyOffersMap always
        // receives a non-null pins value.
        val pins = mapPins ?: oo.g_2.b
        val loading = state.isLoading
        val userLocation = state.userLocation
        RewardsLandingViews.NearbyOffersMap(locationEnabled, nearbyOffers, pins, loading, state.selectedOffer, userLocation, state.mapCamera, onEvent, composer, 0)
        g0.c_2.c(composer, androidx.compose.foundation.layout.c_2.e(modifier, largeSpacing))
        val onlineOffers = state.onlineOffers
        if (onlineOffers == null) {
            composer.U(-119183676)
            composer.q(false)
        } else {
            composer.U(-119183675)
            RewardsLandingViews.OnlineOffers(onlineOffers, onEvent, composer, 0)
            L0_2.x(modifier, largeSpacing, composer, false)
        }
    } else {
        composer.O()
    }
    return Unit
  }

  /**
   * Renders the rewards map bottom sheet by handing state.bottomSheetOffers and the callback to
   * OfferSheetViews.OfferSheet.
   */
  private fun renderBottomSheetContent(p1: Any?, p2: Any?, p3: Any?): Any? {
    val state = target as RewardsMapViewState
    val onEvent = context as (Any?) -> Unit
    val composer = p2 as t_2
    val changed = p3 as Int
    if (composer.L(changed and 1, (changed and 0x11) != 16)) {
        OfferSheetViews.OfferSheet(state.bottomSheetOffers, onEvent, composer, 0)
    } else {
        composer.O()
    }
    return Unit
  }

  /**
   * Renders one list row per offer in target, each followed by an 8-unit spacer, with one more
   * 8-unit spacer after the loop; the whole loop sits inside the group opened with key 1063707225
   * and ended by composer.q(false).
   */
  private fun renderOfferList(p1: Any?, p2: Any?, p3: Any?): Any? {
    val offers = target as ImmutableList
    val onEvent = context as (Any?) -> Unit
    val composer = p2 as t_2
    val changed = p3 as Int
    if (composer.L(changed and 1, (changed and 0x11) != 16)) {
        composer.U(1063707225)
        val modifier = M0.p_2.b
        for (item in offers) {
            // Every element is cast to InStoreOffer, so any other element type fails with a
            // ClassCastException while rendering.
            val offer = item as InStoreOffer
            val icon = I0.i_2.d(1512339524, OfferIconLambda(offer, 12), composer)
            val title = offer.title
            // The subtitle is a formatted resource with offer.displayDistance() as its only
            // argument, computed again for each row on each run.
            val subtitle = k0_2.c(2131887665, arrayOf<Any?>(offer.displayDistance()), composer)
            // The row callback is rebuilt when either onEvent or this particular offer is flagged
            // as changed, so each row keeps its own OfferClickLambda bound to its offer.
            val invalid = composer.h(onEvent) or composer.j(offer)
            var onClick = composer.I()
            if (invalid || onClick === A0.l.a) {
                onClick = OfferClickLambda(8, onEvent, offer)
                composer.f0(onClick)
            }
            ListItemViews.OfferListItem(icon, title, null, 0.0f, subtitle, null, onClick as () -> Unit, composer, 6, 44)
            g0.c_2.c(composer, androidx.compose.foundation.layout.c_2.e(modifier, 8f))
        }
        composer.q(false)
        g0.c_2.c(composer, androidx.compose.foundation.layout.c_2.e(modifier, 8f))
    } else {
        composer.O()
    }
    return Unit
  }

  /**
   * Renders the account status screen inside a scope taken from p1: a loading indicator filling
   * the scope for AccountStatusLoading, the status view for AccountStatusLoaded, and an exception
   * for any other state.
   */
  private fun renderScreenState(p1: Any?, p2: Any?, p3: Any?): Any? {
    val state = target as AccountStatusState
    val onEvent = context as (Any?) -> Unit
    val scope = p1 as w_2
    val composer = p2 as t_2
    var changed = p3 as Int
    // When the two scope bits of changed are both clear, they are filled from composer.h(scope): 4
    // if it reports a change, 2 otherwise; for example 16 becomes 20 or 18.
    if ((changed and 6) == 0) {
        changed = changed or (if (composer.h(scope)) 4 else 2)
    }
    // With the scope bits filled, 18 is the only skip value: 18 and 0x13 = 18 calls composer.O(),
    // while 20 and 0x13 = 16 renders.
    if (composer.L(changed and 1, (changed and 0x13) != 18)) {
        if (state is AccountStatusLoading) {
            composer.U(-1596829996)
            CommonViews.LoadingIndicator(0.0f, 0, 6, 0L, composer, w_2.c(scope, M0.p_2.b, 1.0f))
            composer.q(false)
        } else {
            if (state !is AccountStatusLoaded) {
                // A state that is neither loading nor loaded is treated as unreachable: the
                // exception built by L0_2.v is thrown instead of rendering anything.
                throw L0_2.v(composer, -1021343258, false)
            }
            composer.U(-1596708910)
            AccountStatusViews.AccountStatus(state, onEvent, composer, 0)
            composer.q(false)
        }
    } else {
        composer.O()
    }
    return Unit
  }

  /**
   * Dispatches on kind; A0.l.a and the base modifier M0.p_2.b are read once here and shared by all
   * inline branches below.
   */
  override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
    val empty = A0.l.a
    val modifier = M0.p_2.b
    return when (kind) {
        0 -> {
            val state = target as EwaTransactionsListViewState
            val onEvent = context as (Any?) -> Unit
            val composer = p2 as t_2
            val changed = p3 as Int
            if (composer.L(changed and 1, (changed and 0x11) != 16)) {
                // An empty item list shows the empty state; its callback, EmptyStateLambda(6),
                // depends on no input and is built only when the slot is identical to A0.l.a.
                if (state.items.isEmpty()) {
                    composer.U(-1289985202)
                    val title = k0_2.d(composer, 2131887392)
                    val message = k0_2.d(composer, 2131887391)
                    var onAction = composer.I()
                    if (onAction === empty) {
                        onAction = EmptyStateLambda(6)
                        composer.f0(onAction)
                    }
                    EmptyStateViews.EmptyState(title, message, onAction as (Any?) -> Unit, composer, 384)
                    composer.q(false)
                } else {
                    composer.U(-1289653347)
                    // The list content lambda captures both state and onEvent, so a change in
                    // either one rebuilds it.
                    val invalid = composer.j(state) or composer.h(onEvent)
                    var listContent = composer.I()
                    if (invalid || listContent === empty) {
                        listContent = TransactionListLambda(3, state, onEvent)
                        composer.f0(listContent)
                    }
                    ListViews.ItemList(null, null, null, null, null, null, false, null, listContent as (Any?) -> Unit, composer, 0, 511)
                    composer.q(false)
                }
            } else {
                composer.O()
            }
            Unit
        }
        1 -> {
            // Kind 1 draws an optional title area followed by the caller's content inside a scope;
            // target holds the title composable and context the content lambda.
            val title = target as Function2<*, *, *>?
            val content = context as (Any?, Any?, Any?) -> Any?
            val scope = p1 as w_2
            val composer = p2 as t_2
            var changed = p3 as Int
            if ((changed and 6) == 0) {
                changed = changed or (if (composer.h(scope)) 4 else 2)
            }
            if (composer.L(changed and 1, (changed and 0x13) != 18)) {
                // With no title, an inset of CardSpacing.top is emitted before the content; with a
                // title, only an empty group is opened and closed.
                if (title == null) {
                    composer.U(-1545960174)
                    L0_2.x(modifier, CardSpacing.top, composer, false)
                } else {
                    composer.U(-1549031964)
                    composer.q(false)
                }
                // The content receives only bits 1 to 3 of changed; for example changed = 20
                // passes 20 and 0xe = 4, keeping the scope flag and dropping the higher bits.
                content(scope, composer, changed and 0xe)
            } else {
                composer.O()
            }
            Unit
        }
        2 -> {
            val state = target as CashDepositMapViewState
            val onEvent = context as (Any?) -> Unit
            val composer = p2 as t_2
            val changed = p3 as Int
            if (composer.L(changed and 1, (changed and 0x11) != 16)) {
                // Kind 2 renders the cash deposit location sheet for the selected location only.
                CashDepositMapScreens.LocationSheet(state.selectedLocation, onEvent, composer, 0)
            } else {
                composer.O()
            }
            Unit
        }
        3 -> {
            // Kind 3 renders the deposit options screen: title, subtitle, account and routing
            // details, a section label, then one row per deposit option.
            val state = target as DepositOptionsViewState
            val onEvent = context as (Any?) -> Unit
            val composer = p2 as t_2
            val changed = p3 as Int
            if (composer.L(changed and 1, (changed and 0x11) != 16)) {
                val sectionSpacing = 24f
                g0.c_2.c(composer, androidx.compose.foundation.layout.c_2.e(modifier, sectionSpacing))
                val spacing = 16f
                val titleModifier = androidx.compose.foundation.layout.a_2.n(modifier, spacing, 0.0f, 2)
                BranchText.HeadlineText(state.title, titleModifier, 0L, null, 0, 0, A1.u_2.i, null, null, composer, 1572912, 956)
                g0.c_2.c(composer, androidx.compose.foundation.layout.c_2.e(modifier, 8f))
                val subtitleModifier = androidx.compose.foundation.layout.a_2.n(modifier, spacing, 0.0f, 2)
                // The subtitle is a formatted resource whose single argument is another string
                // resource, both read through the composer.
                BranchText.BodyMediumText(k0_2.c(2131887889, arrayOf<Any?>(k0_2.d(composer, 2131886244)), composer), subtitleModifier, 0L, null, 0, 0, null,
                    null, null, composer, 48, 1020)
                g0.c_2.c(composer, androidx.compose.foundation.layout.c_2.e(modifier, spacing))
                val accountModifier = androidx.compose.foundation.layout.a_2.n(modifier, spacing, 0.0f, 2)
                DepositOptionViews.AccountDetails(state.accountDetails, 48, composer, accountModifier)
                g0.c_2.c(composer, androidx.compose.foundation.layout.c_2.e(modifier, spacing))
                val routingModifier = androidx.compose.foundation.layout.a_2.n(modifier, spacing, 0.0f, 2)
                DepositOptionViews.RoutingDetails(state.routingDetails, routingModifier, composer, 48)
                g0.c_2.c(composer, androidx.compose.foundation.layout.c_2.e(modifier, sectionSpacing))
                val optionsTitleModifier = androidx.compose.foundation.layout.a_2.n(modifier, spacing, 0.0f, 2)
                BranchText.BodyMediumText(k0_2.d(composer, 2131887921), optionsTitleModifier, 0L, null, 0, 0, null, null, null, composer, 48, 1020)
                g0.c_2.c(composer, androidx.compose.foundation.layout.c_2.e(modifier, spacing))
                composer.U(2144841098)
                // Each option row gets its own OptionClickLambda(4, onEvent, option), rebuilt when
                // onEvent or that option is flagged as changed; rows are separated by 4-unit
                // spacers.
                for (option in state.options as List<DepositOption>) {
                    val invalid = composer.h(onEvent) or composer.j(option)
                    var onClick = composer.I()
                    if (invalid || onClick === empty) {
                        onClick = OptionClickLambda(4, onEvent, option)
                        composer.f0(onClick)
                    }
                    DepositOptionViews.OptionRow(option, onClick as () -> Unit, composer, 0)
                    g0.c_2.c(composer, androidx.compose.foundation.layout.c_2.e(modifier, 4f))
                }
                composer.q(false)
                g0.c_2.c(composer, androidx.compose.foundation.layout.c_2.e(modifier, sectionSpacing))
            } else {
                composer.O()
            }
            Unit
        }
        4 -> {
            // Kind 4 builds the modifier for a field that takes part in autofill: target lists the
            // autofill types, context is the fill callback, and p1 is the receiver modifier; it
            // runs inside the group opened with key -889027291 and ends it before returning.
            val autofillTypes = target as List<*>
            val onFill = context as (Any?) -> Unit
            val receiver = p1 as s_2
            val composer = p2 as t_2
            composer.U(-889027291)
            val autofill = composer.l(n0_2.b) as N0.g_2
            val autofillTree = composer.l(n0_2.c) as N0.k_2
            val node = N0.j_2(autofillTypes, onFill)
            // The new node is put into autofillTree.a under node.d every time this branch runs,
            // not only the first time.
            autofillTree.a.put(node.d, node)
            var focused = composer.I()
            // The focus flag is a state created with false and stored once; later runs reuse the
            // same object, so focus changes written by FocusStateLambda survive recomposition.
            if (focused === empty) {
                focused = A0.c_2.u(false)
                composer.f0(focused)
            }
            val focusState = focused as h0_2
            val focusValue = focusState.value
            val bounds = node.b
            // The effect lambda is keyed on the autofill object and the node, and A0.c_2.g
            // receives the current focus value and node.b alongside it.
            val effectInvalid = composer.j(autofill) or composer.j(node)
            var autofillEffect = composer.I()
            if (effectInvalid || autofillEffect === empty) {
                val request = AutofillRequestLambda(autofill, focusState, node, null, 2)
                composer.f0(request)
                autofillEffect = request
            }
            A0.c_2.g(focusValue, bounds, autofillEffect as (Any?, Any?) -> Any?, composer)
            val positionInvalid = composer.j(node)
            var onPositioned = composer.I()
            if (positionInvalid || onPositioned === empty) {
                onPositioned = LayoutCoordinatesLambda(node, 24)
                composer.f0(onPositioned)
            }
            // The result chains two modifiers on the receiver: first the layout callback that
            // updates the node, then the focus callback that writes into focusState.
            val positionedModifier = androidx.compose.ui.layout.a_2.d(receiver, onPositioned as (Any?) -> Unit)
            var onFocusChanged = composer.I()
            if (onFocusChanged === empty) {
                onFocusChanged = FocusStateLambda(focusState, 0)
                composer.f0(onFocusChanged)
            }
            val result = androidx.compose.ui.focus.a_2.c(positionedModifier, onFocusChanged as (Any?) -> Unit)
            composer.q(false)
            // Unlike the composing branches, this one skips the changed check and returns the
            // built modifier instead of Unit.
            result
        }
        5 -> {
            // Kind 5 renders one snackbar with a slide-and-fade style transition; target is the
            // event source, context the callback, and p1 the snackbar data.
            val onEvent = context as (Any?) -> Unit
            val events = target as SnackbarEvents
            val snackbarData = p1 as SnackbarData
            val composer = p2 as t_2
            var changed = p3 as Int
            // The data bit is filled the same way as the scope bit elsewhere: 4 when
            // composer.h(snackbarData) flags a change, 2 otherwise.
            if ((changed and 6) == 0) {
                changed = changed or (if (composer.h(snackbarData)) 4 else 2)
            }
            if (composer.L(changed and 1, (changed and 0x13) != 18)) {
                // The slide distance comes from the J1.c_2 value held by n0_2.h, with f0 applied
                // to 50.
                val slideDistance = (composer.l(n0_2.h) as J1.c_2).f0(50f)
                var visibility = composer.I()
                // The transition state is built with false and then given true only on first
                // creation, so a newly shown snackbar starts from the hidden side; later runs
                // reuse the stored object.
                if (visibility === empty) {
                    val transitionState = Z.L_2(false)
                    visibility = transitionState
                    transitionState.a(true)
                    composer.f0(visibility)
                }
                val visibleState = visibility as Z.L_2
                // The enter spec lasts 200 and the exit spec 150, both built with Z.d_2.s; the
                // slide offset lambda is rebuilt only when composer.f(slideDistance) flags a
                // change.
                val enterSpec = Z.d_2.s(200, 0, null, 6)
                val distanceChanged = composer.f(slideDistance)
                var slideOffset = composer.I()
                if (distanceChanged || slideOffset === empty) {
                    slideOffset = SlideOffsetLambda(slideDistance, 0)
                    composer.f0(slideOffset)
                }
                // The content lambda passed to the transition is a CashDepositLambda with tag 1
                // over onEvent, events and snackbarData, wrapped with key 620592230.
                androidx.compose.animation.a_2.c(visibleState, null,
                    y_2.d(enterSpec, slideOffset as (Any?) -> Any?).a(y_2.a(Z.d_2.s(200, 0, null, 6), 2)),
                    y_2.b(Z.d_2.s(150, 0, null, 6), 2), null,
                    I0.i_2.d(620592230, CashDepositLambda(1, onEvent, events, snackbarData), composer), composer, 199680, 18)
            } else {
                composer.O()
            }
            Unit
        }
        6 -> {
            val state = target as DirectDepositAchCopyViewState
            val onEvent = context as (Any?) -> Unit
            val composer = p2 as t_2
            val changed = p3 as Int
            if (composer.L(changed and 1, (changed and 0x11) != 16)) {
                val loading = state.isLoading
                val contentValues = state.contentValues
                // The copy content is shown only when loading is false and contentValues is
                // non-null; a finished load with null content still shows the loading indicator.
                if (!loading && contentValues != null) {
                    composer.U(1432234518)
                    AchCopyViews.AchCopyContent(contentValues, onEvent, composer, 0)
                    composer.q(false)
                } else {
                    composer.U(1432348691)
                    CommonViews.LoadingIndicator(0.0f, 0, 7, 0L, composer, null)
                    composer.q(false)
                }
            } else {
                composer.O()
            }
            Unit
        }
        7 -> {
            // Kind 7 renders the ACH copy buttons: an optional primary button first, then a
            // secondary button whose label and loading flag come from content.
            val content = target as AchCopyContentValues
            val onEvent = context as (Any?) -> Unit
            val composer = p2 as t_2
            val changed = p3 as Int
            if (composer.L(changed and 1, (changed and 0x11) != 16)) {
                // The extra button appears only when showExtraButton is true; both branches open a
                // group ended by the composer.q(false) that follows.
                if (content.showExtraButton) {
                    composer.U(-1036496172)
                    val extraModifier = androidx.compose.foundation.layout.c_2.d(modifier, 1.0f)
                    val extraLabel = k0_2.d(composer, 2131886973)
                    val invalid = composer.h(onEvent)
                    var onExtraClick = composer.I()
                    if (invalid || onExtraClick === empty) {
                        onExtraClick = ClickLambda(onEvent, 16)
                        composer.f0(onExtraClick)
                    }
                    ButtonViews.PrimaryButton(extraLabel, onExtraClick as () -> Unit, extraModifier, false, 0L, composer, 384, 248)
                } else {
                    composer.U(-1040313233)
                }
                composer.q(false)
                val buttonModifier = androidx.compose.foundation.layout.c_2.d(modifier, 1.0f)
                val buttonLabel = k0_2.d(composer, content.primaryLabelRes)
                val primaryLoading = content.isPrimaryLoading
                val invalid = composer.h(onEvent)
                var onClick = composer.I()
                if (invalid || onClick === empty) {
                    // The two buttons use separate ClickLambda tags, 16 for the extra button and
                    // 17 for this one, each rebuilt only when composer.h(onEvent) flags a change.
                    onClick = ClickLambda(onEvent, 17)
                    composer.f0(onClick)
                }
                ButtonViews.SecondaryButton(buttonLabel, onClick as () -> Unit, buttonModifier, null, false, primaryLoading, 0L, composer, 384, 184)
            } else {
                composer.O()
            }
            Unit
        }
        8 -> {
            // Kind 8 lays out the map search panel and its results in four nested nodes: an outer
            // box, a column, a weighted search box, and an overlay box holding the results panel.
            val state = target as LocationSearchViewState
            val onEvent = context as (Any?) -> Unit
            val composer = p2 as t_2
            val changed = p3 as Int
            if (composer.L(changed and 1, (changed and 0x11) != 16)) {
                // panelHeight is half the screen height minus 32, using integer division first;
                // for example a screenHeightDp of 801 gives 801 / 2 = 400, then 400 - 32 = 368.
                val panelHeight = ((composer.l(AndroidCompositionLocals_androidKt.a) as Configuration).screenHeightDp
                    / 2).toFloat() - 32
                val fillMaxSize = androidx.compose.foundation.layout.c_2.c
                val boxAlignment = M0.d_2.a
                val outerPolicy = g0.o_2.d(boxAlignment, false)
                val outerHash = composer.P
                val outerLocals = composer.n()
                val outerModifier = M0.a_2.c(composer, fillMaxSize)
                val nodeFactory = l1.j_2.b
                composer.Y()
                if (composer.O) {
                    composer.m(nodeFactory)
                } else {
                    composer.i0()
                }
                val setMeasurePolicy = l1.j_2.f
                A0.c_2.y(composer, setMeasurePolicy, outerPolicy)
                val setLocals = l1.j_2.e
                A0.c_2.y(composer, setLocals, outerLocals)
                val setCompositeKeyHash = l1.j_2.g
                if (composer.O || composer.I() != outerHash) {
                    X4.v_2.s(outerHash, composer, outerHash, setCompositeKeyHash)
                }
                val setModifier = l1.j_2.d
                A0.c_2.y(composer, setModifier, outerModifier)
                // The column repeats the node setup of the outer box and reuses its nodeFactory
                // and setter values.
                val columnPolicy = u_2.a(g0.i_2.c, M0.d_2.m, composer, 0)
                val columnHash = composer.P
                val columnLocals = composer.n()
                val columnModifier = M0.a_2.c(composer, fillMaxSize)
                composer.Y()
                if (composer.O) {
                    composer.m(nodeFactory)
                } else {
                    composer.i0()
                }
                A0.c_2.y(composer, setMeasurePolicy, columnPolicy)
                A0.c_2.y(composer, setLocals, columnLocals)
                if (composer.O || composer.I() != columnHash) {
                    X4.v_2.s(columnHash, composer, columnHash, setCompositeKeyHash)
                }
                A0.c_2.y(composer, setModifier, columnModifier)
                if (!(1.0f > 0.0)) {
                    h0.a_2.a("invalid weight; must be greater than zero")
                }
                // The search box takes weight 1 with fill set to true inside the column.
                val weightElement = LayoutWeightElement(1.0f, true)
                val searchPolicy = g0.o_2.d(boxAlignment, false)
                val searchHash = composer.P
                val searchLocals = composer.n()
                val searchModifier = M0.a_2.c(composer, weightElement)
                composer.Y()
                if (composer.O) {
                    composer.m(nodeFactory)
                } else {
                    composer.i0()
                }
                A0.c_2.y(composer, setMeasurePolicy, searchPolicy)
                A0.c_2.y(composer, setLocals, searchLocals)
                if (composer.O || composer.I() != searchHash) {
                    X4.v_2.s(searchHash, composer, searchHash, setCompositeKeyHash)
                }
                A0.c_2.y(composer, setModifier, searchModifier)
                MapSearchViews.SearchPanel(state.query, state.searchField, state.results, state.selectedIndex, state.isSearching, state.showResults,
                    onEvent, fillMaxSize, composer, 12582912)
                composer.U(-1824835125)
                composer.q(false)
                // The two composer.q(true) calls here end the search box and then, after the
                // spacer, the column; the spacer height is panelHeight - 16, for example 368 - 16
                // = 352.
                composer.q(true)
                g0.c_2.c(composer, androidx.compose.foundation.layout.c_2.e(modifier, panelHeight - 16))
                composer.q(true)
                val overlayPolicy = g0.o_2.d(boxAlignment, false)
                val overlayHash = composer.P
                val overlayLocals = composer.n()
                val overlayModifier = M0.a_2.c(composer, fillMaxSize)
                composer.Y()
                if (composer.O) {
                    composer.m(nodeFactory)
                } else {
                    composer.i0()
                }
                A0.c_2.y(composer, setMeasurePolicy, overlayPolicy)
                A0.c_2.y(composer, setLocals, overlayLocals)
                if (composer.O || composer.I() != overlayHash) {
                    X4.v_2.s(overlayHash, composer, overlayHash, setCompositeKeyHash)
                }
                A0.c_2.y(composer, setModifier, overlayModifier)
                // The results panel is full width with a height of panelHeight, aligned by
                // M0.d_2.h inside the overlay box.
                val resultsModifier = androidx.compose.foundation.layout.c_2.e(androidx.compose.foundation.layout.c_2.d(modifier,
                    1.0f), panelHeight)
                val resultsAlignment = M0.d_2.h
                val alignedModifier = M0.a_2.d(androidx.compose.foundation.layout.b_2.a.a(resultsModifier, resultsAlignment), 1.0f)
                val emptyMessage = state.emptyMessage
                MapSearchViews.ResultsPanel(state.results, emptyMessage, onEvent, alignedModifier, composer, 0)
                // These two composer.q(true) calls end the overlay box and then the outer box;
                // together with the two above they balance the four composer.Y() calls in this
                // branch.
                composer.q(true)
                composer.q(true)
            } else {
                composer.O()
            }
            Unit
        }
        9 -> {
            // Kind 9 renders the percent selection screen: headline, the percent options with the
            // current selection, and an action button whose callback is ClickLambda tag 26.
            val state = target as PercentSelectionViewState
            val onEvent = context as (Any?) -> Unit
            val composer = p2 as t_2
            val changed = p3 as Int
            if (composer.L(changed and 1, (changed and 0x11) != 16)) {
                val largeSpacing = 24f
                val title = L0_2.k(largeSpacing, 2131886625, composer, composer, modifier)
                val spacing = 16f
                BranchText.HeadlineText(title, androidx.compose.foundation.layout.a_2.n(modifier, spacing, 0.0f, 2), 0L, null, 0, 0, null, null,
                    null, composer, 48, 1020)
                g0.c_2.c(composer, androidx.compose.foundation.layout.c_2.e(modifier, largeSpacing))
                val optionsModifier = androidx.compose.foundation.layout.a_2.n(modifier, spacing, 0.0f, 2)
                PercentSelectionViews.PercentOptions(state.options, state.selectedOption, optionsModifier, onEvent, composer, 384)
                val buttonModifier = e.j_2.b(modifier, spacing, composer, modifier, 1.0f)
                val buttonLabel = k0_2.d(composer, 2131886841)
                val invalid = composer.h(onEvent)
                var onClick = composer.I()
                if (invalid || onClick === empty) {
                    onClick = ClickLambda(onEvent, 26)
                    composer.f0(onClick)
                }
                ActionButtonViews.ActionButton(buttonLabel, onClick as () -> Unit, buttonModifier, false, null, null, false, false, null, false, composer, 384, 1016)
            } else {
                composer.O()
            }
            Unit
        }
        10 -> {
            // Kind 10 renders the organization search footer, whose subtitle and click callback
            // depend on the query.
            val state = target as OrganizationSearchViewState
            val onEvent = context as (Any?) -> Unit
            val composer = p2 as t_2
            val changed = p3 as Int
            if (composer.L(changed and 1, (changed and 0x11) != 16)) {
                val title = k0_2.d(composer, 2131887725)
                // Conditions.valueIf is given !ko.m.D(state.query) for the subtitle and
                // ko.m.D(state.query) for the click callback, so the two are gated on opposite
                // results for the same query.
                val subtitle = Conditions.valueIf(!ko.m.D(state.query), k0_2.d(composer, 2131887720)) as String?
                val queryBlank: Boolean = ko.m.D(state.query)
                val invalid = composer.h(onEvent)
                var onClick = composer.I()
                if (invalid || onClick === empty) {
                    onClick = SearchClickLambda(onEvent, 2)
                    composer.f0(onClick)
                }
                OrganizationSearchViews.Footer(0, 0, composer, Conditions.valueIf(queryBlank, onClick as () -> Unit) as (() -> Unit)?, title, subtitle)
            } else {
                composer.O()
            }
            Unit
        }
        11 -> {
            // Kind 11 renders one bank account row: a padded row node with two weighted columns,
            // the left for account name and number and the right for status and an action message,
            // all in the color read from context.
            val item = target as BankConnectionAccountViewItem
            val textColor = context as i1_2
            val composer = p2 as t_2
            val changed = p3 as Int
            if (composer.L(changed and 1, (changed and 0x11) != 16)) {
                val paddedModifier = androidx.compose.foundation.layout.a_2.l(modifier, 24f)
                val rowPolicy = g0.h0_2.a(g0.i_2.a, M0.d_2.j, composer, 0)
                val rowHash = composer.P
                val rowLocals = composer.n()
                val rowModifier = M0.a_2.c(composer, paddedModifier)
                val nodeFactory = l1.j_2.b
                composer.Y()
                if (composer.O) {
                    composer.m(nodeFactory)
                } else {
                    composer.i0()
                }
                val setMeasurePolicy = l1.j_2.f
                A0.c_2.y(composer, setMeasurePolicy, rowPolicy)
                val setLocals = l1.j_2.e
                A0.c_2.y(composer, setLocals, rowLocals)
                val setCompositeKeyHash = l1.j_2.g
                if (composer.O || composer.I() != rowHash) {
                    X4.v_2.s(rowHash, composer, rowHash, setCompositeKeyHash)
                }
                val setModifier = l1.j_2.d
                A0.c_2.y(composer, setModifier, rowModifier)
                if (!(1.0f > 0.0)) {
                    h0.a_2.a("invalid weight; must be greater than zero")
                }
                // The weight is clamped to Float.MAX_VALUE; with the literal 1.0f the result is
                // always 1.0f, and both columns get the same weight, so they split the row evenly.
                val leftWeight = LayoutWeightElement(if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE
                    else 1.0f, true)
                val verticalArrangement = g0.i_2.c
                val horizontalAlignment = M0.d_2.m
                val leftPolicy = u_2.a(verticalArrangement, horizontalAlignment, composer, 0)
                val leftHash = composer.P
                val leftLocals = composer.n()
                val leftModifier = M0.a_2.c(composer, leftWeight)
                composer.Y()
                if (composer.O) {
                    composer.m(nodeFactory)
                } else {
                    composer.i0()
                }
                A0.c_2.y(composer, setMeasurePolicy, leftPolicy)
                A0.c_2.y(composer, setLocals, leftLocals)
                if (composer.O || composer.I() != leftHash) {
                    X4.v_2.s(leftHash, composer, leftHash, setCompositeKeyHash)
                }
                A0.c_2.y(composer, setModifier, leftModifier)
                BranchText.LabelText(item.accountName, null, (textColor.value as T0.u_2).a, null, 0, 0, null, null, null, null, composer, 0,
                    1018)
                val smallSpacing = 4f
                g0.c_2.c(composer, androidx.compose.foundation.layout.c_2.e(modifier, smallSpacing))
                BranchText.LabelSmallText(item.accountNumber, null, (textColor.value as T0.u_2).a, null, 0, 0, null, null, null, null, composer, 0,
                    1018)
                // This composer.q(true) ends the left column before the right column is set up.
                composer.q(true)
                if (!(1.0f > 0.0)) {
                    h0.a_2.a("invalid weight; must be greater than zero")
                }
                val rightWeight = LayoutWeightElement(if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE
                    else 1.0f, true)
                val rightPolicy = u_2.a(verticalArrangement, horizontalAlignment, composer, 0)
                val rightHash = composer.P
                val rightLocals = composer.n()
                val rightModifier = M0.a_2.c(composer, rightWeight)
                composer.Y()
                if (composer.O) {
                    composer.m(nodeFactory)
                } else {
                    composer.i0()
                }
                A0.c_2.y(composer, setMeasurePolicy, rightPolicy)
                A0.c_2.y(composer, setLocals, rightLocals)
                if (composer.O || composer.I() != rightHash) {
                    X4.v_2.s(rightHash, composer, rightHash, setCompositeKeyHash)
                }
                A0.c_2.y(composer, setModifier, rightModifier)
                // The status group and the action-hidden branch below share key -1723167237; the
                // action branch has no inner q(false) of its own, so its group is ended by the
                // composer.q(false) after it.
                if (item.showStatus) {
                    composer.U(-1713910265)
                    val statusModifier = androidx.compose.foundation.layout.c_2.d(modifier, 1.0f)
                    BranchText.LabelText(item.status, statusModifier, (textColor.value as T0.u_2).a, H1.k_2(6), 0, 0, null, null, null,
                        null, composer, 48, 1008)
                    L0_2.x(modifier, smallSpacing, composer, false)
                } else {
                    composer.U(-1723167237)
                    composer.q(false)
                }
                if (item.showAction) {
                    composer.U(-1163653075)
                    // A disabled item always gets the first message; otherwise the second message
                    // is used only when ko.m.D(item.status) is false; when both checks fail, no
                    // message is shown.
                    val messageRes: Int? = if (item.isDisabled) {
                        2131886293
                    } else if (!ko.m.D(item.status)) {
                        2131886606
                    } else {
                        null
                    }
                    if (messageRes == null) {
                        composer.U(-1713176930)
                        composer.q(false)
                    } else {
                        composer.U(-1713176929)
                        val messageModifier = androidx.compose.foundation.layout.c_2.d(modifier, 1.0f)
                        BranchText.LabelSmallText(k0_2.d(composer, messageRes), messageModifier, (textColor.value as T0.u_2).a, H1.k_2(6), 0, 0,
                            null, null, null, null, composer, 48, 1008)
                        composer.q(false)
                    }
                } else {
                    composer.U(-1723167237)
                }
                composer.q(false)
                // The last two composer.q(true) calls end the right column and then the row node.
                composer.q(true)
                composer.q(true)
            } else {
                composer.O()
            }
            Unit
        }
        12 -> {
            // Kind 12 draws the content of a map cluster item: a selected ATM icon with an
            // optional label, or the pins of a cluster; any other item type throws.
            val item = target as ClusterItemBase
            val clusterPainter = context as Y0.b_2
            val composer = p2 as t_2
            val changed = p3 as Int
            if (composer.L(changed and 1, (changed and 0x11) != 16)) {
                if (item is AtmClusterItem.SelectedAtm) {
                    composer.U(1837253955)
                    val iconTint = ThemeColors.iconPrimary(composer)
                    IconViews.BranchIcon(2131231081, null, androidx.compose.foundation.layout.c_2.l(modifier, 24f), 0.0f, iconTint, null,
                        null, composer, 384, 106)
                    val label = (item as AtmClusterItem.SelectedAtm).label
                    // The label line, with an 8-unit gap, is shown only when the selected ATM has
                    // a non-null label, formatted into a string resource.
                    if (label == null) {
                        composer.U(1837534969)
                    } else {
                        composer.U(1837534970)
                        g0.c_2.c(composer, androidx.compose.foundation.layout.c_2.p(modifier, 8f))
                        BranchText.LabelText(k0_2.c(2131887248, arrayOf<Any?>(label), composer), null, ThemeColors.textPrimary(composer), null, 0, 0, null,
                            null, null, null, composer, 0, 1018)
                    }
                    composer.q(false)
                    composer.q(false)
                } else {
                    if (item !is AtmCluster) {
                        throw L0_2.v(composer, -1603302690, false)
                    }
                    composer.U(1837913728)
                    val pins = ZalroTecScreens.pinIcons(item.atms)
                    // An empty pin list draws the single cluster painter from context; otherwise
                    // one 16-unit image with 4-unit padding is drawn for each pin, using the pin's
                    // icon resource.
                    if (pins.isEmpty()) {
                        composer.U(1838014385)
                        t0.a(clusterPainter, null,
                            androidx.compose.foundation.layout.c_2.l(androidx.compose.foundation.layout.a_2.l(modifier,
                                4f), 16f), null, null, 0.0f, null, composer, 432, 120)
                        composer.q(false)
                    } else {
                        composer.U(1838353308)
                        for (pin in pins as ArrayList<AtmPin>) {
                            val pinModifier = androidx.compose.foundation.layout.c_2.l(androidx.compose.foundation.layout.a_2.l(modifier,
                                4f), 16f)
                            t0.a(uh.h0_2.b(pin.iconRes, 0, composer), null, pinModifier, null, null, 0.0f, null, composer, 432, 120)
                        }
                        composer.q(false)
                    }
                    composer.q(false)
                }
            } else {
                composer.O()
            }
            Unit
        }
        13 -> {
            val state = target as ZalroTecViewState
            val onEvent = context as (Any?) -> Unit
            val composer = p2 as t_2
            val changed = p3 as Int
            if (composer.L(changed and 1, (changed and 0x11) != 16)) {
                // Kind 13 renders the ATM list sheet from the state's items and camera state.
                ZalroTecScreens.AtmListSheet(state.items, onEvent, state.cameraState, composer, 0)
            } else {
                composer.O()
            }
            Unit
        }
        14 -> {
            // Kind 14 renders a sheet scaffold inside a scope: target is the sheet state and
            // context the action passed into SheetContentLambda(onAction, 0).
            val sheetState = target as k0.e_2
            val onAction = context as () -> Unit
            val scope = p1 as w_2
            val composer = p2 as t_2
            var changed = p3 as Int
            if ((changed and 6) == 0) {
                changed = changed or (if (composer.h(scope)) 4 else 2)
            }
            if (composer.L(changed and 1, (changed and 0x13) != 18)) {
                // The sheet modifier is full width and gets weight 1 from the scope through w_2.c.
                val sheetModifier = w_2.c(scope, androidx.compose.foundation.layout.c_2.d(modifier, 1.0f), 1.0f)
                SheetViews.SheetScaffold(0.0f, 0, 16380, composer, I0.i_2.d(2141481739, SheetContentLambda(onAction, 0), composer), null, sheetModifier, null, null,
                    null, null, null, null, sheetState, false)
            } else {
                composer.O()
            }
            Unit
        }
        15 -> renderActionButtons(p1, p2, p3)
        16 -> renderInfoContent(p1, p2, p3)
        17 -> drawBubblePath(p1, p2, p3)
        18 -> renderDetailsBody(p1, p2, p3)
        19 -> renderItemBody(p1, p2, p3)
        20 -> renderLocationBody(p1, p2, p3)
        21 -> renderContactBody(p1, p2, p3)
        22 -> {
            // Kinds 22 and 23 run the same code: the source string is parsed by Wp.a_2.a, and the
            // handler gets the uri, the parsed value, false and the source type; a null parse
            // result skips the handler without error.
            val handler = context as Pq.q_2
            val uri = p1 as String
            val source = p2 as String
            val sourceType = p3 as yq.i_2
            val parsedSource = Wp.a_2.a(source)
            if (parsedSource != null) {
                handler.b(uri, parsedSource, false, sourceType)
            }
            Unit
        }
        23 -> {
            val handler = context as Pq.q_2
            val uri = p1 as String
            val source = p2 as String
            val sourceType = p3 as yq.i_2
            val parsedSource = Wp.a_2.a(source)
            if (parsedSource != null) {
                handler.b(uri, parsedSource, false, sourceType)
            }
            Unit
        }
        24 -> renderMainBody(p1, p2, p3)
        25 -> renderMapBody(p1, p2, p3)
        26 -> renderBottomSheetContent(p1, p2, p3)
        27 -> renderOfferList(p1, p2, p3)
        28 -> renderScreenState(p1, p2, p3)
        else -> {
            // Any kind not listed above, including negative values, renders the passcode settings
            // body.
            val state = target as PasscodeSettingsViewState
            val onEvent = context as (Any?) -> Unit
            val composer = p2 as t_2
            val changed = p3 as Int
            if (composer.L(changed and 1, (changed and 0x11) != 16)) {
                PasscodeSettingsViews.PasscodeSettingsBody(state, onEvent, composer, 0)
            } else {
                composer.O()
            }
            Unit
        }
    }
  }
}
