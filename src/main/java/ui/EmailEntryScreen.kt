package ui

import androidx.compose.runtime.Composable
import com.alleria.wallet.savings.impl.intro.SavingsIntroOutput

/** The savings intro screen (app.ui2.EmailEntryScreen), for callers of package ui. */
@Composable
fun EmailEntryScreen(sendOutput: (SavingsIntroOutput) -> Unit) {
    app.ui2.EmailEntryScreen(sendOutput)
}
