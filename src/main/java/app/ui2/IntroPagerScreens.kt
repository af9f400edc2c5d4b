@file:JvmName("ComposeHelpers")
@file:JvmMultifileClass

package app.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.stringResource
import app.ui.buttons.PrimaryButton
import com.alleria.uberprocard.R
import com.alleria.wallet.savings.impl.intro.SavingsIntroOutput
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.layout.ScaledContentRow
import app.ui.layout.TintedSurface

/*
 * Two screens that stood in ComposeHelpers.kt. EmailEntryScreen is the savings intro screen (its
 * pages are SavingsIntroPage); TwoButtonRow is a pager's back / next pair for page [index].
 */

@Composable
fun TwoButtonRow(
    index: Int,
    onKey1: (Int) -> Unit,
    onKey2: (Int) -> Unit,
) {
    val rowModifier = Modifier
        .fillMaxWidth()
        .padding(16.dp)
    val body: @Composable () -> Unit = {
        TwoButtonRowContent(onKey2, index, onKey1)
    }
    ScaledContentRow(
        padding = 16.dp,
        modifier = rowModifier,
        content = { body() },
    )
}

@Composable
fun EmailEntryScreen(
    sendOutput: (SavingsIntroOutput) -> Unit,
) {
    val coroutineScope = rememberCoroutineScope()
    // Three pages, matching the 0..2 range that ObservedContent clamps to.
    val contentLambda = rememberPagerState(pageCount = { 3 })
    ObservedContent(loadProgress = contentLambda)
    TintedSurface(
        content = {
            EmailEntryContent(sendOutput, contentLambda, coroutineScope)
        },
    )
}

/**
 * The savings intro: a close button (CloseClicked), the three intro pages, and a button that
 * moves to the next page, or on the last page sends GetStartedClicked. The second page's
 * animation plays only while that page is shown.
 */
@Composable
fun EmailEntryContent(
    sendOutput: (SavingsIntroOutput) -> Unit,
    pagerState: PagerState,
    coroutineScope: CoroutineScope,
) {
    val isLastPage = pagerState.currentPage >= pagerState.pageCount - 1
    Column(modifier = Modifier.fillMaxSize()) {
        IconButton(
            onClick = { sendOutput(SavingsIntroOutput.CloseClicked) },
            modifier = Modifier.align(Alignment.End),
        ) {
            Icon(Icons.Filled.Close, contentDescription = stringResource(R.string.close))
        }
        SavingsIntroContent(
            pagerState = pagerState,
            enabled = pagerState.currentPage == 1,
            modifier = Modifier.weight(1f),
        )
        PrimaryButton(
            text = stringResource(if (isLastPage) R.string.savings_intro_get_started else R.string.savings_intro_next),
            onClick = {
                if (isLastPage) {
                    sendOutput(SavingsIntroOutput.GetStartedClicked)
                } else {
                    coroutineScope.launch { pagerState.animateScrollToPage(pagerState.currentPage + 1) }
                }
            },
            modifier = Modifier.fillMaxWidth().padding(16.dp),
        )
    }
}

/** A back button (reports [index] to [onBack]) and a next button (reports [index] to [onNext]). */
@Composable
private fun TwoButtonRowContent(onNext: (Int) -> Unit, index: Int, onBack: (Int) -> Unit) {
    Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(16.dp)) {
        OutlinedButton(onClick = { onBack(index) }, modifier = Modifier.weight(1f)) {
            Text(stringResource(R.string.back))
        }
        Button(onClick = { onNext(index) }, modifier = Modifier.weight(1f)) {
            Text(stringResource(R.string.savings_intro_next))
        }
    }
}
