/*
 * Renders EWA transaction list entries in Compose. TransactionItem chooses between a section
 * header and a transaction. For a transaction it works out the icon, status, formatted amount and
 * click action, then passes them to TransactionRow. TransactionRow lays out one line in this
 * order: an icon, a weighted title-and-status column, a right-aligned amount column, trailing
 * space and an optional divider. No state is kept between calls, so every value is recomputed from
 * the arguments on each composition.
 */
@file:JvmName("EwaTransactionComposables")

package app.ewa.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.alleria.R
import com.alleria.ewa.core.api.model.EwaTransactionItem
import com.alleria.ewa.core.api.model.SectionHeader
import com.alleria.ewa.core.api.model.Transaction as Transaction2
import com.alleria.models.api.ewa.EwaTransaction
import com.alleria.models.api.ewa.TransactionDetailStatus

import app.config.AppFlavor
import app.config.PaletteAccess
import app.theme.currentCharcoal
import app.theme.currentInk
import app.theme.currentTextSecondary
import app.config.ProviderKey as providerKey

import androidx.compose.foundation.Canvas as DrawCanvas
import androidx.compose.ui.res.stringResource as getStringRes
import app.ui3.BodyText
import app.ui3.CaptionText
import app.ui3.HeaderText

import app.modifiers.clickableItem

import widgets.StatementDivider
import app.ui.icons.AppIcon as TransactionIcon

import formatting.CardFormatter.formatCents as formatAmount

/**
 * Draws one transaction line. The status sub-row shows only when both statusText and status are
 * non-null, and the pending caption shows only when showPendingLabel is true.
 */
@Composable
fun TransactionRow(
    iconRes: Int,
    title: String,
    value: String,
    modifier: Modifier = Modifier,
    statusText: String? = null,
    status: TransactionDetailStatus? = null,
    showPendingLabel: Boolean = false,
    onClick: (() -> Unit)? = null,
    showDivider: Boolean = true,
) {
    // The click handling is applied to the caller's modifier before sizing and padding
    val clickModifier = if (onClick != null) {
        // The modifier is wrapped only when onClick is given, so rows without a handler are not
        // made clickable at all.
        modifier.clickableItem { onClick() }
    } else {
        modifier
    }
    Row(
        modifier = clickModifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 12.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        TransactionIcon(iconRes)

        // weight(1f) gives this column all the width the icon and amount column leave over, so a
        // long title is cut with an ellipsis instead of pushing the amount out of the row.
        Column(
            modifier = Modifier
                .padding(horizontal = 16.dp, vertical = 4.dp)
                .weight(1f),
            verticalArrangement = Arrangement.spacedBy(4.dp),
        ) {
            BodyText(
                text = title,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )

            if (statusText != null && status != null) {
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // PAID gets the charcoal colour, and every other status gets ink, including
                    // the ERROR fallback that TransactionItem uses.
                    val color = when (status) {
                        TransactionDetailStatus.PAID -> currentCharcoal()
                        else -> currentInk()
                    }
                    // Status indicator dot
                    DrawCanvas(modifier = Modifier.size(8.dp)) {
                        drawCircle(color = color)
                    }
                    Spacer(modifier = Modifier.width(4.dp))
                    CaptionText(
                        text = statusText,
                        color = currentTextSecondary(),
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis,
                    )
                }
            }
        }

        // This column has no weight, so it is sized to the amount and its caption and keeps both
        // aligned to the end.
        Column(
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.End,
        ) {
            BodyText(
                text = value,
                fontWeight = FontWeight.Bold,
            )
            if (showPendingLabel) {
                CaptionText(
                    text = getStringRes(R.string.transaction_pending_label),
                )
            }
        }
        Spacer(modifier = Modifier.width(16.dp))
        if (showDivider) {
            StatementDivider()
        }
    }
}

@Composable
fun TransactionItem(
    item: EwaTransactionItem,
    launchTransactionDetails: (EwaTransaction) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The flavor is read from the provider on each composition, and only the icon choice depends
    // on it.
    val isUberPro = providerKey.current == AppFlavor.UberProCard

    when (item) {
        is SectionHeader -> {
            // The header ignores the caller's modifier and only gets its own start and top
            // padding.
            HeaderText(
                text = item.title,
                modifier = Modifier.padding(start = 16.dp, top = 16.dp),
            )
        }
        is Transaction2 -> {
            val transaction = item.transaction
            // Every flavor other than the one checked above gets the second drawable.
            val iconRes = if (isUberPro) R.drawable.transaction_icon_uber else R.drawable.transaction_icon_kb

            // Only the first detail entry decides the status. Details [PAID, ERROR] show PAID, and
            // an empty details list shows ERROR. Status is therefore never null here, so whether
            // the status sub-row appears depends only on whether transaction.message is null.
            val status = transaction.details.firstOrNull()?.type
                ?: TransactionDetailStatus.ERROR
            val transactionInfo = formatAmount(transaction.amount)

            TransactionRow(
                iconRes = iconRes,
                title = item.formattedDate,
                value = transactionInfo,
                statusText = transaction.message,
                status = status,
                showPendingLabel = transaction.hasOutstandingAmount,
                modifier = modifier,
                onClick = {
                    launchTransactionDetails(transaction)
                },
            )
        }
    }
}
