/*
 * Draws the onboarding landing screen from a SwipePageState. A HorizontalPager over its
 * swipePageContents fills the free height, a row of dots tracks the pager's current page, and two
 * full-width buttons pass sign-up and log-in to the caller's callbacks. The pager and the dots
 * share one pager state, so a swipe recomposes the indicator. The screen keeps no state of its
 * own.
 */
package com.alleria.uberprocard.onboarding.impl.landing

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import onboarding.swipepages.SwipePageState

/**
 * The UPC onboarding landing screen: swipeable introduction pages (illustration and text) with a
 * page indicator, then the sign-up and log-in buttons.
 */
@Composable
fun UberPrOnboardingLandingScreen(
    swipePageState: SwipePageState,
    isLightTheme: Boolean,
    onSignUpClick: () -> Unit,
    onLogInClick: () -> Unit,
) {
    // Both colours flip with isLightTheme. The content colour tints the page text, the dots and
    // the log-in label, while the sign-up button keeps its theme colours.
    val background = if (isLightTheme) Color.White else Color.Black
    val content = if (isLightTheme) Color.Black else Color.White
    // This Context is read here because each page.text is resolved against it inside the pager's
    // lambda.
    val context = LocalContext.current
    val pagerState = swipePageState.pagerState
    val pages = swipePageState.swipePageContents

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(background)
            .safeDrawingPadding()
            .padding(horizontal = 24.dp, vertical = 16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // weight(1f) gives the pager all the height that the dots and buttons leave, which keeps
        // them at the bottom. Each index it passes is looked up in pages, so the pager's page
        // count must not exceed pages.size.
        HorizontalPager(
            state = pagerState,
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f),
        ) { index ->
            val page = pages[index]
            Column(
                modifier = Modifier.fillMaxSize(),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.Center,
            ) {
                // A null pageContentPadding leaves the image unpadded.
                val imageModifier = swipePageState.pageContentPadding
                    ?.let { Modifier.padding(it) } ?: Modifier
                // weight with fill = false lets the image shrink so the title below it still fits,
                // but never stretch past its measured size. ContentScale.Fit keeps its aspect
                // ratio.
                Image(
                    painter = painterResource(page.imageRes),
                    contentDescription = null,
                    contentScale = ContentScale.Fit,
                    modifier = imageModifier
                        .fillMaxWidth()
                        .weight(1f, fill = false),
                )
                Spacer(Modifier.height(24.dp))
                Text(
                    text = page.text.resolve(context),
                    color = content,
                    fontSize = 24.sp,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center,
                )
            }
        }

        Spacer(Modifier.height(16.dp))
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // This draws one 8 dp dot per page. For example, with three pages and the pager on
            // page 1, the middle dot gets the full content colour and the other two get 30% alpha.
            repeat(pages.size) { index ->
                val selected = index == pagerState.currentPage
                Box(
                    modifier = Modifier
                        .size(8.dp)
                        .background(if (selected) content else content.copy(alpha = 0.3f), CircleShape),
                )
            }
        }
        Spacer(Modifier.height(24.dp))

        Button(onClick = onSignUpClick, modifier = Modifier.fillMaxWidth()) {
            Text(stringResource(R.string.upc_landing_sign_up))
        }
        Spacer(Modifier.height(12.dp))
        // The outlined button's label uses the content colour, so it matches the page text on
        // either background.
        OutlinedButton(onClick = onLogInClick, modifier = Modifier.fillMaxWidth()) {
            Text(stringResource(R.string.upc_landing_log_in), color = content)
        }
    }
}
