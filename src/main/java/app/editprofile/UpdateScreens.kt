/*
 * Builds the edit-profile screen in Compose. UpdateScreen remembers one TooltipQueue and one
 * scroll state, places UpdateContent in a scrolling column inside TourNavigationBar, and adds a
 * BottomSheet whose visibility comes from viewState.showBottomSheet. UpdateContent shows a user-id
 * label, a title row that starts the tour when tapped, and phone, email and address rows built by
 * SettingsRow. Each of these rows sends an EditProfileClickAction to the caller's handler. The
 * same queue instance is passed down, so the row tap, the tour step and its dismissal all act on
 * one tour.
 */
package app.editprofile

import com.alleria.account.core.impl.R
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import app.compose.wrapper.BottomSheet
import app.compose.wrapper.showTitleDialog
import app.compose.wrapper.showTitleWithTextField
import app.config.PaletteAccess
import app.config.ThemeHolder
import app.theme.currentCharcoal
import app.theme.currentMist
import app.theme.currentSteel
import androidx.compose.ui.graphics.Color
import app.util.formatPhoneNumber
import app.tooltip.CustomContent
import app.tooltip.StandardContent
import app.tooltip.StopConfiguration
import app.tooltip.TooltipConfig
import app.tooltip.TooltipQueue
import app.tooltip.TourNavigationBar
import app.tooltip.TourStepContent
import app.ui3.DescriptionText
import app.ui3.IconText
import app.ui3.SecondaryText
import app.ui3.TitleText
import app.util.formatTitle
import com.alleria.androidextensions.api.util.StringOrResValue
import ui.semantics.withReplaySensitive as maskForReplay
import androidx.compose.runtime.remember
import androidx.compose.ui.text.AnnotatedString

/**
 * Holds no state of its own: every tap goes out through onAction, and changes come back only as a
 * new viewState.
 */
@Composable
private fun UpdateContent(viewState: EditProfileViewState, tooltipQueue: TooltipQueue, onAction: (EditProfileClickAction) -> Unit) {

    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // Because spacedBy adds 8 dp after each child, this 6 dp spacer puts the user-id label 14
        // dp below the top.
        Spacer(modifier = Modifier.height(6.dp))
        SecondaryText(
            text = stringResource(R.string.user_id),
            modifier = Modifier.padding(horizontal = 16.dp)
        )
        // Title Row
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable { tooltipQueue.start() }
                .padding(horizontal = 16.dp, vertical = 8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Weight 1f gives the text column all the width left over, which pushes the tour
            // anchor and the trailing 8 dp spacer to the row's end.
            Column(modifier = Modifier.weight(1f)) {
                TitleText(text = stringResource(R.string.gold_level))
                Spacer(modifier = Modifier.height(4.dp))
                IconText(text = viewState.name)
            }

            // Registers stop 1 with tooltipQueue and draws ContentLambda as the anchor it points
            // at. The tooltip shape uses RoundedCornerShape's topStart, topEnd, bottomEnd,
            // bottomStart order, so only the top-end corner is square.
            TourStepContent(
                queue = tooltipQueue,
                stop = StopConfiguration(
                    1,
                    TooltipConfig(
                        textContent = StandardContent(
                            title = StringOrResValue.ResValue(R.string.linked_to_you),
                            description = StringOrResValue.ResValue(R.string.linked_to_you_description)
                        ),
                        graphicContentConfig = CustomContent(
                            content = {
                                SecondaryText(
                                    text = stringResource(R.string.got_it),
                                    modifier = Modifier.clickable {
                                        // The queue is dismissed here directly, and TourDismissed
                                        // then informs the caller; tour progress is kept in the
                                        // queue, not in viewState.
                                        tooltipQueue.dismiss()
                                        onAction(EditProfileClickAction.TourDismissed)
                                    }
                                )
                            }
                        ),
                        shape = RoundedCornerShape(16.dp, 0.dp, 16.dp, 16.dp)
                    )
                ),
                content = ContentLambda
            )

            // This spacer adds to the row's 16 dp end padding, so the anchor icon sits 24 dp from
            // the edge.
            Spacer(modifier = Modifier.width(8.dp))
        }

        // formatPhoneNumber changes only the displayed text; the click sends Phone without any
        // value.
        SettingsRow(
            title = stringResource(R.string.phone_number),
            value = viewState.phone.formatPhoneNumber(),
            onClick = { onAction(EditProfileClickAction.Phone) }
        )

        // The verification badge is passed as the row's icon, so it is drawn just before the
        // chevron.
        SettingsRow(
            title = stringResource(R.string.email),
            value = viewState.email,
            onClick = { onAction(EditProfileClickAction.Email) },
            icon = { StatusText(isVerified = viewState.isVerified) }
        )

        // SettingsRow chains the caller's modifier first, so maskForReplay applies to the whole
        // row, padding and click area included.
        SettingsRow(
            title = stringResource(R.string.address),
            value = viewState.address,
            onClick = { onAction(EditProfileClickAction.Address) },
            modifier = Modifier.maskForReplay()
        )
    }

}

// Anchor content highlighted by the tour step.
internal val ContentLambda: @Composable () -> Unit = {
    Image(
        painter = painterResource(R.drawable.ic_info),
        contentDescription = null
    )
}

/**
 * Public entry point; the caller owns viewState and must respond to actions by supplying a new
 * state.
 */
