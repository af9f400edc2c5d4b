package imageviewer

/** What the image viewer shows ([state]: the image, its header texts and colours, the token). */
internal data class ImageViewerRendering(
    val state: ImageViewerState = ImageViewerState(null, null, null, null, null, null, null),
)
