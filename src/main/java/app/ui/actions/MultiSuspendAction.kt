// SuspendLambda is internal to the standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.actions

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Rect
import android.graphics.drawable.AnimatedImageDrawable
import android.net.Uri
import android.util.Base64
import animation.AnimationComposition
import autofill.AutofillField
import autofill.PlatformAutofillHandler
import chat.ConversationDestination
import chat.ConversationViewModel
import chat.ImageViewerState
import chat.ImageViewerTasks
import chatmodel.AttachmentInfo
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.Marker
import conversations.ConversationListState
import drawables.AnimationStateCallback
import gestures.TouchSession
import imaging.BitmapScaling
import imaging.ImageLog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import links.LinkDelegate
import links.LinkSource
import listing.ConversationListOwner
import maps.CameraController
import mapui.AreaSelection
import mapui.MarkerController
import mapui.MarkerStyle
import mapui.PointSelection
import prefs.MutableSettings
import prefs.SettingKey
import reporting.ErrorHandler
import runtime.ObservableValue
import screens.ItemLists
import screens.MessagingThemes
import scrolling.ScrollController
import scrolling.ScrollJobs
import session.ActiveScreens
import session.ScreenKind
import sorting.SortOrders
import terms.TermsController
import util.StateCopies
import util.UriTypes
import validation.InvalidInput
import validation.ValidInput
import viewer.ImageRequest
import zendesk.messaging.android.internal.conversationscreen.ImageViewerActivity
import java.io.IOException
import java.io.InputStream
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

/**
 * Coroutine body shared by several screens; [case] picks the body that runs.
 */
