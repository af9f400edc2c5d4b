/*
 * Builds the Jetpack Compose UI of the account main screen from an AccountMainViewState, and sends
 * every user gesture back as an AccountMainAction through the callback passed down from
 * AccountScreen. AccountScreen puts AccountSummary in the elevated top area and AccountContent in
 * the main area, and adds a dismissible overlay that holds VisibilityToggle. Each row composable
 * takes one cell model and maps its fields to icons, strings, colors and click actions. None of
 * them holds state, so every visible change has to arrive as a new view state. Clickable areas
 * built here use throttledClick, while navigation rows hand their click to LabeledActionItem.
 */
package app.ui2

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.account.cells.AccountTypeUpgradeCell
import app.account.cells.Header
import app.account.cells.NavigationCell
import app.account.cells.SectionHeader
import cells.CellType
import com.alleria.account.core.impl.R
import com.alleria.account.core.impl.main.AccountMainAction
import com.alleria.account.core.impl.main.AccountMainViewState
import com.alleria.account.core.impl.main.AccountMainArguments as DetailArguments
import com.alleria.models.api.wallet.kyc.EligibleForUpgrade
import com.alleria.models.api.wallet.kyc.Failed
import com.alleria.models.api.wallet.kyc.InReview
import app.ui3.HeadlineText as HeadingText
import app.ui3.HintText
import app.ui3.LabelText
import app.ui3.BodyText as MainBodyText
import app.ui3.BodyText as MainTextBody
import app.ui3.StatementCard
import app.ui3.CaptionText as TextSmallest2
import app.ui3.TitleText
import app.ui.icons.AppIcon as IconView
import coil3.compose.AsyncImage
import app.ui.interaction.SlideTransition.Companion.chooseModifier as conditional
import app.ui.interaction.ThrottledClickSlide.Companion.onThrottledClick as throttledClick
import overlay.showDismissibleOverlay
import scaffold.ElevatedSurface
import scaffold.LabeledActionItem
import app.theme.currentAccent
import app.theme.currentBackground
import app.theme.currentDarkGray
import app.theme.currentHighlight
import app.theme.currentMuted
import app.theme.currentOnHighlight
import app.theme.currentSlate
import app.theme.currentSteel
import app.theme.currentTeal

/**
 * Fills the whole main area and stacks the account items from the top, passing onAction through so
 * that item clicks reach the same handler as the rest of the screen.
 */
@Composable
fun AccountContent(viewState: AccountMainViewState, onAction: (AccountMainAction) -> Unit) {
    // verticalArrangement picks the list form of StatementCard (the card form takes onClick).
    StatementCard(modifier = Modifier.fillMaxSize(), verticalArrangement = Arrangement.Top) {
        accountItems(viewState, onAction)
    }
}

@Composable
fun AccountScreen(viewState: AccountMainViewState, actionHandler: (AccountMainAction) -> Unit) {
    // The summary goes in as the top content and the list as the main content, and only the status
    // bar insets are passed as content insets.
    ElevatedSurface(
        topContent = { AccountSummary(viewState, actionHandler) },
        contentWindowInsets = WindowInsets.statusBars,
        mainContent = { AccountContent(viewState, actionHandler) }
    )

    // The overlay's visibility follows viewState.isEmailVerified, and its dismiss callback only
    // forwards OverlayDismissed to the handler.
    showDismissibleOverlay(
        visible = viewState.isEmailVerified,
        content = { VisibilityToggle(viewState, actionHandler) },
        onDismiss = { actionHandler(AccountMainAction.OverlayDismissed) }
    )
}

// The title string of the account type details: AccountTypeDetails passes its titleRes as requestCode.
private val DetailArguments.titleResId: Int get() = requestCode

/**
 * Clickable title with a trailing chevron that sends AccountTypeDetailsClicked. The Box keeps the
 * touch area at least 32 dp high, and the row inside is at least 18 dp and is centered in it.
 */
