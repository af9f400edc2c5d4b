/*
 * Composable building blocks for an earned-rewards screen: a header, a breakdown action card,
 * month history rows, card link rows, a merchant toggle label, reward rows and a loading
 * placeholder. Every tap becomes a DetailsAction value handed to the callback the caller passes
 * in, so these functions hold no screen state of their own. The only remembered state is the tour
 * state that showToggleLabel creates for its toggle. showContent draws the main content in an
 * elevated surface and then hands the optional tour state to ScreenActionRouter. Most rows share a
 * 76dp minimum height and 16dp side padding.
 */
package app.rewards.earned

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.onClick
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.config.PaletteAccess
import app.config.TypographyAccess
import app.theme.AppTypography
import app.theme.currentSteel
import formatting.CardFormatter
import app.ui.layout.ElevatedSurface
import app.ui.icons.ChevronIcon as Chevron
import app.ui.icons.AppIcon as RowIcon
import app.ui.modifiers.clickableWithLabel
import app.ui.interaction.throttledClick as safeClickable
import app.ui.screens.LoadingPlaceholder
import app.ui.screens.ScreenActionRouter
import app.ui.screens.TourTarget
import app.tour2.rememberTourState
import androidx.compose.foundation.Image
import androidx.compose.ui.res.stringResource as getStringRes
import app.ui2.getStringWithArgs
import androidx.compose.ui.res.painterResource
import app.ui2.parseUserInfo
import util.PercentFormatter
import app.ui3.StatementCard
import app.ui3.TextComponents
import app.ui3.renderLogoItem
import com.alleria.R
import com.alleria.models.api.rewards.Reward
import com.alleria.models.api.rewards.RewardsHistoryDetailedItem
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Locale

@Composable
fun buildActionSection(
    enabled: Boolean,
    action: DetailsAction,
    onClick: (DetailsAction) -> Unit
) {
    // The card's onClick is always set, but the action reaches the callback only while enabled is
    // true, so a disabled section swallows taps without changing the card's look.
    Column {
        Spacer(modifier = Modifier.height(24.dp))
        TextComponents.SecondaryText(
            getStringRes(R.string.rewards_earned_breakdown_title),
            modifier = Modifier.padding(horizontal = 16.dp)
        )
        Spacer(modifier = Modifier.height(24.dp))
        StatementCard(
            modifier = Modifier.fillMaxWidth(),
            onClick = { if (enabled) onClick(action) }
        )
    }
}

@Composable
fun buildHeaderRow(modifier: Modifier = Modifier) {
    val rewardsEarnedTitle = getStringRes(R.string.rewards_earned_title)
    val merchantRewardsTitle = getStringRes(R.string.rewards_earned_subtitle)

    // Both titles are read out together as a single accessibility label
    Column(modifier = modifier.fillMaxWidth()
        .padding(horizontal = 16.dp)
        .clearAndSetSemantics { contentDescription = "$rewardsEarnedTitle $merchantRewardsTitle" },
        horizontalAlignment = Alignment.CenterHorizontally) {
        Spacer(modifier = Modifier.height(24.dp))
        // The image gets no content description, because the parent Column's clearAndSetSemantics
        // replaces every child's semantics with the combined title label anyway.
        Image(painterResource(R.drawable.ic_rewards_earned), null, Modifier.size(58.dp))
        Spacer(modifier = Modifier.height(16.dp))
        TextComponents.StyledText(
            text = rewardsEarnedTitle,
            textAlign = TextAlign.Center
        )
        TextComponents.StyledText(
            text = merchantRewardsTitle,
            textAlign = TextAlign.Center
        )
    }
}

@Composable
fun showContent(viewState: EarnedRewardsViewState, actionHandler: (DetailsAction) -> Unit) {
    // tourState may be null; in that case firstNonEmpty is false and orNull and targetBounds are
    // null, so the router gets nothing to show.
    val repeat = viewState.tourState
    ElevatedSurface(content = {
        EarnedRewardsContent(viewState, actionHandler)
    })
    val firstNonEmpty = repeat != null && repeat.isVisible
    val orNull = repeat?.imagePainter
    // The bounds are read from .value at composition time, so this call sees whatever bounds were
    // current during that pass.
    val targetBounds = repeat?.targetBounds?.value
    // Arguments are passed by position, so their order must match ScreenActionRouter's parameters:
    // bounds, tour content, visibility flag, dismiss callback, painter.
    ScreenActionRouter(
        targetBounds,
        { TourContent(viewState) },
        firstNonEmpty,
        { viewState.onTourDismissed() },
        orNull
    )
}

@Composable
fun showTitle(label: String) {
    TextComponents.SectionText(
        text = getStringWithArgs(R.string.rewards_history_month, arrayOf(label)).uppercase(Locale.ROOT),
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp)
    )
}

@Composable
fun showHistoryItem(item: RewardsHistoryDetailedItem, onClick: (DetailsAction) -> Unit) {
    val parseUserInfo = parseUserInfo(item.yearMonth)
    val amountText = CardFormatter.format(item.totalUserRewards)
    // The accessibility label joins the parsed month text and the formatted total with a space,
    // and a tap sends the whole item in HistoryItemClicked.
    Row(modifier = Modifier.fillMaxWidth()
        .heightIn(min = 76.dp)
        .clickableWithLabel("$parseUserInfo $amountText") { onClick(DetailsAction.HistoryItemClicked(item)) },
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically) {

        Row(modifier = Modifier.wrapContentWidth()
            .padding(start = 16.dp)
            .align(Alignment.CenterVertically),
            verticalAlignment = Alignment.CenterVertically) {

            RowIcon(R.drawable.ic_rewards_history)
            TextComponents.TitleText(
                text = parseUserInfo,
                modifier = Modifier.padding(start = 16.dp)
            )
        }
        Row(horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.CenterVertically) {

            TextComponents.TitleText(
                text = amountText,
                modifier = Modifier.padding(end = 16.dp)
            )
            Chevron(Modifier.padding(end = 8.dp))
        }
    }
}

