/*
 * Draws the transaction details screen: TransactionDetailsScreen stacks a header, a content
 * column, merchant details and a help section, and each of them reads the same
 * WalletTransactionDetailsViewState. Apart from ExpandableSection's open/closed flag and its
 * chevron animation, the composables here keep no state of their own. Other taps are turned into
 * TransactionDetailsAction values and handed up through actionHandler. Which rows appear depends
 * on nulls and flags in the view state and on membership in the two category lists declared at the
 * top. Text comes from resource IDs or from fields already formatted in the state, except
 * converted amounts, which pass through formatCurrency here.
 */
package com.alleria.transactiondetails.impl.details

import com.alleria.transactiondetails.impl.details.AddressBlock
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.alleria.transactiondetails.impl.details.TransactionTypeNames as TransactionType
import com.alleria.transactiondetails.impl.details.formatCurrency
import app.ui.icons.ChevronIcon
import com.alleria.transactiondetails.impl.details.CircleIcon
import kotlinx.collections.immutable.ImmutableList
import com.alleria.transactiondetails.impl.details.TransactionDetailsAction as ViewModelAction
import com.alleria.transactiondetails.impl.details.MerchantMap
import app.ui.interaction.ThrottledClickSlide.Companion.onThrottledClick as debouncedClickable
import app.ui.thenIf
import app.shapes.AppShapes
import com.alleria.transactiondetails.impl.details.DetailsSurface as ElevatedSurface
import app.theme.AppTheme
import app.theme.AppTheme.Companion.accentColor
import app.theme.AppTheme.Companion.cardColor
import app.theme.AppTheme.Companion.mutedColor
import app.theme.AppTheme.Companion.onAccentColor
import app.theme.AppTheme.Companion.outlineColor
import app.theme.AppTheme.Companion.successColor
import app.theme.AppTheme.Companion.surfaceColor
import app.ui3.BodyText
import app.ui3.CaptionText
import app.ui3.LabelText as ChipText
import app.ui3.HeadlineText as DisplayText
import app.ui3.HeaderText as HeadingText
import app.ui3.LabelText
import app.ui3.SubheadText as SubheadingText

/**
 * Categories that make TransactionContent add a CategoryRow under the details; any category not in
 * this list gets no such row.
 */
@JvmField
val disbursementTypes: List<TransactionCategory> =
  listOf(
    TransactionCategory.BANK_DISBURSEMENT,
    TransactionCategory.CARD_DISBURSEMENT
  )

/**
 * Categories that make HelpSection add an extra ActionRow built from the category's own message
 * and icon, ahead of the support row.
 */
@JvmField
val rewardTypes: List<TransactionCategory> =
  listOf(
    TransactionCategory.REWARD,
    TransactionCategory.ADVANCE,
    TransactionCategory.BACKUP_BALANCE
  )

@Composable
fun ActionRow(
  text: String,
  iconRes: Int,
  onClick: () -> Unit
) {
  // The throttled click sits on the outer Row, so the whole width, including the inner 16dp side
  // padding, reacts to taps.
  Row(modifier = Modifier.debouncedClickable(onClick = onClick)) {
    Row(
      modifier = Modifier.padding(horizontal = 16.dp).fillMaxWidth(),
      verticalAlignment = Alignment.CenterVertically,
    ) {
      // The icon is decorative (null description), so a screen reader announces only the text.
      Image(
        painter = painterResource(iconRes),
        contentDescription = null,
        modifier = Modifier.size(24.dp),
      )
      // The weight makes the text take all leftover width, which keeps the chevron pinned to the
      // end edge whatever the text length.
      BodyText(
        text = text,
        modifier = Modifier.weight(1f).padding(16.dp),
      )
      ChevronIcon()
    }
  }
}

