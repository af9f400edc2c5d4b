/*
 * Draws a rewards history list as Compose UI: renderScreen walks the view state's items and picks
 * a renderer by each item's runtime type. RewardsHistoryDetailedItem values become clickable rows
 * showing a total and a chevron. Reward values become rows with a logo, merchant name,
 * amount-and-date line and a status-styled reward amount, and MonthHistoryUiModel values go
 * through renderItem into a StatementCard. Content lambdas and click callbacks are built inside
 * remember blocks keyed on their inputs, so a recomposition with equal inputs reuses the same
 * object. renderTitleInfo separately draws a centred title with an optional subtitle.
 */
package app.rewards.history

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.compose.screens.CallbackAdapter
import app.config.PaletteAccess
import app.theme.currentOcean
import app.theme.currentPrimaryLight
import app.diskcache.ActionDispatcher
import app.diskcache.CallbackDispatcher
import formatting.CardFormatter
import app.rewards.earned.ItemClickCallback
import app.rewards.earned.MappingLambda
import app.ui.icons.ChevronIcon
import app.ui.icons.AppIcon as IconImage
import app.ui.interaction.throttledClick as throttledClickable
import app.ui.layout.ComposeCards
import app.ui.layout.TintedSurface
import app.ui2.formatDisplayText
import androidx.compose.ui.res.stringResource as getStringRes
import app.ui2.getStringWithArgs
import app.ui3.BodyText
import app.ui3.IconText
import util.PercentFormatter
import app.ui3.StatementCard
import app.ui3.TitleText
import app.ui3.renderLogoItem
import com.alleria.models.api.rewards.Reward
import com.alleria.models.api.rewards.RewardsHistoryDetailedItem
import com.alleria.rewards.impl.components.TitleInfo
import java.time.LocalDate
import java.time.format.DateTimeFormatter

/**
 * The card content comes from an ActionDispatcher remembered per model, so it is rebuilt only when
 * a different model arrives.
 */
@Composable
fun renderLoadMore(agreementCompanion: MonthHistoryUiModel) {
    StatementCard(
        modifier = Modifier.fillMaxWidth().padding(top = 24.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        content = remember(agreementCompanion) { ActionDispatcher(agreementCompanion, 9) }::invoke
    )
}

/**
 * The dispatcher is keyed on both the content and the callback, so a new onClick lambda from the
 * caller produces a fresh dispatcher instead of reusing one that holds the old callback.
 */
@Composable
fun renderActionItem(detailType: RewardsHistoryContent, onClick: (Any?) -> Unit) {
    StatementCard(
        modifier = Modifier.fillMaxWidth().padding(top = 24.dp),
        content = remember(detailType, onClick) { CallbackDispatcher(17, detailType, onClick) }
    )
}

@Composable
fun renderItem(fragmentLambda: Any?, onAction: (Any?) -> Unit) {
    // A month's history or a year's content; any other value draws nothing.
    when (fragmentLambda) {
        is MonthHistoryUiModel -> renderLoadMore(fragmentLambda)
        is RewardsHistoryContent -> renderActionItem(fragmentLambda, remember(onAction) { CallbackAdapter(onAction, 28) } as (Any?) -> Unit)
    }
}

/**
 * hasSavings only matters for status ordinal 0, where it can switch the amount text to a
 * percentage.
 */
@Composable
fun renderRewardRow(hasSavings: Boolean, reward: Reward) {
    // mergeDescendants makes accessibility services treat the whole row as one node, not as
    // separate logo and text nodes.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
            .heightIn(min = 76.dp)
            .semantics(mergeDescendants = true, properties = remember { MappingLambda(5) }::invoke),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) gives this side whatever width remains after the spacer and the amount
        // column, so a long merchant name is ellipsized instead of pushing the amount off the row.
        Row(
            modifier = Modifier.weight(1f).align(Alignment.CenterVertically),
            verticalAlignment = Alignment.CenterVertically
        ) {
            renderLogoItem(reward)
            Column(
                modifier = Modifier
                    .wrapContentWidth()
                    .padding(start = 16.dp)
                    .align(Alignment.CenterVertically)
            ) {
                val merchantName = reward.merchantName ?: getStringRes(2131887246)
                TitleText(merchantName, maxLines = 1, overflow = TextOverflow.Ellipsis)
                // ISO_LOCAL_DATE expects yyyy-MM-dd text and throws a DateTimeParseException on
                // anything else. A parsed date is shown with the M/d/yy pattern: no leading zeros
                // and a two-digit year.
                val localDate = LocalDate.parse(reward.transactionDate, DateTimeFormatter.ISO_LOCAL_DATE)
                IconText(
                    getStringWithArgs(
                        2131887687,
                        arrayOf(
                            CardFormatter.format(reward.transactionAmount),
                            localDate.format(DateTimeFormatter.ofPattern("M/d/yy"))
                        )
                    )
                )
            }
        }
        Spacer(Modifier.width(16.dp))
        // Column is inline, so the return below exits renderRewardRow itself, which leaves this
        // column empty.
        Column(horizontalAlignment = Alignment.End) {
            // Without a status there is no amount to show
            val status = reward.status ?: return
            val rewardAmount = CardFormatter.format(reward.rewardAmount)
            // Picks the text, colour and decoration by ordinal. For example, ordinal 2 shows the
            // formatted reward amount in the ocean colour, struck through. Ordinal 0 shows a
            // percentage only when hasSavings is true and discountPercent is non-null. Otherwise
            // it shows the same amount string as ordinals 1 and 2.
            val (amountText, amountColor, decoration) = when (status.ordinal) {
                0 -> {
                    val discountPercent = reward.discountPercent
                    val text = if (hasSavings && discountPercent != null) {
                        PercentFormatter.format(discountPercent)
                    } else {
                        getStringWithArgs(2131887686, arrayOf(rewardAmount))
                    }
                    Triple(text, currentOcean(), TextDecoration.None)
                }
                1 -> Triple(
                    getStringWithArgs(2131887686, arrayOf(rewardAmount)),
                    currentPrimaryLight(),
                    TextDecoration.None
                )
                2 -> Triple(
                    getStringWithArgs(2131887686, arrayOf(rewardAmount)),
                    currentOcean(),
                    TextDecoration.LineThrough
                )
                else -> throw NoWhenBranchMatchedException()
            }
            TitleText(amountText, color = amountColor, textDecoration = decoration)
        }
    }
}

