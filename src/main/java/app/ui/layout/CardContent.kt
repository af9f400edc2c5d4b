/*
 * Builds the inside of a card in a Column, choosing one of three layouts from an integer kind.
 * Both public constructors pack their arguments into two untyped slots plus a color and a kind,
 * and Content casts those slots back by kind. For the text constructor the caller's kind must
 * match the runtime type of the text, or the casts in Content throw ClassCastException. The
 * address constructor always sets kind 2, storing the view state and its click callback. The
 * private extension properties map Address and AddressViewState fields to the names the address
 * card reads.
 */
package app.ui.layout

import addressupdate.AddressViewState
import addressupdate.Undeliverable
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import app.R
import app.config.PaletteAccess
import app.theme.AppTypography
import statements.StatementDivider
import com.alleria.models.api.profile.Address
import androidx.compose.foundation.layout.size
import app.ui3.TextButtonComponents
import app.ui3.TextComponents
import app.theme.currentIconTint
import app.theme.currentPaper

/**
 * Only the two secondary constructors reach this one, so the pairing of kind with what first and
 * second hold comes only from them.
 */
class CardContent private constructor(
    private val first: Any,
    private val second: Any,
    private val color: Color,
    private val kind: Int
) {
    /**
     * Kind should be 0 or 1 here. Any higher value sends a String into the address branch, where
     * the cast to AddressViewState throws.
     */
    constructor(title: String, text: CharSequence, color: Color, kind: Int) : this(
        title as Any,
        text as Any,
        color,
        kind
    )

    /**
     * Kind is fixed at 2, and the callback goes in second so that Content can later call it with
     * this same state.
     */
    constructor(address: AddressViewState, color: Color, onClick: (AddressViewState) -> Unit) : this(
        address,
        onClick,
        color,
        2
    )

    // Kinds 0 and 1 show a title above a secondary text; any other kind renders the address card
    @Composable
    fun ColumnScope.Content() {
        // Content reads the slots by kind alone, so a mismatched pair fails only at composition
        // time, not at construction.
        when (kind) {
            0 -> {
                TextComponents.TitleText(first as String)
                Spacer(modifier = Modifier.height(4.dp))
                // Kind 0 requires the text to be an AnnotatedString. A plain String passed with
                // kind 0 throws on this cast.
                Text(
                    text = second as AnnotatedString,
                    color = color,
                    style = AppTypography.label
                )
            }

            1 -> {
                TextComponents.TitleText(first as String)
                Spacer(modifier = Modifier.height(4.dp))
                // Kind 1 requires a String. An AnnotatedString is a CharSequence but not a String,
                // so it would fail this cast.
                TextComponents.IconText(second as String, color = color)
            }

            else -> {
                val address = first as AddressViewState
                // Generic types are erased, so this cast only checks that the value is a
                // one-argument function. A wrong parameter type would surface only when the
                // function is called.
                @Suppress("UNCHECKED_CAST")
                val onClick = second as (AddressViewState) -> Unit

                Row(
                    modifier = Modifier.padding(24.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The Box stacks its children, so the badge is drawn over the 40dp icon,
                    // offset 20dp from its start and top edges.
                    Box {
                        StatementDivider.ThemedImage(
                            2131231106,
                            tint = currentPaper(),
                            contentDescription = null
                        )
                        // showBadge reads isError, so only states with the error flag get the
                        // badge.
                        if (address.showBadge) {
                            Image(
                                painter = painterResource(2131231017),
                                contentDescription = null,
                                modifier = Modifier.padding(start = 20.dp, top = 20.dp)
                            )
                        }
                    }
                    Spacer(modifier = Modifier.width(16.dp))
                    // The weight lets the title take all the width left over, so the spacers and
                    // the optional button at the row's end keep their own sizes.
                    TextComponents.TitleText(address.address.title, modifier = Modifier.weight(1f))
                    Spacer(modifier = Modifier.width(16.dp))
                    // Only the Undeliverable subtype gets the retry button. Other states show the
                    // title alone.
                    if (address is Undeliverable) {
                        val retryText = stringResource(R.string.caIssueIdo)
                        // The lambda is remembered with onClick and address as keys, so the button
                        // receives the same instance across recompositions until either key
                        // changes.
                        TextButtonComponents.showTextButton(
                            retryText,
                            onClick = remember(onClick, address) { { onClick(address) } }
                        )
                    }
                    Spacer(modifier = Modifier.width(16.dp))
                }
                // verified reads isDeliverable, so this divider and hint row appear only for
                // addresses that are not deliverable.
                if (!address.address.verified) {
                    HorizontalDivider(modifier = Modifier.fillMaxWidth(), color = color)
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .background(currentPaper())
                            .padding(16.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Spacer(modifier = Modifier.width(8.dp))
                        Icon(
                            painter = painterResource(2131231137),
                            contentDescription = null,
                            tint = currentIconTint()
                        )
                        Spacer(modifier = Modifier.width(16.dp))
                        val hint = stringResource(R.string.ca_string_is_deaf)
                        TextComponents.IconText(hint, modifier = Modifier.fillMaxWidth())
                    }
                }
            }
        }
    }
}

// What the address card (kind 2) reads, under the names it reads them by (guesses from the card's
// use: a badge over the icon for a state with a problem, the first line as the title, the hint row
// below for an address the check did not find deliverable).
private val AddressViewState.showBadge: Boolean
    get() = isError

private val Address.title: String
    get() = line1

private val Address.verified: Boolean
    get() = isDeliverable

/** The card's 40dp icon in [tint] (StatementDivider's themed image). */
@Composable
private fun StatementDivider.ThemedImage(iconResId: Int, tint: Color, contentDescription: String?) {
    // The icon is drawn at a fixed 40dp whatever the drawable's own size. The StatementDivider
    // receiver is not used in the body.
    androidx.compose.material3.Icon(
        painter = painterResource(iconResId),
        contentDescription = contentDescription,
        modifier = Modifier.size(40.dp),
        tint = tint
    )
}
