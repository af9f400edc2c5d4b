/*
 * Provides a full-width clickable row that opens a website, and a suspend step of an image loading
 * pipeline. The row shows an icon, a title label and a trailing arrow, and a tap hands websiteUrl
 * to actionHandler. applyTransformations reads the transformation list from the request and gets a
 * bitmap, either directly from a BitmapImage or by drawing the image's drawable with the options'
 * config, size, scale and precision. It then runs the list in order and wraps the final bitmap in
 * a new RequestChain.
 */
@file:JvmName("WebsiteComposables")

package app.ui3

import android.graphics.Bitmap
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.ui.interaction.semanticClickable
import app.ui2.PainterResourcesKt
import app.ui2.getStringRes
import app.ui2.getStringWithArgs
import drawable.DrawableUtils
import app.imaging.RequestChain
import icons.TrailingArrow
import image.BitmapImage
import image.EventListener
import image.asDrawable
import image.extra
import image.optionExtra
import kotlinx.coroutines.ensureActive
import request.ImageOptions
import app.imaging.ImageRequest
import app.imaging.OptionKeys
import request.RequestKeys
import size.Precision
import transform.Transformation
import util.BitmapConfigs
import kotlin.coroutines.coroutineContext

@Composable
fun WebsiteButton(
    websiteUrl: String,
    titleRes: Int = 2131887703,
    actionHandler: (String) -> Unit
) {
    // The title string serves as the accessibility label for the whole row and, in the label
    // below, as its visible text.
    val contentDescription = getStringRes(titleRes)
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .heightIn(min = 54.dp)
            .semanticClickable(contentDescription) { actionHandler(websiteUrl) },
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Row(
            modifier = Modifier.padding(horizontal = 16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                painter = PainterResourcesKt.painterResource(2131231139),
                contentDescription = null,
                modifier = Modifier.padding(end = 16.dp),
                tint = Color.Unspecified
            )
            LabelText(getStringRes(titleRes))
        }
        TrailingArrow(Modifier.padding(end = 8.dp))
    }
}

/**
 * Applies the request's transformations to the result's image, converting it to a bitmap
 * first when needed. Returns [result] unchanged when there is nothing to apply.
 */
suspend fun applyTransformations(
    result: RequestChain,
    request: ImageRequest,
    options: ImageOptions,
    eventListener: EventListener
): RequestChain {
    val transformations: List<Transformation> = request.extra(RequestKeys.transformations)
    if (transformations.isEmpty()) {
        return result
    }
    val image = result.image
    val isBitmap = image is BitmapImage
    if (!isBitmap && !request.extra(RequestKeys.allowConversionToBitmap)) {
        return result
    }
    var bitmap: Bitmap
    if (isBitmap) {
        bitmap = (image as BitmapImage).bitmap
        val config = bitmap.config
        // A bitmap whose config is outside the supported set, with a null config checked as
        // ARGB_8888, is redrawn through its drawable using the requested config, size and scale.
        if (!BitmapConfigs.SUPPORTED.contains(config ?: Bitmap.Config.ARGB_8888)) {
            bitmap = DrawableUtils.toBitmap(
                image.asDrawable(options.context.resources),
                options.optionExtra(OptionKeys.bitmapConfig),
                options.size,
                options.scale,
                options.precision == Precision.INEXACT
            )
        }
    } else {
        bitmap = DrawableUtils.toBitmap(
            image.asDrawable(options.context.resources),
            options.optionExtra(OptionKeys.bitmapConfig),
            options.size,
            options.scale,
            options.precision == Precision.INEXACT
        )
    }
    // Each transformation receives the previous one's output, so [A, B] yields B(A(bitmap)).
    // ensureActive throws if the coroutine was cancelled, which stops work between steps rather
    // than during one.
    for (i in transformations.indices) {
        bitmap = transformations[i].transform(bitmap, options.size)
        coroutineContext.ensureActive()
    }
    // Only the image is replaced; the sampling flag, data source and disk cache key carry over
    // from the incoming result.
    return RequestChain(BitmapImage(bitmap), result.isSampled, result.dataSource, result.diskCacheKey)
}
