/*
 * Builds the connected-accounts screen in Compose. ConnectionScreen shows either a full-screen
 * loading animation or a scaffold whose content is ConnectionList, built from
 * ConnectedAccountsViewState. ConnectionList draws one ConnectionItem row per bank connection,
 * then rows for the debit card and, when enabled, the valsaVex card, decoding bank logos from
 * base64 text along the way. A non-null actionSheet opens a bottom sheet holding ActionButtons,
 * and ConnectionSummary lays out card-management options. No function here keeps its own state
 * beyond remembered flags: every tap or back press goes out as a ConnectedAccountsAction through
 * the single handler passed in, and the UI changes only when a new view state arrives.
 */
package com.alleria.account.connectedaccounts.impl.connectedaccounts

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Base64
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AccountBox
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material.icons.filled.ShoppingCart
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.alleria.models.api.plaid.PlaidConnection
import com.alleria.wallet.withdraw.api.connections.BankConnectionSettingsViewItem
import java.util.Locale
import app.theme.AppColors
import app.ui3.BottomSheetDialog
import app.ui3.DayNightCardDescription
import app.ui3.DayNightCardTitle
import app.ui3.PulsatingBalanceView
import app.ui3.ScreenHeadline
import app.ui3.SectionLabel
import app.ui3.SettingsOptionRow

/**
 * Card-settings panel with a headline and close button, a description, and option rows for
 * replacing a card, for the debit card and, only when isValsaVexEnabled is true, for the valsaVex
 * card. The debit and valsaVex rows also send whether a card is already on file. That same flag
 * picks each row's title string.
 */
@Composable
internal fun ConnectionSummary(
    viewState: ConnectedAccountsViewState,
    actionHandler: (ConnectedAccountsAction) -> Unit,
    modifier: Modifier = Modifier,
) {
    val valsaVexCardDetails: String? = viewState.valsaVexCardDetails
    val debitCardDetails: String? = viewState.debitCardDetails
    // The flag is true when the details are non-null. Keying remember on the details string
    // recomputes it only when that string changes, so the row title and the flag sent with
    // DebitCardOptionClicked always agree.
    val hasDebitCard: Boolean = remember(debitCardDetails) { debitCardDetails != null }
    // While this panel is composed, the system back gesture is reported as CardSettingsBackPressed
    // instead of running the default back navigation.
    BackHandler { actionHandler(ConnectedAccountsAction.CardSettingsBackPressed) }
    Column(
        modifier = modifier.fillMaxWidth(),
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
        ) {
            // weight(1f) gives the headline all the width the close button leaves, which pushes
            // the button to the row's end.
            ScreenHeadline(
                text = stringResource(2131886577),
                modifier = Modifier
                    .padding(start = 16.dp, top = 16.dp)
                    .weight(1.0f),
            )
            // Closing and going back are reported as two separate actions, so the handler can
            // treat them differently.
            IconButton(
                onClick = { actionHandler(ConnectedAccountsAction.CardSettingsCloseClicked) },
                modifier = Modifier.padding(start = 16.dp, top = 8.dp, end = 16.dp),
            ) {
                Icon(
                    imageVector = Icons.Default.Close,
                    contentDescription = null,
                )
            }
        }
        DayNightCardDescription(
            text = stringResource(2131886578),
            modifier = Modifier.padding(horizontal = 16.dp),
        )
        Spacer(Modifier.height(24.dp))
        SettingsOptionRow(
            icon = { Icon(imageVector = Icons.Default.Refresh, contentDescription = null) },
            title = stringResource(2131886184),
            iconSize = 24.dp,
            subtitle = stringResource(2131886185),
            onClick = { actionHandler(ConnectedAccountsAction.ReplaceCardClicked) },
        )
        Spacer(Modifier.height(8.dp))
        SettingsOptionRow(
            icon = { Icon(imageVector = Icons.Default.AccountBox, contentDescription = null) },
            title = stringResource(if (hasDebitCard) 2131887643 else 2131886189),
            iconSize = 24.dp,
            subtitle = stringResource(2131887420),
            onClick = { actionHandler(ConnectedAccountsAction.DebitCardOptionClicked(hasDebitCard)) },
        )
        Spacer(Modifier.height(8.dp))
        // When the feature is off, the row and its trailing 8dp spacer are both left out. The gap
        // after the debit row is then its own 8dp plus the final 16dp, 24dp in all.
        if (viewState.isValsaVexEnabled) {
            // This is remembered inside the branch, so the value is dropped when the flag turns
            // off and recomputed from the details when it turns back on.
            val hasValsaVexCard: Boolean = remember(valsaVexCardDetails) { valsaVexCardDetails != null }
            SettingsOptionRow(
                icon = { Icon(imageVector = Icons.Default.ShoppingCart, contentDescription = null) },
                title = stringResource(if (hasValsaVexCard) 2131887644 else 2131886190),
                iconSize = 24.dp,
                subtitle = stringResource(2131887420),
                onClick = { actionHandler(ConnectedAccountsAction.EbtCardOptionClicked(hasValsaVexCard)) },
            )
            Spacer(Modifier.height(8.dp))
        }
        Spacer(Modifier.height(16.dp))
    }
}