@Composable
fun ExpandableSection(
  title: String,
  subtitle: String,
  items: ImmutableList<FormattedDisbursementAdjustment>
) {
  // Starts collapsed on every new composition, and because it is only remembered, the open state
  // is lost if the section leaves composition.
  var expanded by remember { mutableStateOf(false) }
  // animateContentSize animates the height change when the adjustment rows are added or removed
  // below the header.
  Column(
    modifier = Modifier.animateContentSize(),
  ) {
    // The order of the modifiers matters: padding comes before clip and clickable, so the rounded
    // ripple and the tap area sit inside the 24dp inset rather than spanning the full width.
    Row(
      modifier = Modifier
        .fillMaxWidth()
        .height(44.dp)
        .padding(horizontal = 24.dp)
        .clip(RoundedCornerShape(8.dp))
        .clickable { expanded = !expanded },
      verticalAlignment = Alignment.CenterVertically,
    ) {
      BodyText(
        text = title,
        maxLines = 1,
        overflow = TextOverflow.Ellipsis,
      )
      // The weighted spacer pushes the subtitle and chevron to the end, so the title stays at the
      // start edge.
      Spacer(modifier = Modifier.weight(1f))
      BodyText(
        text = subtitle,
        textAlign = TextAlign.End,
        maxLines = 1,
        overflow = TextOverflow.Ellipsis,
      )
      // This 8dp gap plus the 32dp chevron box plus the 24dp padding make 64dp from the end edge,
      // which matches the 64dp end padding of TitledRow and AdjustmentRow so all amounts line up
      // in one right edge.
      Spacer(modifier = Modifier.width(8.dp))

      Box(
        modifier = Modifier.size(32.dp),
        contentAlignment = Alignment.Center
      ) {
        // The target is 0 degrees when open and 180 when closed, so the same drawable serves both
        // states, turned over in 200ms on each toggle.
        val animatedAngle by animateFloatAsState(
          targetValue = if (expanded) 0f else 180f,
          animationSpec = tween(200),
          label = "chevronAnimation"
        )
        Image(
          painter = painterResource(2131231025),
          contentDescription = null,
          modifier = Modifier.width(10.52.dp).graphicsLayer { rotationZ = animatedAngle }
        )
      }
    }

    // Rows are emitted only while open; an empty list still shows the header with the total, and
    // opening it adds nothing.
    if (expanded) {
      for (item in items) {
        AdjustmentRow(item.label, item.amount)
      }
    }
  }
}

@Composable
fun TitledRow(
  title: String,
  value: String
) {
  // The 64dp end padding leaves the values aligned with the expandable subtitle above, which ends
  // 64dp from the edge as well.
  Row(
    modifier = Modifier
      .fillMaxWidth()
      .height(44.dp)
      .padding(start = 24.dp, end = 64.dp),
    horizontalArrangement = Arrangement.SpaceBetween,
    verticalAlignment = Alignment.CenterVertically,
  ) {
    BodyText(
      text = title,
      maxLines = 1,
      overflow = TextOverflow.Ellipsis,
    )
    // The value has maxLines 1 but no ellipsis, unlike the title, so a value that is too long is
    // clipped rather than shortened.
    BodyText(
      text = value,
      textAlign = TextAlign.End,
      maxLines = 1,
    )
  }
}

@Composable
fun ConversionDetails(
  topLabel: String,
  topValue: String,
  conversionRate: String,
  amount: String
) {
  // The border is applied before the padding, so the rounded outline encloses the 24dp inner
  // inset.
  Box(
    modifier = Modifier
      .border(1.dp, AppTheme.outlineColor, RoundedCornerShape(16.dp))
      .padding(horizontal = 24.dp)
  ) {
    Column {
      // Merging descendants lets a screen reader read each label with its value as one item
      // instead of two.
      Row(
        modifier = Modifier
          .fillMaxWidth()
          .padding(top = 27.dp, bottom = 22.dp)
          .semantics(mergeDescendants = true) {},
        horizontalArrangement = Arrangement.SpaceBetween,
      ) {
        // The label resource is formatted with topLabel as its argument; TransactionContent passes
        // the currency code there.
        BodyText(text = stringResource(2131886886, topLabel))
        BodyText(text = topValue)
      }
      Row(
        modifier = Modifier
          .fillMaxWidth()
          .padding(bottom = 8.dp)
          .semantics(mergeDescendants = true) {},
        horizontalArrangement = Arrangement.SpaceBetween,
      ) {
        BodyText(text = stringResource(2131886885))
        BodyText(text = conversionRate)
      }
      // The divider sets the final amount row apart from the converted value and rate above it.
      HorizontalDivider(
        modifier = Modifier.padding(vertical = 16.dp),
        thickness = 1.dp,
        color = AppTheme.outlineColor,
      )
      Row(
        modifier = Modifier
          .fillMaxWidth()
          .padding(bottom = 22.dp)
          .semantics(mergeDescendants = true) {},
        horizontalArrangement = Arrangement.SpaceBetween,
      ) {
        BodyText(text = stringResource(2131887975))
        BodyText(text = amount)
      }
    }
  }
}

