/*
 * Renders the bank connections screen as Compose UI, turning the connection list in
 * BankConnectionsViewState into rows and sending every tap to the caller as a
 * BankConnectionsAction. ConnectionsScreen sorts the connections into three lists on each
 * composition: healthy headers with their accounts, pending accounts from all connections gathered
 * under one synthetic header, and then the connections that need attention. The LazyColumn picks
 * InstitutionRow, BankAccountRow or a Disconnect button by each item's runtime type. Each
 * account's selection state sets its row colors through containerColor and contentColor, and
 * ViewItemKeys derives the rvId values from id strings.
 */
package app.bank.connections

import android.graphics.BitmapFactory
import android.util.Base64

import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import app.theme.AppTheme
import com.alleria.wallet.withdraw.impl.R
import app.ui.icons.AppIcon
import app.ui.interaction.ThrottledClickSlide.Companion.onThrottledClick
import app.ui3.CaptionText
import app.ui3.TitleText
import app.wallet.connections.AccountSelectionState as AccountState
import androidx.compose.material3.Button
import formatting.CardFormatter
import java.math.BigDecimal

import com.alleria.models.api.plaid.PlaidAccount
import com.alleria.models.api.plaid.PlaidConnection
import com.alleria.wallet.withdraw.api.connections.BankConnectionAccountViewItem
import com.alleria.wallet.withdraw.api.connections.BankConnectionDisconnectViewItem
import com.alleria.wallet.withdraw.api.connections.BankConnectionInstitutionViewItem

import scaffold.BranchScaffold

import util.capitalizeWords
import util.extractBase64

/**
 * A bordered, clickable card showing one account's displayName text, with its background and text
 * colors animated between selection states.
 */
@Composable
fun BankAccountRow(
    item: BankConnectionAccountViewItem,
    onClick: () -> Unit,
) {
    // The row animates from the state the account had before (if any) to its current one.
    val actualState = item.previousState ?: item.state
    val displayState = item.state

    // Captured once: animate towards the current state only if it differed on first composition.
    var isChanged by remember { mutableStateOf(displayState != actualState) }

    // animateColorAsState animates only when its target changes on a later recomposition; the
    // label includes item.id so each row's animation can be told apart in Compose tooling.
    val containerColor by animateColorAsState(
        targetValue = if (isChanged) containerColor(displayState) else containerColor(actualState),
        label = "${item.id}_container_color"
    )
    val textColor by animateColorAsState(
        targetValue = if (isChanged) contentColor(displayState) else contentColor(actualState),
        label = "${item.id}_text_color"
    )

    Card(
        onClick = onClick,
        modifier = Modifier.padding(horizontal = 16.dp, vertical = 4.dp),
        shape = RoundedCornerShape(16.dp),
        colors = CardDefaults.cardColors(
            containerColor = containerColor
        ),
        border = BorderStroke(1.dp, AppTheme.onSurface),
        content = {
            Text(
                text = item.displayName(),
                color = textColor,
                modifier = Modifier.padding(16.dp)
            )
        },
    )
}

/**
 * A full-width text button in a bordered card; the screen's bottom bar uses it to send AddAccount.
 */
@Composable
fun ActionButton(
    onClick: () -> Unit,
) {
    Card(
        modifier = Modifier.padding(horizontal = 16.dp),
        shape = RoundedCornerShape(16.dp),
        colors = CardDefaults.cardColors(
            containerColor = AppTheme.cardBackground
        ),
        border = BorderStroke(1.dp, AppTheme.onSurface),
        content = {
            TextButton(onClick = onClick, modifier = Modifier.fillMaxWidth()) {
                // A literal string, so this label is not localized, unlike the Continue button.
                Text(text = "+ Add Bank Account")
            }
        }
    )
}

/**
 * A connection header with its logo or a fallback icon, an optional status badge, the institution
 * name and an optional status caption.
 */
