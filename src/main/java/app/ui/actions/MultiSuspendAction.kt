// SuspendLambda is internal to the standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.actions

import androidx.compose.runtime.State as ObservableValue
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.maps.android.compose.CameraPositionState as CameraController
import zendesk.android.messaging.Messaging
import zendesk.android.messaging.UrlSource as LinkSource
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

/**
 * Coroutine body shared by several screens; [case] picks the body that runs.
 */
internal class MultiSuspendAction(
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
     * Cases 10 and 12 returned their body's result (their bodies were removed, see invokeSuspend).
     * Every other case returns Unit.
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
     * reads its arguments before that call.
     */
    @Suppress("UNCHECKED_CAST")
    public override fun invokeSuspend(parameter: Result<Any?>): Any? {
        when (case) {
            // Kinds 0-4, 6 and 9-13 (Lottie, Compose autofill/scroll, Coil, maps-compose, Zendesk internals) and 7
            // (Zendesk's image viewer, built only by ImageViewerCoroutine, which nothing builds) were library
            // lambdas that R8 merged in; they were removed. Kinds 5 and 8 are built by app files.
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
                } else if (Messaging.delegate?.shouldHandleUrl(url, source) ?: true) {
                    openUrl.invoke()
                } else if (source == LinkSource.IMAGE) {
                    openUrl.invoke()
                }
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
        }
        val unit = Unit
        return unit
    }
}