@Composable
fun CategoryRow(category: TransactionCategory) {
  // heightIn sets a 60dp minimum but lets the row grow if the text wraps.
  Row(
    modifier = Modifier
      .fillMaxWidth()
      .heightIn(min = 60.dp),
    verticalAlignment = Alignment.CenterVertically,
  ) {
    // Both the icon and the trailing text come from the category itself: iconRes is a drawable ID
    // and message a string resource ID.
    Image(
      painter = painterResource(category.iconRes),
      contentDescription = null,
      modifier = Modifier.size(24.dp),
    )
    BodyText(
      text = stringResource(2131886664),
      modifier = Modifier.padding(start = 12.dp),
    )
    Spacer(modifier = Modifier.width(8.dp))

    // Weighted and end-aligned, so the category name takes the remaining width and wraps toward
    // the end edge.
    BodyText(
      text = stringResource(category.message),
      modifier = Modifier.weight(1f),
      textAlign = TextAlign.End,
    )
  }
}

@Composable
fun LabeledValue(
  value: String,
  label: String,
  modifier: Modifier = Modifier
) {
  // The caller's modifier is extended, not replaced, so a caller can add sizing while the minimum
  // height and merged semantics stay in place.
  Column(
    modifier = modifier
      .heightIn(min = 60.dp)
      .semantics(mergeDescendants = true) {},
    verticalArrangement = Arrangement.Center,
  ) {
    // The value is drawn above its caption, so the datum reads first and the label sits under it.
    BodyText(text = value)
    Spacer(modifier = Modifier.height(4.dp))
    CaptionText(text = label)
  }
}

@Composable
fun DisbursementAdjustmentsCard(values: DisbursementAdjustmentsValues) {
  Column {
    // clip and border use the same 16dp shape, so the outline and any content clipping share one
    // outline.
    Column(
      modifier = Modifier
        .clip(RoundedCornerShape(16.dp))
        .border(1.dp, AppTheme.outlineColor, RoundedCornerShape(16.dp))
        .fillMaxWidth()
    ) {
      Spacer(modifier = Modifier.height(16.dp))
      // Gross amount first, then the expandable adjustments with their total, then after the
      // divider the net amount; the figures come preformatted from DisbursementAdjustmentsValues.
      TitledRow(stringResource(2131887892), values.grossAmount)
      ExpandableSection(
        title = stringResource(2131887891),
        subtitle = values.adjustmentsTotal,
        items = values.adjustments,
      )
      Spacer(modifier = Modifier.height(8.dp))
      HorizontalDivider(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 24.dp),
        thickness = 1.dp,
        color = AppTheme.outlineColor,
      )
      Spacer(modifier = Modifier.height(8.dp))
      TitledRow(stringResource(2131887894), values.netAmount)
      Spacer(modifier = Modifier.height(16.dp))
    }
    Spacer(modifier = Modifier.height(16.dp))
    // This caption is outside the bordered column, so it shows under the card rather than inside
    // it.
    CaptionText(
      text = stringResource(2131887890),
      color = AppTheme.mutedColor,
    )
  }
}