@Composable
fun InstitutionRow(
    item: BankConnectionInstitutionViewItem,
    onClick: () -> Unit,
) {
    // The outer row covers the full width and takes the throttled click with no ripple; the inner
    // row only adds padding and centres the logo and text vertically.
    Row(modifier = Modifier.fillMaxWidth().onThrottledClick(indication = null, onClick = onClick)) {
        Row(
            modifier = Modifier.padding(16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Box {
                val logo = item.logoFileName
                val connection = item.connection
                // The logo string first goes through extractBase64; a null logo, a null extraction
                // result or bytes BitmapFactory cannot decode all leave decodedBitmap null.
                val decodedBitmap = logo?.let { encoded ->
                    encoded.extractBase64()?.let { cleaned ->
                        val bytes = Base64.decode(cleaned, Base64.DEFAULT)
                        BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
                    }
                }
                if (decodedBitmap != null) {
                    Image(
                        bitmap = decodedBitmap.asImageBitmap(),
                        contentDescription = null,
                        modifier = Modifier.size(40.dp)
                    )
                } else {
                    // Shown when there is no logo or it could not be decoded into a bitmap.
                    AppIcon(2131231027)
                }
                // The badge icon is picked in priority order: reconnect first, then pending
                // verification, and otherwise the lost-connection case. A connection that both
                // needs a reconnect and has a pending verification gets the reconnect icon.
                if (item.hasLostConnection || connection.hasPendingVerification() || connection.needsReconnect()) {
                    val image =
                        when {
                            connection.needsReconnect() -> 2131231089
                            connection.hasPendingVerification() -> 2131231092
                            else -> 2131231057
                        }
                    // Status badge overlapping the lower-right corner of the logo.
                    Box(
                        modifier = Modifier
                            .padding(start = 20.dp, top = 20.dp)
                            .clip(CircleShape)
                            .background(AppTheme.accent),
                        contentAlignment = Alignment.Center
                    ) {
                        Image(
                            painter = painterResource(image),
                            contentDescription = null,
                            modifier = Modifier.padding(4.dp).size(24.dp)
                        )
                    }
                }
            }
            Spacer(Modifier.width(16.dp))
            Column {
                val connection = item.connection
                val title = item.institutionName
                if (title != null) {
                    TitleText(title)
                }
                // The caption uses the same priority as the badge, and hasError is checked only
                // when neither of the other conditions holds; with none of the three there is no
                // caption.
                val number =
                    when {
                        connection.needsReconnect() -> 2131886291
                        connection.hasPendingVerification() -> 2131886169
                        connection.hasError() -> 2131887107
                        else -> null
                    }
                val statusColor: Color? =
                    when {
                        connection.needsReconnect() -> AppTheme.textPrimary
                        connection.hasPendingVerification() -> AppTheme.warning
                        connection.hasError() -> AppTheme.error
                        else -> null
                    }
                if (number != null) {
                    val text = stringResource(number)
                    // Both when blocks test the same conditions in the same order, so statusColor
                    // is set whenever number is; the elvis only satisfies the nullable type.
                    val color = statusColor ?: AppTheme.textPrimary
                    CaptionText(
                        text = text,
                        color = color,
                    )
                }
            }
        }
    }
}

/**
 * Rebuilds the whole row list on every recomposition from viewState, with nothing cached across
 * recompositions.
 */
@Composable
fun ConnectionsScreen(
    viewState: BankConnectionsViewState,
    actionHandler: (BankConnectionsAction) -> Unit,
) {
    val context = LocalContext.current
    // The selected account id marks the matching account row as SELECTED and enables the Continue
    // button.
    val actor = viewState.selectedAccountId
    val idFormatter = ViewItemKeys

    // items renders first, then the grouped pending accounts are appended to it, and trailingItems
    // goes last.
    val items = ArrayList<Any>()
    val allPendingAccounts = ArrayList<PlaidAccount>()
    val trailingItems = ArrayList<Any>()

    // A connection is kept only if it has an error, needs a reconnect, has a pending verification
    // or has at least one connected account. Dropped connections also give up their pending
    // accounts, because those are collected inside this loop.
    viewState.connections
        .filter { connection ->
            connection.hasError() ||
                    connection.needsReconnect() ||
                    connection.hasPendingVerification() ||
                    connection.accounts.any { account -> account.isConnected() }
        }.forEach { connection ->
            val isReconnect = connection.needsReconnect()
            val connectionId = connection.id
            val accounts = connection.accounts
            val hasPendingVerifications = connection.hasPendingVerification()
            val item =
                BankConnectionInstitutionViewItem(
                    idFormatter.create(connectionId.toString()),
                    connection.id,
                    connection.logo,
                    connection.name,
                    connection,
                    connection.hasError(),
                )
            // A connection with a pending verification goes to the end of the list, titled by its
            // account awaiting manual verification. first throws if no account has that status.
            if (hasPendingVerifications) {
                val incomplete = accounts.first { it.verificationStatus == "pending_manual_verification" }
                // A subtype s with mask 1234 gives the capitalized s, a space, then "account •••
                // 1234"; with no subtype the title is just "account ••• 1234".
                val title = "${incomplete.subtype?.capitalizeWords()?.plus(" ").orEmpty()}account ••• ${incomplete.mask}"
                // The copy keeps the original rvId and id and replaces only the name with the
                // account title.
                trailingItems.add(
                    BankConnectionInstitutionViewItem(
                        item.rvId,
                        item.id,
                        item.logoFileName,
                        title,
                        item.connection,
                        item.hasLostConnection,
                    )
                )
            } else if (!connection.hasError() && !isReconnect) {
                // A healthy connection gets its own header only if some account is not pending. If
                // every account is pending, the header is left out and those accounts appear only
                // under the grouped pending header.
                if (accounts.isNotEmpty() && !accounts.all { it.isPending() }) {
                    items.add(item)
                }
            } else {
                trailingItems.add(item)
            }

            // The same healthy condition as above: the connection has no error, no pending
            // verification and no reconnect.
            if (!connection.hasError() &&
                !hasPendingVerifications &&
                !isReconnect) {
                // If any eligible account has a balance, each non-pending eligible account with a
                // balance gets a row. Otherwise the connection gets a Disconnect row: for example,
                // one eligible account without a balance plus one ineligible account.
                if (accounts.isNotEmpty() && accounts.any { it.isEligible() && it.balance != null }) {
                    for (account in accounts) {
                        if (!account.isPending() && account.isEligible() && account.balance != null) {
                            items.add(toAccountViewItem(account, connection, actor))
                        }
                    }
                } else {
                    items.add(
                        BankConnectionDisconnectViewItem(
                            idFormatter.create("${connectionId}disconnect"),
                            connection
                        )
                    )
                }
            }
            // Pending accounts are collected from every kept connection, whichever branch the
            // connection took above.
            allPendingAccounts.addAll(
                accounts.filter { it.isPending() }
            )
        }
    if (allPendingAccounts.isNotEmpty()) {
        // Pending accounts from all connections are grouped under one synthetic connection.
        val name = context.getString(2131887203)
        // The grouping header uses the fixed id 123 both as its id and, as a string, for its rvId.
        // Its synthetic connection holds all the collected pending accounts.
        val connection = PlaidConnection(123L, name, null, allPendingAccounts, null)
        items.add(
            BankConnectionInstitutionViewItem(
                idFormatter.create(123L.toString()),
                123L,
                null,
                name,
                connection,
                connection.hasError(),
            )
        )
        // Each grouped account becomes VERIFYING in toAccountViewItem and is linked to the
        // synthetic connection, not to its own.
        items.addAll(allPendingAccounts.map { account -> toAccountViewItem(account, connection, actor) })
    }
    items.addAll(trailingItems)

    BranchScaffold(
        content = {
            LazyColumn {
                // The row type is chosen by runtime class, and any item of another type renders
                // nothing.
                items(items) { item ->
                    when (item) {
                        is BankConnectionInstitutionViewItem ->
                            InstitutionRow(
                                item = item,
                                onClick = { actionHandler(BankConnectionsAction.OpenConnection(item)) }
                            )
                        is BankConnectionAccountViewItem ->
                            BankAccountRow(
                                item = item,
                                onClick = { actionHandler(BankConnectionsAction.SelectAccount(item)) }
                            )
                        is BankConnectionDisconnectViewItem ->
                            TextButton(onClick = { actionHandler(BankConnectionsAction.Disconnect(item)) }) {
                                // A literal label; tapping it sends Disconnect with the view item
                                // that carries the connection.
                                Text(text = "Disconnect")
                            }
                    }
                }
            }
        },
        topBar = {
            TextButton(onClick = { actionHandler(BankConnectionsAction.Back) }) {
                // The top bar is a text button that sends Back when tapped.
                Text(text = "Bank Account Connections")
            }
        },
        bottomBar = {
            Column {
                ActionButton(onClick = { actionHandler(BankConnectionsAction.AddAccount) })
                // Sends the picked account on; nothing to send until an account is tapped.
                Button(
                    onClick = { actionHandler(BankConnectionsAction.Continue) },
                    enabled = viewState.selectedAccountId != null,
                    modifier = Modifier.fillMaxWidth().padding(16.dp),
                ) {
                    // The Continue label comes from a string resource.
                    Text(text = stringResource(R.string.continue_text))
                }
            }
        },
        loadingOverlay = {
            if (viewState.loading) {
                // The progress indicator is composed only while viewState.loading is true.
                CircularProgressIndicator()
            }
        },
    )
}

/**
 * Matches on ordinal, so the result depends on the declaration order of AccountSelectionState.
 * Ordinals 0 and 3 share the surface color, and any ordinal above 3 throws.
 */
@Composable
fun containerColor(state: AccountState): Color =
    when (state.ordinal) {
        1 -> AppTheme.warning
        2 -> AppTheme.accent
        0, 3 -> AppTheme.surface
        else -> throw NoWhenBranchMatchedException()
    }

/**
 * Uses the same ordinals as containerColor, so every background has a matching text color, for
 * example surface-colored text on the warning background.
 */
@Composable
fun contentColor(state: AccountState): Color =
    when (state.ordinal) {
        1 -> AppTheme.surface
        2 -> AppTheme.textPrimary
        0, 3 -> AppTheme.onSurface
        else -> throw NoWhenBranchMatchedException()
    }

/** Stable list keys (the rvId of the view items) made from a connection's or account's id. */
private object ViewItemKeys {
    /**
     * Equal strings always give equal keys: for connection id 42 the header key comes from "42"
     * and its Disconnect row's key from "42disconnect".
     */
    fun create(value: String): Long = value.hashCode().toLong()
}

/**
 * The row of one account of [connection]: pending accounts are still being verified, accounts
 * waiting for micro-deposits are unverified, the rest are selected when their id is [selectedId].
 */
private fun toAccountViewItem(
    account: PlaidAccount,
    connection: PlaidConnection,
    selectedId: String?,
): BankConnectionAccountViewItem {
    // The order of checks matters: a pending account whose id matches selectedId still shows as
    // VERIFYING, because the pending check comes before the selection check.
    val state = when {
        account.isPending() -> AccountState.VERIFYING
        account.isPendingManualVerification() -> AccountState.UNVERIFIED
        account.id == selectedId -> AccountState.SELECTED
        else -> AccountState.UNSELECTED
    }
    // A null balance gives an empty amount string and a false balance flag. The display name falls
    // back from name to the capitalized subtype to type, and then to an empty string.
    val balance = account.balance
    return BankConnectionAccountViewItem(
        ViewItemKeys.create(account.id),
        account.id,
        connection,
        account.name ?: account.subtype?.capitalizeWords() ?: account.type.orEmpty(),
        account.mask.orEmpty(),
        balance?.let { CardFormatter.formatAmount(BigDecimal(it)) }.orEmpty(),
        account.availableBalanceInStandardUnits != null,
        balance != null,
        account.availableBalanceInStandardUnits != null,
        state,
        null,
    )
}

/** The account's type and masked number, with its balance when shown. */
private fun BankConnectionAccountViewItem.displayName(): String {
    // For example, type T, mask 1234 and a visible balance B give "T ••• 1234  B", with two spaces
    // before the balance.
    val number = "$accountType ••• $maskedAccountNumber"
    return if (balanceVisible) "$number  $balance" else number
}
