package app.rewards.earned

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.List
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.theme.AppColors
import app.tour2.TourState
import app.ui3.TextComponents
import com.alleria.R

/**
 * The loaded earned rewards screen (showContent draws it in its surface): the header, the pending
 * rewards of the month with the merchant toggle, the explanation, this year's months and the
 * earlier years. While loading, or before the first load, placeholder rows stand in.
 */
@Composable
fun EarnedRewardsContent(viewState: EarnedRewardsViewState, actionHandler: (DetailsAction) -> Unit) {
    val values = viewState.contentValues
    buildHeaderRow()
    if (viewState.isLoading || values == null) {
        repeat(3) {
            Spacer(Modifier.height(8.dp))
            showProgress()
        }
        return
    }
    Spacer(Modifier.height(24.dp))
    values.pendingRewards?.let { rewards ->
        showToggleLabel(actionHandler, values.pendingHeaderMonth, viewState.hasCustomRewardsProgram)
        rewards.forEach { showRewardCard(viewState.hasCustomRewardsProgram, it) }
    }
    showDescription()
    values.historyRewards?.let { months ->
        Spacer(Modifier.height(24.dp))
        showTitle(values.historyHeaderYear)
        months.forEach { showHistoryItem(it, actionHandler) }
    }
    values.pastYears?.forEach { showLinkRow(it, actionHandler) }
}

/**
 * The tour's explanation of the merchant toggle, shown in the screen's tour overlay.
 */
@Composable
fun TourContent(viewState: EarnedRewardsViewState) {
    Box(Modifier.fillMaxSize().padding(24.dp), contentAlignment = Alignment.BottomCenter) {
        Column(
            Modifier
                .background(AppColors.surface, RoundedCornerShape(16.dp))
                .padding(16.dp)
        ) {
            TextComponents.TitleText(text = stringResource(R.string.rewards_earned_tour_merchant))
        }
    }
}

/**
 * The merchant toggle's icon, a tour target of its own (showToggleLabel). DetailsAction has no
 * toggle action and the view model handles none, so [onToggle] is not called from here.
 */
@Composable
fun MerchantToggle(tourState: TourState, onToggle: (DetailsAction) -> Unit) {
    Icon(
        imageVector = Icons.Filled.List,
        contentDescription = stringResource(R.string.rewards_earned_merchant_toggle),
        tint = if (tourState.isHighlighted) AppColors.current.iconPrimary else AppColors.outline,
    )
}