@Composable
fun InfoCard(
  titleRes: Int,
  bodyRes: Int,
  onClick: (() -> Unit)? = null
) {
  Column {
    // The 24dp top gap is part of InfoCard, so callers place it directly after other content
    // without adding their own spacer.
    Spacer(modifier = Modifier.height(24.dp))
    Card(
      modifier = Modifier.thenIf(
        onClick != null,
        Modifier.clickable { onClick?.invoke() },
        Modifier,
      ),
      shape = AppShapes.card,
      colors = CardDefaults.cardColors(containerColor = AppTheme.cardColor),
      elevation = CardDefaults.cardElevation(defaultElevation = 0.dp),
      border = BorderStroke(1.dp, AppTheme.outlineColor),
    ) {
      Row(
        modifier = Modifier.padding(16.dp),
        verticalAlignment = Alignment.CenterVertically,
      ) {
        Column(modifier = Modifier.weight(1f)) {
          BodyText(text = stringResource(titleRes))
          CaptionText(text = stringResource(bodyRes))
        }
        // The chevron follows the same null check, so it appears exactly when the card can be
        // tapped.
        if (onClick != null) {
          ChevronIcon()
        }
      }
    }
  }
}

@Composable
fun AdjustmentRow(
  label: String,
  amount: String
) {
  // The 32dp start inset places each adjustment 8dp further in than the section title's 24dp
  // padding, and the 64dp end inset aligns the amount with the other values.
  Row(
    modifier = Modifier
      .fillMaxWidth()
      .heightIn(min = 32.dp)
      .padding(start = 32.dp, end = 64.dp),
    horizontalArrangement = Arrangement.SpaceBetween,
    verticalAlignment = Alignment.CenterVertically,
  ) {
    // The label takes the leftover width, so a long label wraps instead of pushing the amount off
    // the row.
    CaptionText(
      text = label,
      modifier = Modifier.weight(1f),
      textAlign = TextAlign.Start,
    )
    CaptionText(
      text = amount,
      textAlign = TextAlign.End,
    )
  }
}

@Composable
fun MapNotice() {
  // A 56dp corner radius exceeds half the 38dp height, so the background is drawn as a pill with
  // fully round ends.
  Box(
    modifier = Modifier
      .width(242.dp)
      .height(38.dp)
      .background(AppTheme.accentColor, RoundedCornerShape(56.dp)),
    contentAlignment = Alignment.Center,
  ) {
    BodyText(
      text = stringResource(2131887205),
      modifier = Modifier.fillMaxWidth(),
      color = AppTheme.onAccentColor,
      textAlign = TextAlign.Center,
    )
  }
}

@Composable
fun PaymentSourceRow(
  paymentSource: String,
  status: PaymentSourceStatus
) {
  Row(
    modifier = Modifier
      .fillMaxWidth()
      .heightIn(min = 60.dp),
    verticalAlignment = Alignment.CenterVertically,
  ) {
    // Unlike the other leading icons, this one has a spoken description.
    CircleIcon(
      iconRes = 2131231085,
      contentDescription = stringResource(2131887208),
    )
    Spacer(modifier = Modifier.width(16.dp))
    Column {
      // Resolved outside the semantics block because stringResource is composable and cannot be
      // called inside that lambda.
      val description = stringResource(2131886083, paymentSource)
      // The semantics override makes a screen reader speak the description string instead of the
      // visible text; both are formatted with paymentSource.
      BodyText(
        text = stringResource(2131887207, paymentSource),
        modifier = Modifier.semantics { contentDescription = description },
      )
      Spacer(modifier = Modifier.height(4.dp))
      CaptionText(text = stringResource(2131887503))
    }
    Spacer(modifier = Modifier.weight(1f))
    // The branch is chosen by enum position, not by name: ordinals 1 and 2 each show an icon and
    // every other ordinal, 0 included, shows nothing, so reordering PaymentSourceStatus changes
    // which icon appears.
    when (status.ordinal) {
      1 ->
        Image(
          painter = painterResource(2131231347),
          contentDescription = stringResource(2131886261),
        )
      2 ->
        Image(
          painter = painterResource(2131231350),
          contentDescription = stringResource(2131887002),
        )
      else -> {}
    }
  }
}