@Composable
fun showDescription() {
    Text(
        text = getStringRes(R.string.rewards_earned_total_explanation),
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
        color = currentSteel(),
        style = AppTypography.current.description
    )
}

@Composable
fun showLinkRow(text: String, onClick: (DetailsAction) -> Unit) {
    // Only the first four characters are shown; the formatted label is used for accessibility
    val shortText = text.take(4)
    val label = getStringWithArgs(R.string.rewards_history_month, arrayOf(shortText))
    // The click action carries the full, untruncated text, so the handler sees more than the row
    // displays.
    val onRowClick = { onClick(DetailsAction.CardClicked(text)) }
    Row(modifier = Modifier.fillMaxWidth()
        .heightIn(min = 76.dp)
        .clearAndSetSemantics {
            contentDescription = label
            this.onClick {
                // The semantics click and the throttled pointer click both call the same
                // onRowClick, so an accessibility tap and a touch send the same CardClicked
                // action.
                onRowClick()
                // Returning true reports to the accessibility service that the click was handled.
                true
            }
        }
        .safeClickable(onClick = { onRowClick() }),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically) {

        Row(modifier = Modifier.padding(start = 16.dp),
            verticalAlignment = Alignment.CenterVertically) {

            RowIcon(R.drawable.ic_card)
            TextComponents.TitleText(
                shortText,
                modifier = Modifier.padding(start = 16.dp)
            )
        }
        Chevron(Modifier.padding(end = 8.dp))
    }
}

@Composable
fun showProgress() {
    LoadingPlaceholder {
        // The placeholder keeps the 76dp row height, so the layout does not jump when real rows
        // replace it.
        Spacer(modifier = Modifier.fillMaxWidth().height(76.dp))
    }
}

@Composable
fun showToggleLabel(onToggle: (DetailsAction) -> Unit, currentFormatted: String, isMerchant: Boolean) {
    // In merchant mode the all-merchants string is uppercased; otherwise the see-by-merchant
    // string is formatted with currentFormatted and keeps its own casing.
    val uppercase = if (isMerchant) getStringRes(R.string.rewards_earned_all_merchants).uppercase(Locale.ROOT) else getStringWithArgs(R.string.rewards_earned_see_by_merchant, arrayOf(currentFormatted))
    Row(modifier = Modifier.fillMaxWidth()
        .padding(horizontal = 16.dp),
        verticalAlignment = Alignment.CenterVertically) {

        TextComponents.SectionText(
            uppercase,
            Modifier.weight(1f, fill = false)
        )
        Spacer(modifier = Modifier.width(8.dp))
        // The remembered tour state is given both to TourTarget and to MerchantToggle, so both
        // work on the same instance across recompositions.
        val toggleTourState = rememberTourState()
        TourTarget(toggleTourState) {
            MerchantToggle(toggleTourState, onToggle)
        }
    }
}

@Composable
fun showRewardCard(showMerchantInfo: Boolean, reward: Reward) {
    val merchantName = reward.merchantName ?: getStringRes(R.string.rewards_merchant_fallback)
    val discountPercent = reward.discountPercent
    // The percent is shown only when merchant info is requested and discountPercent is present; if
    // either is missing, the formatted reward amount is shown instead.
    val rewardAmount = if (showMerchantInfo && discountPercent != null) {
        PercentFormatter.format(discountPercent)
    } else {
        getStringWithArgs(R.string.rewards_earned_reward, arrayOf(CardFormatter.format(reward.rewardAmount)))
    }

    // transactionDate must be an ISO local date such as year-month-day with dashes; any other
    // shape makes LocalDate.parse throw DateTimeParseException during composition.
    val millis = LocalDate.parse(reward.transactionDate, DateTimeFormatter.ISO_LOCAL_DATE)
    // The pattern writes month and day without leading zeros and the year as two digits, joined by
    // slashes.
    val ofPattern = millis.format(DateTimeFormatter.ofPattern("M/d/yy"))
    val purchase = CardFormatter.format(reward.transactionAmount)

    Row(modifier = Modifier.fillMaxWidth()
        .padding(horizontal = 16.dp)
        .heightIn(min = 76.dp)
        .semantics(mergeDescendants = true) {},
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically) {

        // weight(1f) gives the merchant block all width left after the spacer and amount, so a
        // long name ellipsizes on its single line and the amount keeps its full size.
        Row(modifier = Modifier.weight(1f)
            .align(Alignment.CenterVertically),
            verticalAlignment = Alignment.CenterVertically) {

            renderLogoItem(reward)
            Column(modifier = Modifier.wrapContentWidth()
                .padding(start = 16.dp)
                .align(Alignment.CenterVertically)) {

                TextComponents.TitleText(text = merchantName, maxLines = 1, overflow = TextOverflow.Ellipsis)
                // The caption formats the purchase amount and the short date into one string, in
                // that argument order.
                TextComponents.CaptionText(getStringWithArgs(R.string.rewards_earned_purchase, arrayOf(purchase, ofPattern)))
            }
        }
        Spacer(modifier = Modifier.width(16.dp))
        TextComponents.TitleText(text = rewardAmount, color = currentSteel())
    }
}