/**
 * Main list body. The empty-state illustration depends on data, but the title and description
 * below it always show. Each section after them is drawn only when it has something to list.
 */
@Composable
private fun ConnectionList(
    state: ConnectedAccountsViewState,
    onEvent: (ConnectedAccountsAction) -> Unit,
) {
    Column {
        val bankConnections: List<BankConnectionSettingsViewItem> = state.bankAccounts
        val debitCard: String? = state.debitCardDetails
        // A valsaVex card alone does not count in this test. With only that card present, the
        // illustration still shows above its section.
        if (bankConnections.isEmpty() && debitCard == null) {
            Spacer(Modifier.height(88.dp))
            // FillHeight scales the image to the 128dp height, keeping its aspect ratio, inside
            // the full-width box.
            Image(
                painter = painterResource(2131231176),
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .fillMaxWidth()
                    .height(128.dp),
                contentScale = ContentScale.FillHeight,
            )
        }
        Spacer(Modifier.height(24.dp))
        DayNightCardTitle(
            text = stringResource(2131886580),
            modifier = Modifier.padding(horizontal = 16.dp),
        )
        Spacer(Modifier.height(16.dp))
        DayNightCardDescription(
            text = stringResource(2131886581),
            modifier = Modifier.padding(horizontal = 16.dp),
        )
        Spacer(Modifier.height(24.dp))
        if (bankConnections.isNotEmpty()) {
            // Locale.ROOT makes the upper-casing independent of the device locale, so letters with
            // locale-specific case rules are not mapped differently.
            SectionLabel(
                text = stringResource(2131886316).uppercase(Locale.ROOT),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
            )
            // Each bank row gets a logo only if every step succeeds. A null file name, blank data
            // after the prefix, or bytes BitmapFactory cannot decode all leave logoBitmap null,
            // and because bank rows pass no iconRes the icon box then stays empty. For example,
            // "data:image/png;base64,<payload>" is cut to "<payload>" before decoding, while text
            // without a "base64," marker is decoded whole.
            bankConnections.forEach { viewItem ->
                val logoBitmap: ImageBitmap? = viewItem.logoFileName?.let { logo ->
                    val bitmap: Bitmap? = base64ImageData(logo)?.let { data ->
                        val imageBytes: ByteArray = Base64.decode(data, 0)
                        BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.size)
                    }
                    bitmap?.asImageBitmap()
                }
                // Bank rows use the accent tint for their action icon. They pass the connection so
                // ConnectionItem can show a status badge, and the click sends the whole view item
                // back with the action.
                ConnectionItem(
                    name = viewItem.institutionName.orEmpty(),
                    onEvent = onEvent,
                    tint = AppColors.accent,
                    actionIcon = 2131231149,
                    onClick = { onEvent(ConnectedAccountsAction.BankConnectionClicked(viewItem)) },
                    connection = viewItem.connection,
                    logoBitmap = logoBitmap,
                )
            }
            Spacer(Modifier.height(16.dp))
        }
        // The details string is also the name shown in the row.
        if (debitCard != null) {
            SectionLabel(
                text = stringResource(2131886650).uppercase(Locale.ROOT),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
            )
            // Card rows set isCard, so the icon is clipped to a rounded square instead of a
            // circle, and they take their icon from the state's cardIcon.
            ConnectionItem(
                name = debitCard,
                onEvent = onEvent,
                actionIcon = 2131231141,
                onClick = { onEvent(ConnectedAccountsAction.DebitCardClicked) },
                iconRes = state.cardIcon,
                isCard = true,
            )
            Spacer(Modifier.height(8.dp))
        }
        // The section needs both the feature flag and non-null details. Details present while the
        // flag is off show nothing here.
        if (state.isValsaVexEnabled && state.valsaVexCardDetails != null) {
            SectionLabel(
                text = stringResource(2131886739).uppercase(Locale.ROOT),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
            )
            // SrcIn keeps the drawable's shape but replaces its colours with iconDefault, so the
            // fixed icon follows the theme's default icon colour.
            val iconColorFilter: ColorFilter = ColorFilter.tint(AppColors.iconDefault, BlendMode.SrcIn)
            ConnectionItem(
                name = state.valsaVexCardDetails,
                onEvent = onEvent,
                actionIcon = 2131231141,
                onClick = { onEvent(ConnectedAccountsAction.EbtCardClicked) },
                iconRes = 2131231071,
                isCard = true,
                colorFilter = iconColorFilter,
            )
            Spacer(Modifier.height(8.dp))
        }
        Spacer(Modifier.height(16.dp))
    }
}

