package app.ui2

import android.content.Context
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.resolveDefaults
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import app.statements.ui.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition
import kotlinx.coroutines.launch

@Composable
fun LottieAnimationScreen(
    animationRes: Int,
    size: Int,
    section: Int,
    contentId: Int,
    speed: Boolean,
    modifier: Modifier,
) {
    val compositionSpec = LottieCompositionSpec.RawRes(animationRes)
    // The composition loads asynchronously, so the result is handed on while it may still be
    // loading.
    val composition = rememberLottieComposition(compositionSpec)
    val content: @Composable () -> Unit = {
        LandingAnimation(speed, contentId, composition)
    }
    TitledContainer(
        body = content,
        headerIndex = size,
        section = section,
        modifier = modifier,
    )
}

@Composable
fun ObservedContent(loadProgress: PagerState) {
    val coroutineScope = rememberCoroutineScope()

    // The page is clamped to 0..2, so back is intercepted only on pages 1 and 2 and steps back one
    // page; on page 0 back goes to the system.
    val progress = loadProgress.currentPage.coerceIn(0, 2)
    val isLoading = progress in 1..2
    BackHandler(enabled = isLoading) {
        // The back callback cannot suspend, so the page animation is launched in a scope that
        // outlives recomposition.
        coroutineScope.launch { loadProgress.animateScrollToPage(progress - 1) }
    }
}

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
        height = 16.dp,
        modifier = rowModifier,
        body = body,
    )
}

/**
 * Density and font scale are read from the context's resources now, so later configuration changes
 * are not followed.
 */
fun Context.createDensity(): Density = Density(this)

@Composable
fun EmailEntryScreen(
    sendOutput: (String) -> Unit,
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

@Composable
fun SavingsIntroContent(
    pagerState: PagerState,
    enabled: Boolean,
    modifier: Modifier,
) {
    HorizontalPager(
        state = pagerState,
        modifier = modifier,
        verticalAlignment = Alignment.Top,
    ) { page ->
        SavingsIntroPage(page, enabled)
    }
}

@Composable
fun LabelledSection(
    modifier: Modifier,
) {
    val content: @Composable () -> Unit = {
        TransactionDetailsIllustration()
    }
    TitledContainer(
        body = content,
        headerIndex = 2131887806,
        section = 2131887805,
        modifier = modifier,
    )
}

@Composable
fun TitledContainer(
    body: @Composable () -> Unit,
    headerIndex: Int,
    section: Int,
    modifier: Modifier,
) {
    val scrollState = rememberScrollState()
    AlignedBox(
        modifier = modifier,
        alignment = Alignment.CenterHorizontally,
        body = { TitledContainerContent(body, headerIndex, section) },
        segmentState = scrollState,
    )
    // Keyed on Unit, so the reset to the top runs once when the container enters composition, not
    // on every recomposition.
    LaunchedEffect(Unit) {
        scrollState.scrollTo(0)
    }
}

/**
 * Unset attributes are filled with defaults, with the layout direction deciding the text
 * direction.
 */
fun TextStyle.bodyStyle(direction: LayoutDirection): TextStyle =
    resolveDefaults(this, direction)
