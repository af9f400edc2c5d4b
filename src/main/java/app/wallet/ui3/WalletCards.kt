/*
 * Draws the wallet's card strip. WalletCardsRow stacks a horizontal list of activity cards over
 * one account card inside a ConstraintLayout, feeding both from WalletCardsRowViewState.
 * CardAccountRow picks the account card's color and link icon from the account's card status, and
 * a tap on it sends a ContentModeChanged action through the shared actionHandler. ActivityCardView
 * frames each activity card at a fixed height and hands its body to ActivityCardBody, while
 * ActivityCardContent stacks title and subtitle text.
 */
package app.wallet.ui3

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import com.alleria.models.api.wallet.ActivityCard
import com.alleria.models.api.wallet.CardAccount
import app.wallet.ui3.CardText as B1_2
import app.shapes.AppShapes
import app.ui3.BodyText
import app.ui3.HeadlineText as Headline
import app.theme.AppTheme
import app.theme.AppTypography
import app.theme.AppTheme.Companion.activityCardBackground
import app.theme.AppTheme.Companion.activityCardBorder
import app.theme.AppTypography.cardSubtitle
import app.theme.AppTypography.cardTitle
import app.theme.AppTheme.Companion.cardsRowBackground
import account.model.CardStatus
import model.CardType
import com.alleria.wallet.core.impl.main.ContentModeChanged
import com.alleria.wallet.core.impl.main.model.ContentMode

/**
 * Container color of the account card when isCardStatusOk holds; otherwise CardAccountRow uses
 * gray.
 */
val accentColor = Color(4281677109)

@Composable
fun WalletCardsRow(
    isLoading: Boolean,
    state: WalletCardsRowViewState,
    actionHandler: (Any) -> Unit
) {
    // The row does not use isLoading itself; it only passes it on to CardAccountRow.
    ConstraintLayout(
        modifier = Modifier
            .background(AppTheme.cardsRowBackground, RectangleShape)
            .fillMaxWidth(1.0F)
            .padding(top = 12.dp)
    ) {
        // The activity cards lie on top, the account card right under them.
        val (activityCards, accountCard) = createRefs()
        LazyRow(modifier = Modifier.constrainAs(activityCards) { top.linkTo(parent.top) }) {
            // A null activityCards list makes the LazyRow emit no items, the same as an empty
            // list.
            if (state.activityCards != null) {
                items(state.activityCards) { item ->
                    ActivityCardView(item, actionHandler, Modifier)
                }
            }
        }
        CardAccountRow(
            account = state.cardAccount,
            isCardLocked = state.isCardLocked,
            actionHandler = actionHandler,
            isLoading = isLoading,
            modifier = Modifier.constrainAs(accountCard) { top.linkTo(activityCards.bottom) }
        )
    }
}

@Composable
fun CardAccountRow(
    account: CardAccount,
    isCardLocked: Boolean,
    actionHandler: (Any) -> Unit,
    isLoading: Boolean,
    modifier: Modifier
) {
    val cardId = account.findActiveOrSuspendedCard()
    // With no card found, fromValue receives null. The virtual check below short-circuits on a
    // null card, which is why cardId needs no null check in its last clause. The suffix test
    // ignores case, so a product such as "debit_virtual" counts as virtual, and a null product
    // becomes an empty string that never matches.
    val cardStatus = CardStatus.fromValue(cardId?.cardProduct)
    // an account without a primary card is treated like a virtual one
    val isVirtual = cardId == null || cardStatus == CardStatus.INSTANT || cardStatus == CardStatus.INSTANT_1099
        || cardId.cardProduct.orEmpty().endsWith("_Virtual", true)
    val isOk = account.isCardStatusOk()

    // Color depends only on the status check, apart from the virtual check, which controls only
    // the link icon.
    val cardColor = if (isOk) accentColor else Color.Gray

    // Only the top two corners are rounded; the bottom corners keep RoundedCornerShape's zero
    // default.
    Card(
        modifier = modifier
            .padding(horizontal = 28.dp)
            .fillMaxWidth(1F),
        shape = RoundedCornerShape(
            topStart = 16.dp,
            topEnd = 16.dp
        ),
        colors = CardDefaults.cardColors(containerColor = cardColor),
        elevation = CardDefaults.cardElevation(defaultElevation = 24.dp)
    ) {
        // The tap asks for CashFlowContent; once the main view state is in that mode,
        // walletMainContent lists cash flow rows instead of transactions.
        WalletCardContent(
            account = account,
            onClick = { actionHandler(ContentModeChanged(ContentMode.CashFlowContent)) },
            isLoading = isLoading,
            showLinkIcon = !isVirtual,
            isLocked = isCardLocked
        )
    }
}

@Composable
fun ActivityCardView(
    card: ActivityCard,
    actionHandler: (Any) -> Unit,
    modifier: Modifier
) {
    // Only DIGITAL_WALLET_SETUP cards count as onboarding actions; the flag goes on to
    // ActivityCardBody.
    val isOnboardingAction = card.cardType == CardType.DIGITAL_WALLET_SETUP
    val colors = CardDefaults.cardColors(containerColor = AppTheme.activityCardBackground)
    val shape = AppShapes.card
    val border = BorderStroke(1.dp, AppTheme.activityCardBorder)

    // The height is fixed at 136 dp whatever the text length.
    Card(
        modifier = modifier.height(136.dp),
        shape = shape,
        colors = colors,
        elevation = CardDefaults.cardElevation(defaultElevation = 8.dp),
        border = border
    ) {
        ActivityCardBody(card, actionHandler, isOnboardingAction)
    }
}

@Composable
fun ActivityCardContent(
    card: ActivityCard,
    primaryText: String,
    secondaryText: String,
    textColor: Color,
    showBottomSpacer: Boolean,
) {
    Column {
        // The card is read only for this check: the numeric argument after the layout-id modifier
        // is 1 for the title and 2 for the subtitle when an action is present, and one higher in
        // each case without one.
        B1_2.a(
            primaryText,
            textColor,
            Modifier.layoutId("title"),
            if (card.action != null) 1 else 2,
            5,
            AppTypography.cardTitle
        )
        Spacer(modifier = Modifier.height(4.dp))
        B1_2.a(
            secondaryText,
            textColor,
            Modifier.layoutId("subtitle"),
            if (card.action != null) 2 else 3,
            5,
            AppTypography.cardSubtitle
        )
        // The trailing 4 dp spacer is added only on request; otherwise the subtitle ends the
        // column.
        if (showBottomSpacer) {
            Spacer(modifier = Modifier.height(4.dp))
        }
    }
}

@Composable
fun CashFlowPlaceholder() {
    // The column spans the full width with 48 dp above and below and centers its children; the
    // body text is also centered within its own lines.
    Column(
        modifier = Modifier
            .fillMaxWidth(1.0F)
            .padding(vertical = 48.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Headline(text = stringResource(2131886223))
        BodyText(
            text = stringResource(2131888053),
            textAlign = TextAlign.Center
        )
    }
}