/**
 * Top-level screen. While showFullScreenLoader is set, only the loading animation is composed, so
 * neither the sheet nor the list exists and no row action can fire.
 */
@Composable
internal fun ConnectionScreen(
    viewState: ConnectedAccountsViewState,
    actionHandler: (ConnectedAccountsAction) -> Unit,
) {
    if (viewState.showFullScreenLoader) {
        PulsatingBalanceView()
    } else {
        // Both the sheet's visibility and its content follow actionSheet. The inner let guards the
        // content lambda, which renders nothing if actionSheet is null when it runs.
        BottomSheetDialog(
            isVisible = viewState.actionSheet != null,
            content = {
                viewState.actionSheet?.let { actionSheet ->
                    ActionButtons(state = actionSheet, actionHandler = actionHandler)
                }
            },
            onDismissRequest = { actionHandler(ConnectedAccountsAction.ActionSheetDismissed) },
        )
        // The list, top bar and bottom bar share one actionHandler, so every event from the screen
        // takes the same path.
        ConnectedAccountsScaffold(
            content = { ConnectionList(state = viewState, onEvent = actionHandler) },
            modifier = Modifier.systemBarsPadding(),
            topBar = { ConnectedAccountsTopBar(onEvent = actionHandler) },
            bottomBar = { ConnectedAccountsBottomBar(onEvent = actionHandler) },
            snackbarHost = snackbarContent(viewState.message, fallback = {}),
        )
    }
}

/**
 * One row: a 40dp icon box, the name with an optional status badge, and an optional action button.
 * ConstraintLayout places them so the text column fills the space between the icon and the button.
 */
