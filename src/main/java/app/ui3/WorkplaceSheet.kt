/*
 * Shows a paged bottom sheet driven by WorkplaceSheetViewState. Sheet puts a HorizontalPager of
 * pages in the content, a close header in the top bar and a single button in the bottom bar. The
 * button's label follows whichever page is current. Message renders one page as a centred title.
 */
package app.ui3

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import designsystem.BottomSheetLayout
import designsystem.ContentColumn
import workplace.WorkplaceSheetPage
import workplace.WorkplaceSheetViewState

object WorkplaceSheet {

    @Composable
    fun Sheet(viewState: WorkplaceSheetViewState, onButtonClicked: () -> Unit, onCloseClicked: () -> Unit) {
        // The page count is a lambda, so the pager re-reads viewState.pages.size and keeps up with
        // a list that changes size.
        val pagerState = rememberPagerState(pageCount = { viewState.pages.size })
        val scrollState = rememberScrollState()
        // The header is a composable slot built by sheetHeader with a close button that calls
        // onCloseClicked. It is handed to BottomSheetLayout as the top bar.
        val header = sheetHeader(false) {
            IconButton(onClick = onCloseClicked) {
                Icon(imageVector = Icons.Default.Close, contentDescription = null)
            }
        }

        BottomSheetLayout(
            content = {
                HorizontalPager(state = pagerState) { page ->
                    Message(viewState.pages[page])
                }
            },
            topBar = header,
            bottomBar = {
                Button(onClick = onButtonClicked, modifier = Modifier.fillMaxWidth()) {
                    // The label is read from the pager's current page on every recomposition, so
                    // swiping changes the text while onButtonClicked stays the same. pages must
                    // hold at least one entry for this lookup to succeed.
                    Text(text = viewState.pages[pagerState.currentPage].buttonText)
                }
            },
            scrollState = scrollState,
            windowInsets = WindowInsets.statusBars
        )
    }


    @Composable
    fun Message(page: WorkplaceSheetPage) {
        ContentColumn(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = 16.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Only the page's title is shown, centred both in its text and in the full-size
            // column.
            TitleText(text = page.title, textAlign = TextAlign.Center)
        }
    }
}
