/*
 * Shows a confirmation dialog for the organization given in the screen input, with the
 * organization's name as the header and also filled into the message text. The screen reports to
 * its caller only through sendOutput: Continue carries that same organization back, and
 * BackClicked is sent when the system back is pressed.
 */
package com.alleria.onboarding.signup.impl.orgsearch.landing

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.alleria.navigation.api.base.BaseFragment
import app.ui.dialog.showConfirmationDialog
import com.alleria.onboarding.signup.impl.R
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class OrganizationSearchLandingFragment :
    BaseFragment<OrganizationSearchLandingInput, OrganizationSearchLandingOutput>(ORGANIZATION_SEARCH_LANDING_KEY) {

    @Composable
    override fun ScreenContent() {
        // The dialog's only button sends Continue with the organization from the input.
        showConfirmationDialog(
            title = stringResource(R.string.member_signup_join_organization_code_sent),
            viewHeader = input.organization.name,
            message1 = stringResource(R.string.member_signup_join_organization_code_message, input.organization.name, stringResource(R.string.sign_up_splash_help)),
            message2 = "",
            primaryButtonText = stringResource(R.string.member_signup_join_organization_code_open_messages),
            onPrimaryButtonClick = { sendOutput(OrganizationSearchLandingOutput.Continue(input.organization)) },
        )
    }

    /**
     * Back is not handled here and super is not called; it is only reported as BackClicked.
     */
    override fun onSystemBackClick() {
        sendOutput(OrganizationSearchLandingOutput.BackClicked)
    }

    companion object {
        /**
         * This key is passed to BaseFragment's constructor for this screen.
         */
        const val ORGANIZATION_SEARCH_LANDING_KEY = "organization_search_landing_key"
    }
}
