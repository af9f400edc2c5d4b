/*
 * Routes conversation screen callbacks through one function object whose kind, fixed at
 * construction, picks the branch. Kinds 0 and 1 wrap the String argument in a further callback
 * object and return it rather than acting. Kinds 2 and 3 turn a permission result into an event
 * and, when it is granted, ask the controller to open the camera or the gallery. Kinds 4 and 5
 * start upload work on the controller's lifecycle scope, and kind 6 handles carousel actions. Any
 * other kind handles a tapped file message, and every branch after kind 1 returns Unit.
 */
package app.conversation2

import app.branch.flow.MultiActionCoroutine
import app.compose.screens.ScreenRouterLambda
import delegate.ConfirmationViewModel
import delegate.UrlDelegate
import kotlinx.coroutines.launch
import messageaction.ActionState2
import model.Message
import model.MessageContentFile
import upload.UploadFile

class ConversationLambda(private val controller: ConversationScreenController, private val kind: Int) :
    (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        val u: Unit = Unit
        val denied = CardOrderEventState
        val granted = ConfirmedTotal
        return when (kind) {
            0 -> {
                ScreenRouterLambda(17, p1 as String, controller)
            }

            1 -> {
                UriActionLambda(p1 as String, controller)
            }

            2 -> {
                val p = p1 as Boolean
                // On false only the denied event is sent and nothing is opened. On true the
                // granted event is dispatched before the camera starts, so the view model gets the
                // result first.
                if (!p) {
                    controller.conversationScreenViewModel.dispatch(denied)
                } else {
                    controller.conversationScreenViewModel.dispatch(granted)
                    controller.launchCamera()
                }
                u
            }

            3 -> {
                val p = p1 as Boolean
                if (!p) {
                    controller.conversationScreenViewModel.dispatch(denied)
                } else {
                    controller.conversationScreenViewModel.dispatch(granted)
                    controller.openGallery()
                }
                u
            }

            4 -> {
                // A single captured photo is wrapped in a one-element list so it goes through the
                // same coroutine as a gallery selection in kind 5.
                val capturedPhoto: UploadFile = p1 as UploadFile
                val list = listOf(capturedPhoto)
                controller.lifecycleScope.launch(block = MultiActionCoroutine(list, controller, null, 20))
                u
            }

            5 -> {
                val selectedFiles: List<*> = p1 as List<*>
                controller.lifecycleScope.launch(block = MultiActionCoroutine(selectedFiles, controller, null, 20))
                u
            }

            6 -> {
                // Each action subtype goes to its own handler. Carousel URIs go to uriHandler with
                // the CAROUSEL source, false and the metadata. Links start a coroutine given the
                // action's id and text. Files go to webViewUriHandler with url, size and
                // conversation id. Other and any remaining subtype trigger no action.
                when (val actionState2: ActionState2 = p1 as ActionState2) {
                    is ActionState2.Carousel -> {
                        actionState2.toString()
                        controller.uriHandler.handle(
                            actionState2.uri,
                            ConfirmationViewModel.CAROUSEL,
                            false,
                            actionState2.metadata
                        )
                    }

                    is ActionState2.Link -> {
                        controller.lifecycleScope.launch(
                            block = MultiActionCoroutine(
                                controller,
                                actionState2.id,
                                actionState2.text,
                                null,
                                21
                            )
                        )
                    }

                    is ActionState2.File -> {
                        actionState2.toString()
                        controller.webViewUriHandler.launch(
                            actionState2.url,
                            actionState2.size,
                            actionState2.conversationId
                        )
                    }

                    is ActionState2.Other -> {
                        actionState2.toString()
                    }

                    else -> {
                        actionState2.toString()
                    }
                }
                u
            }

            else -> {
                // The message content must be a MessageContentFile or the cast throws. The shared
                // UrlDelegate instance is used when present, otherwise a new one. The event is
                // dispatched only when the delegate says the file URL should be handled under the
                // FILE source.
                val message = p1 as Message
                val delegate = UrlDelegate.instance ?: UrlDelegate()
                if (delegate.shouldHandleUrl(
                        (message.content as MessageContentFile).url,
                        ConfirmationViewModel.FILE
                    )
                ) {
                    controller.conversationScreenViewModel.dispatch(EmitNoOpCollector(message))
                }
                u
            }
        }
    }
}
