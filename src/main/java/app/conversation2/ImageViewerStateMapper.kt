/*
 * Rebuilds the image viewer rendering from the activity's intent and the settings, with kind
 * choosing the branch. Kind 0 copies the current rendering into a builder and replaces its state
 * by running this class again with kind 1. It then swaps in a back callback bound to the activity
 * and builds a new rendering. Kind 1 keeps the incoming state's loading and open-url fields. It
 * takes the image URI from the intent, the icon tint from a color resource and the theme from the
 * settings' primary color.
 */
package app.conversation2

import builders.RenderingBuilder
import callbacks.BackCallback
import imageviewer.ImageViewerRendering
import imageviewer.ImageViewerState
import zendesk.messaging.android.internal.conversationscreen.ImageViewerActivity

class ImageViewerStateMapper(
    private val activity: ImageViewerActivity,
    private val settings: ImageViewerSettings,
    private val kind: Int
) : (Any?) -> Any? {
    override fun invoke(obj: Any?): Any? {
        return when (kind) {
            0 -> {
                val currentRendering = obj as ImageViewerRendering
                val builder = RenderingBuilder(15)
                // Both copied values are overwritten below: the state is run through the kind 1
                // mapping and the back handler is replaced.
                builder.onBackButtonClicked = currentRendering.onBackButtonClicked
                builder.state = currentRendering.state
                builder.state =
                    ImageViewerStateMapper(activity, settings, 1).invoke(builder.state) as ImageViewerState
                builder.onBackButtonClicked = BackCallback(activity, 3)
                ImageViewerRendering(builder)
            }

            else -> {
                val state = obj as ImageViewerState

                ImageViewerState(
                    imageUri = activity.intent.uri,
                    isOpenUrlSuccessful = state.isOpenUrlSuccessful,
                    openUrlInBrowser = state.openUrlInBrowser,
                    isLoading = state.isLoading,
                    iconsTintColor = activity.getColor(R.color.zma_image_viewer_icons_color),
                    theme = settings.theme.primaryColor,
                    // credentials are only passed on for private attachments
                    onUriLoaded = if (activity.intent.privateAttachmentFlag) settings.credentials else null
                )
            }
        }
    }
}
