package compose

import androidx.compose.runtime.Composable
import com.alleria.uberprocard.onboarding.impl.landing.UberPrOnboardingLandingScreen
import onboarding.swipepages.SwipePageState

/**
 * The white-label partner's landing: the swipe pages with the sign-up and log-in buttons below,
 * laid out like the UberProCard landing.
 */
@Composable
fun WhiteLabelLandingLayout(
    swipePageState: SwipePageState,
    isLightTheme: Boolean,
    onSignUpClick: () -> Unit,
    onLogInClick: () -> Unit,
) {
    UberPrOnboardingLandingScreen(
        swipePageState = swipePageState,
        isLightTheme = isLightTheme,
        onSignUpClick = onSignUpClick,
        onLogInClick = onLogInClick,
    )
}