@Composable
fun ActionCard(
  icon: ImageVector,
  text: String,
  onClick: () -> Unit
) {
  // The Card carries a 1dp elevation and the surface color, which sets it apart from the flat,
  // card-colored InfoCard.
  Card(
    modifier = Modifier
      .fillMaxWidth()
      .heightIn(min = 60.dp)
      .debouncedClickable(onClick = onClick),
    shape = RoundedCornerShape(16.dp),
    colors = CardDefaults.cardColors(containerColor = AppTheme.surfaceColor),
    elevation = CardDefaults.cardElevation(defaultElevation = 1.dp),
    border = BorderStroke(1.dp, AppTheme.outlineColor),
  ) {
    Row(
      modifier = Modifier.fillMaxWidth().padding(16.dp),
      verticalAlignment = Alignment.CenterVertically,
    ) {
      Image(
        imageVector = icon,
        contentDescription = null,
      )
      BodyText(
        text = text,
        modifier = Modifier.weight(1f).padding(horizontal = 16.dp),
      )
      ChevronIcon()
    }
  }
}

@Composable
fun StatusChip(isPending: Boolean) {
  // The chip has a fixed 62x26dp size, so longer status text is not given more room.
  Box(
    modifier = Modifier
      .width(62.dp)
      .height(26.dp)
      .background(
        color = if (isPending) {
          // The color follows the same flag as the text below: muted while pending, success once
          // posted; the text color is onAccentColor in both cases.
          AppTheme.mutedColor
        } else {
          AppTheme.successColor
        },
        shape = RoundedCornerShape(4.dp)
      ),
  ) {
    ChipText(
      text = if (isPending) {
        stringResource(2131887504)
      } else {
        stringResource(2131887596)
      },
      modifier = Modifier.align(Alignment.Center),
      color = AppTheme.onAccentColor,
    )
  }
}

@Composable
fun MerchantDetails(
  viewState: WalletTransactionDetailsViewState,
  actionHandler: (ViewModelAction) -> Unit
) {
  // Read before the early return so that it serves both the map's enabled flag and the overlay
  // further down.
  val showMapNotice = viewState.showMapNotice
  // Nothing is drawn, not even the heading, when there is no merchant or the merchant has no
  // address.
  if (viewState.transaction.merchant?.address == null) return

  val merchant = viewState.transaction.merchant
  if (merchant != null) {
    Column(
      modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
    ) {
      // A null or blank merchant name falls back to a resource string, lowercased with the
      // locale-independent Kotlin lowercase, before being placed into the heading text.
      val name = merchant.name?.takeIf { it.isNotBlank() }
        ?: stringResource(2131887246).lowercase()

      Spacer(modifier = Modifier.height(24.dp))
      HeadingText(text = stringResource(2131886125, name))
      Spacer(modifier = Modifier.height(16.dp))

      val address = merchant.address
      if (address != null) {
        // The Box centers MapNotice over the map, and when the notice shows the map is passed
        // enabled = false.
        Box(
          modifier = Modifier.fillMaxWidth(),
          contentAlignment = Alignment.Center,
        ) {
          // The map is given the address and the rendering settings from the view state; map
          // actions go up through the same actionHandler as the rest of the screen.
          MerchantMap(
            googleMapConfiguration = viewState.googleMapConfiguration,
            useGoogleMaps = viewState.useGoogleMaps,
            address = address,
            actionHandler = actionHandler,
            mapOptions = viewState.mapOptions,
            modifier = Modifier.fillMaxWidth(),
            enabled = !showMapNotice,
          )
          if (showMapNotice) {
            MapNotice()
          }
        }
        Spacer(modifier = Modifier.height(16.dp))
        // A null state is passed as an empty string; the other address fields are passed as they
        // are.
        AddressBlock(
          address.line1,
          address.city,
          address.state ?: "",
          address.zipCode,
        )
      }
    }
  }
}

