/*
 * Shows a bottom sheet saying that a verification email was sent to the address in
 * EmailVerificationSentInput. The sheet has a title with a close action, a decorative image and
 * two centred lines of text. The coordinator activity opens it for a MessageEvent and listens for
 * its result under EMAIL_VERIFICATION_SENT_KEY. The fragment sends its Finish output from
 * onDestroy rather than from its buttons. Because of that, the close action and system back both
 * only dismiss the sheet.
 */
package com.alleria.onboarding.base.impl.resetpasscode.emailverificationsent

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import bottomsheet.BottomSheetContainer
import app.theme.AppColors
import colors.Ocean
import com.alleria.onboarding.base.impl.R
import com.alleria.onboarding.base.impl.resetpasscode.coordinator.ResetPasscodeCoordinatorActivity
import dagger.hilt.android.AndroidEntryPoint
import emailflow.EmailVerificationSentOutput
import androidx.compose.material3.Text

@AndroidEntryPoint
internal class EmailVerificationSentBottomSheetDialogFragment :
    Hilt_EmailVerificationSentBottomSheetDialogFragment<EmailVerificationSentInput, EmailVerificationSentOutput>(EMAIL_VERIFICATION_SENT_KEY) {

    @Composable
    override fun ScreenContent() {
        // The second argument is the close action, which only dismisses; the result is left to
        // onDestroy.
        BottomSheetContainer(
            stringResource(R.string.email_verification_sent_title),
            { dismiss() },
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Spacer(modifier = Modifier.height(36.dp))

                // A null contentDescription makes accessibility services treat the image as
                // decoration.
                Image(
                    painter = painterResource(R.drawable.img_email_verification_sent),
                    contentDescription = null,
                    modifier = Modifier.size(100.dp),
                )

                Spacer(modifier = Modifier.height(40.dp))

                // The email address fills the placeholder in the first description string.
                Text(
                    text = stringResource(
                        R.string.email_verification_sent_description_first_part,
                        input.emailAddress
                    ),
                    color = AppColors.Ocean,
                    textAlign = TextAlign.Center,
                )

                Spacer(modifier = Modifier.height(16.dp))

                Text(
                    text = stringResource(R.string.email_verification_sent_description_second_part),
                    color = AppColors.Ocean,
                    textAlign = TextAlign.Center,
                    fontWeight = FontWeight.Bold,
                )
                Spacer(modifier = Modifier.height(40.dp))
            }
        }
    }

    /**
     * If the fragment is no longer attached, activity is null, the is check fails and no output is
     * sent.
     */
    override fun onDestroy() {
        super.onDestroy()
        // The output is sent from onDestroy, so the close button, back and any other dismissal all
        // report Finish, but only under the coordinator activity and not when the sheet is only
        // recreated for a configuration change.
        if (activity is ResetPasscodeCoordinatorActivity && activity?.isChangingConfigurations != true) {
            sendOutput(`EmailVerificationSentOutput$Finish`)
        }
    }

    override fun onSystemBackClick() {
        dismiss()
    }

    companion object {
        /**
         * The coordinator activity listens under this same key, so renaming it on one side only
         * stops the Finish result from arriving.
         */
        const val EMAIL_VERIFICATION_SENT_KEY = "email_verification_sent"
    }
}
