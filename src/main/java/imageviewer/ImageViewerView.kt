/*
 * Shows one image under a conversation header, filling the screen. Each render call replaces the
 * stored rendering, re-renders the header through an ImageViewerReducer that reads that stored
 * rendering back, and then shows the image. The image comes from the shared image loader's memory
 * cache when present, or else from a request. Detaching the view disposes the last request.
 */
package imageviewer

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import coil.memory.MemoryCache
import coil.request.Disposable
import coil.request.ImageRequest
import image.ImageLoaderFactory
import insets.InsetType
import ui.Renderer
import window.applyInsetsPadding
import zendesk.messaging.R
import zendesk.messaging.android.internal.conversationscreen.ImageViewerActivity
import zendesk.ui.android.conversation.header.ConversationHeaderView

internal class ImageViewerView(
    activity: ImageViewerActivity,
) : FrameLayout(activity, null, 0, 0), Renderer<ImageViewerRendering> {

    internal var imageRequest: Disposable? = null
    internal var stateReducer = ImageViewerRendering()

    /**
     * Holds this view and reads stateReducer on each header render, so the header always sees the
     * rendering stored just before it.
     */
    internal val state = ImageViewerReducer(view = this)

    internal val headerView: ConversationHeaderView
    internal val imageView: ImageView

    /**
     * Runs after the property initializers above, so stateReducer and state already exist when
     * render is called below.
     */
    init {
        activity.theme.applyStyle(R.style.Zui_ImageViewerView, false)
        View.inflate(activity, R.layout.image_viewer_view, this)

        headerView = findViewById<View>(R.id.zuiImageViewerHeader) as ConversationHeaderView
        imageView = findViewById<View>(R.id.zuiImageViewer) as ImageView
        // The identity update renders the default rendering once, after both child views are
        // bound, since render uses them.
        render { it }
    }

    override fun render(renderingUpdate: (ImageViewerRendering) -> ImageViewerRendering) {
        stateReducer = renderingUpdate.invoke(stateReducer)
        applyInsetsPadding(InsetType.BOTTOM, InsetType.HORIZONTAL)

        // Must follow the assignment above, or the header would take its colors from the previous
        // rendering.
        headerView.render(state)

        // With a null uri the image view is left as it was.
        stateReducer.state.uri?.let {
            val imageLoader = ImageLoaderFactory.getImageLoader(context)
            // Show the image straight from the memory cache when it is already there
            val cachedImage = imageLoader.memoryCache?.get(
                MemoryCache.Key(it)
            )?.bitmap
            if (cachedImage != null) {
                imageView.setImageBitmap(cachedImage)
            } else {
                val imageRequestBuilder = ImageRequest.Builder(context)
                    .data(it)
                    .memoryCacheKey(MemoryCache.Key(it))
                    .target(imageView)
                // The token is sent as the Authorization header value exactly as stored, with
                // nothing added.
                stateReducer.state.authorizationToken?.let { authorizationToken ->
                    imageRequestBuilder.addHeader("Authorization", authorizationToken)
                }
                // Kept so the request can be disposed when the view leaves the window.
                imageRequest = imageLoader.enqueue(imageRequestBuilder.build())
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        imageRequest?.dispose()
    }
}
