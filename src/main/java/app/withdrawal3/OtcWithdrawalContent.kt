/*
 * Private composable showing two lines as one merged accessibility node. The first is an icon text
 * line, and the second is a hint with an hours count that is pluralized by resetsInHours.
 */
package app.withdrawal3

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import app.R
import app.ui3.HintText
import app.ui3.IconText

@Composable
private fun OtcWithdrawalContent(resetsInHours: Int) {
    // Both lines are read out together by accessibility services
    Column(modifier = Modifier.semantics(mergeDescendants = true) {}) {
        IconText(
            text = stringResource(R.string.transfer_sol_to_another_wallet)
        )
        // resetsInHours is passed twice: once to pick the plural form and once as the format
        // argument.
        HintText(text = " " + pluralStringResource(R.plurals.resets_in_d_hours, resetsInHours, resetsInHours))
    }
}
