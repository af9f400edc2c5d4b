package image

import android.content.Context
import coil.ImageLoader

/** The image loader of the messaging screens: one for the process, made on first use. */
object ImageLoaderFactory {
    @Volatile
    private var imageLoader: ImageLoader? = null

    fun getImageLoader(context: Context): ImageLoader =
        imageLoader ?: synchronized(this) {
            imageLoader ?: ImageLoader.Builder(context).build().also { imageLoader = it }
        }
}
