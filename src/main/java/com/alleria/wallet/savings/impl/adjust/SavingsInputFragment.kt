/*
 * Shows the amount entry screen for adjusting savings, keyed by SAVINGS_INPUT_KEY. A state flow is
 * built once from SavingsInputInput and collected in Compose for the shared adjust content. That
 * content reports results through sendOutput and numpad errors through handleNumPadError, which
 * turns them into toasts via the injected presenter. Nothing in this class writes to the flow
 * after it is built, so the screen keeps showing the input's values.
 */
package com.alleria.wallet.savings.impl.adjust

import app.comparison.ToastPresenter
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import app.numpad.NumPadError
import app.ui2.SavingsAdjustScreens.AdjustContent as SavingsAdjustContent

@AndroidEntryPoint
class SavingsInputFragment : Hilt_SavingsInputFragment<SavingsInputInput, SavingsAdjustOutput>(
    SAVINGS_INPUT_KEY,
) {

    @Inject
    lateinit var toast: ToastPresenter

    /**
     * lazy delays reading input until first use, so the flow is built from the fragment's
     * arguments then; availableAmountInCents becomes the limit.
     */
    private val viewState: MutableStateFlow<SavingsInputViewState> by lazy {
        MutableStateFlow(
            SavingsInputViewState(
                limitAmountInCents = input.availableAmountInCents,
                title = input.title,
                showLater = input.showLater,
                fundSourceIconRes = input.fundSourceIconRes,
                fundSourceTextRes = input.fundSourceTextRes,
            ),
        )
    }

    @Composable
    override fun ScreenContent() {
        val viewState by viewState.collectAsState()
        SavingsAdjustContent(
            viewState = viewState,
            sendOutput = { sendOutput(it as SavingsAdjustOutput) },
            showToast = { handleNumPadError(it as NumPadError) },
        )
    }

    // Shows a toast with the matching string resource; an empty amount shows nothing.
    fun handleNumPadError(numPadError: NumPadError) {
        when (numPadError) {
            NumPadError.MustBeInteger -> {
                toast.showToast(
                    context = requireContext(),
                    strResId = 2131887875,
                    duration = android.widget.Toast.LENGTH_SHORT,
                )
            }

            NumPadError.NotDecodable -> {
                toast.showToast(
                    context = requireContext(),
                    strResId = 2131887876,
                    duration = android.widget.Toast.LENGTH_SHORT,
                )
            }

            NumPadError.AmountEmpty -> {}
        }
    }

    /**
     * The system back press sends CloseClicked, the same result as closing the screen.
     */
    override fun onSystemBackClick() {
        sendOutput(SavingsInputOutput.CloseClicked)
    }

    companion object {
        const val SAVINGS_INPUT_KEY = "savings_input_key"
    }
}