@Composable
fun HelpSection(
  category: TransactionCategory?,
  isDisputable: Boolean,
  actionHandler: (ViewModelAction) -> Unit
) {
  // spacedBy puts 16dp between every child, so rows added by the conditions below keep even gaps
  // without spacers.
  Column(
    modifier = Modifier.fillMaxWidth().padding(top = 24.dp),
    verticalArrangement = Arrangement.spacedBy(16.dp),
  ) {
    HeadingText(
      text = stringResource(2131886170),
      modifier = Modifier.padding(horizontal = 16.dp),
    )
    // The null check and the list check both gate the extra row, and category is smart-cast so the
    // click action gets a non-null value.
    if (category != null && category in rewardTypes) {
      ActionRow(
        text = stringResource(category.message),
        iconRes = category.iconRes,
        onClick = { actionHandler(ViewModelAction.CategoryInfoClicked(category)) },
      )
    }
    // The support row has no condition and always appears.
    ActionRow(
      text = stringResource(2131886707),
      iconRes = 2131231349,
      onClick = { actionHandler(ViewModelAction.ContactSupportClicked) },
    )
    // isDisputable is supplied by the caller; TransactionDetailsScreen passes !isPending.
    if (isDisputable) {
      ActionRow(
        text = stringResource(2131887065),
        iconRes = 2131231139,
        onClick = { actionHandler(ViewModelAction.ReportIssueClicked) },
      )
    }
  }
}

@Composable
fun TransactionContent(
  viewState: WalletTransactionDetailsViewState,
  actionHandler: (ViewModelAction) -> Unit
) {
  Column(
    modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
  ) {
    HeadingText(text = stringResource(2131886668))
    Spacer(modifier = Modifier.height(16.dp))

    val primaryDetail = viewState.primaryDetail
    val secondaryDetail = viewState.secondaryDetail
    val actionText = viewState.actionText
    val actionIcon = viewState.actionIcon
    val category = viewState.category
    val transaction = viewState.transaction

    // The primary detail is always shown; the secondary one needs a value and a transaction that
    // is no longer pending.
    LabeledValue(primaryDetail, stringResource(2131887888))
    if (secondaryDetail != null && !transaction.isPending) {
      Spacer(modifier = Modifier.height(8.dp))
      LabeledValue(secondaryDetail, stringResource(2131887597))
    }

    val adjustments = viewState.adjustments
    // A null adjustments value means the disbursement card is omitted entirely.
    if (adjustments != null) {
      Spacer(modifier = Modifier.height(24.dp))
      DisbursementAdjustmentsCard(adjustments)
    }

    val paymentSource = transaction.paymentSource
    if (paymentSource != null) {
      Spacer(modifier = Modifier.height(8.dp))
      PaymentSourceRow(paymentSource, viewState.paymentSourceStatus)
    }

    val currencyConversion = transaction.currencyConversion
    // Both a conversion value and the isForeignCurrency flag are required here, whereas
    // AmountSection shows a converted amount whenever currencyConversion is non-null.
    val conversion = if (currencyConversion != null && transaction.isForeignCurrency) currencyConversion else null
    if (conversion != null) {
      Spacer(modifier = Modifier.height(16.dp))
      val currency = conversion.currency
      ConversionDetails(
        topLabel = currency,
        topValue = formatCurrency(conversion.amount, currency),
        conversionRate = conversion.rate.toString(),
        amount = viewState.amount,
      )
      Spacer(modifier = Modifier.height(12.dp))
      CaptionText(
        text = stringResource(2131886887),
        color = AppTheme.mutedColor,
      )
      Spacer(modifier = Modifier.height(16.dp))
    }

    if (category != null && category in disbursementTypes) {
      Spacer(modifier = Modifier.height(8.dp))
      CategoryRow(category)
    }

    // The card needs both an icon and text; if either is null it is skipped.
    if (actionIcon != null && actionText != null) {
      Spacer(modifier = Modifier.height(8.dp))
      ActionCard(
        icon = actionIcon,
        text = actionText,
        onClick = { actionHandler(ViewModelAction.ActionCardClicked) },
      )
    }

    // Only these three transaction types get an info card; card purchases get one without a tap
    // target, and every other type gets none.
    when (transaction.type) {
      TransactionType.CARD_PURCHASE ->
        InfoCard(2131886704, 2131886703)
      TransactionType.DIRECT_DEPOSIT ->
        InfoCard(
          2131886706,
          2131886705,
          onClick = { actionHandler(ViewModelAction.LearnMoreClicked) },
        )
      TransactionType.INSTANT_PAYOUT ->
        InfoCard(
          2131887454,
          2131887453,
          onClick = { actionHandler(ViewModelAction.GetHelpClicked) },
        )
      else -> {}
    }
  }
}