@Composable
fun DetailCard(arguments: DetailArguments, onAction: (AccountMainAction) -> Unit) {
    Box(
        modifier = Modifier
            .heightIn(min = 32.dp)
            .throttledClick { onAction(AccountMainAction.AccountTypeDetailsClicked) },
        contentAlignment = Alignment.Center
    ) {
        Row(
            modifier = Modifier.heightIn(min = 18.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // titleResId is read from requestCode, so that field must hold a real string resource
            // id or stringResource cannot resolve it.
            TitleText(text = stringResource(arguments.titleResId))
            Spacer(modifier = Modifier.width(10.dp))
            Icon(
                painter = painterResource(R.drawable.ic_chevron_right),
                contentDescription = null,
                modifier = Modifier.size(13.dp),
                tint = currentSlate()
            )
        }
    }
}

/**
 * Renders one account type upgrade cell. The leading icon, the text color, the upgrade badge and
 * the trailing icon are chosen from cell.upgradeStatus and cell.isLocked.
 */
@Composable
fun UpgradeStatusRow(cell: AccountTypeUpgradeCell, onAction: (AccountMainAction) -> Unit) {
    val upgradeStatus = cell.upgradeStatus
    // A locked cell (in review or failed: the upgrade was already requested) counts as upgraded
    // here: it shows the done icon and no upgrade badge.
    val isUpgraded = cell.isLocked
    val eligibleForUpgrade = upgradeStatus == EligibleForUpgrade

    // Only an eligible account type reacts to clicks
    val rowModifier = Modifier
        .fillMaxWidth()
        .conditional(
            eligibleForUpgrade,
            Modifier.throttledClick { onAction(AccountMainAction.UpgradeClicked) },
            Modifier
        )
    Row(
        modifier = rowModifier,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // In review, MyIcon draws the same account icon with the same 16 dp padding and adds a
        // badge, so the text column starts at the same place in every state.
        if (upgradeStatus == InReview) {
            MyIcon()
        } else {
            IconView(
                iconRes = R.drawable.ic_account_type,
                modifier = Modifier
                    .padding(start = 16.dp)
                    .padding(vertical = 16.dp)
            )
        }
        // Failed colors both the title and the subtitle teal, and every other status uses dark
        // gray.
        val textColor = if (upgradeStatus == Failed) currentTeal() else currentDarkGray()
        // weight(1f) gives the text column all the width the icons and badge leave over, which
        // pushes the badge and the trailing icon to the row's end.
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(start = 16.dp),
            verticalArrangement = Arrangement.Center
        ) {
            MainBodyText(
                text = stringResource(cell.titleRes),
                color = textColor
            )
            // The subtitle and its 4 dp gap appear only when subtitleRes is not null.
            cell.subtitleRes?.let { subtitle ->
                Spacer(modifier = Modifier.height(4.dp))
                MainTextBody(
                    text = stringResource(subtitle),
                    color = textColor
                )
            }
        }
        // The badge sits between the text and the trailing icon, with 16 dp before it and 8 dp
        // after it.
        if (!isUpgraded) {
            Box(
                modifier = Modifier
                    .padding(start = 16.dp, end = 8.dp)
                    .background(currentHighlight(), RoundedCornerShape(8.dp)),
                contentAlignment = Alignment.Center
            ) {
                HintText(
                    text = stringResource(R.string.account_upgrade_badge),
                    modifier = Modifier.padding(horizontal = 8.dp, vertical = 4.dp),
                    color = currentOnHighlight()
                )
            }
        }
        // Upgraded gives the done icon, a 28 dp end padding and a teal tint, and otherwise the
        // arrow, 32 dp and a muted tint. For example, an eligible cell that is not locked shows
        // the badge, then the muted arrow with 32 dp after it.
        val (iconRes, endPadding, iconColor) = if (isUpgraded) {
            Triple(R.drawable.ic_upgrade_done, 28.dp, currentTeal())
        } else {
            Triple(R.drawable.ic_upgrade_arrow, 32.dp, currentMuted())
        }
        Image(
            painter = painterResource(iconRes),
            contentDescription = null,
            modifier = Modifier
                .padding(start = 8.dp, end = endPadding),
            colorFilter = ColorFilter.tint(iconColor)
        )
    }
}

/**
 * Header block: the user's name, then either the organization group's icon and name or the account
 * type details card. When both are set, only the group is shown.
 */
