/*
 * Lottie and confetti helpers: composables for a confetti success screen and a faint confetti
 * layer, a drawer for particle bounds, and a suspending loader for Lottie compositions.
 * loadLottieComposition starts a LottieTask through fetchLottieComposition and suspends until the
 * task's success or failure listener fires. On the IO dispatcher it then fills in missing image
 * bitmaps and font typefaces through loadImageAssets and loadFontAssets before returning. Both
 * asset helpers change the composition's assets in place and skip any asset they cannot load.
 */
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
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieCompositionFactory
import com.airbnb.lottie.LottieTask
import com.airbnb.lottie.compose.LottieCompositionSpec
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
import app.ui.layout.TintedSurface
import com.alleria.confettisuccess.impl.ConfettiSuccessScreen as ConfettiSuccessContent
import android.graphics.BitmapFactory
import android.graphics.Typeface
import android.util.Base64
import com.airbnb.lottie.utils.Utils
import java.io.IOException

@Composable
fun ConfettiSuccessScreen(
    viewState: ConfettiSuccessViewState,
    onContinue: () -> Unit,
) {
    // The success content is drawn on a surface tinted with the theme's current dark gray.
    TintedSurface(
        color = currentDarkGray(),
        content = { ConfettiSuccessContent(viewState, onContinue) },
    )
}

@Composable
fun ConfettiEffect() {
    val color = currentTeal()
    // The whole layer, confetti included, is drawn at 16% opacity in the theme's current teal. The
    // empty Box only gives the modifier a full-size area to draw in.
    val chip = Modifier
        .fillMaxSize()
        .graphicsLayer(alpha = 0.16f)
        .confetti(color)
    Box(modifier = chip) {}
}

/**
 * packageManager is used as the image asset folder, component as the font asset folder and version
 * as the font file extension, while cacheKey picks the LottieTask cache entry.
 */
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
    // Suspends until the task reports back: success resumes with the composition, and failure
    // rethrows the error from this call.
    val composition = suspendCancellableCoroutine<LottieComposition> { continuation ->
        task.addListener { result -> continuation.resume(result) }
        task.addFailureListener { error -> continuation.resumeWithException(error) }
    }
    // Asset loading does blocking reads and decoding, so it runs on the IO dispatcher. Each step
    // is skipped when the composition has no images or no fonts.
    if (composition.images.isNotEmpty()) {
        withContext(Dispatchers.IO) { loadImageAssets(composition, context, packageManager) }
    }
    if (composition.fonts.isNotEmpty()) {
        withContext(Dispatchers.IO) { loadFontAssets(composition, context, component, version) }
    }
    return composition
}

/**
 * Draws the particle as a filled rectangle in the particle's color, with its top-left corner at
 * (x, y) and its own width and height. The ParticleShape receiver itself is never read.
 */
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
    // Only raw-resource specs are handled, and any other spec type throws.
    if (spec !is LottieCompositionSpec.RawRes) {
        throw NoWhenBranchMatchedException()
    }
    return if (cacheKey == "__LottieInternalDefaultCacheKey__") {
        // The default key is replaced by a day/night-specific key for the raw resource.
        LottieCompositionFactory.fromRawRes(context, spec.resId)
    } else {
        LottieCompositionFactory.fromRawRes(context, spec.resId, cacheKey)
    }
}

/**
 * Gives each image asset of [composition] that has no bitmap yet its bitmap: decoded from a
 * base64 data URL in its file name, else read from [imageAssetsFolder] in the app's assets and
 * scaled to the asset's size (what lottie-compose does before returning a composition).
 */
private fun loadImageAssets(composition: LottieComposition, context: Context, imageAssetsFolder: String?) {
    // inScaled with inDensity 160 marks the source as mdpi. The same options are used for data URL
    // images and for images from the asset folder.
    val options = BitmapFactory.Options().apply { inScaled = true; inDensity = 160 }
    for (asset in composition.images.values) {
        if (asset.bitmap != null) continue
        val fileName = asset.fileName
        // A data URL such as "data:image/png;base64,AAAA" is decoded from the text after its first
        // comma, here "AAAA". If Base64 decoding fails, the asset is skipped and keeps no bitmap.
        if (fileName.startsWith("data:") && fileName.indexOf("base64,") > 0) {
            val data = runCatching { Base64.decode(fileName.substring(fileName.indexOf(',') + 1), Base64.DEFAULT) }.getOrNull() ?: continue
            asset.bitmap = BitmapFactory.decodeByteArray(data, 0, data.size, options)
            continue
        }
        // Without a folder there is nowhere to read files from, so such assets stay without
        // bitmaps.
        if (imageAssetsFolder == null) continue
        val bitmap = try {
            // Folder and file name are joined directly, so the folder needs its trailing slash, as
            // in "images/" + "img_0.png". A missing file throws IOException, and the asset is then
            // skipped.
            context.assets.open(imageAssetsFolder + fileName).use { BitmapFactory.decodeStream(it, null, options) }
        } catch (e: IOException) {
            null
        } ?: continue
        // Scales the decoded bitmap to the width and height declared by the asset when they
        // differ.
        asset.bitmap = Utils.resizeBitmapIfNeeded(bitmap, asset.width, asset.height)
    }
}

/**
 * Gives each font of [composition] its typeface from [fontAssetsFolder] in the app's assets (file
 * name: the font family and [fontFileExtension], ".ttf" when not given), in the font's style.
 */
private fun loadFontAssets(composition: LottieComposition, context: Context, fontAssetsFolder: String?, fontFileExtension: String?) {
    for (font in composition.fonts.values) {
        // For example, folder "fonts/", family "Roboto" and no extension give "fonts/Roboto.ttf".
        // A null folder reads from the root of the assets.
        val path = "${fontAssetsFolder.orEmpty()}${font.family}${fontFileExtension ?: ".ttf"}"
        // A font file that cannot be opened is skipped, and that font is left without a typeface.
        val typeface = runCatching { Typeface.createFromAsset(context.assets, path) }.getOrNull() ?: continue
        // Matching is case-sensitive: the style "Bold Italic" gives BOLD_ITALIC, while "bold"
        // matches neither.
        val italic = font.style.contains("Italic")
        val bold = font.style.contains("Bold")
        val style = when {
            italic && bold -> Typeface.BOLD_ITALIC
            italic -> Typeface.ITALIC
            bold -> Typeface.BOLD
            else -> Typeface.NORMAL
        }
        // The loaded typeface is reused when it already has the wanted style. Otherwise a variant
        // of it with that style is created.
        font.setTypeface(if (typeface.style == style) typeface else Typeface.create(typeface, style))
    }
}
