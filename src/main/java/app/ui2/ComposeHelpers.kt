/*
 * Compose pieces for intro screens: a picture or Lottie animation above a centred headline and
 * description, a horizontal pager for the savings intro, and back handling that steps a pager
 * back. LottieAnimationScreen and LabelledSection each build a body lambda and pass it with two
 * string resources to TitledContainer. TitledContainer places TitledContainerContent in a
 * scrollable AlignedBox. Both pager pieces take a PagerState owned by the caller:
 * SavingsIntroContent draws pages from it, and ObservedContent reads its current page to decide
 * whether back is consumed.
 */
@file:JvmName("ComposeHelpers")
@file:JvmMultifileClass

package app.ui2

import android.content.Context
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.resolveDefaults
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import app.ui.layout.AlignedBox
import app.ui3.DescriptionText
import app.ui3.HeadlineText
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionResult
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.alleria.uberprocard.R
import com.alleria.wallet.savings.impl.intro.SavingsIntroPagerLambda
import com.airbnb.lottie.compose.rememberLottieComposition
import kotlinx.coroutines.launch

/**
 * Parameters are passed on by position under other names: size is the title resource, section the
 * text resource, contentId the iteration count, and speed decides whether the animation plays.
 */
@Composable
fun LottieAnimationScreen(
    animationRes: Int,
    size: Int,
    section: Int,
    contentId: Int,
    speed: Boolean,
    modifier: Modifier,
) {
    // The composition is loaded from the raw resource and remembered, so recompositions reuse the
    // same LottieCompositionResult instead of loading it again.
    val compositionSpec = LottieCompositionSpec.RawRes(animationRes)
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

    // The current page is clamped to 0..2, and back is consumed only on pages 1 and 2, where it
    // animates one page back (page 2 goes to 1, page 1 goes to 0). A page index of 5 clamps to 2,
    // so back scrolls to page 1. On page 0 the handler is disabled and back is left to other
    // handlers.
    val progress = loadProgress.currentPage.coerceIn(0, 2)
    val isLoading = progress in 1..2
    BackHandler(enabled = isLoading) {
        // The scroll animation suspends, so it runs in the composition's coroutine scope, which is
        // cancelled when ObservedContent leaves the composition.
        coroutineScope.launch { loadProgress.animateScrollToPage(progress - 1) }
    }
}

/**
 * Builds a Density from the context's display metrics, for converting dp and sp outside of
 * composition.
 */
fun Context.createDensity(): Density = Density(this)

@Composable
fun SavingsIntroContent(
    pagerState: PagerState,
    enabled: Boolean,
    modifier: Modifier,
) {
    // Each page index is drawn by SavingsIntroPage, and pages align to the top, so pages of
    // different heights start at the same line.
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
    // Both numbers are passed through as titleRes and textRes of TitledContainerContent and
    // resolved there with stringResource, so they must be valid string resource IDs.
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
    // The scroll state is remembered across recompositions and handed to AlignedBox together with
    // the content.
    val scrollState = rememberScrollState()
    AlignedBox(
        modifier = modifier,
        alignment = Alignment.CenterHorizontally,
        content = { TitledContainerContent(body, headerIndex, section) },
        scrollState = scrollState,
    )
    // Keyed on Unit, the effect runs once when TitledContainer enters the composition and starts
    // the content at its top. Later recompositions do not reset the scroll position.
    LaunchedEffect(Unit) {
        scrollState.scrollTo(0)
    }
}

/**
 * Fills every unset field of the style with its default for the given layout direction, so text
 * direction, for example, is resolved from it.
 */
fun TextStyle.bodyStyle(direction: LayoutDirection): TextStyle =
    resolveDefaults(this, direction)

/**
 * The intro animation: plays [composition] (while it loads nothing is drawn) [iterations] times,
 * or holds its first frame when [isPlaying] is false.
 */
@Composable
fun LandingAnimation(
    isPlaying: Boolean,
    iterations: Int,
    composition: LottieCompositionResult,
) {
    LottieAnimation(
        composition = composition.value,
        modifier = Modifier.fillMaxWidth(),
        isPlaying = isPlaying,
        iterations = iterations,
    )
}

/**
 * The body of [TitledContainer]: the picture ([body]), then the headline [titleRes] and the text
 * [textRes] under it, centred.
 */
@Composable
fun ColumnScope.TitledContainerContent(
    body: @Composable () -> Unit,
    titleRes: Int,
    textRes: Int,
) {
    // Spacing is 24 dp between the picture and the headline and 8 dp between the headline and the
    // description, and both texts get 24 dp of side padding.
    body()
    Spacer(Modifier.height(24.dp))
    HeadlineText(
        text = stringResource(titleRes),
        modifier = Modifier.padding(horizontal = 24.dp),
        textAlign = TextAlign.Center,
    )
    Spacer(Modifier.height(8.dp))
    DescriptionText(
        text = stringResource(textRes),
        modifier = Modifier.padding(horizontal = 24.dp),
        textAlign = TextAlign.Center,
    )
}

/** The partner-card picture of [LabelledSection]. */
@Composable
fun TransactionDetailsIllustration() {
    Image(
        painter = painterResource(R.drawable.partner_card_intro_illustration),
        contentDescription = null,
        modifier = Modifier.padding(top = 24.dp).size(width = 240.dp, height = 152.dp),
    )
}

/** Page [page] of the savings intro pager: the pages of [SavingsIntroPagerLambda]. */
@Composable
fun PagerScope.SavingsIntroPage(page: Int, enabled: Boolean) {
    // A new pager lambda is built with the current enabled flag each time the page composes. It is
    // then called with this PagerScope and the page index.
    SavingsIntroPagerLambda(enabled).invoke(this, page)
}