@Composable
fun OrganizationRow(header: Header, onAction: (AccountMainAction) -> Unit) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 16.dp, top = 24.dp, end = 16.dp, bottom = 8.dp)
    ) {
        // The name is split on single spaces. For example, "Ann Lee Smith" gives three parts, and
        // only "Ann" and "Lee" fill the first and last name format string, while a one-word name
        // is shown as it is.
        val name = header.name.split(" ")
        if (name.isNotEmpty()) {
            val firstName = if (name.size > 1) {
                stringResource(R.string.account_info_first_last_names, name[0], name[1])
            } else {
                name[0]
            }
            HeadingText(
                text = firstName,
            )
        }

        val organizationGroup = header.orgGroup
        val details = header.accountTypeDetails

        if (organizationGroup != null) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 16.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Coil's AsyncImage loads the group icon from its URL, and it is left out when
                // iconUrl is null. The 4 dp padding inside the 24 dp size leaves 16 dp for the
                // image.
                organizationGroup.iconUrl?.let { bannerUrl ->
                    AsyncImage(
                        model = bannerUrl,
                        contentDescription = null,
                        modifier = Modifier
                            .size(24.dp)
                            .padding(4.dp)
                    )
                }

                HintText(
                    text = organizationGroup.name,
                )
            }
        } else if (details != null) {
            // Adds a 4 dp gap under the name before the details card.
            Spacer(modifier = Modifier.height(4.dp))
            DetailCard(
                arguments = details,
                onAction = onAction
            )
        }
    }
}

/**
 * Turns a navigation cell into a LabeledActionItem. The cell type picks the icon and the label,
 * and showBadge switches the tint to steel and the label to bold.
 */
@Composable
fun AccountTypeLabel(cell: NavigationCell, onAction: (AccountMainAction) -> Unit) {
    val showBadge = cell.showBadge
    val tintColor = if (showBadge) currentSteel() else currentTeal()
    val fontWeight = if (showBadge) FontWeight.Bold else FontWeight.Normal
    // Both `when` expressions have no `else`, so a new CellType will not compile until it gets an
    // icon and a label here.
    val iconRes = when (cell.type) {
        CellType.ADD_EMPLOYER -> R.drawable.ic_workplace
        CellType.PROFILE -> R.drawable.ic_user_circle
        CellType.PASSCODE -> R.drawable.ic_valid_id
        CellType.CONNECTED_ACCOUNTS -> R.drawable.ic_connected_accounts
        CellType.DISPUTES -> R.drawable.ic_account_help
        CellType.STATEMENTS -> R.drawable.ic_file_text_employee
        CellType.APPEARANCE -> R.drawable.ic_info
        // Only the notification settings row changes its icon with the badge. Every other type
        // keeps one icon.
        CellType.NOTIFICATION_SETTINGS -> if (showBadge) R.drawable.ic_alerts_on else R.drawable.ic_notifications
        CellType.LEGAL -> R.drawable.ic_about
    }
    val textRes = when (cell.type) {
        CellType.ADD_EMPLOYER -> R.string.account_add_employer_title
        CellType.PROFILE -> R.string.account_profile_title
        CellType.PASSCODE -> R.string.account_passcode_title
        CellType.CONNECTED_ACCOUNTS -> R.string.account_connected_title
        CellType.DISPUTES -> R.string.account_disputes_title
        CellType.STATEMENTS -> R.string.account_statements_title
        CellType.APPEARANCE -> R.string.appearance_title
        CellType.NOTIFICATION_SETTINGS -> R.string.account_notifications_title
        CellType.LEGAL -> R.string.account_legal_title
    }
    // The click sends the cell itself inside NavigationCellClicked. The optional details text is
    // resolved against the current Context during composition.
    LabeledActionItem(
        icon = iconRes,
        label = stringResource(textRes),
        onClick = { onAction(AccountMainAction.NavigationCellClicked(cell)) },
        details = cell.details?.resolve(LocalContext.current),
        tint = tintColor,
        fontWeight = fontWeight
    )
}

/**
 * Section header with 24 dp above the title and 16 dp below it. Kotlin's uppercase() ignores the
 * device locale, so every language is uppercased by the same rules.
 */
