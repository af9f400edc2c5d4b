/*
 * Shows a screen made only of a close bar. Tapping close and pressing system back both emit
 * CompareAccountTypesOutput.CloseClicked, so the caller sees one output for either path and
 * handles dismissal itself.
 */
package com.alleria.wallet.onboarding.impl.signup.accounttypeselection

import com.alleria.designsystem.api.compose.layout.CloseTopBar as CloseBar
import androidx.compose.runtime.Composable
import com.alleria.navigation.api.base.BaseFragment
import com.alleria.navigation.api.state.NoInput
import com.alleria.onboarding.base.api.signup.accounttypeselection.CompareAccountTypesOutput
import dagger.hilt.android.AndroidEntryPoint
import app.parcelables.SheetContentEvent

@AndroidEntryPoint
class CompareAccountTypesFragment : Hilt_CompareAccountTypesFragment<NoInput, SheetContentEvent>(COMPARE_ACCOUNT_TYPES_KEY) {
    companion object {
        const val COMPARE_ACCOUNT_TYPES_KEY = "compare_account_types_key"
    }

    @Composable
    override fun ScreenContent() {
        CloseBar(onCloseClicked = { sendOutput(CompareAccountTypesOutput.CloseClicked) })
    }

    override fun onSystemBackClick() {
        // Unlike the other onboarding fragments, which ignore back, this one maps back to the same
        // close output as the bar.
        sendOutput(CompareAccountTypesOutput.CloseClicked)
    }
}
