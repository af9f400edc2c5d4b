package animationui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.compose.LottieAnimation

/** The Lottie animation of a landing screen, for Java callers (LottieAnimation has default arguments). */
object LottieAnimationContent {
    /** Plays [composition] (nothing while it is still loading) [iterations] times while [isPlaying]. */
    @JvmStatic
    @Composable
    fun render(composition: LottieComposition?, modifier: Modifier, isPlaying: Boolean, iterations: Int) {
        LottieAnimation(
            composition = composition,
            modifier = modifier,
            isPlaying = isPlaying,
            iterations = iterations,
        )
    }
}