@Composable
fun UpdateScreen(viewState: EditProfileViewState, actionHandler: (EditProfileClickAction) -> Unit) {

    // remember keeps one TooltipQueue across recompositions; a new queue on each pass would lose
    // the tour's progress.
    val queue = remember { TooltipQueue() }
    // This one instance goes to both TourNavigationBar and the column's verticalScroll, so both
    // refer to the same scroll position.
    val scrollState = rememberScrollState()
    TourNavigationBar(queue, scrollState) {
        Column(modifier = Modifier.verticalScroll(scrollState)) {
            UpdateContent(viewState, queue, actionHandler)
        }
    }

    // The sheet's visibility follows only viewState.showBottomSheet; onDismiss merely reports
    // DismissBottomSheet, so closing it depends on the next state.
    BottomSheet(
        visible = viewState.showBottomSheet,
        content = {
            if (viewState.isVerified) {
                ConfirmButtonSection(viewState, actionHandler)
            } else {
                UpdateEmailContent(viewState, actionHandler)
            }
        },
        onDismiss = { actionHandler(EditProfileClickAction.DismissBottomSheet) }
    )

}

/**
 * When icon is omitted, only the iconRes image is drawn, and iconRes defaults to the chevron.
 */
@Composable
private fun SettingsRow(
    title: String,
    value: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    icon: (@Composable () -> Unit)? = null,
    iconRes: Int = R.drawable.ic_chevron_right
) {
    // clickable comes before padding in the chain, so the padded area is also tappable.
    Row(
        verticalAlignment = Alignment.CenterVertically,
        modifier = modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(horizontal = 16.dp, vertical = 8.dp),
    ) {
        Column(modifier = Modifier.weight(1f)) {
            TitleText(text = title)
            Spacer(modifier = Modifier.height(4.dp))
            IconText(text = value)
        }
        Row(verticalAlignment = Alignment.CenterVertically) {
            // The icon is drawn only when one is passed; in this file, only the email row passes
            // one.
            icon?.invoke()
            // The fixed 32 dp box keeps the trailing image the same width on every row, whatever
            // the drawable's size.
            Box(
                modifier = Modifier.size(32.dp),
                contentAlignment = Alignment.Center
            ) {
                Image(painter = painterResource(iconRes), contentDescription = null)
            }
        }
    }

}

/**
 * The message is the email_sent_to text followed directly by the email in bold; no separator is
 * inserted, so any space has to come from the resource.
 */
@Composable
internal fun UpdateEmailContent(viewState: EditProfileViewState, onAction: (EditProfileClickAction) -> Unit) {
    showTitleDialog(title = stringResource(R.string.email_address).formatTitle(),
        message = buildAnnotatedString {
            append(stringResource(R.string.email_sent_to))
            withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
                append(viewState.email)
            }
        },
        onConfirm = { onAction(EditProfileClickAction.Email) })
    {
        DescriptionText(viewState.email)
    }
}

/**
 * Shown only in the email row, driven by viewState.isVerified.
 */
@Composable
private fun StatusText(isVerified: Boolean) {

    // Picks the badge colors and label: verified is white on charcoal, unverified is mist on
    // steel.
    val (backgroundColor, contentColor, textRes) = if(isVerified) Triple(currentCharcoal(), Color.White, R.string.verified)
    else Triple(currentSteel(), currentMist(), R.string.not_verified_no_space)

    // The rounded background is applied to the Box, and the label's padding sits inside it, so the
    // pill extends 8 dp on the sides and 4 dp above and below the text.
    Box(
        modifier = Modifier
            .background(backgroundColor, RoundedCornerShape(4.dp)),
        contentAlignment = Alignment.Center
    ) {

        IconText(
            text = stringResource(textRes),
            modifier = Modifier.padding(horizontal = 8.dp, vertical = 4.dp),
            color = contentColor,
            fontWeight = FontWeight.Bold
        )
    }
}

/**
 * Confirming sends the same Email action that the email row sends; the caller tells them apart
 * only by its own state.
 */
@Composable
private fun ConfirmButtonSection(viewState: EditProfileViewState, onAction: (EditProfileClickAction) -> Unit) {
    showTitleWithTextField(title = stringResource(R.string.verify_email).formatTitle(),
        onConfirm = { onAction(EditProfileClickAction.Email) })
    {
        DescriptionText(viewState.email)
    }
}

// The email sheet's dialogs under the names and parameters this file calls them by: the sent-to
// message (title, message, confirm) and the verify dialog (title, confirm), each with content.
@Composable
private fun showTitleDialog(
    title: String,
    message: AnnotatedString,
    onConfirm: () -> Unit,
    content: @Composable () -> Unit,
) = app.compose.wrapper.showTitleWithTextField(title, message, onConfirm, content = content)

/**
 * Forwards title, onConfirm and content to the wrapper library's showTitleDialog, passing content
 * by name.
 */
@Composable
private fun showTitleWithTextField(
    title: String,
    onConfirm: () -> Unit,
    content: @Composable () -> Unit,
) = app.compose.wrapper.showTitleDialog(title, onConfirm, content = content)

// The tour text under the parameter names this file calls it by (the Java class takes no names).
private fun StandardContent(
    title: StringOrResValue.ResValue,
    description: StringOrResValue.ResValue,
): StandardContent = StandardContent(title, description)
