/*
 * Renders one of many small composable bodies chosen by switchId, or runs a release, cancel or
 * error-callback step. The bodies are EWA transaction details, cash-deposit map markers, offer
 * banners, success and confirmation screens, card-order options, a comparison table and a
 * no-connection hint. invoke casts content to the type its kind expects, reads the composer from
 * p2 and the Int of changed flags from p3, and uses p1 only for kinds 8, 13 and 21. Most
 * composable kinds first ask shouldExecute and otherwise call skipToGroupEnd. Layout nodes are
 * built by one repeated sequence: start a reusable node, create or reuse it, set its measure
 * policy, locals, key hash and modifier, emit its children, then end(true).
 */
package semaphore

// The kinds of the R8-merged three-argument function (ComposableRenderer) that no file uses now:
// each is the body of a composable lambda of another screen, or a release/cancel step. Kind 5, the
// one NavigationLambda uses, stands ported in ComposableRenderer.kt; kind 10 (CoordinatorLambda)
// moves there once RewardsComposables compiles.
// This file is not in the build until the screens that own these kinds take them over.

import A0.*
import a11y.HiddenSemantics
import android.content.Context
import android.view.accessibility.AccessibilityManager
import androidx.compose.foundation.BackgroundKt
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.ui.platform.LocalContext
import app.zalrotec.ZalroTecComposables
import app.zalrotec.AtmMarkerItem
import callbacks.ThrowableHandler
import cardoptions.OptionCards
import app.parcel8.CardOrderOption
import app.map.ClusterItem
import com.alleria.R
import com.alleria.confettisuccess.impl.ConfettiSuccessViewState
import com.alleria.models.api.ewa.EwaTransaction
import com.alleria.models.api.profile.AddressSuggestion
import com.alleria.models.api.rewards.InStoreOffer
import com.alleria.wallet.deposit.impl.cashdeposit.map.CashDepositClusterItem
import com.alleria.wallet.valsavex.impl.transfer.confirmation.ValsaVexTransferConfirmationViewState
import com.alleria.wallet.savings.impl.adjust.AdjustContent
import comparison.ComparisonTableOptionsHolder
import app.comparison.StateSetter
import components.CheckIcons
import components.Images
import components.ModifierBackgrounds
import components.Painters
import components.ReviewTexts
import components.Strings
import decoration.Decorations
import describe.ContentDescriptionSemantics
import designsystem.Fallbacks
import designsystem.OfferLogos
import designsystem.PersistentLists
import designsystem.StoreMaps
import designsystem.Texts
import app.ewa.EwaComposablesKt
import app.ewa.PaybackStatusSwitchMap
import graphics.BlendColorFilter
import graphics.Shapes
import app.rewards.history.MonthHistoryUiModel
import icons.ResourceIcons
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale
import layout.Arrangements
import layout.Boxes
import layout.ColumnContentScope
import layout.ColumnPolicies
import layout.EdgePadding
import layout.RowPolicies
import layout.RowScopeInstance
import layout.Spacers
import maintenance.ActiveMaintenanceComposablesKt
import measure.ContentScales
import modifiers.ConditionalModifiers
import money.CurrencyFormatter
import node.NodeSetters
import app.ui.dispatch3.OfferDetailViewState
import app.parcel6.ItemModel
import app.location.OfferMapItem
import app.ui.offers.OfferComposablesKt
import app.ui.offers.StoreMapProperties
import app.onboarding.orgsearch.OrganizationSearchScreens
import app.onboarding.orgsearch.OrganizationSearchViewState
import app.painter.Painter
import qualifications.ui.QualificationsScreen
import qualifications.ui.QualificationsState
import resultscreen.ResultScreenContent
import app.rewards.earned.EarnedRewardsContentValues
import app.rewards.earned.RewardsComposables
import rowsemantics.RowSemantics
import app.branch.flow.Composer
import app.branch.flow.ComposerImpl
import runtime.Composers
import app.branch.flow.MutableState
import runtime.Updaters
import semantics.SemanticsModifiers
import textstyle.TextAlignment
import theme.ThemeColors
import app.tooltip.GuidedTourComposables
import app.tooltip.TooltipConfig
import uicore.Alignments
import uicore.ModifierCompanion
import uicore.ModifierMaterializer

/**
 * Shared three-argument function whose behaviour is selected by [switchId];
 * [content] holds the value captured for the selected behaviour.
 */