class MultiSuspendAction(
    var receiver: Any?,
    val arg1: Any?,
    val arg2: Any?,
    continuation: Continuation<Any?>?,
    val case: Int
) : SuspendLambda(2, continuation), Function2<Any?, Any?, Any?> {

    constructor(arg1: Any?, arg2: Any?, continuation: Continuation<Any?>?, case: Int) :
        this(null, arg1, arg2, continuation, case)

    /**
     * Builds a fresh instance for each launch, because a SuspendLambda runs only once. Cases 6, 7,
     * 9 and 12 take the value passed in as their receiver; every other case keeps the receiver
     * given at construction. Any case number above 12 maps to 13.
     */
    override fun create(any: Any?, continuation: Continuation<*>): Continuation<Unit> {
        @Suppress("UNCHECKED_CAST")
        continuation as Continuation<Any?>
        return when (case) {
            0 -> MultiSuspendAction(receiver, arg1, arg2, continuation, 0)
            1 -> MultiSuspendAction(receiver, arg1, arg2, continuation, 1)
            2 -> MultiSuspendAction(receiver, arg1, arg2, continuation, 2)
            3 -> MultiSuspendAction(receiver, arg1, arg2, continuation, 3)
            4 -> MultiSuspendAction(receiver, arg1, arg2, continuation, 4)
            5 -> MultiSuspendAction(receiver, arg1, arg2, continuation, 5)
            6 -> MultiSuspendAction(any, arg1, arg2, continuation, 6)
            7 -> MultiSuspendAction(any, arg1, arg2, continuation, 7)
            8 -> MultiSuspendAction(receiver, arg1, arg2, continuation, 8)
            9 -> MultiSuspendAction(any, arg1, arg2, continuation, 9)
            10 -> MultiSuspendAction(receiver, arg1, arg2, continuation, 10)
            11 -> MultiSuspendAction(receiver, arg1, arg2, continuation, 11)
            12 -> MultiSuspendAction(any, arg1, arg2, continuation, 12)
            else -> MultiSuspendAction(receiver, arg1, arg2, continuation, 13)
        }
    }

    /**
     * Cases 10 and 12 return the body's result, which is the updated list state or the second
     * launched Job. Every other case returns Unit.
     */
    override fun invoke(any: Any?, any2: Any?): Any? {
        @Suppress("UNCHECKED_CAST")
        val completion = any2 as Continuation<Any?>
        val action = create(any, completion) as MultiSuspendAction
        val unit = Unit
        return when (case) {
            10, 12 -> action.invokeSuspend(Result.success(unit))
            else -> action.invokeSuspend(Result.success(unit)).let { unit }
        }
    }

    /**
     * Each body calls getOrThrow first, so a failed resume rethrows before any side effect. Case 5
     * reads its arguments before that call, and case 11 reads one argument before it.
     */
    @Suppress("UNCHECKED_CAST")
    public override fun invokeSuspend(parameter: Result<Any?>): Any? {
        when (case) {
            0 -> {
                parameter.getOrThrow()
                val result = receiver as Outcome<*>
                // Only a Failure gets logged. A Success is deliberately ignored.
                when (result) {
                    is Failure<*> -> {
                        val handler = arg1 as ErrorHandler
                        val error = result.error as Throwable
                        val logger by handler.loggerDelegate
                        logger.error(error)
                    }
                    is Success<*> -> {
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            1 -> {
                parameter.getOrThrow()
                val composition = receiver as AnimationComposition
                for (asset in composition.images().values) {
                    val fileName = asset.fileName
                    // Tries the data URL only when it contains "base64," after position 0 and no
                    // bitmap is set yet. The payload starts after the first comma in the name.
                    if (asset.bitmap == null && fileName.startsWith("data:") && fileName.indexOf("base64,") > 0) {
                        try {
                            val data = fileName.substring(fileName.indexOf(',') + 1)
                            val bytes = Base64.decode(data, Base64.DEFAULT)
                            val options = BitmapFactory.Options()
                            options.inScaled = true
                            // 160 is the platform's baseline density, so with inScaled set the
                            // decoder treats the source as baseline-density pixels.
                            options.inDensity = 160
                            asset.bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size, options)
                        } catch (e: IllegalArgumentException) {
                            ImageLog.warning("data URL did not have correct base64 format.", e)
                        }
                    }
                    val context = arg1 as Context
                    val assetFolder = arg2 as String?
                    if (asset.bitmap == null && assetFolder != null) {
                        val stream: InputStream = try {
                            context.assets.open(assetFolder + fileName)
                        } catch (e: IOException) {
                            ImageLog.warning("Unable to open asset.", e)
                            // An asset that cannot be opened is skipped, and the loop continues
                            // with the next image.
                            continue
                        }
                        val bitmap: Bitmap? = try {
                            val options = BitmapFactory.Options()
                            options.inScaled = true
                            options.inDensity = 160
                            BitmapFactory.decodeStream(stream, null, options)
                        } catch (e: IllegalArgumentException) {
                            ImageLog.warning("Unable to decode image.", e)
                            null
                        }
                        if (bitmap != null) {
                            // A decoded image is fitted to the width and height the composition
                            // declares. A null decode leaves the asset without a bitmap.
                            asset.bitmap = BitmapScaling.resizeIfNeeded(bitmap, asset.width, asset.height)
                        }
                    }
                }
            }
            2 -> {
                parameter.getOrThrow()
                val autofill = receiver
                if (autofill != null) {
                    val focused = arg1 as ObservableValue<*>
                    val field = arg2 as AutofillField
                    val id = field.id
                    // The autofill service gets an enter event only when the field is focused and
                    // has bounds. Every other combination sends an exit, so a stale focus is
                    // cleared. Nothing happens if there is no autofill handler.
                    if (focused.value as Boolean) {
                        val bounds = field.bounds
                        if (bounds != null) {
                            val platform = autofill as PlatformAutofillHandler
                            val manager = platform.manager
                            val view = platform.view
                            // The float bounds are rounded to whole pixels for the Rect. For
                            // example, 10.5 rounds to 11.
                            val left = Math.round(bounds.left)
                            val top = Math.round(bounds.top)
                            val right = Math.round(bounds.right)
                            val bottom = Math.round(bounds.bottom)
                            manager.notifyViewEntered(view, id, Rect(left, top, right, bottom))
                        } else {
                            val platform = autofill as PlatformAutofillHandler
                            platform.manager.notifyViewExited(platform.view, id)
                        }
                    } else {
                        val platform = autofill as PlatformAutofillHandler
                        platform.manager.notifyViewExited(platform.view, id)
                    }
                }
            }
            3 -> {
                parameter.getOrThrow()
                val controller = receiver as TermsController
                val activity = arg1 as Activity
                val terms = arg2 as List<*>
                controller.termsPresenter.present(activity, terms)
                // The flags are set only after present returns, so an exception there leaves the
                // terms still pending.
                controller.termsShown = true
                controller.termsPending = false
            }
            4 -> {
                parameter.getOrThrow()
                val drawable = receiver as AnimatedImageDrawable
                drawable.registerAnimationCallback(
                    AnimationStateCallback(arg1 as () -> Unit, arg2 as () -> Unit)
                )
            }
            5 -> {
                val source = arg2 as LinkSource
                val openUrl = arg1 as Function0<*>
                parameter.getOrThrow()
                val url = receiver as String
                // Phone and mail links always open. Other URLs open only if the link delegate
                // accepts them or the source is an image.
                if (url.startsWith("tel:")) {
                    openUrl.invoke()
                } else if (url.startsWith("mailto:")) {
                    openUrl.invoke()
                } else if ((LinkDelegate.instance ?: LinkDelegate()).shouldHandle(url, source)) {
                    openUrl.invoke()
                } else if (source == LinkSource.IMAGE) {
                    openUrl.invoke()
                }
            }
            6 -> {
                parameter.getOrThrow()
                val scope = receiver as CoroutineScope
                val viewModel = arg1 as ConversationViewModel
                val restoredUris = viewModel.savedState.read("RESTORED_URIS_KEY") as List<String>?
                    ?: emptyList()
                val attachments = restoredUris.map { uriString ->
                    val reader = viewModel.fileInfoReader
                    val uri = Uri.parse(uriString)
                    val cursor = reader.context.contentResolver.query(uri, null, null, null, null)
                    cursor?.moveToFirst()
                    // With no cursor, the attachment gets an empty name and size 0.
                    val name = cursor?.getString(cursor.getColumnIndex("_display_name")) ?: ""
                    val size = if (cursor != null) cursor.getLong(cursor.getColumnIndex("_size")) else 0L
                    cursor?.close()
                    val mimeType = UriTypes.mimeTypeOf(uri)
                    AttachmentInfo(size, uri.toString(), name, mimeType)
                }
                viewModel.sendAttachments(scope, attachments, (arg2 as ConversationDestination).conversationId)
                // Clears the restored URIs after sending, so a later read of the key finds nothing
                // to resend.
                viewModel.savedState.write(emptyList<String>(), "RESTORED_URIS_KEY")
            }
            7 -> {
                parameter.getOrThrow()
                val scope = receiver as CoroutineScope
                // Move the image viewer to the end of the active screen order.
                val screen = ScreenKind.IMAGE_VIEWER
                val screens = ActiveScreens.screens
                screens.remove(screen)
                screens.add(screen)
                val activity = arg1 as ImageViewerActivity
                val viewModel = activity.imageViewerViewModel
                val messagingSettings = activity.messagingSettings
                val userLightColors = activity.userLightColors
                val userDarkColors = activity.userDarkColors
                val theme = MessagingThemes.resolve(activity, messagingSettings, userLightColors, userDarkColors)
                // Updates the UI state only when the resolved theme differs, so no redundant state
                // is emitted. The current image URI is carried over.
                if (viewModel.uiState.flow.value.theme != theme) {
                    viewModel.mutableUiState.update { ImageViewerState(theme, it.imageUri) }
                }
                val request = arg2 as ImageRequest
                scope.launch(
                    block = ImageViewerTasks(activity, request, null, 0) as suspend CoroutineScope.() -> Unit
                )
            }
            8 -> {
                parameter.getOrThrow()
                // Moves the camera only while the flag is true and a position exists.
                if ((arg2 as ObservableValue<*>).value as Boolean) {
                    val position = receiver as CameraPosition?
                    if (position != null) {
                        val camera = arg1 as CameraController
                        val update = CameraUpdateFactory.newCameraPosition(position)
                        camera.move(update)
                    }
                }
            }
            9 -> {
                parameter.getOrThrow()
                (receiver as MutableSettings).put(arg1 as SettingKey<Long>, arg2 as Long)
            }
            10 -> {
                parameter.getOrThrow()
                val state = receiver as ConversationListState
                val owner = arg1 as ConversationListOwner
                val excludedId = arg2 as String?
                val conversations = owner.store.conversations.toMap().values
                val items = ArrayList<Any?>()
                for (conversation in conversations) {
                    if (conversation.id() != excludedId) {
                        items.add(owner.itemMapper.toListItem(conversation, state.options))
                    }
                }
                // Sorting is skipped for zero or one item.
                if (items.size > 1) {
                    items.sortWith(SortOrders(18))
                }
                // The new state holds a frozen copy of the list. The same items are published to
                // the owner before the state is returned.
                val updated = StateCopies.withItems(state, ItemLists.freeze(items.toList()))
                owner.publish(updated.items)
                return updated
            }
            11 -> {
                val markers = arg1 as MarkerController
                parameter.getOrThrow()
                val selection = receiver
                val marker: Marker? = when (selection) {
                    is PointSelection -> markers.pointMarkers.byItem[selection.item] as Marker?
                    is AreaSelection -> markers.areaMarkers.byItem[selection.item] as Marker?
                    else -> throw NoWhenBranchMatchedException()
                }
                if (marker != null) {
                    val style = arg2 as MarkerStyle
                    marker.setIcon(markers.iconFor(style))
                }
            }
            12 -> {
                parameter.getOrThrow()
                val scope = receiver as CoroutineScope
                val start = CoroutineStart.DEFAULT
                val session = arg1 as TouchSession
                val controller = arg2 as ScrollController
                // Starts two scroll jobs, variants 1 and 2, on the same scope. Only the second Job
                // is returned to the caller.
                scope.launch(
                    start = start,
                    block = ScrollJobs(session, controller, null, 1) as suspend CoroutineScope.() -> Unit
                )
                return scope.launch(
                    start = start,
                    block = ScrollJobs(session, controller, null, 2) as suspend CoroutineScope.() -> Unit
                )
            }
            else -> {
                parameter.getOrThrow()
                val onChange = receiver as (Any?) -> Any?
                val value = (arg1 as ObservableValue<*>).value as String
                val range = arg2 as IntRange
                // An empty value is always invalid, even when the range contains 0. For example,
                // with 1..3, "ab" is valid and "abcd" is invalid.
                onChange(if (value.length == 0 || !range.contains(value.length)) InvalidInput else ValidInput(value))
            }
        }
        val unit = Unit
        return unit
    }
}
