package com.alleria.onboarding.base.api.entry.phonecode.duplicateemail

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui3.SecondaryText
import app.ui3.TitleText

import dagger.hilt.android.AndroidEntryPoint

/**
 * Told at sign-up that the email already belongs to another account: shows the last digits of
 * that account's phone number and offers to find that account, to use another email, or to
 * contact support. Each choice is sent as output and closes the sheet.
 */
@AndroidEntryPoint
class DuplicateEmailBottomSheetFragment :
    Hilt_DuplicateEmailBottomSheetFragment<DuplicateEmailBottomSheetInput, DuplicateEmailBottomSheetOutput>(
        DUPLICATE_EMAIL_BOTTOM_SHEET_KEY,
    ) {

    companion object {
        const val DUPLICATE_EMAIL_BOTTOM_SHEET_KEY = "duplicate_email_bottom_sheet_key"
    }

    @Composable
    override fun ScreenContent() {
        Column(
            modifier = Modifier.fillMaxWidth().padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            TitleText(text = stringResource(R.string.duplicate_email_title))
            SecondaryText(
                text = stringResource(
                    R.string.duplicate_email_message_format,
                    input.emailUsedToLoginWithGoogle,
                    input.existingAccountLastDigitsOfPhoneNumber,
                ),
            )
            Button(modifier = Modifier.fillMaxWidth(), onClick = { choose(DuplicateEmailBottomSheetOutput.FindAccountClicked) }) {
                Text(stringResource(R.string.duplicate_email_find_account))
            }
            TextButton(modifier = Modifier.fillMaxWidth(), onClick = { choose(DuplicateEmailBottomSheetOutput.UpdateEmailClicked) }) {
                Text(stringResource(R.string.duplicate_email_use_other_email))
            }
            TextButton(modifier = Modifier.fillMaxWidth(), onClick = { choose(DuplicateEmailBottomSheetOutput.ContactSupportClicked) }) {
                Text(stringResource(R.string.duplicate_email_contact_support))
            }
        }
    }

    internal fun choose(output: DuplicateEmailBottomSheetOutput) {
        sendOutput(output)
        dismiss()
    }

    // Back only closes the sheet; the user stays on the code screen.
    override fun onSystemBackClick() {
        dismiss()
    }
}
