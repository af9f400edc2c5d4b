package app.ui2

import android.content.Context
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.graphicsLayer
import ui.animation.LottieComposition
import com.airbnb.lottie.LottieCompositionFactory
import ui.animation.LottieTask
import app.statements.ui.LottieCompositionSpec
import com.alleria.confettisuccess.impl.ConfettiSuccessViewState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import app.particle.Particle
import particle.ParticleShape
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import app.theme.currentDarkGray
import app.theme.currentTeal

@Composable
fun ConfettiSuccessScreen(
    viewState: ConfettiSuccessViewState,
    onContinue: () -> Unit,
) {
    TintedSurface(
        color = currentDarkGray(),
        content = { ConfettiSuccessContent(viewState, onContinue) },
    )
}

@Composable
fun ConfettiEffect() {
    val color = currentTeal()
    // The layer alpha fades the whole confetti drawing to 16% opacity.
    val chip = Modifier
        .fillMaxSize()
        .graphicsLayer(alpha = 0.16f)
        .confetti(color)
    Box(modifier = chip) {}
}

suspend fun loadLottieComposition(
    context: Context,
    spec: LottieCompositionSpec,
    packageManager: String?,
    component: String?,
    version: String?,
    cacheKey: String?,
): LottieComposition {
    val task = fetchLottieComposition(
        context = context,
        spec = spec,
        cacheKey = cacheKey,
    )
    // Suspends until the task reports either a composition or an error, and the error is rethrown
    // to the caller.
    val composition = suspendCancellableCoroutine<LottieComposition> { continuation ->
        task.addListener { result -> continuation.resume(result) }
        task.addFailureListener { error -> continuation.resumeWithException(error) }
    }
    // Asset loading reads files, so it runs on the IO dispatcher, and only when the composition
    // declares images or fonts.
    if (composition.images.isNotEmpty()) {
        withContext(Dispatchers.IO) { loadImageAssets(composition, context, packageManager) }
    }
    if (composition.fonts.isNotEmpty()) {
        withContext(Dispatchers.IO) { loadFontAssets(composition, context, component, version) }
    }
    return composition
}

fun ParticleShape.drawBounds(drawScope: DrawScope, bounds: Particle) {
    drawScope.drawRect(
        color = Color(bounds.color),
        topLeft = Offset(bounds.x, bounds.y),
        size = Size(bounds.width, bounds.height),
    )
}

fun fetchLottieComposition(
    context: Context,
    spec: LottieCompositionSpec,
    cacheKey: String?,
): LottieTask<LottieComposition> {
    // Only raw resource specs are supported; any other spec throws.
    if (spec !is LottieCompositionSpec.RawRes) {
        throw NoWhenBranchMatchedException()
    }
    return if (cacheKey == "__LottieInternalDefaultCacheKey__") {
        // The default key is replaced by a day/night-specific key for the raw resource.
        LottieCompositionFactory.fromRawRes(context, spec.resId)
    } else {
        // Null and custom keys are passed to the three-argument overload unchanged.
        LottieCompositionFactory.fromRawRes(context, spec.resId, cacheKey)
    }
}