@Composable
fun renderDetailedItem(item: RewardsHistoryDetailedItem, onAction: (Any?) -> Unit) {
    // The whole row is the click target. throttledClickable receives a callback remembered per
    // item and handler pair.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .heightIn(min = 76.dp)
            .throttledClickable(onClick = remember(item, onAction) { ItemClickCallback(onAction, item, 1) }),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Row(
            modifier = Modifier.align(Alignment.CenterVertically).padding(start = 16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            IconImage(2131231068)
            TitleText(formatDisplayText(item.yearMonth), modifier = Modifier.padding(start = 16.dp))
        }
        Row(
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.CenterVertically
        ) {
            TitleText(CardFormatter.format(item.totalUserRewards), modifier = Modifier.padding(end = 16.dp))
            // clearAndSetSemantics drops the chevron's own semantics and keeps only the properties
            // the remembered lambda sets.
            ChevronIcon(
                Modifier
                    .padding(end = 8.dp)
                    .clearAndSetSemantics(remember { MappingLambda(4) }::invoke)
            )
        }
    }
}

/**
 * A null content or item list draws an empty surface. Items of types other than the three below
 * are skipped silently.
 */
@Composable
internal fun renderScreen(viewState: RewardsHistoryViewState, actionHandler: (Any?) -> Unit) {
    TintedSurface {
        viewState.content?.items?.forEach { listItem ->
            when (listItem) {
                is RewardsHistoryDetailedItem -> renderDetailedItem(listItem, actionHandler)
                is Reward -> renderRewardRow(viewState.historyTypeUiValues?.isUpdatedWallet == true, listItem)
                is MonthHistoryUiModel -> renderItem(listItem, actionHandler)
            }
        }
    }
}

/**
 * Both texts are resolved against the composition's current Context.
 */
@Composable
internal fun renderTitleInfo(titleInfo: TitleInfo) {
    val context = LocalContext.current
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        TitleText(titleInfo.title.resolve(context))
        val subtitle = titleInfo.subtitle
        // Without a subtitle only the title is drawn, and the column shrinks to that single line.
        if (subtitle != null) {
            BodyText(subtitle.resolve(context))
        }
    }
}