@Composable
fun TransactionHeader(
  viewState: WalletTransactionDetailsViewState
) {
  Column(
    modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
    horizontalAlignment = Alignment.CenterHorizontally,
  ) {
    // AmountSection is the only part of the header with merged accessibility semantics; the chip
    // and caption below stay separate items.
    AmountSection(viewState)
    Spacer(modifier = Modifier.height(24.dp))

    StatusChip(viewState.transaction.isPending)
    Spacer(modifier = Modifier.height(12.dp))

    // The same isPending flag drives both the chip and this caption, so the two always agree.
    val label = if (viewState.transaction.isPending) {
      stringResource(2131887511)
    } else {
      stringResource(2131887598)
    }
    CaptionText(
      text = label,
      color = AppTheme.mutedColor,
      textAlign = TextAlign.Center,
    )
    Spacer(modifier = Modifier.height(24.dp))
  }
}

@Composable
fun TransactionDetailsScreen(
  viewState: WalletTransactionDetailsViewState,
  actionHandler: (ViewModelAction) -> Unit
) {
  // The order of the calls sets the vertical order on screen: header, details, merchant block,
  // then help.
  ElevatedSurface {
    Column {
      TransactionHeader(viewState)
      TransactionContent(viewState, actionHandler)
      // MerchantDetails may emit nothing, and the help section then follows the content directly.
      MerchantDetails(viewState, actionHandler)
      // The help rows (support; report an issue for a posted transaction), which nothing else shows.
      HelpSection(viewState.category, isDisputable = !viewState.transaction.isPending, actionHandler)
    }
  }
}

@Composable
fun AmountSection(state: WalletTransactionDetailsViewState) {
  // The empty semantics block with mergeDescendants makes amount, converted amount, description
  // and date one focusable item for accessibility.
  Column(
    modifier = Modifier.semantics(mergeDescendants = true) {},
    horizontalAlignment = Alignment.CenterHorizontally,
  ) {
    DisplayText(
      text = state.amount,
      textAlign = TextAlign.Center,
    )
    Spacer(modifier = Modifier.height(8.dp))

    val conversion = state.transaction.currencyConversion
    // The conversion amount is formatted with the conversion's own currency, so the subheading
    // shows the amount in that currency, for example a euro value under a dollar total.
    val convertedAmount = if (conversion != null) {
      formatCurrency(conversion.amount, conversion.currency)
    } else {
      null
    }
    // The 8dp spacer lives inside this branch, so without a conversion the description follows the
    // amount with one 8dp gap, not two.
    if (convertedAmount != null) {
      SubheadingText(
        text = convertedAmount,
        textAlign = TextAlign.Center,
      )
      Spacer(modifier = Modifier.height(8.dp))
    }

    HeadingText(
      text = state.description,
      textAlign = TextAlign.Center,
    )
    Spacer(modifier = Modifier.height(8.dp))

    // The date is assumed to be preformatted in the state and is shown in the muted color under
    // the description.
    LabelText(
      text = state.date,
      color = AppTheme.mutedColor,
      textAlign = TextAlign.Center,
    )
  }
}