@Composable
@JvmName("ConnectionItem") // ConnectedAccountsScreenLambda (its restart block) calls it from Java
internal fun ConnectionItem(
    name: String,
    onEvent: (ConnectedAccountsAction) -> Unit,
    modifier: Modifier = Modifier,
    tint: Color = AppColors.iconDefault,
    actionIcon: Int?,
    onClick: () -> Unit,
    connection: PlaidConnection? = null,
    logoBitmap: ImageBitmap? = null,
    iconRes: Int? = null,
    isCard: Boolean = false,
    colorFilter: ColorFilter? = null,
) {
    // Status badge shown under the name for connections that need attention
    val status: AlertInfo? = when {
        // The checks run in order and the first match wins: a connection that both needs
        // reconnecting and has an error shows only the reconnect badge. Each AlertInfo bundles an
        // icon, a text and a colour resource. Rows with no connection, such as card rows, never
        // get a badge.
        connection != null && connection.needsReconnect() -> AlertInfo(2131231057, 2131887107, 2131099675)
        connection != null && connection.hasPendingVerification() -> AlertInfo(2131231089, 2131886291, 2131100517)
        connection != null && connection.hasError() -> AlertInfo(2131231092, 2131886169, 2131100530)
        else -> null
    }
    Column(
        modifier = modifier.then(
            if (status != null) {
                // The whole row becomes clickable only when a badge is shown. status is non-null
                // only when connection is, so this action always carries a non-null connection.
                Modifier.clickable { onEvent(ConnectedAccountsAction.ConnectionStatusClicked(connection)) }
            } else {
                Modifier
            },
        ),
    ) {
        ConstraintLayout(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 8.dp),
        ) {
            val (iconRef, textRef, actionRef) = createRefs()
            // Clipping comes before constrainAs, so any logo or icon drawn inside is cut to a
            // rounded square for cards or a circle otherwise.
            Box(
                modifier = Modifier
                    .size(40.dp)
                    .clip(if (isCard) RoundedCornerShape(4.dp) else CircleShape)
                    .constrainAs(iconRef) {
                        start.linkTo(parent.start)
                        centerVerticallyTo(parent)
                    },
                contentAlignment = Alignment.Center,
            ) {
                // A decoded logo wins over iconRes. With neither, the box draws nothing but still
                // takes its 40dp, so names line up across rows.
                when {
                    logoBitmap != null -> Image(bitmap = logoBitmap, contentDescription = null)
                    iconRes != null -> Image(
                        painter = painterResource(iconRes),
                        contentDescription = null,
                        colorFilter = colorFilter,
                    )
                }
            }
            Column(
                modifier = Modifier.constrainAs(textRef) {
                    start.linkTo(iconRef.end, margin = 16.dp)
                    end.linkTo(actionRef.start, margin = 8.dp)
                    centerVerticallyTo(parent)
                    // fillToConstraints makes the text column exactly as wide as the space between
                    // its two links, so long names wrap instead of running under the action
                    // button.
                    width = Dimension.fillToConstraints
                },
            ) {
                Text(text = name)
                // The badge icon and text use the same colour resource, so they always match.
                if (status != null) {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Icon(
                            painter = painterResource(status.icon),
                            contentDescription = null,
                            tint = colorResource(status.color),
                            modifier = Modifier.size(16.dp),
                        )
                        Spacer(Modifier.width(4.dp))
                        Text(
                            text = stringResource(status.text),
                            color = colorResource(status.color),
                        )
                    }
                }
            }
            // Only this button calls onClick. Without an actionIcon, the row can be tapped only
            // through the status click, and only when a badge is shown.
            if (actionIcon != null) {
                IconButton(
                    onClick = onClick,
                    modifier = Modifier.constrainAs(actionRef) {
                        end.linkTo(parent.end)
                        centerVerticallyTo(parent)
                    },
                ) {
                    Icon(
                        painter = painterResource(actionIcon),
                        contentDescription = null,
                        tint = tint,
                    )
                }
            }
        }
    }
}

/**
 * Bottom-sheet body for the current ActionViewState. The title, description and option labels all
 * come from resource ids in the state. Both option actions send back the same state object, so the
 * handler receives the sheet that was shown.
 */
@Composable
internal fun ActionButtons(
    state: ActionViewState,
    actionHandler: (ConnectedAccountsAction) -> Unit,
    modifier: Modifier = Modifier,
) {
    // While this sheet content is composed, back presses are reported as ActionSheetBackPressed.
    BackHandler { actionHandler(ConnectedAccountsAction.ActionSheetBackPressed) }
    Column(
        modifier = modifier.fillMaxWidth(),
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
        ) {
            ScreenHeadline(
                text = stringResource(state.title),
                modifier = Modifier
                    .padding(start = 16.dp, top = 16.dp)
                    .weight(1.0f),
            )
            IconButton(
                onClick = { actionHandler(ConnectedAccountsAction.ActionSheetCloseClicked) },
                modifier = Modifier.padding(start = 16.dp, top = 8.dp, end = 16.dp),
            ) {
                Icon(
                    imageVector = Icons.Default.Close,
                    contentDescription = null,
                )
            }
        }
        DayNightCardDescription(
            text = stringResource(state.description),
            modifier = Modifier.padding(horizontal = 16.dp),
        )
        Spacer(Modifier.height(24.dp))
        SettingsOptionRow(
            icon = { Icon(imageVector = Icons.Default.Check, contentDescription = null) },
            title = stringResource(state.primaryOption),
            iconSize = 24.dp,
            subtitle = stringResource(2131887420),
            onClick = { actionHandler(ConnectedAccountsAction.PrimaryActionClicked(state)) },
        )
        Spacer(Modifier.height(8.dp))
        // Its layout matches the primary row; only the icon, the subtitle string and the action
        // sent differ.
        SettingsOptionRow(
            icon = { Icon(imageVector = Icons.Default.Delete, contentDescription = null) },
            title = stringResource(state.secondaryOption),
            iconSize = 24.dp,
            subtitle = stringResource(2131886691),
            onClick = { actionHandler(ConnectedAccountsAction.SecondaryActionClicked(state)) },
        )
        Spacer(Modifier.height(24.dp))
    }
}

/** The base64 image data of an institution logo (after a "data:...;base64," prefix, if there is one); null when empty. */
private fun base64ImageData(logo: String): String? = logo.substringAfter("base64,").takeIf { it.isNotBlank() }