@Composable
fun SectionTitle(section: SectionHeader) {
    Column {
        Spacer(modifier = Modifier.height(24.dp))
        TitleText(
            text = stringResource(section.titleRes).uppercase(),
            modifier = Modifier.padding(horizontal = 16.dp),
        )
        Spacer(modifier = Modifier.height(16.dp))
    }
}

/**
 * Top area of the screen: a clickable label that sends AppIdClicked, then a text line built from
 * orgName, followed by an update hint when one is available.
 */
@Composable
fun AccountSummary(viewState: AccountMainViewState, onAction: (AccountMainAction) -> Unit) {
    Column(modifier = Modifier.padding(top = 16.dp)) {
        LabelText(
            text = stringResource(R.string.account_app_id_label),
            modifier = Modifier
                .padding(start = 16.dp)
                .throttledClick { onAction(AccountMainAction.AppIdClicked) },
            color = currentSteel()
        )
        Spacer(modifier = Modifier.height(16.dp))
        Row {
            // The string resource takes viewState.orgName as its format argument.
            MainTextBody(
                text = stringResource(R.string.account_app_id, viewState.orgName),
                modifier = Modifier.padding(start = 16.dp),
                color = currentTeal()
            )
            // When an update is available, a 4 dp teal square between two 4 dp gaps divides the
            // text from a clickable update label that sends UpdateClicked. Without an update, the
            // row holds only the first text.
            if (viewState.isUpdateAvailable) {
                Spacer(modifier = Modifier.width(4.dp))
                Box(
                    modifier = Modifier
                        .align(Alignment.CenterVertically)
                        .background(currentTeal())
                        .size(4.dp)
                )
                Spacer(modifier = Modifier.width(4.dp))
                MainTextBody(
                    text = stringResource(R.string.account_update_available),
                    modifier = Modifier.throttledClick { onAction(AccountMainAction.UpdateClicked) },
                    color = currentSlate()
                )
            }
        }
        Spacer(modifier = Modifier.height(16.dp))
    }
}

@Composable
fun VisibilityToggle(viewState: AccountMainViewState, onAction: (AccountMainAction) -> Unit) {
    // The whole row is one click target that sends SupportVisibilityToggled.
    Row(
        modifier = Modifier.throttledClick { onAction(AccountMainAction.SupportVisibilityToggled) },
        verticalAlignment = Alignment.CenterVertically
    ) {
        TextSmallest2(text = stringResource(R.string.account_support_cell_show_support))
        Spacer(modifier = Modifier.width(8.dp))
        // The image only mirrors hasSupportNotifications, so the switch changes only when the
        // handler produces a new state.
        Image(
            painter = painterResource(
                if (viewState.hasSupportNotifications) R.drawable.ic_toggle_on else R.drawable.ic_toggle_off
            ),
            contentDescription = null
        )
    }
}

/**
 * Account type icon with the in-review badge. The outer 24 dp circle in the background color
 * leaves a 2 dp ring around the 20 dp accent circle, which holds the 16 dp in-review image.
 */
@Composable
fun MyIcon() {
    Box {
        // Uses the same icon and padding as the plain branch in UpgradeStatusRow, so the badge is
        // the only difference.
        IconView(
            iconRes = R.drawable.ic_account_type,
            modifier = Modifier
                .padding(start = 16.dp)
                .padding(vertical = 16.dp)
        )
        // Round badge pinned to the bottom end corner of the icon
        Box(
            modifier = Modifier
                .size(24.dp)
                .align(Alignment.BottomEnd)
                .offset(x = 8.dp, y = (-6).dp)
                .background(currentBackground(), RoundedCornerShape(50)),
            contentAlignment = Alignment.Center
        ) {
            // Painted over the outer circle, whose edge shows as the ring, which keeps the badge
            // apart from the icon beneath it.
            Box(
                modifier = Modifier
                    .size(20.dp)
                    .background(currentAccent(), RoundedCornerShape(50)),
                contentAlignment = Alignment.Center
            ) {
                Image(
                    painter = painterResource(R.drawable.ic_in_review),
                    contentDescription = null,
                    modifier = Modifier.size(16.dp)
                )
            }
        }
    }
}