@Suppress("UNCHECKED_CAST")
class ComposableRendererCases(
    @JvmField val content: Any?,
    @JvmField val switchId: Int
) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * Keeps only holder, as content with kind 0, so invoking the result runs the release step;
     * continuation is not stored anywhere.
     */
    constructor(holder: ReleaseHolder, continuation: OwnerContinuation) : this(holder, 0)

    /**
     * Dispatches on switchId and returns Unit on every path that does not throw. Kinds 0, 1, 8 and
     * 21 have no skip check and fall through to the final return. A content whose type does not
     * match its kind, or a p2 or p3 of the wrong type, throws ClassCastException at the first
     * cast. Any switchId not listed below, 5 included, reaches the else branch and must carry a
     * Context.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (switchId) {
            // Clears the holder's owner through the shared ownerUpdater first, then calls
            // release(null); none of p1, p2 or p3 is read.
            0 -> {
                val holder = content as ReleaseHolder
                ReleaseHolder.ownerUpdater.set(holder, null)
                holder.release(null)
            }

            // Cancels the held CancelHolder; the three arguments are not read.
            1 -> {
                (content as CancelHolder).cancel()
            }

            2 -> {
                val transaction = content as EwaTransaction
                val composer = p2 as ComposerImpl
                val changed = p3 as Int
                // The low bit of changed and the test on bits 0x11 go to shouldExecute. For
                // example, changed = 16 gives 0 and false, and changed = 17 gives 1 and true. When
                // it declines, skipToGroupEnd keeps the earlier output, so nothing in this branch
                // may be needed on a skipped pass.
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    val modifier = ModifierCompanion.instance
                    // The column is padded 16 on one axis with the defaults mask 2. Every row
                    // below sits inside this one column node.
                    val columnModifier = PaddingKt.paddingWithDefaults(modifier, 16f, 0.0f, 2)
                    val columnPolicy = ColumnPolicies.columnMeasurePolicy(Arrangements.top, Alignments.start, composer, 0)
                    val columnHash = composer.compoundKeyHash
                    val columnLocals = composer.currentCompositionLocalMap()
                    val materializedColumn = ModifierMaterializer.materialize(composer, columnModifier)
                    val nodeConstructor = NodeSetters.constructor
                    // From here to end(true) the column node is built. A new node is created while
                    // inserting; otherwise the existing one is reused. After that the measure
                    // policy, composition locals, key hash and materialized modifier are set, in
                    // that order.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeConstructor)
                    } else {
                        composer.useNode()
                    }
                    Updaters.set(composer, NodeSetters.setMeasurePolicy, columnPolicy)
                    Updaters.set(composer, NodeSetters.setCompositionLocals, columnLocals)
                    val setCompositeKeyHash = NodeSetters.setCompositeKeyHash
                    // The key hash is written into the node only on insert or when the hash
                    // remembered in the slot differs. On an unchanged recomposition the apply call
                    // is skipped.
                    if (composer.inserting || composer.rememberedValue() != columnHash) {
                        composer.updateRememberedValue(columnHash)
                        composer.apply(columnHash, setCompositeKeyHash)
                    }
                    Updaters.set(composer, NodeSetters.setModifier, materializedColumn)
                    // Headings are separated by 24 and detail rows by 40. Both values are reused
                    // by the repayment rows below.
                    val sectionSpacing = 24f
                    Spacers.spacer(composer, SizeKt.height(modifier, sectionSpacing))
                    Texts.heading(Strings.string(composer, 2131887622), null, 0L, null, 0, 0, null, null, composer, 0, 1022)
                    Spacers.spacer(composer, SizeKt.height(modifier, sectionSpacing))
                    val amountLabel = Strings.string(composer, 2131886231)
                    // amount, tip and fee are read once here. The conditional rows and the total
                    // compare tip and fee against zero, not the displayed strings.
                    val amount = transaction.amount
                    val tip = transaction.tip
                    val fee = transaction.fee
                    EwaComposablesKt.DetailRow(amountLabel, CurrencyFormatter.format(amount), null, composer, 0, 4)
                    val rowSpacing = 40f
                    Spacers.spacer(composer, SizeKt.height(modifier, rowSpacing))
                    val dateLabel = Strings.string(composer, 2131888026)
                    val dateString = transaction.payoutDate
                    // Instant.parse needs an ISO-8601 instant with an offset or a trailing Z; any
                    // other text throws DateTimeParseException. The day and weekday come from the
                    // device's default zone and locale, so the same payout instant can show
                    // different days in different zones.
                    val dateTime = Instant.parse(dateString)
                    val formattedDate = dateTime.atZone(ZoneId.systemDefault())
                        .format(DateTimeFormatter.ofPattern("EEE, MMM dd"))
                    EwaComposablesKt.DetailRow(dateLabel, formattedDate, null, composer, 0, 4)
                    val status = transaction.paybackStatus
                    // A null status maps to -1, which is not in 1..4, so the repayment section is
                    // shown. Otherwise the status's ordinal indexes
                    // PaybackStatusSwitchMap.paybackStatus.
                    val statusCase = if (status == null) {
                        -1
                    } else {
                        PaybackStatusSwitchMap.paybackStatus[status.ordinal]
                    }
                    // The repayment section is left out for the first four mapped statuses.
                    if (statusCase != 1 && statusCase != 2 && statusCase != 3 && statusCase != 4) {
                        // Each branch of every condition in this section opens exactly one replace
                        // group, and the end(false) after it closes that group. Any new
                        // conditional row has to keep both sides balanced, or the slot table falls
                        // out of step.
                        composer.startReplaceGroup(343825381)
                        Spacers.spacer(composer, SizeKt.height(modifier, rowSpacing))
                        Texts.heading(Strings.string(composer, 2131887479), null, 0L, null, 0, 0, null, null, composer, 0, 1022)
                        Spacers.spacer(composer, SizeKt.height(modifier, sectionSpacing))
                        val repaymentLabel = Strings.string(composer, 2131886231)
                        EwaComposablesKt.DetailRow(
                            repaymentLabel,
                            CurrencyFormatter.format(transaction.repaymentAmount),
                            Fallbacks.orDefault(transaction.repaymentSource, Strings.string(composer, 2131887626)) as String,
                            composer,
                            0,
                            0
                        )
                        // The fee row is emitted only for a positive fee, so a zero or negative
                        // fee shows no row.
                        if (fee > 0) {
                            composer.startReplaceGroup(344410816)
                            Spacers.spacer(composer, SizeKt.height(modifier, rowSpacing))
                            EwaComposablesKt.DetailRow(Strings.string(composer, 2131887874), CurrencyFormatter.format(fee), null, composer, 0, 4)
                        } else {
                            composer.startReplaceGroup(339295227)
                        }
                        composer.end(false)
                        if (tip > 0) {
                            composer.startReplaceGroup(344771005)
                            Spacers.spacer(composer, SizeKt.height(modifier, rowSpacing))
                            EwaComposablesKt.DetailRow(Strings.string(composer, 2131886942), CurrencyFormatter.format(tip), null, composer, 0, 4)
                        } else {
                            composer.startReplaceGroup(339295227)
                        }
                        composer.end(false)
                        // The total row appears when either fee or tip is positive. With neither
                        // positive, only an empty group is opened.
                        if (fee <= 0 && tip <= 0) {
                            composer.startReplaceGroup(339295227)
                        } else {
                            composer.startReplaceGroup(345189505)
                            Spacers.spacer(composer, SizeKt.height(modifier, rowSpacing))
                            val baseAmount = transaction.amount
                            // Negative fee or tip counts as zero. For example, amount 50, fee 3
                            // and tip -2 give withFee 53 and total 53; with tip 5 the total is 58.
                            val withFee = Math.max(0, fee) + baseAmount
                            val total = Math.max(0, tip) + withFee
                            EwaComposablesKt.DetailRow(Strings.string(composer, 2131887884), CurrencyFormatter.format(total), null, composer, 0, 4)
                        }
                        composer.end(false)
                        val repaymentDate = transaction.repaymentDate
                        // LocalDate.parse needs an ISO local date (year-month-day) and throws on
                        // other text. It formats with the same weekday-month-day pattern as the
                        // payout date.
                        var repaymentDateText: String? = if (repaymentDate != null) {
                            LocalDate.parse(repaymentDate).format(DateTimeFormatter.ofPattern("EEE, MMM dd"))
                        } else {
                            null
                        }
                        // A group is opened in both branches, even though the non-null branch
                        // emits nothing. This keeps the group layout the same whether or not the
                        // date came back.
                        if (repaymentDateText == null) {
                            composer.startReplaceGroup(-265941411)
                            // With no repayment date, this string is shown in the date row.
                            repaymentDateText = Strings.string(composer, 2131887415)
                            composer.end(false)
                        } else {
                            composer.startReplaceGroup(-265945348)
                            composer.end(false)
                        }
                        Spacers.spacer(composer, SizeKt.height(modifier, rowSpacing))
                        EwaComposablesKt.DetailRow(Strings.string(composer, 2131888026), repaymentDateText, null, composer, 0, 4)
                    } else {
                        composer.startReplaceGroup(339295227)
                    }
                    // Closes the group opened by the repayment-section condition, whichever of its
                    // branches ran.
                    composer.end(false)
                    Spacers.spacer(composer, SizeKt.height(modifier, rowSpacing))
                    Texts.subheading(Strings.string(composer, 2131886931), null, 0L, null, 0, 0, null, null, composer, 0, 1022)
                    Spacers.spacer(composer, SizeKt.height(modifier, sectionSpacing))
                    // The transaction's details are wrapped in a persistent list before DetailList
                    // renders them under the subheading.
                    EwaComposablesKt.DetailList(PersistentLists.of(transaction.details), composer, 0)
                    Spacers.spacer(composer, SizeKt.height(modifier, sectionSpacing))
                    // Closes the column node begun at startReusableNode; everything emitted above
                    // sits inside it.
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            3 -> {
                val item = content as ClusterItem
                val composer = p2 as ComposerImpl
                val changed = p3 as Int
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    // Only the two merchant kinds of CashDepositClusterItem are drawn. A selected
                    // merchant gets a tinted 24 icon and an optional label; an unselected one gets
                    // a small icon on a circle.
                    val isSelected = item is CashDepositClusterItem.SelectedMerchant
                    val modifier = ModifierCompanion.instance
                    if (isSelected) {
                        composer.startReplaceGroup(-1030026822)
                        val tint = ThemeColors.iconTint(composer)
                        ResourceIcons.Icon(2131231081, null, SizeKt.size(modifier, 24f), 0.0f, tint, null, null, composer, 384, 106)
                        val label = (item as CashDepositClusterItem.SelectedMerchant).label
                        // A null label emits no spacer or text, but a group is still opened so
                        // both outcomes have the same structure.
                        if (label == null) {
                            composer.startReplaceGroup(-1029745808)
                        } else {
                            composer.startReplaceGroup(-1029745807)
                            Spacers.spacer(composer, SizeKt.width(modifier, 8f))
                            // The label is formatted into a string resource and drawn in the
                            // secondary text colour, 8 after the icon.
                            Texts.label(
                                Strings.formattedString(2131887248, arrayOf(label), composer),
                                null, ThemeColors.secondaryText(composer), null, 0, 0, null, null, null, null,
                                composer, 0, 1018
                            )
                        }
                        composer.end(false)
                        // The first end closes the label group and the second closes the
                        // selected-merchant group.
                        composer.end(false)
                    } else {
                        // Any other ClusterItem opens and closes an empty group to stay balanced,
                        // then throws NoWhenBranchMatchedException. A new merchant subtype needs
                        // its own branch here.
                        if (item !is CashDepositClusterItem.UnselectedMerchant) {
                            composer.startReplaceGroup(-310323213)
                            composer.end(false)
                            throw NoWhenBranchMatchedException()
                        }
                        composer.startReplaceGroup(-1029280125)
                        // The 16-sized icon is padded 4 and given a circle background in the
                        // secondary text colour.
                        val iconModifier = SizeKt.size(PaddingKt.padding(modifier, 4f), 16f)
                        val circled = ModifierBackgrounds.circle(iconModifier, ThemeColors.secondaryText(composer))
                        Images.Image(
                            Painters.painterResource(R.drawable.ic_cash_deposit, 0, composer),
                            null, circled, null, null, 0.0f, null, composer, 48, 120
                        )
                        composer.end(false)
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            4 -> {
                val result = content as ZonedDateTime
                val composer = p2 as ComposerImpl
                val changed = p3 as Int
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    // The ZonedDateTime comes from content, not from p1, so one instance always
                    // shows the end time it was built with.
                    ActiveMaintenanceComposablesKt.MaintenanceEndTimeContent(result, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            6 -> {
                val composer = p2 as ComposerImpl
                val changed = p3 as Int
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    // content is not read; the title is a fixed string resource, padded 16.
                    Texts.title(
                        Strings.string(composer, R.string.confirm_discard_pending_changes),
                        PaddingKt.paddingWithDefaults(ModifierCompanion.instance, 16f, 0.0f, 2),
                        0L, null, 0, 0, null, null, null, composer, 48, 1020
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            7 -> {
                val result = content as OfferMapItem
                val composer = p2 as ComposerImpl
                val changed = p3 as Int
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    val offer = result.offer
                    // The banner properties come from the offer's map logo, brand colour and badge
                    // text; the logo is requested with ItemModel.MAP.
                    val properties = StoreMapProperties(
                        24,
                        OfferLogos.logoUrl(offer, ItemModel.MAP, 1),
                        offer.brandColor(),
                        null,
                        false,
                        offer.badgeText
                    )
                    val padding = 4f
                    // The banner is inset 4 on all four sides, and an 8 spacer separates it from
                    // the caption.
                    OfferComposablesKt.BannerContent(properties, null, null, EdgePadding(padding, padding, padding, padding), composer, 3072, 6)
                    Spacers.spacer(composer, SizeKt.width(ModifierCompanion.instance, 8f))
                    // The caption text is resolved with the Context from LocalContext, so it
                    // follows the current configuration.
                    val text = result.icon.getText(composer.consume(LocalContext) as Context)
                    Texts.caption(text, null, ThemeColors.secondaryText(composer), null, 0, 0, null, null, composer, 0, 1018)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            8 -> {
                val result = content as Painter
                val item = p1 as AtmMarkerItem
                val composer = p2 as Composer
                val changed = p3 as Int
                // Only bits 0xe of changed are passed on. For example, 0x1f becomes 0xe and 0x11
                // becomes 0. There is no skip check here: renderAtmClusterItem gets the item from
                // p1 and the painter held as content.
                ZalroTecComposables.renderAtmClusterItem(item, result, composer, changed and 0xe)
            }

            9 -> {
                val result = content as OfferDetailViewState
                val composer = p2 as ComposerImpl
                val changed = p3 as Int
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    // Draws the store map for the held offer detail state.
                    StoreMaps.StoreMap(result, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            10 -> {
                val result = content as EarnedRewardsContentValues
                val composer = p2 as ComposerImpl
                val changed = p3 as Int
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    // Only pendingRewards of the held values reaches the title.
                    RewardsComposables.showTitle(result.pendingRewards, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            11 -> {
                val result = content as MonthHistoryUiModel
                val composer = p2 as ComposerImpl
                val changed = p3 as Int
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    val modifier = PaddingKt.paddingWithDefaults(ModifierCompanion.instance, 16f, 0.0f, 2)
                    // isPending picks between the pending and earned strings. Uppercasing with
                    // Locale.ROOT keeps the heading's letters the same on every device locale, for
                    // example no dotless i under a Turkish locale.
                    val text = Strings.string(
                        composer,
                        if (result.isPending) R.string.pending else R.string.earned
                    ).uppercase(Locale.ROOT)
                    Texts.heading(text, modifier, 0L, null, 0, 0, null, null, composer, 48, 1020)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            12 -> {
                val result = content as InStoreOffer
                val composer = p2 as ComposerImpl
                val changed = p3 as Int
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    // The offer is turned into map-item properties with false as the flag, and the
                    // banner is inset 8 on every side.
                    val properties = OfferComposablesKt.toMapItem(result, false)
                    val padding = 8f
                    OfferComposablesKt.BannerContent(properties, null, null, EdgePadding(padding, padding, padding, padding), composer, 3072, 6)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            13 -> {
                val result = content as ConfettiSuccessViewState
                val scope = p1 as ColumnContentScope
                val composer = p2 as ComposerImpl
                var changed = p3 as Int
                // When bits 6 of changed carry no information about the scope, 4 is added if the
                // scope changed and 2 if not. For example, changed 0 with an unchanged scope
                // becomes 2; then 2 and 0x13 is 2, not 18, so the body runs.
                if ((changed and 6) == 0) {
                    changed = changed or (if (composer.changed(scope)) 4 else 2)
                }
                if (composer.shouldExecute(changed and 1, (changed and 0x13) != 18)) {
                    val modifier = ModifierCompanion.instance
                    Spacers.spacer(composer, SizeKt.height(modifier, 88f))
                    // The image is centred through the column scope taken from p1, so this kind
                    // only works inside a column.
                    val imageModifier = scope.alignCentered(modifier)
                    Images.Image(
                        Painters.painterResource(result.imageRes, 0, composer),
                        null, imageModifier, null, null, 0.0f, null, composer, 48, 120
                    )
                    val sectionSpacing = 24f
                    // Only one side of the title gets the 24 padding; mask 13 leaves the other
                    // three at their defaults.
                    val titleModifier = PaddingKt.paddingWithDefaults(modifier, 0.0f, sectionSpacing, 0.0f, 0.0f, 13)
                    val title = result.title
                    Texts.title(title, titleModifier, ThemeColors.primaryText(composer), null, 0, 0, null, null, null, composer, 48, 1016)
                    val paragraphSpacing = 16f
                    Spacers.spacer(composer, SizeKt.height(modifier, paragraphSpacing))
                    Texts.body(result.message, null, ThemeColors.primaryText(composer), null, 0, 0, null, null, null, composer, 0, 1018)
                    Spacers.spacer(composer, SizeKt.height(modifier, paragraphSpacing))
                    val message2 = result.message2
                    // message2 is optional. When present it is followed by a 24 spacer; when
                    // absent an empty group stands in its place.
                    if (message2 == null) {
                        composer.startReplaceGroup(-1950706583)
                        composer.end(false)
                    } else {
                        composer.startReplaceGroup(-1950706582)
                        Texts.body(message2, null, ThemeColors.primaryText(composer), null, 0, 0, null, null, null, composer, 0, 1018)
                        Spacers.spacer(composer, SizeKt.height(modifier, sectionSpacing))
                        composer.end(false)
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            14 -> {
                val result = content as ValsaVexTransferConfirmationViewState
                val composer = p2 as ComposerImpl
                val changed = p3 as Int
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    val padding = 16f
                    val modifier = ModifierCompanion.instance
                    Spacers.spacer(composer, SizeKt.height(modifier, padding))
                    Texts.title(
                        Strings.string(composer, R.string.transfers_balance_successfully_completed),
                        PaddingKt.paddingWithDefaults(modifier, padding, 0.0f, 2),
                        0L, null, 0, 0, null, null, null, composer, 48, 1020
                    )
                    Spacers.spacer(composer, SizeKt.height(modifier, padding))
                    val messageModifier = PaddingKt.paddingWithDefaults(modifier, padding, 0.0f, 2)
                    // The body formats the card's last four digits and a second string resource
                    // into your_funds_will_soon_arrive.
                    Texts.body(
                        Strings.formattedString(
                            R.string.your_funds_will_soon_arrive,
                            arrayOf(result.cardLastFour, Strings.string(composer, 2131886256)),
                            composer
                        ),
                        messageModifier, 0L, null, 0, 0, null, null, null, composer, 48, 1020
                    )
                    val sectionSpacing = 24f
                    Spacers.spacer(composer, SizeKt.height(modifier, sectionSpacing))
                    // A label and the formatted transfer amount close the confirmation, with 8
                    // between them and 24 after them.
                    ReviewTexts.Label(Strings.string(composer, 2131886231), null, composer, 0, 2)
                    Spacers.spacer(composer, SizeKt.height(modifier, 8f))
                    ReviewTexts.Amount(CurrencyFormatter.format(result.amount), null, composer, 0, 2)
                    Spacers.spacer(composer, SizeKt.height(modifier, sectionSpacing))
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            15 -> {
                val result = content as AdjustContent
                val composer = p2 as ComposerImpl
                val changed = p3 as Int
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    val padding = 16f
                    val modifier = ModifierCompanion.instance
                    Spacers.spacer(composer, SizeKt.height(modifier, padding))
                    // Uses the same title string as kind 14. The body differs because
                    // result.message is a string resource id, resolved with Strings.string.
                    Texts.title(
                        Strings.string(composer, R.string.transfers_balance_successfully_completed),
                        PaddingKt.paddingWithDefaults(modifier, padding, 0.0f, 2),
                        0L, null, 0, 0, null, null, null, composer, 48, 1020
                    )
                    val sectionSpacing = 24f
                    Spacers.spacer(composer, SizeKt.height(modifier, sectionSpacing))
                    Texts.body(
                        Strings.string(composer, result.message),
                        PaddingKt.paddingWithDefaults(modifier, padding, 0.0f, 2),
                        0L, null, 0, 0, null, null, null, composer, 48, 1020
                    )
                    Spacers.spacer(composer, SizeKt.height(modifier, sectionSpacing))
                    ReviewTexts.Label(Strings.string(composer, 2131886231), null, composer, 0, 2)
                    Spacers.spacer(composer, SizeKt.height(modifier, 8f))
                    ReviewTexts.Amount(CurrencyFormatter.format(result.amount), null, composer, 0, 2)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            16 -> {
                val result = content as ResultScreenContent
                val composer = p2 as ComposerImpl
                val changed = p3 as Int
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    val modifier = ModifierCompanion.instance
                    Spacers.spacer(composer, SizeKt.height(modifier, 32f))
                    val imageModifier = SizeKt.height(modifier, 128f)
                    // The image is 128 tall and scaled with ContentScales.imageScale, between a 32
                    // spacer above and a 24 spacer below.
                    Images.Image(
                        Painters.painterResource(result.imageRes, 0, composer),
                        null, imageModifier, null, ContentScales.imageScale, 0.0f, null, composer, 25008, 104
                    )
                    val sectionSpacing = 24f
                    Spacers.spacer(composer, SizeKt.height(modifier, sectionSpacing))
                    val titleModifier = SizeKt.fillMaxWidth(modifier, 1.0f)
                    Texts.title(Strings.string(composer, result.titleRes), titleModifier, 0L, null, 0, 0, null, null, null, composer, 48, 1020)
                    Spacers.spacer(composer, SizeKt.height(modifier, 16f))
                    val messageModifier = SizeKt.fillMaxWidth(modifier, 1.0f)
                    // Unlike kind 15, here message is text resolved with getText and the Context
                    // from LocalContext.
                    Texts.body(
                        result.message.getText(composer.consume(LocalContext) as Context),
                        messageModifier, 0L, null, 0, 0, null, null, null, composer, 48, 1020
                    )
                    Spacers.spacer(composer, SizeKt.height(modifier, sectionSpacing))
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            17 -> {
                // The comparison table lives in renderCard, which reads content as a
                // ComparisonTableOptionsHolder.
                return renderCard(p1, p2, p3)
            }

            18 -> {
                // The state holds the chosen CardOrderOption. Both cards below read it, so a
                // change recomposes both and moves the selection mark.
                val selectedOption = content as MutableState<*>
                val composer = p2 as ComposerImpl
                val changed = p3 as Int
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    val columnPolicy = ColumnPolicies.columnMeasurePolicy(Arrangements.top, Alignments.start, composer, 0)
                    val columnHash = composer.compoundKeyHash
                    val columnLocals = composer.currentCompositionLocalMap()
                    val modifier = ModifierCompanion.instance
                    val materializedColumn = ModifierMaterializer.materialize(composer, modifier)
                    val nodeConstructor = NodeSetters.constructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeConstructor)
                    } else {
                        composer.useNode()
                    }
                    Updaters.set(composer, NodeSetters.setMeasurePolicy, columnPolicy)
                    Updaters.set(composer, NodeSetters.setCompositionLocals, columnLocals)
                    val setCompositeKeyHash = NodeSetters.setCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != columnHash) {
                        composer.updateRememberedValue(columnHash)
                        composer.apply(columnHash, setCompositeKeyHash)
                    }
                    Updaters.set(composer, NodeSetters.setModifier, materializedColumn)
                    val padding = 16f
                    val titleModifier = PaddingKt.paddingWithDefaults(
                        PaddingKt.paddingWithDefaults(modifier, padding, 0.0f, 2),
                        0.0f, padding, 0.0f, 24f, 5
                    )
                    // The title is padded 16 on the sides with the defaults mask 2, then given 16
                    // and 24 on two more sides with mask 5.
                    Texts.title(Strings.string(composer, R.string.add_card_to_wallet), titleModifier, 0L, null, 0, 0, null, null, null, composer, 48, 1020)
                    val activationTitle = Strings.string(composer, 2131886426)
                    val activationDescription = Strings.string(composer, 2131886425)
                    val activation = CardOrderOption.Activation
                    // value must be a CardOrderOption, or this cast throws. Each card compares its
                    // own option with it to decide whether it shows as selected.
                    val currentForActivation = selectedOption.value as CardOrderOption
                    // The setter is created once, when the slot still holds the empty sentinel,
                    // and is reused on later passes. StateSetter kind 4 writes the activation
                    // option and kind 5 the order option into the same state.
                    var selectActivation = composer.rememberedValue()
                    val empty = Composers.empty
                    if (selectActivation === empty) {
                        selectActivation = StateSetter(selectedOption, 4)
                        composer.updateRememberedValue(selectActivation)
                    }
                    // The activation card is passed its title, description, icon resource, the
                    // Activation option, the current value and the remembered setter.
                    OptionCards.OptionCard(
                        activationTitle, activationDescription, 2131231090, activation, currentForActivation,
                        selectActivation as Function1<Any?, Any?>, composer, 199680
                    )
                    val orderTitle = Strings.string(composer, 2131886428)
                    val orderDescription = Strings.string(composer, 2131886427)
                    val order = CardOrderOption.Order
                    val currentForOrder = selectedOption.value as CardOrderOption
                    var selectOrder = composer.rememberedValue()
                    if (selectOrder === empty) {
                        selectOrder = StateSetter(selectedOption, 5)
                        composer.updateRememberedValue(selectOrder)
                    }
                    // The order card mirrors the activation card with the Order option and the
                    // kind-5 setter.
                    OptionCards.OptionCard(
                        orderTitle, orderDescription, 2131231031, order, currentForOrder,
                        selectOrder as Function1<Any?, Any?>, composer, 199680
                    )
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            19 -> {
                val result = content as QualificationsState
                val composer = p2 as ComposerImpl
                val changed = p3 as Int
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    // Draws the qualifications banner for the held state.
                    QualificationsScreen.Banner(result, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            20 -> {
                val result = content as AddressSuggestion
                val composer = p2 as ComposerImpl
                val changed = p3 as Int
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    // The suggested address is formatted into the did_you_mean_html string, drawn
                    // as a caption padded 8 and 4, and passed through Decorations.decorate.
                    val text = Strings.formattedString(R.string.did_you_mean_html, arrayOf(result.address), composer)
                    val color = ThemeColors.secondaryText(composer)
                    Texts.caption(
                        text,
                        Decorations.decorate(PaddingKt.padding(ModifierCompanion.instance, 8f, 4f)),
                        color, null, 0, 0, null, null, composer, 0, 1016
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            21 -> {
                // p1 must be a Throwable; it goes straight to the held handler, with no composer
                // involved.
                val result = content as ThrowableHandler
                val error = p1 as Throwable
                result.invoke(error)
            }

            22 -> {
                val result = content as TooltipConfig
                val composer = p2 as ComposerImpl
                val changed = p3 as Int
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    // Only the tooltip content's title and message1 are shown; the block's third
                    // and fourth parameters get null.
                    val standardContent = result.content
                    composer.startReplaceGroup(-537152034)
                    val context = composer.consume(LocalContext) as Context
                    GuidedTourComposables.TourTextBlock(
                        standardContent.title.getText(context),
                        standardContent.message1.getText(context),
                        null,
                        null,
                        composer,
                        0
                    )
                    composer.end(false)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            else -> {
                // Here content must be a Context, used only to read the accessibility service; the
                // strings still come from the composer.
                val result = content as Context
                val composer = p2 as ComposerImpl
                val changed = p3 as Int
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    val textColor = ThemeColors.primaryText(composer)
                    val hint = Strings.string(composer, R.string.dialog_no_connection_message)
                    // "accessibility" is the value of Context.ACCESSIBILITY_SERVICE. The cast
                    // expects the platform's AccessibilityManager.
                    val accessibilityManager = result.getSystemService("accessibility") as AccessibilityManager
                    val description: String
                    // With touch exploration on, a separate string becomes the spoken description;
                    // otherwise the visible hint is spoken. The two branches open groups with
                    // different keys.
                    if (accessibilityManager.isTouchExplorationEnabled) {
                        composer.startReplaceGroup(283572679)
                        description = Strings.string(composer, 2131887845)
                        composer.end(false)
                    } else {
                        composer.startReplaceGroup(283670081)
                        composer.end(false)
                        description = hint
                    }
                    val alignment = Alignments.centerHorizontally
                    val modifier = ModifierCompanion.instance
                    val fullWidth = SizeKt.fillMaxWidth(modifier, 1.0f)
                    val padding = 16f
                    val padded = PaddingKt.paddingWithDefaults(fullWidth, 0.0f, padding, 1)
                    // The semantics block is rebuilt only when the description changes or on first
                    // composition, so switching touch exploration updates what is read out.
                    val descriptionChanged = composer.changed(description)
                    var descriptionSemantics = composer.rememberedValue()
                    if (descriptionChanged || descriptionSemantics === Composers.empty) {
                        descriptionSemantics = ContentDescriptionSemantics(description, 9)
                        composer.updateRememberedValue(descriptionSemantics)
                    }
                    // clearAndSetSemantics replaces the children's semantics with the single
                    // description. The arrow and hint are therefore announced as one node, not
                    // read separately.
                    val containerModifier = SemanticsModifiers.clearAndSetSemantics(padded, descriptionSemantics as Function1<Any?, Any?>)
                    val columnPolicy = ColumnPolicies.columnMeasurePolicy(Arrangements.top, alignment, composer, 48)
                    val columnHash = composer.compoundKeyHash
                    val columnLocals = composer.currentCompositionLocalMap()
                    val materializedColumn = ModifierMaterializer.materialize(composer, containerModifier)
                    val nodeConstructor = NodeSetters.constructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeConstructor)
                    } else {
                        composer.useNode()
                    }
                    Updaters.set(composer, NodeSetters.setMeasurePolicy, columnPolicy)
                    Updaters.set(composer, NodeSetters.setCompositionLocals, columnLocals)
                    val setCompositeKeyHash = NodeSetters.setCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != columnHash) {
                        composer.updateRememberedValue(columnHash)
                        composer.apply(columnHash, setCompositeKeyHash)
                    }
                    Updaters.set(composer, NodeSetters.setModifier, materializedColumn)
                    val arrow = Painters.painterResource(2131231025, 0, composer)
                    // The arrow is tinted with the primary text colour through a blend filter of
                    // mode 5, so it matches the hint text.
                    val tint = BlendColorFilter(textColor, 5)
                    Images.Image(
                        arrow,
                        null,
                        SizeKt.height(
                            SizeKt.width(PaddingKt.paddingWithDefaults(modifier, 0.0f, 0.0f, 0.0f, 10f, 7), 20f),
                            13f
                        ),
                        null, null, 0.0f, tint, composer, 432, 56
                    )
                    // The hint text is drawn small, padded 16 with the defaults mask 2, and closes
                    // the centred column.
                    Texts.small(hint, PaddingKt.paddingWithDefaults(modifier, padding, 0.0f, 2), textColor, 0, 0, null, null, composer, 48)
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
        }

        return Unit
    }

    /**
     * Draws the comparison table. It is a full-width column in which each row holds a label and
     * one check cell for each option, with a 4-high border above the first row and below the last.
     * Empty rows give an empty column with no borders. Each row is announced by one built
     * description, while its label and check icons are hidden from semantics.
     */
    private fun renderCard(
        p1: Any?,
        p2: Any?,
        p3: Any?
    ): Any? {
        val rectangle = Shapes.rectangle
        val result = content as ComparisonTableOptionsHolder
        val rows = result.rows
        val composerImpl = p2 as ComposerImpl
        val value = p3 as Int
        if (composerImpl.shouldExecute(value and 1, (value and 0x11) != 16)) {
            val modifier = ModifierCompanion.instance
            val columnModifier = SizeKt.fillMaxWidth(modifier, 1.0f)
            val columnPolicy = ColumnPolicies.columnMeasurePolicy(Arrangements.top, Alignments.start, composerImpl, 0)
            val columnHash = composerImpl.compoundKeyHash
            val columnLocals = composerImpl.currentCompositionLocalMap()
            val materializedColumn = ModifierMaterializer.materialize(composerImpl, columnModifier)
            val columnConstructor = NodeSetters.constructor
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(columnConstructor)
            } else {
                composerImpl.useNode()
            }
            Updaters.set(composerImpl, NodeSetters.setMeasurePolicy, columnPolicy)
            Updaters.set(composerImpl, NodeSetters.setCompositionLocals, columnLocals)
            val setColumnHash = NodeSetters.setCompositeKeyHash
            if (composerImpl.inserting || composerImpl.rememberedValue() != columnHash) {
                composerImpl.updateRememberedValue(columnHash)
                composerImpl.apply(columnHash, setColumnHash)
            }
            Updaters.set(composerImpl, NodeSetters.setModifier, materializedColumn)
            // One replace group wraps the whole row loop and is closed after it.
            composerImpl.startReplaceGroup(-1201659999)
            val secondOption = result.secondOption
            val firstOption = result.firstOption
            rows.forEachIndexed { index, comparisonTableRowData ->
                if (index == 0) {
                    composerImpl.startReplaceGroup(1346891545)
                    val topBorder = SizeKt.height(SizeKt.fillMaxWidth(modifier, 1.0f), 4f)
                    Boxes.box(BackgroundKt.background(topBorder, ThemeColors.stripe(composerImpl), rectangle), composerImpl, 0)
                } else {
                    composerImpl.startReplaceGroup(1341904544)
                }
                composerImpl.end(false)
                val firstIncluded = comparisonTableRowData.firstIncluded
                val secondIncluded = comparisonTableRowData.secondIncluded
                val label = comparisonTableRowData.label
                val description: String
                // The description depends on which options include the feature. Both included
                // formats the label with both option names. One included uses a shared resource
                // with that option's name. Neither uses a third resource with the label alone.
                if (firstIncluded && secondIncluded) {
                    composerImpl.startReplaceGroup(1347322848)
                    description = Strings.formattedString(2131886087, arrayOf(label, firstOption, secondOption), composerImpl)
                    composerImpl.end(false)
                } else if (firstIncluded) {
                    composerImpl.startReplaceGroup(1347720764)
                    description = Strings.formattedString(2131886089, arrayOf(label, firstOption), composerImpl)
                    composerImpl.end(false)
                } else if (secondIncluded) {
                    composerImpl.startReplaceGroup(1348061020)
                    description = Strings.formattedString(2131886089, arrayOf(label, secondOption), composerImpl)
                    composerImpl.end(false)
                } else {
                    composerImpl.startReplaceGroup(1348381560)
                    description = Strings.formattedString(2131886088, arrayOf(label), composerImpl)
                    composerImpl.end(false)
                }
                val rowWidth = SizeKt.fillMaxWidth(modifier, 1.0f)
                // Rows with an even index get the stripe background. With three rows, indices 0
                // and 2 are striped and 1 is not.
                val parity = index % 2
                val isEvenRow = parity == 0
                // Even rows get the stripe background.
                val striped = ConditionalModifiers.thenIf(
                    rowWidth,
                    isEvenRow,
                    BackgroundKt.background(modifier, ThemeColors.stripe(composerImpl), rectangle),
                    modifier
                )
                val endPadding = 16f
                // Each row is padded 16 and 14 around its content.
                val padded = PaddingKt.padding(striped, endPadding, 14f)
                // Uses or, not ||, so both changed checks run on every pass. The remembered
                // RowSemantics is rebuilt when the row's index or its description changes.
                val semanticsChanged = composerImpl.changed(index) or composerImpl.changed(description)
                var rowSemantics = composerImpl.rememberedValue()
                val empty = Composers.empty
                if (semanticsChanged || rowSemantics === empty) {
                    rowSemantics = RowSemantics(index, description, 3)
                    composerImpl.updateRememberedValue(rowSemantics)
                }
                // The row merges its descendants' semantics (the true flag) under the built
                // description, so it is read as a single item.
                val rowModifier = SemanticsModifiers.semantics(padded, true, rowSemantics as Function1<Any?, Any?>)
                val verticalAlignment = Alignments.centerVertically
                val rowPolicy = RowPolicies.rowMeasurePolicy(Arrangements.start, verticalAlignment, composerImpl, 48)
                val rowHash = composerImpl.compoundKeyHash
                val rowLocals = composerImpl.currentCompositionLocalMap()
                val materializedRow = ModifierMaterializer.materialize(composerImpl, rowModifier)
                val nodeConstructor = NodeSetters.constructor
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(nodeConstructor)
                } else {
                    composerImpl.useNode()
                }
                val setMeasurePolicy = NodeSetters.setMeasurePolicy
                Updaters.set(composerImpl, setMeasurePolicy, rowPolicy)
                val setCompositionLocals = NodeSetters.setCompositionLocals
                Updaters.set(composerImpl, setCompositionLocals, rowLocals)
                val setCompositeKeyHash = NodeSetters.setCompositeKeyHash
                if (composerImpl.inserting || composerImpl.rememberedValue() != rowHash) {
                    composerImpl.updateRememberedValue(rowHash)
                    composerImpl.apply(rowHash, setCompositeKeyHash)
                }
                val setModifier = NodeSetters.setModifier
                Updaters.set(composerImpl, setModifier, materializedRow)
                val rowScope = RowScopeInstance.instance
                // The label takes the remaining width with weight 1 and end padding 16. Its own
                // semantics are cleared, so the text is not read a second time.
                val labelModifier = PaddingKt.paddingWithDefaults(rowScope.weight(1.0f), 0.0f, 0.0f, endPadding, 0.0f, 11)
                var labelSemantics = composerImpl.rememberedValue()
                if (labelSemantics === empty) {
                    labelSemantics = HiddenSemantics(19)
                    composerImpl.updateRememberedValue(labelSemantics)
                }
                val hiddenLabel = SemanticsModifiers.clearAndSetSemantics(labelModifier, labelSemantics as Function1<Any?, Any?>)
                Texts.body(comparisonTableRowData.label, hiddenLabel, 0L, TextAlignment(5), 0, 0, null, null, null, composerImpl, 0, 1012)

                // Each check cell takes weight 0.45 and centres its icon. Together with the
                // label's weight, this fixes how the row's width is shared.
                val firstCell = rowScope.weight(0.45f)
                val cellAlignment = Alignments.center
                val firstCellPolicy = Boxes.boxMeasurePolicy(cellAlignment, false)
                val firstCellHash = composerImpl.compoundKeyHash
                val firstCellLocals = composerImpl.currentCompositionLocalMap()
                val materializedFirstCell = ModifierMaterializer.materialize(composerImpl, firstCell)
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(nodeConstructor)
                } else {
                    composerImpl.useNode()
                }
                Updaters.set(composerImpl, setMeasurePolicy, firstCellPolicy)
                Updaters.set(composerImpl, setCompositionLocals, firstCellLocals)
                if (composerImpl.inserting || composerImpl.rememberedValue() != firstCellHash) {
                    composerImpl.updateRememberedValue(firstCellHash)
                    composerImpl.apply(firstCellHash, setCompositeKeyHash)
                }
                Updaters.set(composerImpl, setModifier, materializedFirstCell)
                var firstCheckSemantics = composerImpl.rememberedValue()
                if (firstCheckSemantics === empty) {
                    firstCheckSemantics = HiddenSemantics(20)
                    composerImpl.updateRememberedValue(firstCheckSemantics)
                }
                // The check icon's semantics are cleared as well; the included or not-included
                // state is spoken only through the row description.
                val firstCheck = SemanticsModifiers.clearAndSetSemantics(modifier, firstCheckSemantics as Function1<Any?, Any?>)
                CheckIcons.CheckIcon(comparisonTableRowData.firstIncluded, firstCheck, 0L, composerImpl, 0, 4)
                // Closes the first cell's box node.
                composerImpl.end(true)

                val secondCell = rowScope.weight(0.45f)
                val secondCellPolicy = Boxes.boxMeasurePolicy(cellAlignment, false)
                val secondCellHash = composerImpl.compoundKeyHash
                val secondCellLocals = composerImpl.currentCompositionLocalMap()
                val materializedSecondCell = ModifierMaterializer.materialize(composerImpl, secondCell)
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(nodeConstructor)
                } else {
                    composerImpl.useNode()
                }
                Updaters.set(composerImpl, setMeasurePolicy, secondCellPolicy)
                Updaters.set(composerImpl, setCompositionLocals, secondCellLocals)
                if (composerImpl.inserting || composerImpl.rememberedValue() != secondCellHash) {
                    composerImpl.updateRememberedValue(secondCellHash)
                    composerImpl.apply(secondCellHash, setCompositeKeyHash)
                }
                Updaters.set(composerImpl, setModifier, materializedSecondCell)
                var secondCheckSemantics = composerImpl.rememberedValue()
                if (secondCheckSemantics === empty) {
                    secondCheckSemantics = HiddenSemantics(15)
                    composerImpl.updateRememberedValue(secondCheckSemantics)
                }
                val secondCheck = SemanticsModifiers.clearAndSetSemantics(modifier, secondCheckSemantics as Function1<Any?, Any?>)
                CheckIcons.CheckIcon(comparisonTableRowData.secondIncluded, secondCheck, 0L, composerImpl, 0, 4)
                composerImpl.end(true)
                // The first end closes the second cell's box, the second closes the row node.
                composerImpl.end(true)

                // Only after the last row is the bottom border drawn, striped when that row's
                // index is even. With two rows, the last index is 1, so the border stays plain;
                // with three, it is striped like the last row.
                if (index == rows.size - 1) {
                    composerImpl.startReplaceGroup(1350738707)
                    val bottomBorder = SizeKt.height(SizeKt.fillMaxWidth(modifier, 1.0f), 4f)
                    val isEvenLastRow = parity == 0
                    Boxes.box(
                        ConditionalModifiers.thenIf(
                            bottomBorder,
                            isEvenLastRow,
                            BackgroundKt.background(modifier, ThemeColors.stripe(composerImpl), rectangle),
                            modifier
                        ),
                        composerImpl,
                        0
                    )
                } else {
                    composerImpl.startReplaceGroup(1341904544)
                }
                composerImpl.end(false)
            }
            // Closes the group around the loop and then the column node, in that order.
            composerImpl.end(false)
            composerImpl.end(true)
        } else {
            composerImpl.skipToGroupEnd()
        }
        return Unit
    }
}
