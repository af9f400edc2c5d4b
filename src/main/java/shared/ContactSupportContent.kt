/*
 * Lays out the contact support sheet as a vertical list: a title, then up to three tappable rows
 * built by SupportOption, then a centred close button. The caller's flags decide whether the chat
 * and phone rows appear; the help centre row and the close button are always shown. The chat row
 * gets the pulsing ChatBadge in its trailing slot only when showAnimatedChatBadge is also set. No
 * state is kept here, and every click goes straight to its callback.
 */
package shared

import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.alleria.support.impl.R

/**
 * The contact support bottom sheet: chat (with a pulsing badge while there are unread messages),
 * the phone line (only while it is open) and the help centre, and a close button.
 */
@Composable
fun ContactSupportContent(
    showContactCenterPhoneNumberOption: Boolean,
    showChatOption: Boolean,
    showAnimatedChatBadge: Boolean,
    onChatClicked: () -> Unit,
    onPhoneClicked: () -> Unit,
    onFaqClicked: () -> Unit,
    onCloseClicked: () -> Unit,
) {
    Column(modifier = Modifier.fillMaxWidth().padding(vertical = 16.dp)) {
        Text(
            text = stringResource(R.string.contact_support_sheet_title),
            style = MaterialTheme.typography.titleLarge,
            modifier = Modifier.padding(horizontal = 24.dp, vertical = 8.dp),
        )
        // The badge flag only matters inside this branch. With showChatOption false, no badge
        // shows, whatever showAnimatedChatBadge says.
        if (showChatOption) {
            SupportOption(stringResource(R.string.contact_support_sheet_chat), onChatClicked) {
                if (showAnimatedChatBadge) ChatBadge()
            }
        }
        if (showContactCenterPhoneNumberOption) {
            SupportOption(stringResource(R.string.contact_support_sheet_phone), onPhoneClicked)
        }
        SupportOption(stringResource(R.string.contact_support_sheet_faq), onFaqClicked)
        // align is available because this call sits in the Column's scope. It centres only the
        // button, while the option rows keep the full width.
        TextButton(
            onClick = onCloseClicked,
            modifier = Modifier.align(Alignment.CenterHorizontally).padding(top = 8.dp),
        ) {
            Text(stringResource(R.string.contact_support_sheet_close))
        }
    }
}

/**
 * Each row spans the width, with the label at the start and the trailing slot pushed to the end by
 * SpaceBetween. A divider follows every row, including the last one.
 */
@Composable
private fun SupportOption(label: String, onClick: () -> Unit, trailing: @Composable () -> Unit = {}) {
    // clickable comes before padding in the chain, so taps on the padded area around the label
    // also count.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(horizontal = 24.dp, vertical = 16.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween,
    ) {
        Text(text = label, style = MaterialTheme.typography.bodyLarge)
        trailing()
    }
    HorizontalDivider(modifier = Modifier.padding(horizontal = 24.dp))
}

/** A dot that fades in and out while unread chat messages wait. */
@Composable
private fun ChatBadge() {
    // The infinite transition keeps running while the badge is in composition and stops when it
    // leaves.
    val pulse = rememberInfiniteTransition(label = "chatBadge")
    // Alpha moves from 1 to 0.3 over 800 ms and then reverses, so one fade out and back in takes
    // 1600 ms.
    val alpha = pulse.animateFloat(
        initialValue = 1f,
        targetValue = 0.3f,
        animationSpec = infiniteRepeatable(tween(durationMillis = 800), RepeatMode.Reverse),
        label = "chatBadgeAlpha",
    )
    // alpha is applied before background in the chain, so the filled circle fades with it. The dot
    // uses the theme's error colour.
    Box(
        modifier = Modifier
            .size(10.dp)
            .alpha(alpha.value)
            .background(MaterialTheme.colorScheme.error, CircleShape),
    )
}
