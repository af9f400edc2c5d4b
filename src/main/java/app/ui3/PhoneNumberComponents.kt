/*
 * Renders a full-width phone row that hands the number to a caller-supplied handler when tapped.
 * The file also holds a small integer clamp.
 */
package app.ui3

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.clickable
import androidx.compose.material3.Icon
import androidx.compose.ui.res.stringResource as getString
import androidx.compose.ui.res.painterResource as painterRes
import app.theme.currentPrimaryDefault
import com.alleria.uberprocard.R

@Composable
fun showPhoneNumber(phoneNumber: String, actionHandler: (String) -> Unit) {
    // The resolved call text prefixes the number, and the result becomes the click label a screen
    // reader announces for the tap action.
    val formattedPhone = getString(R.string.call_string)
    val label = "$formattedPhone $phoneNumber"
    Row(
        modifier = Modifier.fillMaxWidth()
            .heightIn(min = 54.dp)
            .clickable(onClickLabel = label) {
                // The number is passed on exactly as displayed; the handler decides what a tap
                // does.
                actionHandler(
                    phoneNumber
                )
            }
    ) {
        // The spacer insets the icon 16 dp while the whole row, including this inset, stays
        // clickable.
        Spacer(modifier = Modifier.width(16.dp))
        Icon(
            painter = painterRes(R.drawable.phone),
            contentDescription = null,
            modifier = Modifier.align(Alignment.CenterVertically),
            tint = Color.Unspecified
        )
        // The theme color is read during composition, so the number follows the current theme.
        val color = currentPrimaryDefault()
        TitleText(
            phoneNumber,
            modifier = Modifier
                .align(Alignment.CenterVertically)
                .padding(horizontal = 16.dp),
            color = color
        )
    }
}

// Limits value to the range [lower, upper]; never throws when lower > upper.
fun clampToRange(value: Int, lower: Int, upper: Int): Int {
    // The lower bound is checked first, so with lower > upper it wins: clampToRange(5, 10, 3)
    // returns 10. With bounds 0 and 10, a value of 15 returns 10.
    if (value < lower) {
        return lower
    }
    if (value > upper) {
        return upper
    }
    return value
}
